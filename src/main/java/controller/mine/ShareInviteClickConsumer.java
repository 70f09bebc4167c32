/*
 * RxJava click consumer on the share screen; for each emitted event it opens the share dialog
 * through MineShareActivity.showShareDialog.
 */
package controller.mine;

class ShareInviteClickConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final MineShareActivity shareActivity;

    ShareInviteClickConsumer(MineShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        shareActivity.showShareDialog();
    }
}
