/*
 * Dismisses the fragment's tip dialog when one exists and does nothing while tipDialog is still
 * null.
 */
package controller.fragment2;

class NullableDismissConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
	final Home2Fragment fragment;

	NullableDismissConsumer(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void accept(kotlin.Unit o) throws Exception {
		if (null != fragment.tipDialog) {
			fragment.tipDialog.dismiss();
		}
	}
}
