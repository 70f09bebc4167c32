/*
 * Binds the three views of a home course list row into a TipHomeCourseAdapter.ViewHolder and
 * releases them again. The constructor looks up each view by ID in the row and stores it in the
 * holder; unbind clears the holder's fields once.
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

public class TipHomeCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TipHomeCourseAdapter.ViewHolder target;

    @UiThread
    public TipHomeCourseAdapter$ViewHolder_ViewBinding(TipHomeCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted field name
        // identifies it in the error raised otherwise.
        target.dialogItemIcon = Utils.findRequiredViewAsType(source, R.id.dialog_item_icon, "field 'dialogItemIcon'", ImageView.class);
        target.dialogItemTitle = Utils.findRequiredViewAsType(source, R.id.dialog_item_title, "field 'dialogItemTitle'", TextView.class);
        target.dialogItemClassroom = Utils.findRequiredViewAsType(source, R.id.dialog_item_classroom, "field 'dialogItemClassroom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TipHomeCourseAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogItemIcon = null;
        target.dialogItemTitle = null;
        target.dialogItemClassroom = null;
    }
}
