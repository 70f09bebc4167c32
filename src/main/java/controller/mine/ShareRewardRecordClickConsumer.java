/*
 * RxJava click consumer on the share screen; for every event it opens
 * MineShareRewardRecordActivity through the activity's skip helper, with the same arguments each
 * time.
 */
package controller.mine;

class ShareRewardRecordClickConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final MineShareActivity shareActivity;

    ShareRewardRecordClickConsumer(MineShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        shareActivity.skip(MineShareRewardRecordActivity.class, -100, false);
    }
}
