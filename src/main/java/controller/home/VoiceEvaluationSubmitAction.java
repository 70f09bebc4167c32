/*
 * Handles the record button in LessonVoiceEvaluationActivity. When not speaking, the click goes to
 * onRecordClick. While speaking, the recording is submitted only once recordFailCount exceeds 4;
 * otherwise a too-short toast is shown.
 */
package controller.home;

import android.view.View;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import model.Utils.ToastUtil;

class VoiceEvaluationSubmitAction implements Consumer<Unit> {
    final LessonVoiceEvaluationActivity activity;

    VoiceEvaluationSubmitAction(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit aVoid) throws Exception {
        if (activity.isSpeaking) {
            // VoiceEvaluationCountDownTimer2 raises recordFailCount by one on each tick, so
            // submitting needs a count of at least five; with one-second ticks, that is about five
            // seconds of recording.
            if (activity.recordFailCount > 4) {
                activity.voiceEvaluationPlayIcon.setVisibility(View.GONE);
                activity.voiceEvaluationPlayStatus.setEnabled(false);
                activity.voiceEvaluationHalf.stopAnimation();
                activity.voiceEvaluationHalf.setVisibility(View.GONE);
                // Unlike the countdown's own finish, this path shows the loading dialog without
                // checking isLeaving and also disables the status text before stopRecording.
                activity.loadDialog.show();
                activity.stopRecording();
            } else {
                ToastUtil.show(activity, "录音时间过短", Toast.LENGTH_SHORT);
            }
        } else {
            activity.onRecordClick();
        }
    }
}
