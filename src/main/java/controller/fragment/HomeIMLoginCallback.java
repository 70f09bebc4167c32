/*
 * Handles the IM account lookup started from the home page and acts on the returned code.
 */
package controller.fragment;

import android.widget.Toast;

import controller.nim.SessionListActivity;

import model.Bean.IMInfoBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;

/** IM登录回调 */
class HomeIMLoginCallback implements ResultCallback2<IMInfoBean> {
  final HomeFragment fragment;

  HomeIMLoginCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(IMInfoBean imInfoBean) {
    LogUtil.log_I("cxd", "IM成功：" + imInfoBean.getCode());
    // Code 200 carries credentials, so login continues through loginNim with the accid and token.
    // Code 201 opens the session list directly and records the entry click for analytics. Any
    // other code shows a login-failed toast.
    if (imInfoBean.getCode() == 200) {
      fragment.loginNim(imInfoBean.getData().getAccid(), imInfoBean.getData().getToken());
    } else if (imInfoBean.getCode() == 201) {
      fragment.jumpTo(SessionListActivity.class, -100, false);

      SensorDataUtil.getInstance()
          .sensorButtonClick(
              "学员首页",
              "首页首屏导航",
              "功能入口",
              "classTeam",
              "",
              "");

    } else {
      Toast.makeText(fragment.activity3, "登录失败", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFail(Throwable ex) {
    // Network or parsing failures show a request-error toast.
    Toast.makeText(fragment.activity3, "网络请求异常", Toast.LENGTH_SHORT).show();
    LogUtil.log_I("cxd", "ex:" + ex);
  }
}
