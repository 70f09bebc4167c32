/*
 * Routes handler messages from the home callbacks to the next loading step: codes 1 and 2 call
 * loadUnLearnedOnline, codes 3 and 4 call loadUnLearnedUnderline, and other codes do nothing.
 */
package controller.fragment2;

import android.os.Handler;
import android.os.Message;

import model.Utils.LogUtil;

class FragmentMessageHandler implements Handler.Callback {
	final Home2Fragment fragment;

	FragmentMessageHandler(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean handleMessage(Message msg) {
		LogUtil.log_I("cxd", "msg:" + msg.what);
		switch (msg.what) {
			case 1:
			case 2:
				fragment.loadUnLearnedOnline();
				break;
			case 3:
			case 4:
				fragment.loadUnLearnedUnderline();
				break;
		}
		// Returning false lets the owning Handler's own handleMessage run as well.
		return false;
	}
}
