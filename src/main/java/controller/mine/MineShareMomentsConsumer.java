/*
 * Shares a snapshot of MineShareActivity's share_image view through ShareUtil.shareToWeChat with 1
 * as the second argument, then records the share with SensorDataUtil.sensorShare(0, 1);
 * MineShareWeChatConsumer is the same except that it passes 0 in both places.
 */
package controller.mine;

import model.Utils.SensorDataUtil;
import model.Utils.ShareUtil;

class MineShareMomentsConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final MineShareActivity shareActivity;

    MineShareMomentsConsumer(MineShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void accept(kotlin.Unit obj) throws Exception {
        ShareUtil.shareToWeChat(shareActivity, 1, MineShareActivity.captureView(shareActivity.share_image));
        SensorDataUtil.getInstance().sensorShare(0, 1);
    }
}
