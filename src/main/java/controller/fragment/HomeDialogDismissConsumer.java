/*
 * On each emitted event, closes HomeFragment's tipDialog if it is currently showing; the isShowing
 * check leaves an already closed dialog alone.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

class HomeDialogDismissConsumer implements Consumer<kotlin.Unit> {
    HomeDialogDismissConsumer(HomeFragment fragment) {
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
