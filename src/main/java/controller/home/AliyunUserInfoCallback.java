/*
 * Sets the player activity's display name from a user-info reply and then shows the greeting; both
 * the success path and the failure path end in showUserGreeting.
 */
package controller.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class AliyunUserInfoCallback implements ResultCallback2<String> {
    final AliyunPlayerActivity activity;

    AliyunUserInfoCallback(AliyunPlayerActivity aliyunPlayerActivity) {
        this.activity = aliyunPlayerActivity;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.i("devlog", "userInfo:" + response);
        UserBean info = NBSGsonInstrumentation.fromJson(new Gson(), response, UserBean.class);
        // The English name wins; the baby name is used only when the English name is null or
        // empty, since TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(info.getData().getEName())) {
            this.activity.userName = info.getData().getBabyname();
        } else {
            this.activity.userName = info.getData().getEName();
        }
        // defaultUserName keeps the account username apart from the chosen display name, and the
        // display name is stored in the User singleton before the greeting is shown.
        this.activity.defaultUserName = info.getData().getUsername();
        User.getInstance().setName(this.activity.userName);
        this.activity.showUserGreeting();
    }

    @Override
    public void onFail(Throwable e) {
        // On failure a fixed placeholder nickname is used, so the greeting still has a name.
        this.activity.userName = "昵称";
        User.getInstance().setName(this.activity.userName);
        this.activity.showUserGreeting();
    }
}
