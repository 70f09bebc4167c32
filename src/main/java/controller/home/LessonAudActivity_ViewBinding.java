/*
 * Connects fifteen view fields of LessonAudActivity to views of its layout and clears them again.
 * ButterKnife.bind(activity) builds this class with the activity's window decor view as source.
 * The constructor finds each view by id and casts it; findRequiredViewAsType throws, naming the
 * field from its description string, when a view is missing or is of another type. unbind sets the
 * same fields to null and may run only once, which the activity does in onDestroy.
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

public class LessonAudActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a second call.
     */
    private LessonAudActivity target;

    @UiThread
    public LessonAudActivity_ViewBinding(LessonAudActivity target, View source) {
        this.target = target;

        // If a lookup throws, the fields assigned before it keep their views and the rest stay
        // null.
        target.courseVideoProgressBar = Utils.findRequiredViewAsType(source, R.id.courseVideoProgressBar, "field 'courseVideoProgressBar'", ProgressBar.class);
        target.recordRoomTip = Utils.findRequiredViewAsType(source, R.id.recordRoomTip, "field 'recordRoomTip'", TextView.class);
        target.recordRoomTime = Utils.findRequiredViewAsType(source, R.id.recordRoomTime, "field 'recordRoomTime'", TextView.class);
        target.recordTipLayout = Utils.findRequiredViewAsType(source, R.id.recordTipLayout, "field 'recordTipLayout'", LinearLayout.class);
        target.record_classroom_image = Utils.findRequiredViewAsType(source, R.id.record_classroom_image, "field 'record_classroom_image'", ImageView.class);
        target.record_classroom_title = Utils.findRequiredViewAsType(source, R.id.record_classroom_title, "field 'record_classroom_title'", TextView.class);
        target.record_classroom_description = Utils.findRequiredViewAsType(source, R.id.record_classroom_description, "field 'record_classroom_description'", TextView.class);
        target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
        target.totalDuration = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
        target.course_video_seekBar = Utils.findRequiredViewAsType(source, R.id.course_video_seekBar, "field 'course_video_seekBar'", SeekBar.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.record_play_mode = Utils.findRequiredViewAsType(source, R.id.record_play_mode, "field 'record_play_mode'", CheckBox.class);
        target.aud_control_img = Utils.findRequiredViewAsType(source, R.id.aud_control_img, "field 'aud_control_img'", ImageView.class);
        target.lesson_detail_back = Utils.findRequiredViewAsType(source, R.id.lesson_detail_back, "field 'lesson_detail_back'", ImageButton.class);
        target.record_classroom_count = Utils.findRequiredViewAsType(source, R.id.record_classroom_count, "field 'record_classroom_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LessonAudActivity target = this.target;
        // A second unbind throws, so the activity must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads these fields gets null. In LessonAudActivity,
        // nothing after unbind in onDestroy touches them.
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
        target.aud_control_img = null;
        target.lesson_detail_back = null;
        target.record_classroom_count = null;
    }
}
