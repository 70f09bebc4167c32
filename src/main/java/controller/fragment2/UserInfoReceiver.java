/*
 * Reacts to user-info broadcasts. A logout type closes an open tip dialog, and any other type
 * reloads the user. In both cases the avatar is rebound from the url extra.
 */
package controller.fragment2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import model.Utils.ImageLoader;

class UserInfoReceiver extends BroadcastReceiver {
	final Home2Fragment fragment;

	UserInfoReceiver(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String type = intent.getStringExtra("type");
		// A missing type extra counts as not logout, so it leads to loadUser.
		if (!TextUtils.isEmpty(type) && type.equals("logout")) {
			if (null != fragment.tipDialog && fragment.tipDialog.isShowing()) {
				fragment.tipDialog.dismiss();
			}
		} else {
			fragment.loadUser();
		}
		String url = intent.getStringExtra("url");
		ImageLoader.getInstance().bindImage(fragment.homeAvatar, url);
	}
}
