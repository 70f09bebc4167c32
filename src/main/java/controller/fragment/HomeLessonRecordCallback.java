/*
 * Second step of opening a lesson from home: it parses the learning records and opens lesson
 * details for the record whose lesson id equals fragment.lessonId, which HomeLessonListCallback
 * set beforehand.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.OurLearnBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/** 首页课程记录回调 */
@NBSInstrumented
class HomeLessonRecordCallback implements ResultCallback2<String> {
  final HomeFragment fragment;
  final int position;

  HomeLessonRecordCallback(HomeFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onSuccess(String response) {
    LogUtil.i("cxd", "lessonRecord:" + response);
    OurLearnBean ourLearnClass =
        NBSGsonInstrumentation.fromJson(
            new Gson(), response, OurLearnBean.class);
    // Stops at the first match, storing its record id before openLessonDetails runs; with no
    // matching record nothing opens, and a failure is only logged.
    for (OurLearnBean.DataBean dataBean : ourLearnClass.getData()) {
      if (dataBean.getLessons().getId() == fragment.lessonId) {
        fragment.lessonRecordId = dataBean.getId();
        fragment.openLessonDetails(
            fragment.courseId, fragment.courseName, fragment.className, position);
        break;
      }
    }
  }

  @Override
  public void onFail(Throwable ex) {
    LogUtil.log_I("cxd", "Throwable" + ex);
  }
}
