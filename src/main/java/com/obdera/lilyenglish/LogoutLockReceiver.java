/*
 * Each screen has its own receiver holding its BaseActivity. Either the broadcast action or the
 * "type" extra selects the branch, and logout is tested first, so an intent that matches both is
 * handled as a logout.
 */
package com.obdera.lilyenglish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import model.Bean.User;
import model.Utils.ToastUtil;

/**
 * Local broadcasts sent by the push receivers. "com.obdera.lilyenglish.logout" ends the session:
 * the screen releases what it holds (logout hook), the user is logged out (once, the first screen
 * to receive it opens the login screen and shows the push message) and the screen closes.
 * "com.obdera.lilyenglish.timeout" hands the lesson lock to the screen's courseTimeOut hook.
 */
class LogoutLockReceiver extends BroadcastReceiver
{
	final BaseActivity activity;

	LogoutLockReceiver(BaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String type = intent.getStringExtra("type");
		if ("com.obdera.lilyenglish.logout".equals(intent.getAction()) || "logout".equals(type))
		{
			// Runs on every screen that receives the broadcast, even after another screen has
			// already logged the user out.
			activity.logout();
			// User.LOGOUT is set by the first logout, so the login screen opens only once.
			if (!User.LOGOUT)
			{
				String pushMsg = intent.getStringExtra("pushMsg");
				if (!TextUtils.isEmpty(pushMsg))
				{
					ToastUtil.show(activity, pushMsg, Toast.LENGTH_SHORT);
				}
				User.getInstance().logout(activity);
			}
			// Every receiving screen closes, not only the first.
			activity.finish();
		}
		else if ("com.obdera.lilyenglish.timeout".equals(intent.getAction()) || "lock".equals(type))
		{
			// Missing extras become 0 for the ids and false for hasNext before they are passed on.
			int courseRecordId = intent.getIntExtra("courseRecordId", 0);
			int lessonId = intent.getIntExtra("lessonId", 0);
			boolean hasNext = intent.getBooleanExtra("hasNext", false);
			activity.courseTimeOut(courseRecordId, lessonId, hasNext);
		}
	}
}
