/*
 * Handles the learning-course records response for MineLearningFragment the same way as the
 * learned variant. It treats a null parse result as a failure, stopping the refresh and passing
 * the error flag instead of handing null to the adapter.
 */
package controller.fragment;

import android.view.View;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.OurCourseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class MineLearningRecordCallback implements ResultCallback2<String> {
  final MineLearningFragment fragment;

  MineLearningRecordCallback(MineLearningFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSuccess(String s) {
    LogUtil.i("cxd", "record:" + s);
    OurCourseBean ourCourseBean = NBSGsonInstrumentation.fromJson(new Gson(), s, OurCourseBean.class);
    // A null bean, as Gson returns for an empty body, stops the refresh and shows the error state.
    if (ourCourseBean != null) {
      // An empty or missing data list shows the tourist page with a no-records message; a
      // non-empty list only resets the visibility flags before the adapter receives it.
      if (ourCourseBean.getData() == null || ourCourseBean.getData().size() == 0) {
        fragment.applyVisibility(false, false, false);
        fragment.touristsPage.setVisibility(View.VISIBLE);
        fragment.touristsContent.setText("您还没有给宝贝购课，没有学习记录哦～");
      } else {
        fragment.applyVisibility(false, false, false);
      }
      fragment.adapter.setCourses(ourCourseBean.getData());
      fragment.refreshView.stopRefresh();
    } else {
      fragment.refreshView.stopRefresh();
      fragment.applyVisibility(false, false, true);
    }
  }

  @Override public void onFail(Throwable ex) {
    fragment.refreshView.stopRefresh();
    fragment.applyVisibility(false, false, true);
    LogUtil.log_I("cxd", "Throwable" + ex);
  }
}
