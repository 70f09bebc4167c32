/*
 * Connects the activity's view fields to the inflated layout by id and clears them on unbind.
 * ButterKnife.bind in the activity constructs it, finding it by its class name, and the fields
 * stay valid from construction until unbind.
 */
package controller.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class LessonAudioListActivity_ViewBinding implements Unbinder {
  private LessonAudioListActivity activity;

  @UiThread
  public LessonAudioListActivity_ViewBinding(LessonAudioListActivity activity, View source) {
    this.activity = activity;

    activity.courseVideoProgressBar = Utils.findRequiredViewAsType(source, R.id.course_video_progressBar, "field 'courseVideoProgressBar'", ProgressBar.class);
    activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    activity.recordRoomTip = Utils.findRequiredViewAsType(source, R.id.record_room_tip, "field 'recordRoomTip'", TextView.class);
    activity.recordRoomTime = Utils.findRequiredViewAsType(source, R.id.record_room_time, "field 'recordRoomTime'", TextView.class);
    activity.recordTipLayout = Utils.findRequiredViewAsType(source, R.id.record_tip_layout, "field 'recordTipLayout'", LinearLayout.class);
    activity.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", ImageButton.class);
    activity.element_audio_list = Utils.findRequiredViewAsType(source, R.id.element_audio_list, "field 'element_audio_list'", ListView.class);
    activity.record_classroom_control = Utils.findRequiredViewAsType(source, R.id.record_classroom_control, "field 'record_classroom_control'", ImageView.class);
    activity.course_video_seekBar = Utils.findRequiredViewAsType(source, R.id.course_video_seekBar, "field 'course_video_seekBar'", SeekBar.class);
    activity.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
    activity.totalDuration = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
    activity.record_play_mode = Utils.findRequiredViewAsType(source, R.id.record_play_mode, "field 'record_play_mode'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the activity reference is cleared before the fields are
    // nulled. Afterwards every bound field is null, so later activity code touching these views
    // gets a NullPointerException.
    LessonAudioListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.courseVideoProgressBar = null;
    activity.progressBar = null;
    activity.recordRoomTip = null;
    activity.recordRoomTime = null;
    activity.recordTipLayout = null;
    activity.title_back = null;
    activity.element_audio_list = null;
    activity.record_classroom_control = null;
    activity.course_video_seekBar = null;
    activity.currentPosition = null;
    activity.totalDuration = null;
    activity.record_play_mode = null;
  }
}
