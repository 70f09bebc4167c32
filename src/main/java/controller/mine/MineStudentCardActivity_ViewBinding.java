/*
 * ButterKnife binding that looks up MineStudentCardActivity's nine view fields by id in a source
 * view, and nulls them again. Each lookup is required, so a missing id or a view of another class
 * throws an error naming the field. unbind clears the target first, so a second call throws
 * IllegalStateException instead of running twice.
 */
package controller.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.obdera.lilyenglish.R;

public class MineStudentCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which is the only place it becomes null.
   */
  private MineStudentCardActivity target;

  @UiThread
  public MineStudentCardActivity_ViewBinding(MineStudentCardActivity target, View source) {
    this.target = target;

    // Each call casts the found view to the requested class. The quoted string names the field in
    // the error thrown when the view is missing or of another type.
    target.title_back = Utils.findRequiredViewAsType(source,
        R.id.title_back,"field 'title_back'", ImageButton.class);
    target.title_text = Utils.findRequiredViewAsType(source,
        R.id.title_text,"field 'title_text'", TextView.class);
    target.mine_student_card_list = Utils.findRequiredViewAsType(source,
        R.id.mine_student_card_list,"field 'mine_student_card_list'", ListView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source,
        R.id.progress_bar,"field 'progress_bar'", ImageView.class);
    target.lesson_detail_loaded = Utils.findRequiredViewAsType(source,
        R.id.lesson_detail_loaded,"field 'lesson_detail_loaded'", LinearLayout.class);
    target.list_holder_fail = Utils.findRequiredViewAsType(source,
        R.id.list_holder_fail,"field 'list_holder_fail'", LinearLayout.class);
    target.list_holder = Utils.findRequiredViewAsType(source,
        R.id.list_holder,"field 'list_holder'", FrameLayout.class);
    target.lesson_detail_fl = Utils.findRequiredViewAsType(source,
        R.id.lesson_detail_fl,"field 'lesson_detail_fl'", FrameLayout.class);
    // The pull-to-refresh container must be an XRefreshView, because setListener calls its
    // setPinnedTime and setXRefreshViewListener.
    target.mine_student_card_list_refresh = Utils.findRequiredViewAsType(source,
        R.id.mine_student_card_list_refresh,"field 'mine_student_card_list_refresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and nulls the target before clearing views, so the guard catches a repeated unbind.
    MineStudentCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references releases the views after the activity ends.
    target.title_back = null;
    target.title_text = null;
    target.mine_student_card_list = null;
    target.progress_bar = null;
    target.lesson_detail_loaded = null;
    target.list_holder_fail = null;
    target.list_holder = null;
    target.lesson_detail_fl = null;
    target.mine_student_card_list_refresh = null;
  }
}
