package controller.mine;

/**
 * Opens the reward record screen; the event value is not used.
 */
class ShareRewardRecordClickConsumer implements b.a.b.d_2<kotlin.h> {
    final MineShareActivity shareActivity;

    ShareRewardRecordClickConsumer(MineShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void accept(kotlin.h event) throws Exception {
        shareActivity.skip(MineShareRewardRecordActivity.class, -100, false);
    }
}
