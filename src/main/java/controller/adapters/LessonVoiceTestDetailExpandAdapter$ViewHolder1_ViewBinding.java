/*
 * Binds ViewHolder1 of the expandable detail adapter: it looks up the group name and score text
 * views in a source view and nulls them on unbind, which works only once.
 */
package controller.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdera.lilyenglish.R;

public class LessonVoiceTestDetailExpandAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private LessonVoiceTestDetailExpandAdapter.ViewHolder1 target;

  @UiThread
  public LessonVoiceTestDetailExpandAdapter$ViewHolder1_ViewBinding(
      LessonVoiceTestDetailExpandAdapter.ViewHolder1 target, View source) {
    this.target = target;

    // Throws if the source lacks this id or the view found is not a TextView.
    target.lessonVoiceReportExpandName = Utils.findRequiredViewAsType(source, R.id.lesson_voice_report_expand_name, "field 'lessonVoiceReportExpandName'", TextView.class);
    target.lessonVoiceReportExpandScore = Utils.findRequiredViewAsType(source, R.id.lesson_voice_report_expand_score, "field 'lessonVoiceReportExpandScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonVoiceTestDetailExpandAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw.
    this.target = null;

    target.lessonVoiceReportExpandName = null;
    target.lessonVoiceReportExpandScore = null;
  }
}
