/*
 * Generated view binding for the score detail activity. It assigns the back button, title text,
 * detail list and title image from the layout, and unbind clears them. A second unbind throws
 * IllegalStateException.
 */
package controller.home;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class LessonVoiceTestScoreDetailActivity_ViewBinding implements Unbinder {
  private LessonVoiceTestScoreDetailActivity target;

  @UiThread
  public LessonVoiceTestScoreDetailActivity_ViewBinding(
      LessonVoiceTestScoreDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so all four ids must be in
    // the layout.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageButton.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.voiceTestDetailList = Utils.findRequiredViewAsType(source, R.id.voice_test_detail_list, "field 'voiceTestDetailList'", ExpandableListView.class);
    target.voiceDetailTitle = Utils.findRequiredViewAsType(source, R.id.voice_detail_title, "field 'voiceDetailTitle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonVoiceTestScoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.titleBack = null;
    target.titleText = null;
    target.voiceTestDetailList = null;
    target.voiceDetailTitle = null;
  }
}
