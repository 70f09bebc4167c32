/*
 * Decides where tapping a course in New_lily_sayFragment leads, based on the learner's course
 * record. With no record, the fragment opens CourseDetailsActivity. With a record for this same
 * course whose status is neither levelTwoAlt nor levelThree, it opens LessonListActivity. All
 * other cases open nothing.
 */
package controller.home;

import android.content.Intent;

import app.constants.AppConstants;

import model.Bean.CourseRecordIdBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorBean;

class CourseRecordIdCallback implements ResultCallback2<CourseRecordIdBean> {
    final int courseId;
    final New_lily_sayFragment fragment;

    CourseRecordIdCallback(New_lily_sayFragment fragment, int courseId) {
        this.fragment = fragment;
        this.courseId = courseId;
    }

    @Override
    public void onSuccess(CourseRecordIdBean recordInfo) {
        CourseRecordIdBean.DataBean dataBean = recordInfo.getData();
        if (dataBean != null) {
            // A record for a different course id, or one with either excluded status, falls
            // through without any navigation.
            if (dataBean.getCourses().getId() == courseId) {
                if (dataBean.getStatus() != AppConstants.levelTwoAlt && dataBean.getStatus() != AppConstants.levelThree) {
                    // The class name is stored in SensorBean, which event reporting reads, before
                    // the lesson list opens with the course id as its id extra.
                    SensorBean.getInstance().setClassesName(dataBean.getClassName());
                    Intent intent = new Intent(fragment.getContext(), LessonListActivity.class);
                    intent.putExtra("id", courseId);
                    fragment.startActivity(intent);
                }
            }
        } else {
            fragment.jumpWithIntAndStringExtra("id", courseId, "proSource", "CourseListActivity.class", CourseDetailsActivity.class, -100, false);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("zhangsan", "Course-ex:" + ex);
    }
}
