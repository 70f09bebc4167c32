// Stand-in for XRefreshView 3.6.x (com.andview.refreshview, not served by any registry here):
// a container whose refresh and load-more run on call, without drag gestures.
package com.andview.refreshview.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/** The library's adapter base class; the app only tests for it with instanceof. */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
