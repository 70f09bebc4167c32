/*
 * Binds ViewHolder2 of the expandable report adapter: it looks up the item name and item content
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

public class LessonVoiceTestReportExpandAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private LessonVoiceTestReportExpandAdapter.ViewHolder2 target;

  @UiThread
  public LessonVoiceTestReportExpandAdapter$ViewHolder2_ViewBinding(
      LessonVoiceTestReportExpandAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the source or its view is not a TextView.
    target.voiceTestReportItemName = Utils.findRequiredViewAsType(source, R.id.voice_test_report_item_name, "field 'voiceTestReportItemName'", TextView.class);
    target.voiceTestReportItemContent = Utils.findRequiredViewAsType(source, R.id.voice_test_report_item_content, "field 'voiceTestReportItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonVoiceTestReportExpandAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind sees target null and throws.
    this.target = null;

    target.voiceTestReportItemName = null;
    target.voiceTestReportItemContent = null;
  }
}
