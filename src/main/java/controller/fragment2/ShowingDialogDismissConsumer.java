/*
 * Dismisses the fragment's tip dialog only while it is showing; tipDialog must already exist,
 * because it is read without a null check.
 */
package controller.fragment2;

class ShowingDialogDismissConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
	final Home2Fragment fragment;

	ShowingDialogDismissConsumer(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void accept(kotlin.Unit o) throws Exception {
		if (fragment.tipDialog.isShowing()) {
			fragment.tipDialog.dismiss();
		}
	}
}
