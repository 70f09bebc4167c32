/*
 * ButterKnife binding for CurrentCourseActivity: the constructor looks up four views in source,
 * casts them into the activity's fields and hooks title_back and title_text to onViewClicked,
 * while unbind undoes all of it. The two clickable views are also kept here so that their
 * listeners can be removed.
 */
package controller.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class CurrentCourseActivity_ViewBinding implements Unbinder {
  private CurrentCourseActivity target;

  private View viewTitleBack;

  private View viewTitleText;

  @UiThread
  public CurrentCourseActivity_ViewBinding(final CurrentCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    viewTitleBack = view;
    // Debounced listener, so rapid repeat clicks are dropped; each accepted click is wrapped in
    // NBS enter and exit calls around onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText' and method 'onViewClicked'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    viewTitleText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.titleGoto = Utils.findRequiredViewAsType(source, R.id.title_goto, "field 'titleGoto'", TextView.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentCourseActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleText = null;
    target.titleGoto = null;
    target.frameContainer = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleText.setOnClickListener(null);
    viewTitleText = null;
  }
}
