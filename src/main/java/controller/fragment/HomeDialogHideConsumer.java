package controller.fragment;

import b.a.b.d_2;

/**
 * Behaves like HomeDialogDismissConsumer: it dismisses the tip dialog only if the dialog is
 * showing.
 */
class HomeDialogHideConsumer implements d_2<kotlin.h> {
    HomeDialogHideConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.h it) throws Exception {
        if (this.homeFragment.tipDialog.isShowing()) {
            this.homeFragment.tipDialog.dismiss();
        }
    }

    HomeFragment homeFragment;
}
