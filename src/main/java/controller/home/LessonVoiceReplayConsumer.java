/*
 * Handles the replay button for the evaluation stem audio. Replays are allowed only once
 * answerReady is set, and each replay spends one unit of stemCount. The remaining count is then
 * reported to analytics, redrawn as hearts and saved under lastKey. When the answer is not ready,
 * a toast says why: a recording is in progress, or the stem audio has not finished.
 */
package controller.home;

import android.widget.Toast;
import android.view.View;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import model.Utils.ToastUtil;

class LessonVoiceReplayConsumer implements Consumer<Unit> {
    final LessonVoiceEvaluationActivity voiceActivity;

    LessonVoiceReplayConsumer(final LessonVoiceEvaluationActivity voiceActivity) {
        this.voiceActivity = voiceActivity;
    }

    @Override
    public void accept(Unit itemClicked) throws Exception {
        if (this.voiceActivity.answerReady) {
            if (this.voiceActivity.stemCount > 0) {
                // The count drops before the audio plays, so a stemCount of 2 becomes 1 and the
                // stem plays again; at 0 nothing plays and "您的次数已用完" (no replays left) is shown.
                this.voiceActivity.stemCount--;
                this.voiceActivity.voiceEvaluationShrink.stopRippleAnimation();
                this.voiceActivity.voiceEvaluationShrink.setVisibility(View.GONE);
                this.voiceActivity.voiceEvaluationPlayIcon.setVisibility(View.GONE);
                this.voiceActivity.playStemAudio();
            } else {
                ToastUtil.show(this.voiceActivity, "您的次数已用完", Toast.LENGTH_SHORT);
            }
            // The report, hearts and save below also run when no replay was left, so a count of 0
            // is reported and stored again.
            SensorBean.getInstance().setCurrentReplayCount(this.voiceActivity.stemCount);
            // currentIndex is zero-based, so one is added to report the question number; index 0
            // is reported as question 1.
            SensorDataUtil.getInstance().sensorReWatchEvaluation(SensorBean.getInstance().getCourseID() + "",
                    SensorBean.getInstance().getCourseName(),
                    SensorBean.getInstance().getClassesID() + "",
                    SensorBean.getInstance().getClassesName(),
                    SensorBean.getInstance().getLessonID() + "",
                    SensorBean.getInstance().getLessonName(),
                    this.voiceActivity.totalCount,
                    this.voiceActivity.currentIndex + 1,
                    this.voiceActivity.evaluationId + "",
                    this.voiceActivity.packageName,
                    this.voiceActivity.stemCount,
                    this.voiceActivity.replayCount);
            this.voiceActivity.showHearts(this.voiceActivity.replayCount, this.voiceActivity.stemCount);
            // Only counts of 0 or more are saved; from a non-negative start, the decrement above
            // never takes stemCount below 0.
            if (this.voiceActivity.stemCount >= 0) {
                SPUtil.put(this.voiceActivity.lastKey, this.voiceActivity.stemCount);
            }
        } else if (this.voiceActivity.isSpeaking) {
            ToastUtil.show(this.voiceActivity, "录音中不能重播", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(this.voiceActivity, "题干录音播放完成后才能重播", Toast.LENGTH_SHORT);
        }
    }
}
