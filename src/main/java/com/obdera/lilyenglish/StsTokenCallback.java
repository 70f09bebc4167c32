/*
 * On success the three credential strings are stored on the activity first, then the log client is
 * set up from those same fields, and only then is the held log submitted, so the submit uses the
 * credentials just received.
 */
package com.obdera.lilyenglish;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.StsBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * Reply of the Aliyun STS token request made by BaseActivity.submitLogToAliyun: keeps the
 * credentials on the activity, sets up the log client with them and then uploads the log that
 * waited for them.
 */
@NBSInstrumented
class StsTokenCallback implements ResultCallback2<String>
{
	final BaseActivity activity;
	final String log;

	StsTokenCallback(BaseActivity activity, String log)
	{
		this.activity = activity;
		this.log = log;
	}

	@Override
	public void onSuccess(String data)
	{
		StsBean stsBean = NBSGsonInstrumentation.fromJson(new Gson(), data, StsBean.class);
		// A reply without credentials leaves the fields empty, so the next log asks again.
		if (stsBean == null || stsBean.getData() == null || stsBean.getData().getCredentials() == null)
		{
			return;
		}
		StsBean.DataBean.CredentialsBean credentials = stsBean.getData().getCredentials();
		activity.STS_AK = credentials.getAccessKeyId();
		activity.STS_SK = credentials.getAccessKeySecret();
		activity.STS_TOKEN = credentials.getSecurityToken();
		LogUtil.initAliyunLOG(activity, activity.STS_AK, activity.STS_SK, activity.STS_TOKEN);
		LogUtil.submitAliyunLOG(log);
	}

	@Override
	public void onFail(Throwable t)
	{
		// A failed request only logs the throwable; the held log is neither submitted nor retried
		// here.
		LogUtil.log_I("applog", "getStsToken:" + t);
	}
}
