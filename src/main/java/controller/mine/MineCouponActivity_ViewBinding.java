/*
 * Connects MineCouponActivity's package-private view fields to views in a given root view, in the
 * form ButterKnife's generated bindings take. The constructor looks up each of the eight views by
 * id and type and stores the activity; unbind sets them all to null and drops the activity. A
 * binding is made once per bind, and unbind may be called only once.
 */
package controller.mine;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class MineCouponActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private MineCouponActivity target;

    @UiThread
    public MineCouponActivity_ViewBinding(MineCouponActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or if the view is not of
        // the given class, so a layout change that removes or retypes one of these views fails
        // here at bind time; the quoted string names the field in that error.
        target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", ImageButton.class);
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        target.mine_coupon_list = Utils.findRequiredViewAsType(source, R.id.mine_coupon_list, "field 'mine_coupon_list'", ExpandableListView.class);
        target.mine_coupon_empty = Utils.findRequiredViewAsType(source, R.id.mine_coupon_empty, "field 'mine_coupon_empty'", RelativeLayout.class);
        target.touristsPage = Utils.findRequiredViewAsType(source, R.id.tourists_page, "field 'touristsPage'", ConstraintLayout.class);
        target.touristsContent = Utils.findRequiredViewAsType(source, R.id.tourists_content, "field 'touristsContent'", TextView.class);
        target.touristsAction = Utils.findRequiredViewAsType(source, R.id.tourists_action, "field 'touristsAction'", TextView.class);
        target.touristsImg = Utils.findRequiredViewAsType(source, R.id.tourists_img, "field 'touristsImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCouponActivity target = this.target;
        // A second unbind finds target null and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding lets go of the activity before clearing its fields, so this object no longer
        // holds a reference to it.
        this.target = null;
        target.title_back = null;
        target.title_text = null;
        target.mine_coupon_list = null;
        target.mine_coupon_empty = null;
        target.touristsPage = null;
        target.touristsContent = null;
        target.touristsAction = null;
        target.touristsImg = null;
    }
}
