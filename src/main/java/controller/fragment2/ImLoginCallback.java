/*
 * Handles the chat account request. Code 200 passes the returned account id and token to the
 * fragment's chat login. Code 201 goes straight to the session list and logs an analytics click.
 * Any other code shows a login-failed toast.
 */
package controller.fragment2;

import android.widget.Toast;

import controller.nim.SessionListActivity;

import model.Bean.IMInfoBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;

class ImLoginCallback implements ResultCallback2<IMInfoBean> {
	final Home2Fragment fragment;

	ImLoginCallback(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(IMInfoBean imInfoBean) {
		LogUtil.log_I("cxd", "IM成功：" + imInfoBean.getCode());
		if (imInfoBean.getCode() == 200) {
			fragment.loginNim(imInfoBean.getData().getAccid(), imInfoBean.getData().getToken());
		} else if (imInfoBean.getCode() == 201) {
			fragment.jumpTo(SessionListActivity.class, -100, false);
			SensorDataUtil.getInstance().sensorButtonClick("学员首页", "首页首屏导航", "功能入口", "classTeam", "", "");
		} else {
			Toast.makeText(fragment.activity, "登录失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFail(Throwable ex) {
		// Network failures show a toast on fragment.activity, which must be non-null when this
		// runs.
		Toast.makeText(fragment.activity, "网络请求异常", Toast.LENGTH_SHORT).show();
		LogUtil.log_I("cxd", "ex:" + ex);
	}
}
