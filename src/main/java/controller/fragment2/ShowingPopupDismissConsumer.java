/*
 * Closes the tip dialog if it is showing and leaves it alone otherwise; tipDialog must be non-null
 * before this runs.
 */
package controller.fragment2;

class ShowingPopupDismissConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
	final Home2Fragment fragment;

	ShowingPopupDismissConsumer(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void accept(kotlin.Unit o) throws Exception {
		if (fragment.tipDialog.isShowing()) {
			fragment.tipDialog.dismiss();
		}
	}
}
