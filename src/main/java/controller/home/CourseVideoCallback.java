/*
 * Handles the result of the course video request for CourseListActivity. It parses the JSON into a
 * CourseFreeBean and picks the empty or content status view. It then gives the list to the adapter
 * and ends any refresh or load-more in progress.
 */
package controller.home;

import android.util.Log;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.CourseFreeBean;
import model.NetworkUtils.ResultCallback2;

@NBSInstrumented
class CourseVideoCallback implements ResultCallback2<String> {
    final CourseListActivity activity;

    CourseVideoCallback(CourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        Log.e("getVideo", t);
        CourseFreeBean courseFreeBean = NBSGsonInstrumentation.fromJson(new Gson(), t, CourseFreeBean.class);
        // An empty list switches the empty view to the in-production message before showing it.
        // Any non-empty list shows the content.
        if (courseFreeBean.getData().size() == 0) {
            this.activity.emptyView.setText("视频制作中，请耐心等待");
            this.activity.showStatusViews(false, true, false);
        } else {
            this.activity.showStatusViews(false, false, false);
        }
        // The adapter gets the list in both branches, including when it is empty.
        this.activity.freeVideoAdapter.setItems(courseFreeBean.getData());
        this.activity.refreshView.stopLoadMore();
        this.activity.refreshView.stopRefresh();
        this.activity.refreshView.setLoadComplete(true);
    }

    @Override
    public void onFail(Throwable ex) {
        // On failure the refresh indicators stop first. Then only the third status flag is set,
        // which is the one this callback uses only for failures.
        this.activity.refreshView.stopLoadMore();
        this.activity.refreshView.stopRefresh();
        this.activity.showStatusViews(false, false, true);
    }
}
