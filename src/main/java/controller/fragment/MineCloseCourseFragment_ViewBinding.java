/*
 * Connects MineCloseCourseFragment's three tourist-page fields to views in its inflated layout and
 * clears them again on unbind. The constructor takes the fragment and its root view and fills the
 * fields at once.
 */
package controller.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdera.lilyenglish.R;

public class MineCloseCourseFragment_ViewBinding implements Unbinder {
    private MineCloseCourseFragment target;

    @UiThread
    public MineCloseCourseFragment_ViewBinding(MineCloseCourseFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception that names the field if the id is missing
        // from the layout or the view has another type.
        target.touristsPage = Utils.findRequiredViewAsType(source, R.id.tourists_page, "field 'touristsPage'", ConstraintLayout.class);
        target.touristsContent = Utils.findRequiredViewAsType(source, R.id.tourists_content, "field 'touristsContent'", TextView.class);
        target.touristsAction = Utils.findRequiredViewAsType(source, R.id.tourists_action, "field 'touristsAction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields are, so a second unbind hits the null check and
        // throws rather than clearing twice.
        MineCloseCourseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.touristsPage = null;
        target.touristsContent = null;
        target.touristsAction = null;
    }
}
