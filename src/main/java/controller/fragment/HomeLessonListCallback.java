/*
 * First step of opening a lesson from home: it fetches the course's lesson list, picks the first
 * lesson of the first unit, then asks for lesson records through loadLessonRecord, whose callback
 * matches that lesson id.
 */
package controller.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.obdera.lilyenglish.MyApplication;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonListBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

/** 首页课程列表回调 */
@NBSInstrumented
class HomeLessonListCallback implements ResultCallback2<String> {
  final HomeFragment fragment;
  /**
   * Position passed through unchanged to loadLessonRecord and on to openLessonDetails.
   */
  final int position;

  HomeLessonListCallback(HomeFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onSuccess(String response) {
    LessonListBean lessonListBean =
        NBSGsonInstrumentation.fromJson(new Gson(), response, LessonListBean.class);
    LogUtil.i("cxd", "lesson:" + response);
    // Missing or empty units, or a first unit with no lessons, shows a data-error toast and leaves
    // lessonId, allowCount and lessonImagePath at their previous values.
    if (lessonListBean.getData().getUnits() == null
        || lessonListBean.getData().getUnits().size() <= 0
        || lessonListBean.getData().getUnits().get(0).getLessons() == null
        || lessonListBean.getData().getUnits().get(0).getLessons().size() <= 0) {
      ToastUtil.show(fragment.activity3, "数据异常", Toast.LENGTH_SHORT);
    } else {
      fragment.lessonId = lessonListBean.getData().getUnits().get(0).getLessons().get(0).getId();
      fragment.allowCount = lessonListBean.getData().getEvaluationAllowCount();
      fragment.lessonImagePath = lessonListBean.getData().getCoverImageSmall();
    }

    // Runs on both branches, so after a data error the record lookup uses whatever lessonId was
    // stored before.
    fragment.loadLessonRecord(position);
  }

  @Override
  public void onFail(Throwable ex) {

    ToastUtil.show(MyApplication.context, "请求失败" + ex, Toast.LENGTH_SHORT);
    LogUtil.log_I("cxd", "ex" + ex);
  }
}
