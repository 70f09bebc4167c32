package controller.home;

import com.lanvatia.cube.util.constant.ErrorCode;

import model.Utils.LogUtil;
import model.Utils.ToastUtils;

class RecordFailureRunnable implements Runnable {

    final ReadVideoLaunchListener handler;
    final ErrorCode.ErrorMsg errorMsg;

    RecordFailureRunnable(ReadVideoLaunchListener launchListener, ErrorCode.ErrorMsg errorMsg) {
        this.handler = launchListener;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        // evalLoader may be null. It is dismissed only while showing.
        if (this.handler.activity.evalLoader != null && this.handler.activity.evalLoader.isShowing()) {
            this.handler.activity.evalLoader.dismiss();
        }

        LogUtil.e(this.handler.activity.TAG, "录音失败:" + this.errorMsg.getErrorId() + ":" + this.errorMsg
                .getDescription() + ":" + this.errorMsg.getSuggest());
        ToastUtils.shortShow("网络波动,请重新开始");
        // Rebuilds the screen in order: views, headset receiver, player, key, settings, core type,
        // a new engine, then auth for the same vid (the same steps as onRestart).
        this.handler.activity.resetViews();
        this.handler.activity.registerHeadsetReceiver();
        this.handler.activity.initVodPlayer();
        this.handler.activity.fetchSecretKey();
        this.handler.activity.fetchFollowReadSettings();
        this.handler.activity.initCoreType();
        this.handler.activity.createCoreParam();
        this.handler.activity.fetchPlayAuth(this.handler.activity.vid);
    }
}
