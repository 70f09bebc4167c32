/*
 * Wraps an already inflated view. The factory ignores its context and builds a new holder on every
 * call.
 */
package view.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain holder for a ready item view, e.g. a list header or footer.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        return new ViewHolder(itemView);
    }
}
