/*
 * Logs the error code when the HMS API client fails to connect; this listener does nothing else,
 * so it starts no retry.
 */
package com.obdera.lilyenglish;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;

import model.Utils.LogUtil;

class ConnectionFailedListener implements HuaweiApiClient.OnConnectionFailedListener
{
	final MainActivity activity;
	
	ConnectionFailedListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult)
	{
		LogUtil.log_I("", connectionResult.getErrorCode() + "");
	}
}
