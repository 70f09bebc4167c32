package controller.mine;

/**
 * Opens the share dialog on MineShareActivity; the event value is ignored.
 */
class ShareInviteClickConsumer implements b.a.b.d_2<kotlin.h> {
    final MineShareActivity shareActivity;

    ShareInviteClickConsumer(MineShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void accept(kotlin.h event) throws Exception {
        shareActivity.showShareDialog();
    }
}
