/*
 * Fills the share dialog text on MineShareActivity with the invite reward returned by the server.
 * The JSON reply is parsed into SettingBean, and its data value is placed between the fixed prefix
 * and the "LILY币*" suffix, so data 50 gives "*邀请好友加入立刻获得50LILY币*". onFail does nothing, so the
 * dialog keeps its previous text.
 */
package controller.mine;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;

@NBSInstrumented
class MineShareInviteTextCallback implements ResultCallback2<String> {
    final MineShareActivity shareActivity;

    MineShareInviteTextCallback(MineShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onSuccess(String json) {
        Gson gson = new Gson();
        SettingBean bean = (SettingBean) NBSGsonInstrumentation.fromJson(gson,json,SettingBean.class);
        String text = "*邀请好友加入立刻获得" + bean.getData() + "LILY币*";
        shareActivity.shareDialogText.setText(text);
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
