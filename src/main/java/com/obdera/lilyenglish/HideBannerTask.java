/*
 * Runnable that hides the activity's first image view and sets the static User.Show flag to false.
 */
package com.obdera.lilyenglish;

import android.view.View;

import model.Bean.User;

class HideBannerTask implements Runnable
{
	final MainActivity activity;
	
	HideBannerTask(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.imageViewFirst.setVisibility(View.GONE);
		User.Show = false;
	}
}
