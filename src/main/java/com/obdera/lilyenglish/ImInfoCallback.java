/*
 * Handles the IM account lookup result: code 200 logs into IM with the returned account id and
 * token, code 201 tells the user they have no class group yet, and every other code shows a short
 * toast.
 */
package com.obdera.lilyenglish;

import android.widget.Toast;

import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class ImInfoCallback implements ResultCallback2<model.Bean.IMInfoBean>
{
	final MainActivity activity;
	
	ImInfoCallback(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(model.Bean.IMInfoBean t)
	{
		LogUtil.log_I("", t.getCode() + "");
		if (t.getCode() == 200)
		{
			activity.loginIm(t.getData().getAccid(), t.getData().getToken());
		}
		else if (t.getCode() == 201)
		{
			ToastUtil.show(activity, "您还没有班级群呢!", Toast.LENGTH_SHORT);
		}
		else
		{
			ToastUtil.show(activity, "", Toast.LENGTH_SHORT);
		}
	}
	
	@Override
	public void onFail(Throwable t)
	{
	
	}
}
