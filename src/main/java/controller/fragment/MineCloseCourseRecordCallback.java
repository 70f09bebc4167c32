/*
 * Loads the course record list for MineCloseCourseFragment into its courseRecordAdapter and stops
 * the XRefreshView. A missing bean or a null data list is routed to onFail, so that case and
 * request errors share one path. A valid list, empty or not, reaches the adapter.
 */
package controller.fragment;

import android.view.View;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.OurCourseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class MineCloseCourseRecordCallback implements ResultCallback2<String> {
    MineCloseCourseFragment mineCloseCourseFragment;

    MineCloseCourseRecordCallback(MineCloseCourseFragment fragment) {
        this.mineCloseCourseFragment = fragment;
    }

    @Override
    public void onSuccess(String record) {
        LogUtil.i("cxd", "record:" + record);
        // Gson returns null for an empty or blank string, and the check below catches that.
        OurCourseBean ourCoursebean = NBSGsonInstrumentation.fromJson(new Gson(), record, OurCourseBean.class);
        if (ourCoursebean == null || ourCoursebean.getData() == null) {
            onFail(new IllegalStateException("record has no data list"));
            return;
        }
        // Both branches call applyVisibility(false, false, false). An empty list also shows the tourists
        // page with its hint text.
        if (ourCoursebean.getData().size() == 0) {
            this.mineCloseCourseFragment.applyVisibility(false, false, false);
            this.mineCloseCourseFragment.touristsPage.setVisibility(View.VISIBLE);
            this.mineCloseCourseFragment.touristsContent.setText("报名成为LILY学员就有课程日历哦～");
        } else {
            this.mineCloseCourseFragment.applyVisibility(false, false, false);
        }
        this.mineCloseCourseFragment.courseRecordAdapter.setCourses(ourCoursebean.getData());
        // The refresh is stopped last, so the indicator stays up until the list and the visibility
        // flags are applied.
        this.mineCloseCourseFragment.refreshView.stopRefresh();
    }

    @Override
    public void onFail(Throwable t) {
        this.mineCloseCourseFragment.refreshView.stopRefresh();
        // The third applyVisibility flag is true only on failure.
        this.mineCloseCourseFragment.applyVisibility(false, false, true);
        LogUtil.log_I("cxd", "Throwable" + t);
    }
}
