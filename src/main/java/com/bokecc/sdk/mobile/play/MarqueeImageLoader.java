/*
 * Background runnable that loads a marquee image through the view and hands the result, which may
 * be null, to a MarqueeBitmapSetter on the activity's UI thread.
 */
package com.bokecc.sdk.mobile.play;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * 跑马灯图片加载
 *
 */
class MarqueeImageLoader implements Runnable {

	/** 跑马灯View */
	final MarqueeView view;

	/** 图片地址 */
	final String url;

	/** 跑马灯所在Activity */
	final Activity activity;

	/** 跑马灯图片宽度 */
	final int width;
	/** 跑马灯图片高度 */
	final int height;

	MarqueeImageLoader(MarqueeView view, String url, Activity activity, int width,
			int height) {

		this.view = view;
		this.url = url;
		this.activity = activity;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		Bitmap bitmap = view.getBitmap(url);
		// Nothing is posted when the activity is null or finishing, so a failed load then reaches
		// no listener.
		if (activity != null && !activity.isFinishing())
			activity.runOnUiThread(new MarqueeBitmapSetter(this, bitmap));

	}

}
