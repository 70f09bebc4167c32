/*
 * Opens the free evaluation report for the first learning record in the response, through the
 * fragment's jumpWithStringExtras, with that record's id as lessonRecordID and "HomeFragment" as
 * origin. It logs a "view report" click only when a report was opened.
 */
package controller.fragment;

import android.widget.Toast;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import controller.home.FreeEvaluationReportActivity;

import model.Bean.OurLearnBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
class HomeReportCallback implements ResultCallback2<String> {
  final HomeFragment fragment;

  HomeReportCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String s) {
    LogUtil.i("cxd", "s:" + s);
    OurLearnBean ourLearnBean = NBSGsonInstrumentation.fromJson(new Gson(), s, OurLearnBean.class);
    // A null or empty data list ends the call with no screen change and no message; only a failed
    // request shows the toast below.
    if (ourLearnBean.getData() != null && ourLearnBean.getData().size() > 0) {
      fragment.jumpWithStringExtras("lessonRecordID",
          ourLearnBean.getData().get(0).getId(), "origin", "HomeFragment",
          FreeEvaluationReportActivity.class, -100, false);
      SensorDataUtil.getInstance().sensorButtonClick("非学员首页", "在线体验课模块",
          "免费测评", "viewReport", "", "");
    }
  }

  @Override
  public void onFail(Throwable ex) {
    ToastUtil.show(fragment.activity3, "报告获取失败", Toast.LENGTH_SHORT);
    LogUtil.log_I("cxd", "Throwable" + ex);
  }
}
