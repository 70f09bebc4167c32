/*
 * Maps the registration reply on InputCodeActivity to the UI. Code 200 opens the success display,
 * while 201, 301 and any other code show toasts, the last with the code appended.
 */
package controller;

import android.widget.Toast;

import model.Bean.RegisterResp;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class InputCodeRegisterCallback implements ResultCallback2<RegisterResp> {
    private final InputCodeActivity inputCodeActivity;

    InputCodeRegisterCallback(InputCodeActivity activity) {
        this.inputCodeActivity = activity;
    }

    @Override
    public void onSuccess(RegisterResp registerResp) {
        LogUtil.log_I("cxd", "code:" + registerResp.getCode());
        if (registerResp.getCode() == 200) {
            this.inputCodeActivity.showRegisterSuccess();
        } else if (registerResp.getCode() == 201) {
            ToastUtil.show(this.inputCodeActivity, "~_~ 注册成功！", Toast.LENGTH_SHORT);
        } else if (registerResp.getCode() == 301) {
            ToastUtil.show(this.inputCodeActivity, "~_~ 用户已存在！", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(this.inputCodeActivity, "~_~ 注册失败！" + registerResp.getCode(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // A network failure gets a fixed toast with no code.
        ToastUtil.show(this.inputCodeActivity, "注册失败", Toast.LENGTH_SHORT);
    }
}
