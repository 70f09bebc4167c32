/*
 * Only writes the token result's string form to the log under the "devlog" tag; it changes no
 * state and starts no further call.
 */
package com.obdera.lilyenglish;

import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.TokenResult;

import model.Utils.LogUtil;

/**
 * Result of the Huawei push token request. The token itself arrives in
 * HUAWEIPushRevicer.onToken, which uploads it, so the result is only logged here.
 */
class PushTokenCallback implements ResultCallback<TokenResult>
{
	final MainActivity activity;

	PushTokenCallback(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(TokenResult result)
	{
		LogUtil.log_I("devlog", "getToken:" + result);
	}
}
