/*
 * Updates the mine fragment's avatar from a broadcast by binding the intent's "url" string extra
 * to mineAvatar through the shared ImageLoader.
 */
package controller.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import model.Utils.ImageLoader;

class MineImageBroadcastReceiver extends BroadcastReceiver {
    final MineFragment fragment;

    MineImageBroadcastReceiver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ImageLoader.getInstance().bindImage(this.fragment.mineAvatar, intent.getStringExtra("url"));
    }
}
