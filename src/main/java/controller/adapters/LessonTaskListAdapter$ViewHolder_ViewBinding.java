/*
 * Connects a LessonTaskListAdapter.ViewHolder to its item layout. The constructor is reached
 * through ButterKnife.bind in the holder's constructor; it assigns the task icon, title, status
 * text, status icon and the row's LinearLayout to the holder by id. unbind sets all five back to
 * null. Each lookup fails, naming the field, if its view is missing or has another type.
 */
package controller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class LessonTaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LessonTaskListAdapter.ViewHolder target;

  @UiThread
  public LessonTaskListAdapter$ViewHolder_ViewBinding(LessonTaskListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every view here is required, so item_lesson_task must contain all five ids with these widget
    // types.
    target.lessonTaskListItemIcon = Utils.findRequiredViewAsType(source, R.id.lesson_task_list_item_icon, "field 'lessonTaskListItemIcon'", ImageView.class);
    target.lessonTaskListItemTitle = Utils.findRequiredViewAsType(source, R.id.lesson_task_list_item_title, "field 'lessonTaskListItemTitle'", TextView.class);
    target.lessonTaskListItemStatus = Utils.findRequiredViewAsType(source, R.id.lesson_task_list_item_status, "field 'lessonTaskListItemStatus'", TextView.class);
    target.lessonTaskListItemStatusIcon = Utils.findRequiredViewAsType(source, R.id.lesson_task_list_item_status_icon, "field 'lessonTaskListItemStatusIcon'", ImageView.class);
    target.lessonTaskListItemGroup = Utils.findRequiredViewAsType(source, R.id.lesson_task_list_item_group, "field 'lessonTaskListItemGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonTaskListAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonTaskListItemIcon = null;
    target.lessonTaskListItemTitle = null;
    target.lessonTaskListItemStatus = null;
    target.lessonTaskListItemStatusIcon = null;
    target.lessonTaskListItemGroup = null;
  }
}
