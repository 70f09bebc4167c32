/*
 * Handles the course statistics reply for My Course. A 200 code stores the lesson totals, writes
 * the three summary texts and ends the refresh with the load marked complete. Any other code or a
 * network failure stops the refresh and shows the error list state.
 */
package controller.home;

import android.widget.Toast;

import model.Bean.MyCourseCountBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class MyCourseCountCallback implements ResultCallback2<String> {
    final MyCourseActivity activity;

    MyCourseCountCallback(MyCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("mycourse", "mycourse:" + result);
        try {
            // Parse errors are caught and printed. In that case the
            // refresh view's h() and i() are not called.
            MyCourseCountBean bean = GsonUtils.json2Bean(result, MyCourseCountBean.class);
            // Non-200 codes toast a server error. They then make the same showListState(false,
            // false, true) call as a network failure.
            if (bean.getCode() != 200) {
                ToastUtil.show(activity, "服务器异常，请稍后再试", Toast.LENGTH_SHORT);
                activity.myCourseRefresh.stopLoadMore();
                activity.myCourseRefresh.stopRefresh();
                activity.showListState(false, false, true);
            } else {
                // courseState takes getLessonCount, courseCount takes getLessonCurrent and
                // recordCount takes getLearnLessonCount. The texts below use them that way, e.g. a
                // lesson count of 40 shows 本学期共40课时.
                activity.courseState = bean.getData().getLessonCount();
                activity.courseCount = bean.getData().getLessonCurrent();
                activity.recordCount = bean.getData().getLearnLessonCount();

                activity.calendarTv.setText("当前" + activity.courseCount + "课时学习中");
                activity.currentCourseTv.setText("本学期共" + activity.courseState + "课时");
                activity.recordTv.setText("本学期已学完" + activity.recordCount + "课时");

                // Ends the error state before the refresh controls are reset.
                activity.showListState(false, false, false);

                activity.myCourseRefresh.stopLoadMore();
                activity.myCourseRefresh.stopRefresh();
                // Load complete is set only on success; error paths just stop loading.
                activity.myCourseRefresh.setLoadComplete(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable tr) {
        // tr.toString() includes the exception's class name, so something is still logged when the
        // message is null.
        LogUtil.log_E("mycourse", tr.toString());
        activity.myCourseRefresh.stopLoadMore();
        activity.myCourseRefresh.stopRefresh();
        activity.showListState(false, false, true);
    }
}
