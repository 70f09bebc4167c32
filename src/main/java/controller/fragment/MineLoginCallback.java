/*
 * Receives the result of an IM login started from MineFragment. On success it records a tracking
 * event and opens the session list; an exception is only logged.
 */
package controller.fragment;

import android.widget.Toast;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import controller.nim.SessionListActivity;

import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;

class MineLoginCallback implements RequestCallback<LoginInfo> {

    final MineFragment mineFragment;

    MineLoginCallback(MineFragment fragment) {
        mineFragment = fragment;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        LogUtil.log_I("rmoss", "loginInfo:" + loginInfo);
        SensorDataUtil.getInstance().sensorButtonClick("我的",
                "班级群",
                "功能入口",
                "classTeam",
                "",
                "");
        mineFragment.jumpTo(SessionListActivity.class, -100, false);
    }

    @Override
    public void onException(Throwable throwable) {
        LogUtil.log_I("rmoss", "throwable" + throwable);
    }

    @Override
    public void onFailed(int code) {
        LogUtil.log_I("rmoss", "code:" + code);
        // Codes 302 and 404 are both reported as a wrong account or password. Any other code goes
        // into the message, so 500 shows "登录失败: 500".
        if (code == 302 || code == 404) {
            Toast.makeText(mineFragment.activity, "帐号或密码错误", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mineFragment.activity, "登录失败: " + code, Toast.LENGTH_SHORT).show();
        }
    }
}
