/*
 * Routes a tap on a home course to a screen chosen from the learner's course record. A record
 * whose course matches and whose status is neither levelTwoAlt nor levelThree opens the lesson
 * list. Either of those two statuses, no record at all, or a failed request opens the course
 * details page.
 */
package controller.fragment;

import app.constants.AppConstants;

import controller.home.CourseDetailsActivity;
import controller.home.LessonListActivity;

import model.Bean.CourseRecordIdBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorBean;

/** 首页课程状态回调 */
class HomeCourseStatusCallback implements ResultCallback2<CourseRecordIdBean> {
  final HomeFragment fragment;
  /**
   * Id of the tapped course, sent as the "id" extra and compared against the record's course id.
   */
  final int courseId;

  HomeCourseStatusCallback(HomeFragment fragment, int courseId) {
    this.fragment = fragment;
    this.courseId = courseId;
  }

  @Override
  public void onSuccess(CourseRecordIdBean courseRecordIdBean) {

    if (courseRecordIdBean.getData() != null) {
      CourseRecordIdBean.DataBean dataBean = courseRecordIdBean.getData();
      // If the record belongs to another course, no branch runs and nothing opens.
      if (dataBean.getCourses().getId() == courseId) {
        if (dataBean.getStatus() != AppConstants.levelTwoAlt
            && dataBean.getStatus() != AppConstants.levelThree) {
          // Stores the class name in the analytics singleton before leaving for the lesson list.
          SensorBean.getInstance().setClassesName(dataBean.getClassName());
          // 课程列表页
          fragment.jumpWithIntArrayExtras(
              new String[] {"id"},
              new int[] {courseId},
              LessonListActivity.class,
              -100,
              false);
        } else if (dataBean.getStatus() == AppConstants.levelTwoAlt
            || dataBean.getStatus() == AppConstants.levelThree) {
          // 课程详情页
          fragment.jumpWithIntAndStringExtra(
              "id",
              courseId,
              "proSource",
              "HomeFragment.class",
              CourseDetailsActivity.class,
              -100,
              false);
        }
      }
    } else {
      fragment.jumpWithIntAndStringExtra(
          "id",
          courseId,
          "proSource",
          "HomeFragment.class",
          CourseDetailsActivity.class,
          -100,
          false);
    }
  }

  @Override
  public void onFail(Throwable ex) {
    fragment.jumpWithIntAndStringExtra(
        "id",
        courseId,
        "proSource",
        "HomeFragment.class",
        CourseDetailsActivity.class,
        -100,
        false);
    LogUtil.log_I("cxd", "Course-ex:" + ex);
  }
}
