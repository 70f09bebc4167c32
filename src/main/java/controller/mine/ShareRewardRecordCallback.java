/*
 * Shows the invitation reward record list. The response is parsed into a ShareRewardRecordBean.
 * When its inner data list has entries, the screen shows the record title, the adapter groups, the
 * invite count and the paid count. Otherwise it shows the empty-state group and hides the title.
 * Failures do nothing.
 */
package controller.mine;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.ShareRewardRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class ShareRewardRecordCallback implements ResultCallback2<String> {
    final MineShareRewardRecordActivity rewardActivity;

    ShareRewardRecordCallback(MineShareRewardRecordActivity rewardActivity) {
        this.rewardActivity = rewardActivity;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.i("cxd", response);
        ShareRewardRecordBean user = NBSGsonInstrumentation.fromJson(new Gson(), response, ShareRewardRecordBean.class);
        // The outer data is checked for null first, so the inner list's size is read only when
        // that data exists. An empty inner list also takes the empty-state branch.
        if (user.getData() != null && user.getData().getData().size() != 0) {
            rewardActivity.share_record_title.setVisibility(View.VISIBLE);
            rewardActivity.share_list_empty_group.setVisibility(View.GONE);
            rewardActivity.rewardRecordAdapter.setGroups(user.getData().getData());
            rewardActivity.share_reward_get_people.setText("您已经成功邀请"
                    + user.getData().getInviteCount() + "位好友");
            rewardActivity.share_reward_pay_money.setText(user.getData().getSuccessPay() + "位成功付费");
        } else {
            rewardActivity.share_list_empty_group.setVisibility(View.VISIBLE);
            rewardActivity.share_record_title.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
    }
}
