/*
 * Handles a click on the site-message entry: users whose name is longer than 11 characters go to
 * the login screen flagged as tourists, and all other users open the mine-information screen and
 * record an analytics click.
 */
package com.obdera.lilyenglish;

import android.content.Intent;
import android.text.TextUtils;

import controller.LoginActivity;
import controller.mine.MineInformationActivity;

import model.Bean.User;
import model.Utils.SensorDataUtil;

class SiteMsgClickConsumer implements io.reactivex.functions.Consumer<kotlin.Unit>
{
	final MainActivity activity;
	
	SiteMsgClickConsumer(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void accept(kotlin.Unit o) throws Exception
	{
		// Long user names belong to tourist accounts, which must log in first
		if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11)
		{
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("isTourists", true);
			activity.startActivity(intent);
		}
		else
		{
			// An empty name or an 11-character name takes this branch, while a 12-character name
			// is sent to login.
			activity.skip(MineInformationActivity.class, -100, false);
			SensorDataUtil.getInstance().sensorButtonClick("", "", "", "siteMsg", "", "");
		}
	}
}
