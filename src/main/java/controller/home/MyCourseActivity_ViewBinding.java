/*
 * Connects MyCourseActivity's view fields to the views in a source hierarchy and wires the four
 * clickable views to the activity's onViewClicked. The constructor looks up each view by id and
 * checks its type. For the clickable views it also keeps a reference and attaches a debounced
 * listener that forwards the click between performance-monitoring enter and exit hooks. unbind
 * clears the activity's fields and removes the listeners. It is meant to run once: a second call
 * throws IllegalStateException.
 */
package controller.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MyCourseActivity_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private MyCourseActivity target;

  /**
   * These view references let unbind detach the click listeners after the activity's fields have
   * already been set to null.
   */
  private View titleBackView;

  private View calendarRlView;

  private View currentCourseRlView;

  private View recordRlView;

  /**
   * Must run on the UI thread. A required view that is missing, or that has the wrong type, makes
   * the lookup throw, and the message names the field.
   */
  @UiThread
  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source)
  {
    this.target = target;

    View view;
    // The same view is first looked up once, then cast to the field's type, and then given the
    // click listener. The three other clickable views follow the same pattern.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks. Each wrapper forwards
    // the click to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
       // The monitoring enter and exit hooks surround the forwarded call, so the time taken by the
       // activity's click handling is measured between them.
       NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views that don't handle clicks are looked up and cast in one step and don't need a saved
    // reference.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleGoto = Utils.findRequiredViewAsType(source, R.id.title_goto, "field 'titleGoto'", TextView.class);
    target.calendarTv = Utils.findRequiredViewAsType(source, R.id.calendar_tv, "field 'calendarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendar_rl, "field 'calendarRl' and method 'onViewClicked'");
    target.calendarRl = Utils.castView(view, R.id.calendar_rl, "field 'calendarRl'", RelativeLayout.class);
    calendarRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
       NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.currentCourseTv = Utils.findRequiredViewAsType(source, R.id.current_course_tv, "field 'currentCourseTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.current_course_rl, "field 'currentCourseRl' and method 'onViewClicked'");
    target.currentCourseRl = Utils.castView(view, R.id.current_course_rl, "field 'currentCourseRl'", RelativeLayout.class);
    currentCourseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
       NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_rl, "field 'recordRl' and method 'onViewClicked'");
    target.recordRl = Utils.castView(view, R.id.record_rl, "field 'recordRl'", RelativeLayout.class);
    recordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
       NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The refresh view has to be bound here, before the activity's setListener configures it.
    target.myCourseRefresh = Utils.findRequiredViewAsType(source, R.id.my_course_refresh, "field 'myCourseRefresh'", XRefreshView.class);
    target.listHolderText = Utils.findRequiredViewAsType(source, R.id.list_holder_text, "field 'listHolderText'", TextView.class);
    target.lessonDetailLoaded = Utils.findRequiredViewAsType(source, R.id.lesson_detail_loaded, "field 'lessonDetailLoaded'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ImageView.class);
    target.lessonDetailFl = Utils.findRequiredViewAsType(source, R.id.lesson_detail_fl, "field 'lessonDetailFl'", FrameLayout.class);
    target.listHolderFailure = Utils.findRequiredViewAsType(source, R.id.list_holder_failure, "field 'listHolderFailure'", TextView.class);
    target.listHolderFail = Utils.findRequiredViewAsType(source, R.id.list_holder_fail, "field 'listHolderFail'", LinearLayout.class);
    target.listHolder = Utils.findRequiredViewAsType(source, R.id.list_holder, "field 'listHolder'", FrameLayout.class);
  }

  /**
   * This is the method the activity's onDestroy calls through its Unbinder field.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    MyCourseActivity target = this.target;
    // The check uses a local copy of target, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before any field is cleared, so even if the cleanup below throws, a
    // later call is still rejected.
    this.target = null;

    // Clearing the fields drops the activity's references to its views; any access to them after
    // onDestroy gives NullPointerException.
    target.titleBack = null;
    target.titleText = null;
    target.titleGoto = null;
    target.calendarTv = null;
    target.calendarRl = null;
    target.currentCourseTv = null;
    target.currentCourseRl = null;
    target.recordTv = null;
    target.recordRl = null;
    target.myCourseRefresh = null;
    target.listHolderText = null;
    target.lessonDetailLoaded = null;
    target.progressBar = null;
    target.lessonDetailFl = null;
    target.listHolderFailure = null;
    target.listHolderFail = null;
    target.listHolder = null;

    // Removing the listeners stops clicks on the views from reaching the activity, and clearing
    // the saved references lets the views be collected.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    calendarRlView.setOnClickListener(null);
    calendarRlView = null;
    currentCourseRlView.setOnClickListener(null);
    currentCourseRlView = null;
    recordRlView.setOnClickListener(null);
    recordRlView = null;
  }
}
