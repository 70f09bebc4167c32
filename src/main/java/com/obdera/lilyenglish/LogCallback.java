/*
 * Receives messages through the a_2 interface and forwards them to the info log, with or without
 * an accompanying throwable.
 */
package com.obdera.lilyenglish;

import a.g.a.a.b.a_2;

import model.Utils.LogUtil;

class LogCallback implements a_2
{
	final MyApplication application;
	
	LogCallback(MyApplication application)
	{
		this.application = application;
	}
	
	@Override
	public void a(String info, Throwable throwable)
	{
		LogUtil.log_I("", info + "/" + throwable);
	}
	
	@Override
	public void a(String info)
	{
		LogUtil.log_I("", "content" + info);
	}
}
