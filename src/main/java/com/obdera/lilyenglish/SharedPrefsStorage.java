/*
 * Backs the DWSdkStorage key-value interface with a private SharedPreferences file named
 * mystorage; a missing key reads as an empty string.
 */
package com.obdera.lilyenglish;

import android.content.Context;
import android.content.SharedPreferences;

import com.bokecc.sdk.mobile.util.DWSdkStorage;

class SharedPrefsStorage implements DWSdkStorage
{
	final MyApplication application;
	private SharedPreferences prefs;
	
	SharedPrefsStorage(MyApplication application)
	{
		this.application = application;
		this.prefs = this.application.getApplicationContext().getSharedPreferences("mystorage", Context.MODE_PRIVATE);
	}
	
	@Override
	public String get(String key)
	{
		return prefs.getString(key,"");
	}
	
	@Override
	public void put(String key, String vlaue)
	{
		SharedPreferences.Editor sph = prefs.edit();
		sph.putString(key, vlaue);
		// commit writes synchronously, so the value is stored before put returns.
		sph.commit();
	}
}
