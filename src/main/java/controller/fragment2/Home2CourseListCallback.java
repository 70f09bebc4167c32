/*
 * Handles the course-list response for Home2Fragment: the JSON string is parsed with Gson into a
 * CourseListBean and passed to showFineCourses.
 */
package controller.fragment2;

import android.util.Log;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.CourseListBean;
import model.NetworkUtils.ResultCallback2;

@NBSInstrumented
class Home2CourseListCallback implements ResultCallback2<String> {
    final Home2Fragment fragment;

    Home2CourseListCallback(Home2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        Log.e("kecheng", s);
        CourseListBean courseListBean = NBSGsonInstrumentation.fromJson(new Gson(), s, CourseListBean.class);
        this.fragment.showFineCourses(courseListBean);
        // finishRefresh is called on both success and failure, so the refresh indicator is ended
        // either way.
        this.fragment.finishRefresh();
    }

    @Override
    public void onFail(Throwable e) {
        // On failure the courses already shown stay as they were; only the refresh is ended.
        this.fragment.finishRefresh();
    }
}
