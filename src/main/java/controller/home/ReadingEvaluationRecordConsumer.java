/*
 * Starts the recording flow on each event once the prompt recording has finished; otherwise it
 * shows one of two toasts.
 */
package controller.home;

import android.widget.Toast;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import model.Utils.ToastUtil;

class ReadingEvaluationRecordConsumer implements Consumer<Unit> {

    final LessonReadingEvaluationActivity activity;

    ReadingEvaluationRecordConsumer(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit event) throws Exception {
        // isRecordFinished is checked first, so isSpeaking matters only while it is false.
        if (activity.isRecordFinished) {
            activity.startRecordingFlow();
        } else if (activity.isSpeaking) {
            // Toast says replay is not possible while recording.
            ToastUtil.show(activity, "录音中不能重播", Toast.LENGTH_SHORT);
        } else {
            // Toast says recording can only start after the prompt audio has finished playing.
            ToastUtil.show(activity, "题干录音播放完成后才能录音", Toast.LENGTH_SHORT);
        }
    }
}
