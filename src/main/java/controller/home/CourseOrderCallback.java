/*
 * Handles the result of the course order request. On success it logs the server code and message,
 * then either loads the course record id or opens the lesson list. Last, it finishes an activity
 * through the application singleton. Failures are only logged.
 */
package controller.home;

import com.obdera.lilyenglish.MyApplication;

import app.constants.AppConstants;

import model.Bean.OrderInfoBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class CourseOrderCallback implements ResultCallback2<OrderInfoBean> {
    final CourseDetailsActivity courseActivity;

    CourseOrderCallback(final CourseDetailsActivity courseActivity) {
        this.courseActivity = courseActivity;
    }

    @Override
    public void onSuccess(OrderInfoBean bean) {
        LogUtil.log_I("dev", "code:" + bean.getCode() + "/" + bean.getMsg());
        // Courses of type typeThree go through loadCourseRecordId instead of opening the lesson
        // list directly.
        if (this.courseActivity.courseData.getType() == AppConstants.typeThree) {
            this.courseActivity.loadCourseRecordId();
        } else {
            // Passes the course id under the key "id"; -100 and true are handed to skip as they
            // stand.
            this.courseActivity.skip( new String[]{"id"}, new int[]{this.courseActivity.courseId}, LessonListActivity.class, -100, true);
        }
        MyApplication.getInstance().finishActivity();
    }

    @Override
    public void onFail(Throwable th) {
        LogUtil.log_I("dev", "ex：" + th);
    }
}
