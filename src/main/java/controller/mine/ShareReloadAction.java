/*
 * An RxJava consumer tied at construction to one activity, so every Unit it receives starts a
 * fresh share-info load there; repeated emissions start repeated loads.
 */
package controller.mine;

/**
 * Requests the share info again, which refills the name, avatar, coin count and QR code of the
 * invite card; the argument is ignored.
 */
class ShareReloadAction implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final MineShareActivity shareActivity;

    ShareReloadAction(MineShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void accept(kotlin.Unit obj) throws Exception {
        shareActivity.loadShareInfo();
    }
}
