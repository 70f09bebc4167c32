/*
 * Callback for an Alibaba push SDK call: success is ignored, and a failure logs its error code and
 * message joined by a slash.
 */
package com.obdera.lilyenglish;

import com.alibaba.sdk.android.push.CommonCallback;

import model.Utils.LogUtil;

class PushCallback implements CommonCallback
{
	final MyApplication application;
	
	PushCallback(MyApplication application)
	{
		this.application = application;
	}
	
	@Override
	public void onSuccess(String response)
	{
	
	}
	
	@Override
	public void onFailed(String errorCode, String errorMessage)
	{
		LogUtil.log_I("", errorCode + "/" + errorMessage);
	}
}
