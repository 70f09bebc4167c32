/*
 * Parses the online-course response into HomeFragment.onLineCourse and reports the outcome through
 * the fragment: an empty result posts message 4 to its handler, while a non-empty one shows the
 * onLineCourse tip dialog the first time and posts message 3 on later responses.
 */
package controller.fragment;

import android.os.Message;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.CourseOnLineBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class OnLineCourseCallback implements ResultCallback2<String> {
    final HomeFragment fragment;

    OnLineCourseCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        fragment.onLineCourse = NBSGsonInstrumentation.fromJson(new Gson(), json, CourseOnLineBean.class);

        // A null bean, null data or a result list of size 0 all count as empty.
        if (fragment.onLineCourse == null || fragment.onLineCourse.getData() == null || fragment.onLineCourse.getData().getResult().size() <= 0) {
            Message message = new Message();
            message.what = 4;
            fragment.handler.sendMessage(message);
        } else {

            // The tip is marked shown before display, so later responses post message 3 instead of
            // showing it again.
            if (!fragment.isTipShown("onLineCourse")) {
                fragment.markTipShown("onLineCourse");
                fragment.showTipDialog("onLineCourse");
            } else {
                Message message = new Message();
                message.what = 3;
                fragment.handler.sendMessage(message);
            }

        }
        LogUtil.i("cxd", "onLine:" + json);
    }

    @Override
    public void onFail(Throwable e) {

    }
}
