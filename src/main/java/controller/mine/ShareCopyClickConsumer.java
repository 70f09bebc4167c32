/*
 * RxJava click consumer on the share screen; for each emitted event it opens the reward dialog
 * through MineShareActivity.showRewardDialog.
 */
package controller.mine;

class ShareCopyClickConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final MineShareActivity shareActivity;

    ShareCopyClickConsumer(MineShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        shareActivity.showRewardDialog();
    }
}
