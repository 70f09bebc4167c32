/*
 * Handles the user-info response for MineFragment as raw JSON. It ends the refresh, parses the
 * JSON into a UserBean with Gson, stores the result on the fragment and passes it to
 * updateUserInfo.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class MineUserCallback implements ResultCallback2<String> {
    final MineFragment mineFragment;

    MineUserCallback(MineFragment fragment) {
        mineFragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The refresh stops before parsing, so the spinner ends even if the JSON fails to parse.
        this.mineFragment.stopRefresh();
        LogUtil.i("rmoss", "user:" + response);
        mineFragment.userInfo = NBSGsonInstrumentation.fromJson(new Gson(), response, UserBean.class);
        mineFragment.updateUserInfo(mineFragment.userInfo);
    }

    @Override
    public void onFail(Throwable throwable) {
        LogUtil.log_I("rmoss", "ex:" + throwable);
        // On failure the refresh is stopped and userInfo is left as it was.
        mineFragment.stopRefresh();
    }
}
