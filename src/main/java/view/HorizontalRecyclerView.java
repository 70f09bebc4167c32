/*
 * Lays its items out in one horizontal row. setAdapter installs a horizontal LinearLayoutManager
 * and a DividerGridItemDecoration before passing the adapter on to RecyclerView.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {

    private LinearLayoutManager layoutManager;
    /**
     * Kept from the constructor because the layout manager and the decoration are only built
     * later, in setAdapter.
     */
    private Context context;
    public HorizontalRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(context);
        }
        // The layout manager and the divider decoration are reused on later calls.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        // Only the count is checked, so if any other decoration was added first, the divider is
        // not added.
        if (getItemDecorationCount() == 0) {
            addItemDecoration(new DividerGridItemDecoration(context));
        }

        super.setAdapter(adapter);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
