/*
 * Keeps the bottom bar in step with the view pager: selecting page 0, 1 or 2 checks the matching
 * radio button, keeps the second image view visible, swaps the third image view's drawable and
 * sets the status bar style, and the NBS page-selection instrumentation calls wrap all of it.
 */
package com.obdera.lilyenglish;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
	final MainActivity activity;
	
	TabPageChangeListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position)
	{
		NBSActionInstrumentation.onPageSelectedEnter(position, this);
		// Page 0 uses one drawable and status bar style false, while pages 1 and 2 share the other
		// drawable and style true; a position outside 0 to 2 changes nothing.
		if (position == 0)
		{
			activity.radioButtonFirst.setChecked(true);
			activity.imageViewSecond.setVisibility(View.VISIBLE);
			activity.imageViewThird.setImageResource(2131232014);
			MainActivity.setStatusBarStyle(activity,false);
		}
		else if (position == 1)
		{
			activity.radioButtonSecond.setChecked(true);
			activity.imageViewSecond.setVisibility(View.VISIBLE);
			activity.imageViewThird.setImageResource(2131232013);
			MainActivity.setStatusBarStyle(activity,true);
		}
		else if (position == 2)
		{
			activity.radioButtonThird.setChecked(true);
			activity.imageViewSecond.setVisibility(View.VISIBLE);
			activity.imageViewThird.setImageResource(2131232013);
			MainActivity.setStatusBarStyle(activity,true);
		}
		NBSActionInstrumentation.onPageSelectedExit();
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0)
	{
	}
}
