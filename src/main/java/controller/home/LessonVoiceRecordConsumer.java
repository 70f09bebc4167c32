/*
 * Handles the record button on the voice evaluation screen. When not recording, it starts a
 * recording through onRecordClick. While recording, it either stops the recording or toasts
 * "录音时间过短" (recording too short).
 */
package controller.home;

import android.widget.Toast;
import android.view.View;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import model.Utils.ToastUtil;

class LessonVoiceRecordConsumer implements Consumer<Unit> {
    final LessonVoiceEvaluationActivity voiceActivity;

    LessonVoiceRecordConsumer(final LessonVoiceEvaluationActivity voiceActivity) {
        this.voiceActivity = voiceActivity;
    }

    @Override
    public void accept(Unit itemClicked) throws Exception {
        if (this.voiceActivity.isSpeaking) {
            // The stop path runs only once recordFailCount exceeds 3, that is, at 4 or more. It
            // hides and disables the playback controls, stops the ripple and shows the loading
            // dialog before calling stopRecording.
            if (this.voiceActivity.recordFailCount > 3) {
                this.voiceActivity.voiceEvaluationPlayIcon.setVisibility(View.GONE);
                this.voiceActivity.voiceEvaluationPlayStatus.setEnabled(false);
                this.voiceActivity.voiceEvaluationHalf.stopRippleAnimation();
                this.voiceActivity.voiceEvaluationHalf.setVisibility(View.GONE);
                this.voiceActivity.loadDialog.show();
                this.voiceActivity.stopRecording();
                return;
            }
            ToastUtil.show(this.voiceActivity, "录音时间过短", Toast.LENGTH_SHORT);
            return;
        }
        this.voiceActivity.onRecordClick();
    }
}
