package controller.fragment;

import b.a.b.d_2;

/**
 * Closes the home tip dialog only when it is showing, and does nothing otherwise.
 */
class HomeDialogDismissConsumer implements d_2<kotlin.h> {
    HomeDialogDismissConsumer(HomeFragment fragment) {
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
