/*
 * Connects the four views of one HomeGridCommonAdapter cell to its ViewHolder, and later
 * disconnects them. ButterKnife.bind in the ViewHolder constructor runs this constructor, which
 * looks up each view by id in the item layout and stores it in the holder. unbind nulls those
 * fields and can succeed only once per binding.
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

public class HomeGridCommonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeGridCommonAdapter.ViewHolder viewHolder;

    @UiThread
    public HomeGridCommonAdapter$ViewHolder_ViewBinding(HomeGridCommonAdapter.ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        // A missing id or a view of another type makes the lookup throw, and the error names the
        // field given in the description argument.
        viewHolder.homeGridCommonItemBg = Utils.findRequiredViewAsType(view, R.id.home_grid_common_item_bg, "field 'homeGridCommonItemBg'", ImageView.class);
        viewHolder.homeGridCommonItemTitle = Utils.findRequiredViewAsType(view, R.id.home_grid_common_item_title, "field 'homeGridCommonItemTitle'", TextView.class);
        viewHolder.homeGridCommonItemContent = Utils.findRequiredViewAsType(view, R.id.home_grid_common_item_content, "field 'homeGridCommonItemContent'", TextView.class);
        viewHolder.videoIcon = Utils.findRequiredViewAsType(view, R.id.videoIcon, "field 'videoIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGridCommonAdapter.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the stored holder first means a repeated unbind throws the already-cleared
            // exception instead of nulling fields a second time.
            this.viewHolder = null;
            viewHolder.homeGridCommonItemBg = null;
            viewHolder.homeGridCommonItemTitle = null;
            viewHolder.homeGridCommonItemContent = null;
            viewHolder.videoIcon = null;
        }
    }
}
