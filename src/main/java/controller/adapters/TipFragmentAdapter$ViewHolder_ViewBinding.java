/*
 * Connects TipFragmentAdapter.ViewHolder fields to the views of a row. The constructor looks each
 * view up by id with findRequiredViewAsType, which throws when a view is missing or of the wrong
 * type. unbind drops the holder reference and nulls the five fields. A second call throws
 * IllegalStateException because the reference is already gone.
 */
package controller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TipFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TipFragmentAdapter.ViewHolder holder;

  @UiThread
  public TipFragmentAdapter$ViewHolder_ViewBinding(TipFragmentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.dialogItemIcon = Utils.findRequiredViewAsType(source, 2131362181, "field 'dialogItemIcon'", ImageView.class);
    holder.dialogItemTitle = Utils.findRequiredViewAsType(source, 2131362186, "field 'dialogItemTitle'", TextView.class);
    holder.dialogItemContent = Utils.findRequiredViewAsType(source, 2131362180, "field 'dialogItemContent'", TextView.class);
    holder.dialogItemPrice = Utils.findRequiredViewAsType(source, 2131362184, "field 'dialogItemPrice'", TextView.class);
    holder.dialogItemPayBtn = Utils.findRequiredViewAsType(source, 2131362183, "field 'dialogItemPayBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipFragmentAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.dialogItemIcon = null;
    holder.dialogItemTitle = null;
    holder.dialogItemContent = null;
    holder.dialogItemPrice = null;
    holder.dialogItemPayBtn = null;
  }
}
