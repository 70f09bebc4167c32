package controller.mine;

import model.Utils.SensorDataUtil;
import model.Utils.ShareUtil;

class MineShareMomentsConsumer implements b.a.b.d_2<kotlin.h> {
    final MineShareActivity shareActivity;

    MineShareMomentsConsumer(MineShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void accept(kotlin.h obj) throws Exception {
        ShareUtil.shareToWeChat(shareActivity, 1, MineShareActivity.captureView(shareActivity.share_image));
        SensorDataUtil.getInstance().sensorShare(0, 1);
    }
}
