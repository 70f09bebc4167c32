/*
 * An RxJava consumer tied at construction to one activity, so every Unit it receives ends that
 * same screen by calling finish().
 */
package controller.mine;

/**
 * Closes MineShareActivity when its title back button is tapped; the argument is ignored.
 */
class ShareFinishAction implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final MineShareActivity shareActivity;

    ShareFinishAction(MineShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void accept(kotlin.Unit obj) throws Exception {
        shareActivity.finish();
    }
}
