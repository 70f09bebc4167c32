/*
 * Binds nineteen views of LessonVoiceEvaluationActivity from a source view and clears the same
 * nineteen fields in unbind. The views include five heart images, the stem button, the replay
 * group, the play status and progress views, a timer with its group, and two RippleBackground
 * views from the app's own view package. The constructor is the only place these fields are
 * assigned and unbind the only place they are reset, so the two lists must stay in step.
 */
package controller.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

import view.RippleBackground;

public class LessonVoiceEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private LessonVoiceEvaluationActivity target;

  /**
   * Runs on the UI thread. Every lookup fails at once if its id is missing from source or the view
   * has another class.
   */
  @UiThread
  public LessonVoiceEvaluationActivity_ViewBinding(LessonVoiceEvaluationActivity target,
      View source) {
    this.target = target;

    target.voiceEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.voice_evaluation_title, "field 'voiceEvaluationTitle'", TextView.class);
    // The five hearts are bound one at a time to separate fields, from heart_one through
    // heart_five.
    target.heartOne = Utils.findRequiredViewAsType(source, R.id.heart_one, "field 'heartOne'", ImageView.class);
    target.heartTwo = Utils.findRequiredViewAsType(source, R.id.heart_two, "field 'heartTwo'", ImageView.class);
    target.heartThree = Utils.findRequiredViewAsType(source, R.id.heart_three, "field 'heartThree'", ImageView.class);
    target.heartFour = Utils.findRequiredViewAsType(source, R.id.heart_four, "field 'heartFour'", ImageView.class);
    target.heartFive = Utils.findRequiredViewAsType(source, R.id.heart_five, "field 'heartFive'", ImageView.class);
    target.voiceEvaluationStem = Utils.findRequiredViewAsType(source, R.id.voice_evaluation_stem, "field 'voiceEvaluationStem'", ImageButton.class);
    target.voiceEvaluationReplayGroup = Utils.findRequiredViewAsType(source, R.id.voice_evaluation_replay_group, "field 'voiceEvaluationReplayGroup'", LinearLayout.class);
    target.voiceEvaluationIv = Utils.findRequiredViewAsType(source, R.id.voice_evaluation_iv, "field 'voiceEvaluationIv'", ImageView.class);
    target.voiceEvaluationNumber = Utils.findRequiredViewAsType(source, R.id.voice_evaluation_number, "field 'voiceEvaluationNumber'", TextView.class);
    target.voiceEvaluationPlaying = Utils.findRequiredViewAsType(source, R.id.voice_evaluation_playing, "field 'voiceEvaluationPlaying'", ImageView.class);
    target.voiceEvaluationPlayStatus = Utils.findRequiredViewAsType(source, R.id.voice_evaluation_play_status, "field 'voiceEvaluationPlayStatus'", TextView.class);
    target.voiceEvaluationPlayIcon = Utils.findRequiredViewAsType(source, R.id.voice_evaluation_play_icon, "field 'voiceEvaluationPlayIcon'", ImageView.class);
    target.voiceEvaluationProgress = Utils.findRequiredViewAsType(source, R.id.voice_evaluation_progress, "field 'voiceEvaluationProgress'", TextView.class);
    target.voiceEvaluationDumpty = Utils.findRequiredViewAsType(source, R.id.voice_evaluation_dumpty, "field 'voiceEvaluationDumpty'", ImageView.class);
    // timer and timerGroup use the ids timer and timer_group, so the layout must contain them
    // under exactly those names.
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.timerGroup = Utils.findRequiredViewAsType(source, R.id.timer_group, "field 'timerGroup'", LinearLayout.class);
    // RippleBackground is a custom view class. The lookup casts to it, so the layout elements for
    // these two ids must be of that class or a subclass.
    target.voiceEvaluationShrink = Utils.findRequiredViewAsType(source, R.id.voice_evaluation_shrink, "field 'voiceEvaluationShrink'", RippleBackground.class);
    target.voiceEvaluationHalf = Utils.findRequiredViewAsType(source, R.id.voice_evaluation_half, "field 'voiceEvaluationHalf'", RippleBackground.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonVoiceEvaluationActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is reset to null so the activity no longer refers to the views after unbinding.
    target.voiceEvaluationTitle = null;
    target.heartOne = null;
    target.heartTwo = null;
    target.heartThree = null;
    target.heartFour = null;
    target.heartFive = null;
    target.voiceEvaluationStem = null;
    target.voiceEvaluationReplayGroup = null;
    target.voiceEvaluationIv = null;
    target.voiceEvaluationNumber = null;
    target.voiceEvaluationPlaying = null;
    target.voiceEvaluationPlayStatus = null;
    target.voiceEvaluationPlayIcon = null;
    target.voiceEvaluationProgress = null;
    target.voiceEvaluationDumpty = null;
    target.timer = null;
    target.timerGroup = null;
    target.voiceEvaluationShrink = null;
    target.voiceEvaluationHalf = null;
  }
}
