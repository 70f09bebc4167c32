/*
 * Binds fifteen views of LessonAudioActivity's layout to the activity's fields, and nulls those
 * same fields again on unbind. Each lookup searches the given source view by resource id and
 * checks the view's type. No listeners are registered here, so unbind only has to clear fields and
 * forget the target. The constructor and unbind must list the same fields, in step, whenever the
 * layout or the activity's fields change.
 */
package controller.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class LessonAudioActivity_ViewBinding implements Unbinder {
  private LessonAudioActivity target;

  @UiThread
  public LessonAudioActivity_ViewBinding(LessonAudioActivity target, View source) {
    // target is kept only so unbind can clear its fields later. It is also the marker that tells
    // whether unbind has already run.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. Because assignments run in order, a failure partway leaves the earlier fields
    // set and the later ones null.
    target
        .courseVideoProgressBar =
        Utils.findRequiredViewAsType(source, R.id.course_video_progressBar, "field 'courseVideoProgressBar'", ProgressBar.class);
    target.recordRoomTip =
        Utils.findRequiredViewAsType(source, R.id.record_classroom_tip, "field 'recordRoomTip'", TextView.class);
    target.recordRoomTime =
        Utils.findRequiredViewAsType(source, R.id.record_classroom_time, "field 'recordRoomTime'", TextView.class);
    target
        .recordTipLayout =
        Utils.findRequiredViewAsType(source, R.id.record_classroom_tip_view, "field 'recordTipLayout'", LinearLayout.class);
    target.record_classroom_image =
        Utils.findRequiredViewAsType(source, R.id.record_classroom_image, "field 'record_classroom_image'", ImageView.class);
    target.record_classroom_title =
        Utils.findRequiredViewAsType(source, R.id.record_classroom_title, "field 'record_classroom_title'", TextView.class);
    target.record_classroom_description =
        Utils.findRequiredViewAsType(source, R.id.record_classroom_description, "field 'record_classroom_description'", TextView.class);
    target.currentPosition =
        Utils.findRequiredViewAsType(source, R.id.course_video_currentPosition, "field 'currentPosition'", TextView.class);
    target.totalDuration =
        Utils.findRequiredViewAsType(source, R.id.course_video_totalDuration, "field 'totalDuration'", TextView.class);
    target.course_video_seekBar =
        Utils.findRequiredViewAsType(source, R.id.course_video_seekBar, "field 'course_video_seekBar'", SeekBar.class);
    target.progress_bar =
        Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.record_play_mode =
        Utils.findRequiredViewAsType(source, R.id.record_play_mode, "field 'record_play_mode'", CheckBox.class);
    target.record_classroom_control =
        Utils.findRequiredViewAsType(source, R.id.record_classroom_control, "field 'record_classroom_control'", ImageView.class);
    // This id also appears in LessonAudTextActivity's layout. Lookups are scoped to source, so
    // each activity gets its own button.
    target.lesson_detail_back =
        Utils.findRequiredViewAsType(source, R.id.lesson_detail_back, "field 'lesson_detail_back'", ImageButton.class);
    target.record_classroom_count =
        Utils.findRequiredViewAsType(source, R.id.record_classroom_count, "field 'record_classroom_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind call throw at
    // the check below.
    LessonAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here, one for one. A field that is bound but
    // left out of this list would keep its view reachable from the activity after unbind.
    target.courseVideoProgressBar = null;
    target.recordRoomTip = null;
    target.recordRoomTime = null;
    target.recordTipLayout = null;
    target.record_classroom_image = null;
    target.record_classroom_title = null;
    target.record_classroom_description = null;
    target.currentPosition = null;
    target.totalDuration = null;
    target.course_video_seekBar = null;
    target.progress_bar = null;
    target.record_play_mode = null;
    target.record_classroom_control = null;
    target.lesson_detail_back = null;
    target.record_classroom_count = null;
  }
}
