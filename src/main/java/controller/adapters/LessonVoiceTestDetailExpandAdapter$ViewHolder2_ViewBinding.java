/*
 * Binds ViewHolder2 of the expandable detail adapter: it looks up the child name and child score
 * text views in a source view and nulls them on unbind, which works only once.
 */
package controller.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdera.lilyenglish.R;

public class LessonVoiceTestDetailExpandAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private LessonVoiceTestDetailExpandAdapter.ViewHolder2 target;

  @UiThread
  public LessonVoiceTestDetailExpandAdapter$ViewHolder2_ViewBinding(
      LessonVoiceTestDetailExpandAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the source or names a view that is not a
    // TextView.
    target.lessonVoiceReportExpandChildName = Utils.findRequiredViewAsType(source, R.id.lesson_voice_report_expand_child_name, "field 'lessonVoiceReportExpandChildName'", TextView.class);
    target.lessonVoiceReportExpandChildScore = Utils.findRequiredViewAsType(source, R.id.lesson_voice_report_expand_child_score, "field 'lessonVoiceReportExpandChildScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonVoiceTestDetailExpandAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.lessonVoiceReportExpandChildName = null;
    target.lessonVoiceReportExpandChildScore = null;
  }
}
