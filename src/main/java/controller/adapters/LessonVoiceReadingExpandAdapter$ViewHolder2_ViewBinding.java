/*
 * Fills a ViewHolder2's child name and child score fields from a source view and nulls them again
 * on unbind, which may run only once per binding.
 */
package controller.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdera.lilyenglish.R;

public class LessonVoiceReadingExpandAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private LessonVoiceReadingExpandAdapter$ViewHolder2 target;

  @UiThread
  public LessonVoiceReadingExpandAdapter$ViewHolder2_ViewBinding(LessonVoiceReadingExpandAdapter$ViewHolder2 target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the source or its view is not a TextView.
    target.lessonVoiceReportExpandChildName = Utils.findRequiredViewAsType(source, R.id.lesson_voice_report_expand_child_name, "field 'lessonVoiceReportExpandChildName'", TextView.class);
    target.lessonVoiceReportExpandChildScore = Utils.findRequiredViewAsType(source, R.id.lesson_voice_report_expand_child_score, "field 'lessonVoiceReportExpandChildScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonVoiceReadingExpandAdapter$ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw instead of clearing again.
    this.target = null;

    target.lessonVoiceReportExpandChildName = null;
    target.lessonVoiceReportExpandChildScore = null;
  }
}
