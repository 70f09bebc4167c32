/*
 * Fills the home header from the HomeTitleBean response and records which course the header acts
 * on. A course record, when present, sets the cover image and all course fields; otherwise the
 * free course is used. Either way the refresh indicator stops.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.constants.AppConstants;

import model.Bean.HomeTitleBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

/** 首页课程头部回调 */
@NBSInstrumented
class HomeTitleCallback implements ResultCallback2<HomeTitleBean> {
  final HomeFragment fragment;

  HomeTitleCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(HomeTitleBean homeTitleBean) {
    LogUtil.i("cxd", "homeTitleBean:" + NBSGsonInstrumentation.toJson(new Gson(), homeTitleBean));

    fragment.homeTitle = homeTitleBean;
    // Null data leaves freeCourse null, so the fallback branch below also does nothing.
    fragment.freeCourse = homeTitleBean.getData() != null ? homeTitleBean.getData().getFreeCourse() : null;
    HomeTitleBean.DataBean.CourseRecordBean courseRecordBean =
        homeTitleBean.getData() != null ? homeTitleBean.getData().getCourseRecord() : null;
    if (courseRecordBean != null) {
      HomeTitleBean.DataBean.CourseRecordBean courseRecord = homeTitleBean.getData().getCourseRecord();
      // Loads the large cover with a query that resizes it to 1000 px width, showing the default
      // icon until the image arrives.
      ImageLoader.getInstance()
          .bindDrawable(
              fragment.homeMajorCourse,
              R.drawable.mycourse_default_icon,
              courseRecord.getCourses().getCoverImageLarge() + "?x-oss-process=image/resize,w_1000/");
      fragment.courseId = courseRecord.getCourses().getId();
      fragment.courseName = courseRecord.getCourses().getName();
      // Any type other than freeCourseType is labelled as a regular course.
      fragment.courseType = courseRecord.getCourses().getType() != AppConstants.freeCourseType ? "普通课" : "免费体验课";
      fragment.courseRecordId = courseRecord.getId();
      fragment.className = courseRecord.getClassName();
      // The class id arrives as a double and is truncated to int, e.g. 42.0 becomes 42.
      fragment.classId = ((Double) courseRecord.getClassId()).intValue();

    } else {
      // The free-course fallback sets only id, name and type, so courseRecordId, className and
      // classId keep their earlier values.
      if (fragment.freeCourse != null) {
        ImageLoader.getInstance()
            .bindDrawable(
                fragment.homeMajorCourse,
                R.drawable.mycourse_default_icon,
                fragment.freeCourse.getCoverImageLarge() + "?x-oss-process=image/resize,w_1000/");
        fragment.courseId = fragment.freeCourse.getId();
        fragment.courseName = fragment.freeCourse.getName();
        fragment.courseType = fragment.freeCourse.getType() != AppConstants.freeCourseType ? "普通课" : "免费体验课";
      }
    }
    fragment.stopRefresh();
  }

  @Override
  public void onFail(Throwable ex) {
    fragment.stopRefresh();
    LogUtil.log_E("cxd", "ex:" + ex);
  }
}
