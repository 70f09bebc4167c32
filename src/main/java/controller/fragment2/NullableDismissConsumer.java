package controller.fragment2;

class NullableDismissConsumer implements b.a.b.d_2<kotlin.h> {
	final Home2Fragment fragment;

	NullableDismissConsumer(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void accept(kotlin.h o) throws Exception {
		// Accepts a dialog that was never created, unlike the other dismiss consumers.
		if (null != fragment.tipDialog) {
			fragment.tipDialog.dismiss();
		}
	}
}
