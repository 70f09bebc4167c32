/*
 * Handles the server's reply to a parent-contact update for MineParentMessageActivity. onSuccess
 * parses the raw JSON string into UserBean and treats a code equal to AppConstants.pageLimit as
 * success: it shows a toast, logs the first contact and finishes the activity. Any other code
 * keeps the screen open and shows the server's message, and onFail only writes to the log.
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
class MineParentMessageUpdateCallback implements ResultCallback2<String> {
    final MineParentMessageActivity parentMessageActivity;

    MineParentMessageUpdateCallback(MineParentMessageActivity parentMessageActivity) {
        this.parentMessageActivity = parentMessageActivity;
    }

    @Override
    public void onSuccess(String bean) {
        UserBean userBean = NBSGsonInstrumentation.fromJson(new Gson(), bean, UserBean.class);
        LogUtil.log_E("jdoe", bean);
        // The success branch reads entry 0 of the returned contact list, so it expects data to
        // hold at least one contact.
        if (userBean.getCode() == AppConstants.pageLimit) {
            ToastUtil.show(parentMessageActivity, "修改成功", Toast.LENGTH_SHORT);
            LogUtil.log_E("jdoe", userBean.getData().getUserContacts().get(0).getName());
            LogUtil.log_E("jdoe", userBean.getData().getUserContacts().get(0).getUserId().toString());
            parentMessageActivity.finish();
        } else {
            ToastUtil.show(parentMessageActivity, "修改失败 " + userBean.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        // On failure nothing is shown and the screen stays open.
        LogUtil.log_I("cxd", "ex:" + ex);
    }
}
