/*
 * Restores the evaluation screen's progress from the index reply. It copies count, status and
 * current position into the activity, builds the per-record keys, and reads four saved flags
 * through SPUtil. Only after that does it call fetchElementInfo, so that call sees the restored
 * state. A failed request logs the error and shows a toast, without calling fetchElementInfo.
 */
package controller.home;

import android.widget.Toast;

import model.Bean.LessonIndexBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SPUtil;
import model.Utils.ToastUtil;

class ReadingIndexCallback implements ResultCallback2<LessonIndexBean> {
    final LessonReadingEvaluationActivity activity;

    ReadingIndexCallback(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LessonIndexBean indexBean) {
        // mediaType must be set before the keys are built, because every key except answerStateKey
        // includes it.
        activity.mediaType = indexBean.getData().getCount();
        activity.repeatCount = indexBean.getData().getStatus();
        activity.startIndex = indexBean.getData().getEvaluationcurrent();
        // Each key starts with lessonRecordId and then elementRecordId, and String.valueOf keeps
        // the + a string join. For example, record 12, element 34 and mediaType 2 give
        // "12342isAnswer". recordingStateKey also adds username.
        activity.answerStateKey = String.valueOf(activity.lessonRecordId) + activity.elementRecordId + "stemCompleted";
        activity.stemCompletedKey = String.valueOf(activity.lessonRecordId) + activity.elementRecordId + activity.mediaType + "isStemCompleted";//题目是否播放完毕
        activity.answerPlayingKey = String.valueOf(activity.lessonRecordId) + activity.elementRecordId + activity.mediaType + "isAnswer";//答案是否正在播放
        activity.recordingStateKey = String.valueOf(activity.lessonRecordId) + activity.elementRecordId + activity.mediaType + activity.username + "stem_count";
        activity.recordFinishedKey = String.valueOf(activity.lessonRecordId) + activity.elementRecordId + activity.mediaType + "StemButtonEnable";//录音按钮是否可以点击
        activity.scorePassedKey = String.valueOf(activity.lessonRecordId) + activity.elementRecordId + activity.mediaType + "mustreadingplay";
        activity.isAnswerReady = SPUtil.getBoolean(activity.answerStateKey, false);
        LogUtil.log_I("tqz", "EvaluationStemCompleted" + activity.answerStateKey + ":" + activity.isAnswerReady);
        activity.isStemCompleted = SPUtil.getBoolean(activity.stemCompletedKey);
        activity.isRecordFinished = SPUtil.getBoolean(activity.recordFinishedKey);
        activity.isPlayingAnswer = SPUtil.getBoolean(activity.answerPlayingKey);
        activity.fetchElementInfo();
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("tqz", "getIndex-ex:" + ex);
        ToastUtil.show(activity, "获取测评进度失败", Toast.LENGTH_SHORT);
    }
}
