/*
 * Links the four views of LessonReadingTestDetailActivity to its fields when constructed and sets
 * those fields back to null in unbind.
 */
package controller.home;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class LessonReadingTestDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null marks the bindings as cleared.
   */
  private LessonReadingTestDetailActivity target;

  @UiThread
  public LessonReadingTestDetailActivity_ViewBinding(LessonReadingTestDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.testDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_detail_title, "field 'testDetailTitle'", ImageView.class);
    target.lessonDetailBack = Utils.findRequiredViewAsType(source, R.id.lesson_detail_back, "field 'lessonDetailBack'", ImageButton.class);
    target.voiceTestDetailList = Utils.findRequiredViewAsType(source, R.id.voice_test_detail_list, "field 'voiceTestDetailList'", ListView.class);
    target.voiceTestDetailExpandList = Utils.findRequiredViewAsType(source, R.id.voice_test_detail_expand_list, "field 'voiceTestDetailExpandList'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonReadingTestDetailActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testDetailTitle = null;
    target.lessonDetailBack = null;
    target.voiceTestDetailList = null;
    target.voiceTestDetailExpandList = null;
  }
}
