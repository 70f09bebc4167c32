package controller.fragment2;

class ShowingPopupDismissConsumer implements b.a.b.d_2<kotlin.h> {
	final Home2Fragment fragment;

	ShowingPopupDismissConsumer(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void accept(kotlin.h o) throws Exception {
		// Dismisses only when showing. tipDialog must already exist.
		if (fragment.tipDialog.isShowing()) {
			fragment.tipDialog.dismiss();
		}
	}
}
