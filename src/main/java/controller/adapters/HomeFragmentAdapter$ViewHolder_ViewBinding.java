/*
 * Butter Knife binding for the order-row holder. The constructor finds six required views in
 * source by id and stores them in the holder's fields, and unbind sets those fields back to null.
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

public class HomeFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFragmentAdapter.ViewHolder target;

  @UiThread
  public HomeFragmentAdapter$ViewHolder_ViewBinding(HomeFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name goes into that message.
    target.homeOrderImage = Utils.findRequiredViewAsType(source, R.id.home_order_image, "field 'homeOrderImage'", ImageView.class);
    target.homeOrderTitle = Utils.findRequiredViewAsType(source, R.id.home_order_title, "field 'homeOrderTitle'", TextView.class);
    target.homeOrderPrice = Utils.findRequiredViewAsType(source, R.id.home_order_price, "field 'homeOrderPrice'", TextView.class);
    target.homeOrderCourseName = Utils.findRequiredViewAsType(source, R.id.home_order_course_name, "field 'homeOrderCourseName'", TextView.class);
    target.homeOrderCourseClass = Utils.findRequiredViewAsType(source, R.id.home_order_course_class, "field 'homeOrderCourseClass'", TextView.class);
    target.homeOrderToPay = Utils.findRequiredViewAsType(source, R.id.home_order_to_pay, "field 'homeOrderToPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder drops its view references here, so it no longer keeps the row's views reachable.
    target.homeOrderImage = null;
    target.homeOrderTitle = null;
    target.homeOrderPrice = null;
    target.homeOrderCourseName = null;
    target.homeOrderCourseClass = null;
    target.homeOrderToPay = null;
  }
}
