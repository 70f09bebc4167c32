/*
 * Animation listener that plays a marquee's animations in sequence and loops them. At each end it
 * starts the next animation on the text view (type 1) or the image view (type 2). After the last
 * frame it counts a repeat, rewinds to index 0 and stops once repeatLimit is reached; a limit of
 * -1 never stops. Any other type only advances the counters.
 */
package com.bokecc.sdk.mobile.play;

import android.view.animation.Animation;

/**
 * 监听跑马灯文字动画完毕，并触发下一次动画.
 *
 */
class MarqueeAnimationListener implements Animation.AnimationListener {
	/** 跑马灯文字实例 */
	final MarqueeView view;

	MarqueeAnimationListener(MarqueeView view) {
		super();
		this.view = view;
	}

	/**
	 * 
	 * 动画完毕时回调.
	 * 
	 * @param animation 跑马灯动画
	 * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		++view.currentIndex; // 递增表示播放下一动画
		// frames.size() bounds an index into animations, so animations must hold at least as many
		// entries as frames.
		if (view.currentIndex < view.frames.size()) {
			// 播放跑马灯文字动画
			if (view.type == 1) {
				view.textView.startAnimation(view.animations.get(view.currentIndex));
			} 
			// 播放跑马灯图片动画
			else if (view.type == 2) {
				view.imageView.startAnimation(view.animations.get(view.currentIndex));
			}
		} 
		// 重新播放跑马灯动画
		else {
			++view.repeatCount;
			view.currentIndex = 0;
			// Example: repeatLimit 2 plays the first pass and one replay; when the second pass
			// ends, repeatCount is 2 and playback stops with currentIndex at 0.
			if (view.repeatLimit != -1 && view.repeatLimit <= view.repeatCount) {
				return;
			}
			// 播放跑马灯文字动画
			if (view.type == 1) {
				view.textView.startAnimation(view.animations.get(view.currentIndex));
			} 
			// 播放跑马灯图片动画
			else if (view.type == 2) {
				view.imageView.startAnimation(view.animations.get(view.currentIndex));
			}
		}
	}

	/**
	 * 
	 * 动画开始时回调.
	 * 
	 * @param animation 跑马灯动画
	 * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationStart(Animation animation) { 
	}

	/**
	 * 
	 * 动画重复时回调.
	 * 
	 * @param animation 跑马灯动画
	 * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationRepeat(Animation animation) { 
	}
}
