/*
 * Fills a share-screen TextView with the invite reward sentence. It parses the response as a
 * SettingBean and places the value from getData between the fixed prefix and the coin suffix. A
 * failed request leaves the text unchanged.
 */
package controller.mine;

import android.widget.TextView;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;

@NBSInstrumented
class ShareInviteSuccessCallback implements ResultCallback2<String> {
    final TextView inviteTextView;
    final MineShareActivity shareActivity;

    ShareInviteSuccessCallback(MineShareActivity shareActivity, TextView inviteTextView) {
        this.shareActivity = shareActivity;
        this.inviteTextView = inviteTextView;
    }

    @Override
    public void onSuccess(String response) {
        // getData is concatenated as it is, so a null value would appear in the label as the text
        // "null".
        String inviteText = "当好友通过您分享的二维码填写信息即可成为Lily英语的意向学员，系统奖励"
                + NBSGsonInstrumentation.fromJson(new Gson(), response, SettingBean.class).getData() + "枚Lily币";
        this.inviteTextView.setText(inviteText);
    }

    @Override
    public void onFail(Throwable throwable) {
    }
}
