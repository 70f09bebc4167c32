/*
 * ButterKnife binding for LilySayActivity. The constructor looks up each required view in the
 * source view, assigns it to the matching activity field, and wires the three title views to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling every field and
 * removing the three click listeners, and it may run only once. The activity keeps the Unbinder
 * from ButterKnife.bind and calls unbind in onDestroy.
 */
package controller.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LilySayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  private LilySayActivity target;

  /**
   * The three title views are kept here so unbind can still detach their click listeners after the
   * activity fields are nulled.
   */
  private View viewTitleBack;

  private View viewTitleText;

  private View viewTitleGoto;

  @UiThread
  public LilySayActivity_ViewBinding(final LilySayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id. The layout must therefore define all twelve ids looked up here.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    viewTitleBack = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its re-enable step has run
    // on the main thread, so rapid repeat taps do not stack up calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The NBS enter and exit calls bracket the handler, so each click is recorded as one
        // traced action.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText' and method 'onViewClicked'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    viewTitleText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_goto, "field 'titleGoto' and method 'onViewClicked'");
    target.titleGoto = Utils.castView(view, R.id.title_goto, "field 'titleGoto'", TextView.class);
    viewTitleGoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These views have no click handler and are only assigned to fields.
    target.listHolderText = Utils.findRequiredViewAsType(source, R.id.listHolder_text, "field 'listHolderText'", TextView.class);
    target.lessonDetailLoaded = Utils.findRequiredViewAsType(source, R.id.lesson_detail_loaded, "field 'lessonDetailLoaded'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ImageView.class);
    target.lessonDetailFl = Utils.findRequiredViewAsType(source, R.id.lesson_detail_fl, "field 'lessonDetailFl'", FrameLayout.class);
    target.listHolderFailure = Utils.findRequiredViewAsType(source, R.id.listHolder_failure, "field 'listHolderFailure'", TextView.class);
    target.listHolderFail = Utils.findRequiredViewAsType(source, R.id.listHolder_fail, "field 'listHolderFail'", LinearLayout.class);
    target.listHolder = Utils.findRequiredViewAsType(source, R.id.listHolder, "field 'listHolder'", FrameLayout.class);
    target.lilySayRv = Utils.findRequiredViewAsType(source, R.id.lilySay_rv, "field 'lilySayRv'", RecyclerView.class);
    target.lilySayRefresh = Utils.findRequiredViewAsType(source, R.id.lilySay_refresh, "field 'lilySayRefresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LilySayActivity target = this.target;
    // A second call throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleText = null;
    target.titleGoto = null;
    target.listHolderText = null;
    target.lessonDetailLoaded = null;
    target.progressBar = null;
    target.lessonDetailFl = null;
    target.listHolderFailure = null;
    target.listHolderFail = null;
    target.listHolder = null;
    target.lilySayRv = null;
    target.lilySayRefresh = null;

    // Listeners are removed through the views saved at bind time, since the activity's fields are
    // already null here.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleText.setOnClickListener(null);
    viewTitleText = null;
    viewTitleGoto.setOnClickListener(null);
    viewTitleGoto = null;
  }
}
