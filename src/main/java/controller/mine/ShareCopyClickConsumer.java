package controller.mine;

/**
 * Opens the reward dialog, not a copy action; the event is ignored.
 */
class ShareCopyClickConsumer implements b.a.b.d_2<kotlin.h> {
    final MineShareActivity shareActivity;

    ShareCopyClickConsumer(MineShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void accept(kotlin.h event) throws Exception {
        shareActivity.showRewardDialog();
    }
}
