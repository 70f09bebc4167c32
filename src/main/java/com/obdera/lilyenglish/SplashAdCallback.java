/*
 * Handles splash-advertisement metadata: when the JSON response names an activity image, the image
 * is downloaded to splashImage.jpg under the activity's save path and the ad's url, id and title
 * are stored on User; otherwise any cached splash image is removed.
 */
package com.obdera.lilyenglish;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

import model.Bean.PageBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.NetworkUtils.ResultCallback2;
import model.Utils.FileUtils;
import model.Utils.LogUtil;

@NBSInstrumented
class SplashAdCallback implements ResultCallback2<String>
{
	final MainActivity activity;
	
	SplashAdCallback(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String data)
	{
		LogUtil.i("", "page:" + data);
		com.google.gson.Gson gson = new com.google.gson.Gson();
		PageBean userBean = NBSGsonInstrumentation.fromJson(gson, data, PageBean.class);
		if (userBean.getData() != null && !TextUtils.isEmpty(userBean.getData().getActivityImg()))
		{
			// Appends User's timestamp as the query string, so the download address changes along
			// with it; the full address is kept in the activity's pendingAccid field.
			activity.pendingAccid = "http://cdn.example/" + userBean.getData().getActivityImg() + "?" + User.getTimeStamp();
			HttpUtils.downloadFile(activity.pendingAccid, activity.savePath + "splashImage.jpg");
			User.setAdPageUri(userBean.getData().getUrl());
			User.setAdPageId(userBean.getData().getId());
			User.setAdPageName(userBean.getData().getTitle());
			
		}
		else
		{
			if (FileUtils.isFileExists(new File(activity.savePath), "splashImage.jpg"))
			{
				// Once splashImage.jpg is found, every file in the save directory is deleted, not
				// only that image.
				FileUtils.deleteAllFiles(new File(activity.savePath));
			}
		}
	}
	
	@Override
	public void onFail(Throwable t)
	{
		LogUtil.log_I("", "Page-ex:" + t);
	}
}
