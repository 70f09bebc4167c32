/*
 * Receives the chat SDK login result. On success it refreshes the unread badge, records the
 * account in the UI kit, opens the session list and logs an analytics click. On failure or
 * exception it only shows a toast.
 */
package controller.fragment2;

import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import controller.nim.SessionListActivity;

import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;

class NimLoginCallback implements RequestCallback<LoginInfo> {
	final Home2Fragment fragment;
	final String account;

	NimLoginCallback(Home2Fragment fragment, String account) {
		this.fragment = fragment;
		this.account = account;
	}

	@Override
	public void onSuccess(LoginInfo param) {
		fragment.refreshUnreadBadge();
		// setAccount uses the account passed at construction, not anything read from param, which
		// is only logged.
		NimUIKit.setAccount(account);
		fragment.jumpTo(SessionListActivity.class, -100, false);
		SensorDataUtil.getInstance().sensorButtonClick("学员首页", "首页首屏导航", "功能入口", "classTeam", "", "");
		LogUtil.log_I("cxd", "loginInfo:" + param);
	}

	@Override
	public void onFailed(int code) {
		LogUtil.log_I("cxd", "code:" + code);
		// Codes 302 and 404 get a wrong account or password message; any other code gets the
		// generic login-failed toast.
		if (code == 302 || code == 404) {
			Toast.makeText(fragment.activity, "帐号或密码错误", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(fragment.activity, "登录失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onException(Throwable exception) {
		Toast.makeText(fragment.activity, "网络请求异常", Toast.LENGTH_SHORT).show();
		LogUtil.log_I("cxd", "throwable" + exception);
	}
}
