/*
 * Static helpers for views and RecyclerView: format a number into a string, read the screen size,
 * detach a view from its parent, find the first fully visible item and size a scroll animation.
 * isBaseAdapterScrolled relies on getFirstVisiblePosition. For staggered grids, that method
 * reduces the per-span positions with findMinPosition.
 */
package com.andview.refreshview.util;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

public class ViewUtils {
	/**
	 * 把数字格式化成string
	 */
	public static String format(String format, int num) {
		return String.format(format, num);
	}

	public static boolean isBaseAdapterScrolled(RecyclerView listView) {
		if (listView.getAdapter() instanceof BaseRecyclerAdapter) {
			// A first fully visible position of 0 gives false. So does NO_POSITION (-1), which the
			// LinearLayoutManager branch can return when no item is fully visible.
			int position = getFirstVisiblePosition(listView);
			return position > 0;
		}

		return false;
	}

	public static Point getScreenSize(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		return new Point(wm.getDefaultDisplay().getWidth(), wm
				.getDefaultDisplay().getHeight());
	}

	public static void removeFromParent(View item) {
		if (null == item) {
			return;
		}
		// Precondition: any parent must be a ViewGroup, as this cast requires.
		ViewGroup parentView = (ViewGroup) item.getParent();
		if (parentView != null) {
			parentView.removeView(item);
		}
	}

	/**
	 * 获得RecyclerView的第一个可见条目
	 *
	 * @param recyclerView RecyclerView
	 * @return item position
	 */
	public static int getFirstVisiblePosition(RecyclerView recyclerView) {
		int firstVisibleItem;
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

		if (layoutManager instanceof LinearLayoutManager) {
			firstVisibleItem = ((LinearLayoutManager) layoutManager)
					.findFirstCompletelyVisibleItemPosition();
		} else if (layoutManager instanceof GridLayoutManager) {
			firstVisibleItem = ((GridLayoutManager) layoutManager)
					.findFirstCompletelyVisibleItemPosition();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
			// There is one slot per span, and each slot is filled with that span's first fully
			// visible position.
			int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
			staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(lastPositions);
			firstVisibleItem = findMinPosition(lastPositions);
		} else {
			throw new RuntimeException(
					"Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
		}
		return firstVisibleItem;
	}

	/**
	 * Skips NO_POSITION entries: [3, -1, 2] gives 2. An empty array or one holding only
	 * NO_POSITION gives Integer.MAX_VALUE, which isBaseAdapterScrolled then reads as scrolled.
	 */
	private static int findMinPosition(int[] positions) {
		int min = Integer.MAX_VALUE;
		for (int value : positions) {
			if (value != RecyclerView.NO_POSITION && value < min) {
				min = value;
			}
		}
		return min;
	}

	public static int getScrollDuration(int dx, int viewSize) {
		// Scales with distance relative to the view size, starting at 200 ms: dx 300 in a 600 view
		// gives (0.5 + 1) * 200 = 300 ms.
		int duration = (int) (((float) Math.abs(dx) / viewSize + 1) * 200);
		// dx 1200 in a 600 view computes 600 but is capped at 500. dx 0 always gives 0, even when
		// viewSize is 0 and the division yields NaN.
		duration = dx == 0 ? 0 : Math.min(duration, 500);
		return duration;
	}
}
