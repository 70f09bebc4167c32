/*
 * Connects LessonAudTextActivity's fields to the views in its layout and routes back-button clicks
 * to onViewClicked. unbind undoes all of this. The constructor fills lessonDetailBack and
 * lessonRuleText from source and keeps the button view, so unbind can later detach its listener.
 */
package controller.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LessonAudTextActivity_ViewBinding implements Unbinder {
  private LessonAudTextActivity target;

  private View lessonDetailBackView;

  @UiThread
  public LessonAudTextActivity_ViewBinding(final LessonAudTextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source. The description string only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.lesson_detail_back, "field 'lessonDetailBack' and method 'onViewClicked'");
    target.lessonDetailBack = Utils.castView(view, R.id.lesson_detail_back, "field 'lessonDetailBack'", ImageButton.class);
    lessonDetailBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Each click that gets through is
    // bracketed by tracing calls around the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.lessonRuleText = Utils.findRequiredViewAsType(source, R.id.lesson_rule_text, "field 'lessonRuleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonAudTextActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonDetailBack = null;
    target.lessonRuleText = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    lessonDetailBackView.setOnClickListener(null);
    lessonDetailBackView = null;
  }
}
