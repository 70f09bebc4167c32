/*
 * Finishes an IM login started by the activity: on success it records an analytics click and opens
 * a team chat or a one-to-one chat, chosen by the activity's imType field; a failure shows a
 * toast, and an exception is logged.
 */
package com.obdera.lilyenglish;

import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;

class LoginCallback implements RequestCallback<LoginInfo>
{
	final MainActivity activity;
	
	LoginCallback(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(LoginInfo param)
	{
		LogUtil.log_I("", "loginInfo:" + param);
		SensorDataUtil.getInstance().sensorButtonClick("", "", "-1", "", "", "");
		// TEAM needs a non-empty teamId and PERSON needs a non-empty userAccid; any other type, or
		// an empty id, leaves the login in place but opens no session.
		if ("TEAM".equals(activity.imType) && !TextUtils.isEmpty(activity.teamId))
		{
			NimUIKit.startTeamSession(activity, activity.teamId);
		}
		else if ("PERSON".equals(activity.imType) && !TextUtils.isEmpty(activity.userAccid))
		{
			NimUIKit.startP2PSession(activity, activity.userAccid);
		}
	}
	
	@Override
	public void onFailed(int code)
	{
		LogUtil.log_I("", "code:" + code);
		if (code == 302 || code == 404)
		{
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(activity, code + "", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onException(Throwable exception)
	{
		LogUtil.log_I("", "throwable" + exception);
	}
}
