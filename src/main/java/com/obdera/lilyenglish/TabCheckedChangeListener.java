/*
 * Maps the bottom radio buttons to pages of the activity's view pager and reports each change to
 * Sensors analytics; TabPageChangeListener does the reverse and checks a button when the page
 * moves.
 */
package com.obdera.lilyenglish;

import android.widget.RadioGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener
{
	final MainActivity activity;
	
	TabCheckedChangeListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	@SensorsDataInstrumented
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
			case R.id.rb_train:
				// The train tab maps to page 1 and the live tab to page 0.
				activity.viewPager.setCurrentItem(1, true);
				break;
			case R.id.rb_live:
				activity.viewPager.setCurrentItem(0, true);
				break;
			case R.id.rb_mine:
				activity.viewPager.setCurrentItem(2, true);
				break;
			default:
				break;
		}
		SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
	}
}
