/*
 * Broadcast receiver tied to an AchievementFragment; on each broadcast it reads the "url" string
 * extra of the incoming intent, which is null when the extra is absent.
 */
package controller.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 成就URL接收广播 */
class AchievementUrlReceiver extends BroadcastReceiver {
  final AchievementFragment fragment;

  AchievementUrlReceiver(AchievementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String url = intent.getStringExtra("url");
  }
}
