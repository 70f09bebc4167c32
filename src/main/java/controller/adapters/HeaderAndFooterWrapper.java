/*
 * Wraps another RecyclerView adapter so that header views come first, the inner adapter's items
 * next and footer views last, and shifts middle positions by the header count before they reach
 * the inner adapter. Each header and footer view sits in a sparse array under its view type key.
 * getItemViewType returns that key, and onCreateViewHolder uses it to find the view again and wrap
 * it in a holder.
 */
package controller.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import view.base.ViewHolder;

public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter innerAdapter;
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }


    private boolean isFooterPosition(int position) {
        // With 2 headers and 5 inner items, positions 0 to 1 are headers, 2 to 6 are inner items
        // and 7 onward are footers.
        return position >= getHeaderCount() + getInnerItemCount();
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    private int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getInnerItemCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        }
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Header and footer holders show their stored view as is, so only inner positions are
        // bound.
        if (isHeaderPosition(position)) return;
        if (isFooterPosition(position)) return;
        innerAdapter.onBindViewHolder(viewHolder, position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header keys are checked before footer keys, and both before the inner adapter, so an
        // inner view type equal to such a key would get the stored view.
        if (headerViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    private int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }
}
