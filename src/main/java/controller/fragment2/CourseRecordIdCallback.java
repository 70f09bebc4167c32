/*
 * Decides which screen opens for a tapped course from its course record. The lesson list opens
 * when the record matches the course and its status is neither of two constants; otherwise course
 * details opens. A missing record or a failed request also falls back to course details, tagged
 * with the home fragment as its source.
 */
package controller.fragment2;

import app.constants.AppConstants;
import controller.home.CourseDetailsActivity;
import controller.home.LessonListActivity;

import model.Bean.CourseRecordIdBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorBean;

class CourseRecordIdCallback implements ResultCallback2<CourseRecordIdBean> {
    final Home2Fragment fragment;
    final int courseId;

    CourseRecordIdCallback(Home2Fragment homeFragment, int courseId) {
        this.fragment = homeFragment;
        this.courseId = courseId;
    }

    @Override
    public void onSuccess(CourseRecordIdBean courseRecordIdBean) {
        if (courseRecordIdBean.getData() != null) {
            CourseRecordIdBean.DataBean dataBean = courseRecordIdBean.getData();
            // Status values AppConstants.levelTwoAlt and AppConstants.levelThree route to course
            // details below. Any other status opens the lesson list, after storing the record's
            // class name on the shared SensorBean instance.
            if (dataBean.getCourses().getId() == courseId && (dataBean.getStatus() != AppConstants.levelTwoAlt && dataBean.getStatus() != AppConstants.levelThree)) {
                SensorBean.getInstance().setClassesName(dataBean.getClassName());
                fragment.jumpWithIntArrayExtras(
                        new String[]{"id"},
                        new int[]{courseId},
                        LessonListActivity.class,
                        -100, false);
            } else if (dataBean.getCourses().getId() == courseId && (dataBean.getStatus() == AppConstants.levelTwoAlt || dataBean.getStatus() == AppConstants.levelThree)) {
                fragment.jumpWithIntAndStringExtra("id", courseId, "proSource", "HomeFragment.class",
                        CourseDetailsActivity.class, -100, false);
            }
        } else {
            fragment.jumpWithIntAndStringExtra("id", courseId, "proSource", "HomeFragment.class",
                    CourseDetailsActivity.class, -100, false);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        fragment.jumpWithIntAndStringExtra("id", courseId, "proSource", "HomeFragment.class",
                CourseDetailsActivity.class, -100, false);
        LogUtil.log_I("dev", "Course-ex:" + ex);
    }
}
