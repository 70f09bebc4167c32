/*
 * Acts as the tip adapter's pay callback and closes the fragment's tip dialog when called.
 */
package controller.fragment2;

import controller.adapters.TipFragmentAdapter;

class TipDismissListener implements TipFragmentAdapter.PayCallback {
	final Home2Fragment fragment;

	TipDismissListener(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call() {
		fragment.tipDialog.dismiss();
	}
}
