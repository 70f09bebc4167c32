/*
 * Handles the response to a profile-edit request. It parses the response as a UserBean and logs
 * its message and data. When the code equals AppConstants.pageLimit, it shows a success toast and
 * finishes the edit screen. Any other code shows a retry toast and leaves the screen open, so the
 * user can submit again. A network failure is only logged.
 */
package controller.mine;

import android.widget.Toast;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.constants.AppConstants;

import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
class ModifyMessageCallback implements ResultCallback2<String> {
    final ModifyMineMessageActivity modifyActivity;

    ModifyMessageCallback(ModifyMineMessageActivity modifyActivity) {
        this.modifyActivity = modifyActivity;
    }

    @Override
    public void onSuccess(String response) {
        UserBean userBean = NBSGsonInstrumentation.fromJson(new Gson(), response, UserBean.class);
        LogUtil.log_I("cxd", "userBean:" + userBean.getMsg() + "/" + userBean.getMsg() + "/" + userBean.getData());
        if (userBean.getCode() == AppConstants.pageLimit) {
            ToastUtil.show(modifyActivity, "修改成功", Toast.LENGTH_SHORT);
            modifyActivity.finish();
        } else {
            ToastUtil.show(modifyActivity, "修改失败,请稍后重试!", Toast.LENGTH_SHORT);
        }

    }

    @Override
    public void onFail(Throwable exception) {
        LogUtil.log_I("cxd", "ex:" + exception);
    }
}
