/*
 * Parses a JSON home-information response with Gson and shows or hides the activity's fourth image
 * view depending on whether the response carries a data payload; a failed request is only logged.
 */
package com.obdera.lilyenglish;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.HomeInformationBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class HomeInfoCallback implements ResultCallback2<String>
{
	final MainActivity activity;
	
	HomeInfoCallback(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String data)
	{
		com.google.gson.Gson gson = new com.google.gson.Gson();
		HomeInformationBean userBean = NBSGsonInstrumentation.fromJson(gson, data, HomeInformationBean.class);
		// Any non-null data object shows the view, even one with no useful content; a missing or
		// null data field hides it.
		if (userBean.getData() != null)
		{
			activity.imageViewFourth.setVisibility(View.VISIBLE);
		}
		else
		{
			activity.imageViewFourth.setVisibility(View.GONE);
		}
		LogUtil.i("", "information:" + data);
	}
	
	@Override
	public void onFail(Throwable t)
	{
		LogUtil.log_E("", "" + t);
	}
}
