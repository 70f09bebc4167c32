/*
 * ButterKnife binding for MineStudentCardDetailActivity. The constructor looks up ten views by id
 * in the source view and stores each in its field, throwing an error that names the field when a
 * view is missing or of the wrong class. The field types must match what the activity uses:
 * ObservableScrollView for the outer scroller, and InnerScrollView for the two summary scrollers
 * whose over-scroll listeners the activity sets. unbind nulls the target and every view field, and
 * a second call throws IllegalStateException.
 */
package controller.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

import view.InnerScrollView;
import view.ObservableScrollView;

public class MineStudentCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled only by unbind; null means the bindings are cleared.
   */
  private MineStudentCardDetailActivity target;

  @UiThread
  public MineStudentCardDetailActivity_ViewBinding(MineStudentCardDetailActivity target,
      View source) {
    this.target = target;

    // The find-and-cast call throws when the id is absent or the view is not of the given class.
    // The quoted text identifies the field in that error.
    target.title_back = Utils.findRequiredViewAsType(source,
        R.id.title_back,"field 'title_back'", ImageButton.class);
    target.title_text = Utils.findRequiredViewAsType(source,
        R.id.title_text,"field 'title_text'", TextView.class);
    target.student_card_score = Utils.findRequiredViewAsType(source,
        R.id.student_card_score,"field 'student_card_score'", TextView.class);
    target.student_card_rank = Utils.findRequiredViewAsType(source,
        R.id.student_card_rank,"field 'student_card_rank'", TextView.class);
    target.student_card_class_finish_summary = Utils.findRequiredViewAsType(source,
        R.id.student_card_class_finish_summary,"field 'student_card_class_finish_summary'", TextView.class);
    target.student_card_lesson_finish_summary = Utils.findRequiredViewAsType(source,
        R.id.student_card_lesson_finish_summary,"field 'student_card_lesson_finish_summary'", TextView.class);
    target.student_card_lesson_finish_photo = Utils.findRequiredViewAsType(source,
        R.id.student_card_lesson_finish_photo,"field 'student_card_lesson_finish_photo'", ImageView.class);
    target.student_card_sv = Utils.findRequiredViewAsType(source,
        R.id.student_card_sv,"field 'student_card_sv'", ObservableScrollView.class);
    // Both summary scrollers must be InnerScrollView, because the activity calls
    // setOnOverScrollListener on them.
    target.lesson_finish_summary_sv = Utils.findRequiredViewAsType(source,
        R.id.lesson_finish_summary_sv,"field 'lesson_finish_summary_sv'", InnerScrollView.class);
    target.class_finish_summary_sv = Utils.findRequiredViewAsType(source,
        R.id.class_finish_summary_sv,"field 'class_finish_summary_sv'", InnerScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and nulled before its fields are cleared, so the guard rejects a
    // repeated unbind.
    MineStudentCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the views be freed once the activity is destroyed.
    target.title_back = null;
    target.title_text = null;
    target.student_card_score = null;
    target.student_card_rank = null;
    target.student_card_class_finish_summary = null;
    target.student_card_lesson_finish_summary = null;
    target.student_card_lesson_finish_photo = null;
    target.student_card_sv = null;
    target.lesson_finish_summary_sv = null;
    target.class_finish_summary_sv = null;
  }
}
