/*
 * Continues loading course details once the learner's course record arrives. If the record has
 * data, its class name is stored and the course is loaded with the record's id through
 * loadCourseWithClass. An empty record or a failure changes nothing apart from a log line.
 */
package controller.home;

import model.Bean.CourseRecordIdBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class CourseRecordCallback2 implements ResultCallback2<CourseRecordIdBean> {
    final CourseDetailsActivity activity;

    CourseRecordCallback2(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CourseRecordIdBean recordInfo) {

        if (recordInfo.getData() != null) {
            activity.className = recordInfo.getData().getClassName();
            activity.loadCourseWithClass(activity.courseId, recordInfo.getData().getId());
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("zhangsan", "Course-ex:" + ex);
    }
}
