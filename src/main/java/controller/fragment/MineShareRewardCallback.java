/*
 * Parses the setting response with Gson and places its data value inside a fixed sentence in
 * MineFragment's mineItemShareToFriendReward text. A failed request leaves the text as it was.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;

@NBSInstrumented
class MineShareRewardCallback implements ResultCallback2<String> {
    MineFragment mineFragment;

    MineShareRewardCallback(MineFragment fragment) {
        this.mineFragment = fragment;
    }

    @Override
    public void onSuccess(String mine) {
        this.mineFragment.mineItemShareToFriendReward.setText("邀请好友入班学习,立得" + NBSGsonInstrumentation.fromJson(new Gson(), mine, SettingBean.class).getData() + "Lily币!");
    }

    @Override
    public void onFail(Throwable t) {
    }
}
