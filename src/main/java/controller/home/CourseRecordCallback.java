/*
 * Decides which screen to open after a course record request for one course id.
 */
package controller.home;

import android.content.Intent;

import app.constants.AppConstants;

import model.Bean.CourseRecordIdBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorBean;

class CourseRecordCallback implements ResultCallback2<CourseRecordIdBean> {
    final CourseListActivity activity;
    final int courseId;

    CourseRecordCallback(CourseListActivity activity, int i) {
        this.activity = activity;
        this.courseId = i;
    }

    @Override
    public void onSuccess(CourseRecordIdBean courseRecordIdBean) {
        CourseRecordIdBean.DataBean data = courseRecordIdBean.getData();
        // With data, LessonListActivity opens only when the record's course id matches and its
        // status is neither AppConstants.levelTwoAlt nor levelThree; any other record does
        // nothing. Example: courseId 12 and a record for course 12 with another status set the
        // class name and open the lesson list.
        if (data != null) {
            if (data.getCourses().getId() == this.courseId && data.getStatus() != AppConstants.levelTwoAlt && data.getStatus() != AppConstants.levelThree) {
                SensorBean.getInstance().setClassesName(data.getClassName());
                Intent intent = new Intent(this.activity, LessonListActivity.class);
                intent.putExtra("id", this.courseId);
                this.activity.startActivity(intent);
                return;
            }
            return;
        }
        // Without data, the course details screen opens with the course id and this activity named
        // as source.
        this.activity.skip("id", this.courseId, "proSource", "CourseListActivity.class", CourseDetailsActivity.class, -100, false);
    }

    @Override
    public void onFail(Throwable th) {
        LogUtil.log_I("applog", "Course-ex:" + th);
    }
}
