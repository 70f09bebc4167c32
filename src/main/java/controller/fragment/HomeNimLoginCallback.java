/*
 * Completes the IM SDK login started by loginNim. On success it refreshes the unread badge, opens
 * the session list and records the entry click for analytics.
 */
package controller.fragment;

import android.widget.Toast;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import controller.nim.SessionListActivity;

import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;

/** NIM登录回调 */
class HomeNimLoginCallback implements RequestCallback<LoginInfo> {
  final HomeFragment fragment;

  HomeNimLoginCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(LoginInfo loginInfo) {
    fragment.updateUnreadBadge();
    fragment.jumpTo(SessionListActivity.class, -100, false);
    SensorDataUtil.getInstance()
        .sensorButtonClick(
            "学员首页",
            "首页首屏导航",
            "功能入口",
            "classTeam",
            "",
            "");
    LogUtil.log_I("cxd", "loginInfo:" + loginInfo);
  }

  @Override
  public void onFailed(int code) {
    LogUtil.log_I("cxd", "code:" + code);
    // Codes 302 and 404 get a wrong-account-or-password toast; every other code gets a generic
    // login-failed toast.
    if (code == 302 || code == 404) {
      Toast.makeText(fragment.activity3, "帐号或密码错误", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(fragment.activity3, "登录失败", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onException(Throwable exception) {
    // Exceptions from the SDK call show a network-error toast and are logged.
    Toast.makeText(fragment.activity3, "网络请求异常", Toast.LENGTH_SHORT).show();
    LogUtil.log_I("cxd", "throwable" + exception);
  }
}
