/*
 * Record-button consumer for LessonReadingEvaluationActivity. While speaking, it stops recording
 * only once recordRetryCount exceeds 3, first hiding the play icon, disabling the status control
 * and showing the loading dialog. For example, a count of 4 stops the recording, while 3 shows a
 * too-short toast and recording continues. When not speaking, it starts the recording flow.
 */
package controller.home;

import android.view.View;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import model.Utils.ToastUtil;

/**
 * {@link LessonReadingEvaluationActivity} 录音事件：录音中则结束录音，否则开始录音
 */
class ReadingEvaluationAcceptor implements Consumer<Unit> {
    final LessonReadingEvaluationActivity activity;

    ReadingEvaluationAcceptor(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        if (activity.isSpeaking) {
            if (activity.recordRetryCount > 3) {
                activity.voiceEvaluationPlayIcon.setVisibility(View.GONE);
                activity.voiceEvaluationPlayStatus.setEnabled(false);
                activity.loadingDialog.show();
                activity.stopRecording();
            } else {
                ToastUtil.show(activity, "录音时间过短", Toast.LENGTH_SHORT);

            }
        } else {
            activity.startRecordingFlow();
        }
    }
}
