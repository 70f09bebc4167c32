/*
 * Comparator that orders MarqueeAction objects by ascending index.
 */
package com.bokecc.sdk.mobile.play;

import java.util.Comparator;

/**
 * 播放跑马灯排序
 *
 */
class MarqueeActionComparator implements Comparator<Object> {

	/** 创建此比较器的排序实例 */
	final DWMediaPlayer.MarqueeActionSorter sorter;

	MarqueeActionComparator(DWMediaPlayer.MarqueeActionSorter sorter) {
		this.sorter = sorter;
	}
	
	/**
	 * Returns only 1 or -1, with equal indexes giving -1: indexes 2 and 5 give -1, while 5 and 2
	 * give 1.
	 */
	public int compareByIndex(MarqueeAction m1, MarqueeAction m2) {
		if (m1.getIndex() > m2.getIndex()) {
			return 1;
		} else {
			return -1;
		}
	}

	@Override
	public int compare(Object marquee1, Object marquee2) {
		// Both arguments must be MarqueeAction, or the cast throws ClassCastException.
		MarqueeAction m1 = (MarqueeAction) marquee1;
		MarqueeAction m2 = (MarqueeAction) marquee2;
		return compareByIndex(m1, m2);
	}

}
