/*
 * Network callback built with the share activity: on success it parses the JSON reply into
 * SettingBean and splices its data value into the reward title, and on failure it only logs the
 * exception.
 */
package controller.mine;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * Fills the reward title of the share screen with the coin count of setting SYS_SETTING_LILY_100.
 */
@NBSInstrumented
class ShareRuleCallback implements ResultCallback2<String> {
    final MineShareActivity shareActivity;

    ShareRuleCallback(MineShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onSuccess(String json) {
        // A new Gson instance goes through the instrumentation wrapper, so the reply shape must
        // match SettingBean's fields.
        SettingBean bean = NBSGsonInstrumentation.fromJson(new Gson(), json, SettingBean.class);
        // The coin count sits between the fixed prefix and suffix; data 50 gives
        // 邀请好友入班学习，立得50Lily币.
        shareActivity.share_reward_title.setText("邀请好友入班学习，立得" + bean.getData() + "Lily币");
    }

    /**
     * On failure the title keeps its layout text.
     */
    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "ex:" + ex);
    }
}
