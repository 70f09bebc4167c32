// Stand-in for XRefreshView 3.6.x (com.andview.refreshview, not served by any registry here):
// a container whose refresh and load-more run on call, without drag gestures.
package com.andview.refreshview.utils;

import androidx.recyclerview.widget.RecyclerView;

public class Utils {

    /** True when the list's items overflow it, i.e. it can scroll up or down. */
    public static boolean isRecyclerViewFullscreen(RecyclerView recyclerView) {
        return recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1);
    }

    /** Puts num into a format such as "%d minutes ago". */
    public static String format(String format, int num) {
        return String.format(format, num);
    }
}
