/*
 * Connects the four views of one HomeGridCommon2Adapter cell to its ViewHolder, and later
 * disconnects them. ButterKnife.bind in the ViewHolder constructor runs this constructor, which
 * looks up each view by id inside the inflated item view and stores it in the holder's matching
 * field. unbind reverses this by nulling the fields, and it works only once per binding.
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

public class HomeGridCommon2Adapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeGridCommon2Adapter.ViewHolder viewHolder;

    @UiThread
    public HomeGridCommon2Adapter$ViewHolder_ViewBinding(HomeGridCommon2Adapter.ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        // Each lookup throws if the id is missing or has the wrong view type, and the message
        // names the field given in the text argument.
        viewHolder.homeGrid2CommonItemBg = Utils.findRequiredViewAsType(view, R.id.home_grid2_common_item_bg, "field 'homeGrid2CommonItemBg'", ImageView.class);
        viewHolder.homeGrid2CommonItemTitle = Utils.findRequiredViewAsType(view, R.id.home_grid2_common_item_title, "field 'homeGrid2CommonItemTitle'", TextView.class);
        viewHolder.homeGrid2CommonItemContent = Utils.findRequiredViewAsType(view, R.id.home_grid2_common_item_content, "field 'homeGrid2CommonItemContent'", TextView.class);
        viewHolder.videoIcon = Utils.findRequiredViewAsType(view, R.id.videoIcon, "field 'videoIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGridCommon2Adapter.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the stored holder before the fields means a second unbind call reaches the
            // already-cleared exception above.
            this.viewHolder = null;
            viewHolder.homeGrid2CommonItemBg = null;
            viewHolder.homeGrid2CommonItemTitle = null;
            viewHolder.homeGrid2CommonItemContent = null;
            viewHolder.videoIcon = null;
        }
    }
}
