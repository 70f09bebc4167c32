/*
 * Reacts to a user-info broadcast for HomeFragment. A logout closes the fragment's open tip
 * dialog, and every broadcast reloads the avatar from the url extra and reloads the user profile.
 */
package controller.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import model.Utils.ImageLoader;

class UserInfoReceiver extends BroadcastReceiver {
    final HomeFragment fragment;

    UserInfoReceiver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        // isEmpty is checked first, so a missing type extra never reaches equals.
        if (!TextUtils.isEmpty(type) && type.equals("logout") && this.fragment.tipDialog != null && this.fragment.tipDialog.isShowing()) {
            this.fragment.tipDialog.dismiss();
        }
        ImageLoader.getInstance().bindImage(this.fragment.homeAvatar, intent.getStringExtra("url"));
        this.fragment.loadUserProfile();
    }
}
