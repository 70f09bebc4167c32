/*
 * Handles the evaluation-progress reply for LessonVoiceEvaluationActivity: on code 200 it copies
 * count, status and the current index into the activity, builds the SPUtil keys for this lesson
 * element, reloads the saved flags stored under them, and then starts the element download. Any
 * other code is ignored without a message, and a network failure only logs and shows a toast.
 */
package controller.home;

import android.widget.Toast;

import model.Bean.LessonIndexBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SPUtil;
import model.Utils.ToastUtil;

class LessonVoiceEvaluationCallback implements ResultCallback2<LessonIndexBean> {

    final LessonVoiceEvaluationActivity activity;

    LessonVoiceEvaluationCallback(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LessonIndexBean bean) {
        if (bean.getCode() == 200) {
            activity.retryCount = bean.getData().getCount();
            activity.sensorTrial = bean.getData().getStatus();
            activity.minProgress = bean.getData().getEvaluationcurrent();
            // Only questionKey leaves out retryCount, so its flag is shared across attempts at the
            // element while the other keys are per attempt; lesson 5, element 7 and count 2 give
            // "572isAnswer". lastKey also appends userName.
            activity.questionKey = String.valueOf(activity.lessonRecordId) + String.valueOf(activity.elementRecordId) + "stemCompleted";
            activity.stemFinishedKey = String.valueOf(activity.lessonRecordId) + String.valueOf(activity.elementRecordId) + String.valueOf(activity.retryCount) + "isStemCompleted";
            activity.playingAnswerKey = String.valueOf(activity.lessonRecordId) + String.valueOf(activity.elementRecordId) + String.valueOf(activity.retryCount) + "isAnswer";
            activity.lastKey = String.valueOf(activity.lessonRecordId) + String.valueOf(activity.elementRecordId) + String.valueOf(activity.retryCount) + activity.userName + "stem_count";
            activity.answerReadyKey = String.valueOf(activity.lessonRecordId) + String.valueOf(activity.elementRecordId) + String.valueOf(activity.retryCount) + "StemButtonEnable";
            // Only this read passes an explicit false default; the three reads below use the
            // one-argument getBoolean.
            activity.inQuestion = SPUtil.getBoolean(activity.questionKey, false);
            LogUtil.log_I("zs", "EvaluationStemCompleted" + activity.questionKey + ":" + activity.inQuestion);
            activity.stemFinished = SPUtil.getBoolean(activity.stemFinishedKey);
            activity.answerReady = SPUtil.getBoolean(activity.answerReadyKey);
            activity.isPlayingAnswer = SPUtil.getBoolean(activity.playingAnswerKey);
            // Called last so the download starts with every flag above already loaded.
            activity.requestElementDownload();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        LogUtil.log_I("zs", "getIndex-ex:" + throwable);
        ToastUtil.show(activity, "获取测评进度失败", Toast.LENGTH_SHORT);
    }
}
