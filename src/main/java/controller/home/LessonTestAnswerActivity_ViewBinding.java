/*
 * Binds the timer group, the timer text and the pause image of LessonTestAnswerActivity, and
 * clears all three in unbind.
 */
package controller.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class LessonTestAnswerActivity_ViewBinding implements Unbinder {
  private LessonTestAnswerActivity target;

  @UiThread
  public LessonTestAnswerActivity_ViewBinding(LessonTestAnswerActivity target, View source) {
    this.target = target;

    target.timer_group = Utils.findRequiredViewAsType(source, R.id.timer_group, "field 'timer_group'", LinearLayout.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    // The field lessonTestPause is bound from the id lesson_left_iv, so renaming either side must
    // keep this pairing.
    target.lessonTestPause = Utils.findRequiredViewAsType(source, R.id.lesson_left_iv, "field 'lessonTestPause'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonTestAnswerActivity target = this.target;
    // Only the first unbind clears the fields; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timer_group = null;
    target.timer = null;
    target.lessonTestPause = null;
  }
}
