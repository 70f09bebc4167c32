/*
 * Binds the two TextView fields of a ReadVideoPlayerTipDialog to views found in a source view.
 * unbind clears them again, so the dialog keeps no references to those views.
 */
package view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class ReadVideoPlayerTipDialog_ViewBinding implements Unbinder {
  private ReadVideoPlayerTipDialog target;

  @UiThread
  public ReadVideoPlayerTipDialog_ViewBinding(ReadVideoPlayerTipDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // a TextView.
    target.tvViewTime = Utils.findRequiredViewAsType(source, R.id.tv_view_time, "field 'tvViewTime'", TextView.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadVideoPlayerTipDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewTime = null;
    target.tvTipContent = null;
  }
}
