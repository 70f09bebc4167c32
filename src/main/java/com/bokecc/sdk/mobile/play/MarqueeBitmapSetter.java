/*
 * UI-thread runnable that shows a loaded marquee bitmap in the owner's image view, sized to the
 * loader's width and height. When the bitmap is null, it tells the marquee listener the image
 * failed to load instead.
 */
package com.bokecc.sdk.mobile.play;

import android.graphics.Bitmap;
import android.view.ViewGroup;

class MarqueeBitmapSetter implements Runnable {

	/** 被设置图像的实例 */
	final MarqueeImageLoader owner;

	/** 跑马灯图片 */
	final Bitmap bitmap;

	MarqueeBitmapSetter(MarqueeImageLoader owner, Bitmap bitmap) {
		this.owner = owner;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (bitmap != null) {
			/** 图片加载成功 */
			owner.view.imageView.setImageBitmap(bitmap);
			// The image view must already have layout params, since this result is changed in
			// place and set back.
			ViewGroup.LayoutParams params = owner.view.imageView.getLayoutParams();
			params.width = owner.width;
			params.height = owner.height;
			owner.view.imageView.setLayoutParams(params);

		} else {
			if (owner.view.listener != null) {
				owner.view.listener.onLoadMarqueeImgFail();
			}
		}
	}

}
