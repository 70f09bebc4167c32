/*
 * Connects the four views of one HomeRecyclerCommonAdapter row to its MyViewHolder, and later
 * disconnects them. The MyViewHolder constructor calls ButterKnife.bind, which runs this
 * constructor to find each view by id in the row and store it in the holder. unbind clears those
 * fields and works once per binding.
 */
package controller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdera.lilyenglish.R;

public class HomeRecyclerCommonAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HomeRecyclerCommonAdapter.MyViewHolder viewHolder;


    @UiThread
    public HomeRecyclerCommonAdapter$MyViewHolder_ViewBinding(HomeRecyclerCommonAdapter.MyViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        // Each required lookup throws when the id is absent or the view has another type, and the
        // error uses the quoted field name.
        viewHolder.homeGridCommonItemBg = Utils.findRequiredViewAsType(view, R.id.home_grid_common_item_bg, "field 'homeGridCommonItemBg'", ImageView.class);
        viewHolder.homeGridCommonItemTitle = Utils.findRequiredViewAsType(view, R.id.home_grid_common_item_title, "field 'homeGridCommonItemTitle'", TextView.class);
        viewHolder.homeGridCommonItemContent = Utils.findRequiredViewAsType(view, R.id.home_grid_common_item_content, "field 'homeGridCommonItemContent'", TextView.class);
        viewHolder.videoIcon = Utils.findRequiredViewAsType(view, R.id.videoIcon, "field 'videoIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRecyclerCommonAdapter.MyViewHolder myViewHolder = this.viewHolder;
        if (myViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The stored holder is nulled before its fields, so any second unbind call throws the
            // already-cleared exception.
            this.viewHolder = null;
            myViewHolder.homeGridCommonItemBg = null;
            myViewHolder.homeGridCommonItemTitle = null;
            myViewHolder.homeGridCommonItemContent = null;
            myViewHolder.videoIcon = null;
        }
    }
}
