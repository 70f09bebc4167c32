/*
 * Fills a ViewHolder1's two text fields by looking up their ids in a source view, and clears them
 * again on unbind. The constructor must run before unbind, and unbind works once per binding.
 */
package controller.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdera.lilyenglish.R;

public class LessonVoiceReadingExpandAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private LessonVoiceReadingExpandAdapter$ViewHolder1 target;

  @UiThread
  public LessonVoiceReadingExpandAdapter$ViewHolder1_ViewBinding(LessonVoiceReadingExpandAdapter$ViewHolder1 target,
      View source) {
    this.target = target;

    // The lookup throws if the source has no view with this id or that view is not a TextView, so
    // the layout must contain both ids.
    target.lessonVoiceReportExpandName = Utils.findRequiredViewAsType(source, R.id.lesson_voice_report_expand_name, "field 'lessonVoiceReportExpandName'", TextView.class);
    target.lessonVoiceReportExpandScore = Utils.findRequiredViewAsType(source, R.id.lesson_voice_report_expand_score, "field 'lessonVoiceReportExpandScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonVoiceReadingExpandAdapter$ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonVoiceReportExpandName = null;
    target.lessonVoiceReportExpandScore = null;
  }
}
