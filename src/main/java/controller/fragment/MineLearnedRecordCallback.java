/*
 * Loads the learned-course records into the MineLearnedFragment list. The parsed OurCourseBean
 * data goes to the adapter, and the refresh view stops either way. An empty or missing list also
 * shows the tourist page with a no-records message.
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
class MineLearnedRecordCallback implements ResultCallback2<String> {
  final MineLearnedFragment fragment;

  MineLearnedRecordCallback(MineLearnedFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSuccess(String s) {
    LogUtil.i("cxd", "record::" + s);
    OurCourseBean ourCourseBean = NBSGsonInstrumentation.fromJson(new Gson(), s, OurCourseBean.class);
    // Both branches call applyVisibility(false, false, false); only the empty case then makes
    // touristsPage visible, and the failure path instead passes true as the third flag.
    if (ourCourseBean == null || ourCourseBean.getData() == null || ourCourseBean.getData().size() == 0) {
      fragment.applyVisibility(false, false, false);
      fragment.touristsPage.setVisibility(View.VISIBLE);
      fragment.touristsContent.setText("您还没有给宝贝购课，没有学习记录哦～");
    } else {
      fragment.applyVisibility(false, false, false);
    }
    // A null bean passes null to setCourses.
    fragment.adapter.setCourses(ourCourseBean == null ? null : ourCourseBean.getData());
    fragment.refreshView.stopRefresh();
  }

  @Override public void onFail(Throwable ex) {
    fragment.refreshView.stopRefresh();
    fragment.applyVisibility(false, false, true);
    LogUtil.log_I("cxd", "Throwable" + ex);
  }
}
