/*
 * Binds three visitor-page views of MineLearningFragment by id; ButterKnife.bind finds this class
 * by the fragment's name. The constructor assigns the fields from the inflated view and fails if a
 * view is missing or of another type. unbind sets them to null and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package controller.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineLearningFragment_ViewBinding implements Unbinder {
    private MineLearningFragment target;

    @UiThread
    public MineLearningFragment_ViewBinding(MineLearningFragment target, View source) {
        this.target = target;
        target.touristsPage = Utils.findRequiredViewAsType(source, 2131363770, "field 'touristsPage'", ConstraintLayout.class);
        target.touristsContent = Utils.findRequiredViewAsType(source, 2131363772, "field 'touristsContent'", TextView.class);
        target.touristsAction = Utils.findRequiredViewAsType(source, 2131363771, "field 'touristsAction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineLearningFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.touristsPage = null;
        target.touristsContent = null;
        target.touristsAction = null;
    }
}
