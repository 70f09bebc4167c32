/*
 * Runnable that calls a_2.a with false and an empty string when it runs.
 */
package com.obdera.lilyenglish;

import a.e.a.a_2;

class SdkInitTask implements Runnable
{
	final MyApplication application;
	
	SdkInitTask(MyApplication application)
	{
		this.application = application;
	}
	
	@Override
	public void run()
	{
		a_2.a(false, "");
	}
}
