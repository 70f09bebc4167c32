/*
 * Decides what happens when the user opens the fragment's current course from home, based on the
 * result of a course record lookup.
 */
package controller.fragment;

import android.widget.Toast;

import controller.home.CourseDetailsActivity;

import model.Bean.CourseRecordIdBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

/** 首页课程记录回调 */
class HomeCourseRecordCallback implements ResultCallback2<CourseRecordIdBean> {
  final HomeFragment fragment;

  HomeCourseRecordCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Non-null data means a record exists, which the toast treats as a finished course, so only a
   * prompt to pin another course appears; null data opens the course details page for
   * fragment.courseId.
   */
  @Override
  public void onSuccess(CourseRecordIdBean courseRecordIdBean) {
    if (courseRecordIdBean.getData() != null) {
      ToastUtil.show(fragment.activity3, "课程已学完，请置顶其他课程", Toast.LENGTH_SHORT);
    } else {
      fragment.jumpWithIntAndStringExtra(
          "id",
          fragment.courseId,
          "proSource",
          "HomeFragment.class",
          CourseDetailsActivity.class,
          -100,
          false);
    }
  }

  @Override
  public void onFail(Throwable ex) {

    ToastUtil.show(fragment.activity3, "课程获取失败！", Toast.LENGTH_SHORT);
    LogUtil.log_E("cxd", "Course-ex:" + ex);
  }
}
