/*
 * Parses the saved voice-evaluation progress for LessonVoiceEvaluationActivity, then sets which
 * question is current and whether the answer button or a recorded result is shown. It writes
 * straight into the activity's fields and views, then calls bindPlayerService on success and on
 * failure; only a null parse returns early, after a toast.
 */
package controller.home;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import model.Bean.LessonIndexBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
class LessonVoiceEvaluationCallback2 implements ResultCallback2<String> {

    final LessonVoiceEvaluationActivity activity;

    LessonVoiceEvaluationCallback2(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.log_I("dev", "result:"+result);
        LessonIndexBean bean = NBSGsonInstrumentation.fromJson(new Gson(),result, LessonIndexBean.class);
        if (bean==null){
            ToastUtil.show(activity, "获取测评进度失败", Toast.LENGTH_SHORT);
            return;
        }
        if (bean.getCode() == 200) {
            // One is subtracted from the server value, which is then clamped to [0, totalCount-1]:
            // evaluationcurrent 0 gives -1 and then 0, and 7 with totalCount 5 gives 6 and then 4.
            activity.currentIndex =  bean.getData().getEvaluationcurrent() -1;// 获取当前应该进行哪一题
            activity.currentIndex = activity.currentIndex < 0 ? 0 : activity.currentIndex;
            activity.currentIndex = activity.currentIndex >= activity.totalCount ? activity.totalCount - 1 : activity.currentIndex;

            // Only while the question is active; an unrecorded question gets the answer button
            // ready.
            if (activity.inQuestion) {

                activity.stemFinished = true;// 题干播放完成
                if (!activity.isRecorded) {

                    activity.answerReady = true;
                    activity.voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
                    activity.voiceEvaluationShrink.startRippleAnimation();
                    activity.voiceEvaluationShrink.setVisibility(View.VISIBLE);
                    activity.voiceEvaluationPlayStatus.setText("点击回答");
                    activity.voiceEvaluationPlayStatus.setEnabled(true);
                } else {
                    List<LessonIndexBean.DataBean.EvaluationRecordListBean> list = bean.getData().getEvaluationRecordList();
                    // The loop does not stop at a match, so every record with the current
                    // evaluation's id is applied and each one opens a result dialog; with no match
                    // the UI is left as it was.
                    for (int i = 0; i < list.size(); i++) {
                        if (activity.evaluations.get(activity.currentIndex).getId() == list.get(i).getEvaluationId()) {
                            activity.passScore = list.get(i).getScore();
                            activity.parseRecordFilePath(list.get(i).getAnswerAudioUrl());
                            LogUtil.log_I("dev", "evaluationScore:" + activity.passScore);
                            activity.showResultDialog(list.get(i).getScoreLevel(), list.get(i).getAnswerTime());
                            activity.voiceEvaluationPlayStatus.setText("录制完成");
                            activity.voiceEvaluationPlayStatus.setEnabled(false);
                        }
                    }
                    // An empty record list falls back to the same ready-to-answer state as an
                    // unrecorded question.
                    if (list.size()==0){
                        activity.answerReady = true;
                        activity.voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
                        activity.voiceEvaluationShrink.startRippleAnimation();
                        activity.voiceEvaluationShrink.setVisibility(View.VISIBLE);
                        activity.voiceEvaluationPlayStatus.setText("点击回答");
                        activity.voiceEvaluationPlayStatus.setEnabled(true);
                    }
                }

            }
        }

        // Reached for any response code, so a non-200 reply still binds the player service.
        activity.bindPlayerService();
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("dev", "ex:" + ex);
        ToastUtil.show(activity, "获取测评进度失败", Toast.LENGTH_SHORT);
        activity.bindPlayerService();
    }
}
