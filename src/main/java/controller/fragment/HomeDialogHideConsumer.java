/*
 * Dismisses HomeFragment's tipDialog on every emitted kotlin.Unit, but only while the dialog is
 * showing, so repeated events have no further effect.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

class HomeDialogHideConsumer implements Consumer<kotlin.Unit> {
    HomeDialogHideConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit it) throws Exception {
        if (this.homeFragment.tipDialog.isShowing()) {
            this.homeFragment.tipDialog.dismiss();
        }
    }

    HomeFragment homeFragment;
}
