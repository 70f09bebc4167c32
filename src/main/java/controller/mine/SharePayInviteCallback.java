/*
 * Follows the same pattern as the invite callback, but for the paid-student reward. It parses the
 * response as a SettingBean and writes the prefix, the value from getData and the coin suffix into
 * the TextView it was given. Failures are ignored and leave the label as it was.
 */
package controller.mine;

import android.widget.TextView;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;

@NBSInstrumented
class SharePayInviteCallback implements ResultCallback2<String> {
    final TextView payTextView;
    final MineShareActivity shareActivity;

    SharePayInviteCallback(MineShareActivity shareActivity, TextView payTextView) {
        this.shareActivity = shareActivity;
        this.payTextView = payTextView;
    }

    @Override
    public void onSuccess(String response) {
        String payText = "当好友成功缴费成为Lily英语的正式学员后，系统奖励"
                + NBSGsonInstrumentation.fromJson(new Gson(), response, SettingBean.class).getData() + "枚Lily币";
        this.payTextView.setText(payText);
    }

    @Override
    public void onFail(Throwable throwable) {
    }
}
