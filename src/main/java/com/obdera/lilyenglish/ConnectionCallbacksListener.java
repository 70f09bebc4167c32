/*
 * Reacts to the HMS API client's connection state: once connected it asks the activity for a push
 * token, and after a suspension it reconnects the client.
 */
package com.obdera.lilyenglish;

import com.huawei.hms.api.HuaweiApiClient;

class ConnectionCallbacksListener implements HuaweiApiClient.ConnectionCallbacks
{
	final MainActivity activity;
	
	ConnectionCallbacksListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onConnected()
	{
		activity.requestPushToken();
	}
	
	@Override
	public void onConnectionSuspended(int i)
	{
		activity.huaweiApiClient.connect(activity);
	}
}
