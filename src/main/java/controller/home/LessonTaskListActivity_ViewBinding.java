/*
 * Binds the back button, two text views and the task list of LessonTaskListActivity from the given
 * root view, and sets the same four fields back to null in unbind.
 */
package controller.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class LessonTaskListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so each binding can be released
   * only once.
   */
  private LessonTaskListActivity target;

  @UiThread
  public LessonTaskListActivity_ViewBinding(LessonTaskListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so a layout change
    // breaks binding right away.
    target.lessonDetailBack = Utils.findRequiredViewAsType(source, R.id.lesson_detail_back, "field 'lessonDetailBack'", ImageButton.class);
    target.lessonTaskLearn = Utils.findRequiredViewAsType(source, R.id.lesson_task_learn, "field 'lessonTaskLearn'", TextView.class);
    target.lessonTaskTip = Utils.findRequiredViewAsType(source, R.id.lesson_task_tip, "field 'lessonTaskTip'", TextView.class);
    target.lessonTaskList = Utils.findRequiredViewAsType(source, R.id.lesson_task_list, "field 'lessonTaskList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonTaskListActivity target = this.target;
    // Throws if unbind was already called, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonDetailBack = null;
    target.lessonTaskLearn = null;
    target.lessonTaskTip = null;
    target.lessonTaskList = null;
  }
}
