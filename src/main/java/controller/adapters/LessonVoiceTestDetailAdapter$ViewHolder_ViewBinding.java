/*
 * Binds the nested ViewHolder of the list adapter: the constructor looks up the item name and item
 * score text views in a source view, and unbind nulls them.
 */
package controller.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdera.lilyenglish.R;

public class LessonVoiceTestDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LessonVoiceTestDetailAdapter.ViewHolder target;

  @UiThread
  public LessonVoiceTestDetailAdapter$ViewHolder_ViewBinding(LessonVoiceTestDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw.
    target.lessonVoiceReportItemName = Utils.findRequiredViewAsType(source, R.id.lesson_voice_report_item_name, "field 'lessonVoiceReportItemName'", TextView.class);
    target.lessonVoiceReportItemScore = Utils.findRequiredViewAsType(source, R.id.lesson_voice_report_item_score, "field 'lessonVoiceReportItemScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonVoiceTestDetailAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonVoiceReportItemName = null;
    target.lessonVoiceReportItemScore = null;
  }
}
