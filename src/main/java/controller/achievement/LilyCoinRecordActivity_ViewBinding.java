/*
 * Binds the four tourist-page views of a LilyCoinRecordActivity from a root view and clears them
 * again on unbind. ButterKnife creates this object when bind is called, and each lookup requires
 * the id to exist with the given type.
 */
package controller.achievement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class LilyCoinRecordActivity_ViewBinding implements Unbinder {
  private LilyCoinRecordActivity target;

  @UiThread
  public LilyCoinRecordActivity_ViewBinding(LilyCoinRecordActivity target, View source) {
    this.target = target;

    target.touristsPage = Utils.findRequiredViewAsType(source, R.id.page_tourists, "field 'touristsPage'", ConstraintLayout.class);
    target.touristsContent = Utils.findRequiredViewAsType(source, R.id.tv_tourists_content, "field 'touristsContent'", TextView.class);
    target.touristsAction = Utils.findRequiredViewAsType(source, R.id.bt_tourists_action, "field 'touristsAction'", TextView.class);
    target.touristsImg = Utils.findRequiredViewAsType(source, R.id.iv_tourists, "field 'touristsImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LilyCoinRecordActivity target = this.target;
    // A second unbind throws because the first call clears target. The fields are nulled so the
    // activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touristsPage = null;
    target.touristsContent = null;
    target.touristsAction = null;
    target.touristsImg = null;
  }
}
