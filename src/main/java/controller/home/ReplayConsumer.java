/*
 * Handles the replay request in LessonReadingEvaluationActivity, which is allowed only after
 * recording has finished. A replay hides the play icon, plays the next stem, reports the replay
 * counts with the course, class and lesson from SensorBean, logs them and saves stemReplayCount
 * under recordingStateKey. While speaking, or in any other unfinished state, a toast refuses the
 * replay instead.
 */
package controller.home;

import android.view.View;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import model.Utils.ToastUtil;

class ReplayConsumer implements Consumer<Unit> {
    final LessonReadingEvaluationActivity activity;

    ReplayConsumer(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit aVoid) throws Exception {
        if (activity.isRecordFinished) {
            activity.voiceEvaluationPlayIcon.setVisibility(View.GONE);
            activity.playNextStem();
            SensorBean.getInstance().setCurrentReplayCount(activity.stemReplayCount);
            // currentIndex is zero-based, so one is added to report a 1-based position; for
            // example, index 0 is reported as 1.
            SensorDataUtil.getInstance().sensorReWatchEvaluation
                    (SensorBean.getInstance().getCourseID() + "", SensorBean.getInstance().getCourseName(),
                            SensorBean.getInstance().getClassesID() + "", SensorBean.getInstance().getClassesName(),
                            SensorBean.getInstance().getLessonID() + "", SensorBean.getInstance().getLessonName(),
                            activity.totalCount, activity.currentIndex + 1, activity.evaluationId + "", activity.evaluationPackageName, activity.stemReplayCount, activity.replayCount);
            activity.logStemReplay(activity.replayCount, activity.stemReplayCount);
            // A negative stemReplayCount is not saved, so the stored value keeps its previous
            // number.
            if (activity.stemReplayCount >= 0) {
                SPUtil.put(activity.recordingStateKey, activity.stemReplayCount);
            }
        } else if (activity.isSpeaking) {
            ToastUtil.show(activity, "录音中不能重播", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(activity, "题干录音播放完成后才能重播", Toast.LENGTH_SHORT);
        }
    }
}
