/*
 * Handles the progress response for a voice evaluation question. On success it marks the stem as
 * finished. If nothing is recorded yet, it shows the tap-to-answer controls. For a recorded
 * question it finds the saved record matching the current question and shows its score, audio and
 * result dialog. Both success and failure end by binding the player service, so playback setup
 * follows either outcome.
 */
package controller.home;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import model.Bean.LessonIndexBean;
import model.Bean.LessonPackageBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
class VoiceEvaluationCallback implements ResultCallback2<String> {
    /**
     * Untyped list of evaluation items. Each element is cast to EvaluationsBean and read at the
     * activity's currentIndex.
     */
    final List evaluations;
    final LessonVoiceEvaluationActivity activity;

    VoiceEvaluationCallback(LessonVoiceEvaluationActivity lessonVoiceEvaluationActivity, List list) {
        this.activity = lessonVoiceEvaluationActivity;
        this.evaluations = list;
    }

    @Override
    public void onSuccess(String t) {
        LogUtil.i("xyz", "result" + t);
        LessonIndexBean lessonIndexBean = NBSGsonInstrumentation.fromJson(new Gson(), t, LessonIndexBean.class);
        List<LessonIndexBean.DataBean.EvaluationRecordListBean> evaluationRecordListBeans = lessonIndexBean.getData().getEvaluationRecordList();
        this.activity.stemFinished = true;
        // When nothing has been recorded, the answer controls are shown without looking at the
        // returned records.
        if (!this.activity.isRecorded) {
            this.activity.answerReady = true;
            this.activity.voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
            this.activity.voiceEvaluationShrink.startShrink();
            this.activity.voiceEvaluationShrink.setVisibility(View.VISIBLE);
            this.activity.voiceEvaluationPlayStatus.setText("点击回答");
            this.activity.voiceEvaluationPlayStatus.setEnabled(true);
            LogUtil.log_I("xyz", "isRecorded:" + this.activity.isRecorded);
        } else {
            // The current question's id is compared with every record's evaluation id, and each
            // match overwrites the score and shows a dialog. With two matching records, the second
            // record's score is the one kept.
            for (int i = 0; i < evaluationRecordListBeans.size(); i++) {
                if (((LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean) this.evaluations.get(this.activity.currentIndex)).getId() == evaluationRecordListBeans.get(i).getEvaluationId()) {
                    this.activity.passScore = evaluationRecordListBeans.get(i).getScore();
                    this.activity.parseRecordFilePath(evaluationRecordListBeans.get(i).getAnswerAudioUrl());
                    this.activity.showResultDialog(evaluationRecordListBeans.get(i).getScoreLevel(), evaluationRecordListBeans.get(i).getAnswerTime());
                    this.activity.voiceEvaluationPlayStatus.setText("录制完成");
                    this.activity.voiceEvaluationPlayStatus.setEnabled(false);
                }
            }
            // A recorded question with an empty record list falls back to the same answer controls
            // as the unrecorded branch. A non-empty list with no match sets neither the result nor
            // the answer controls.
            if (evaluationRecordListBeans.size() == 0) {
                this.activity.answerReady = true;
                this.activity.voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
                this.activity.voiceEvaluationShrink.startShrink();
                this.activity.voiceEvaluationShrink.setVisibility(View.VISIBLE);
                this.activity.voiceEvaluationPlayStatus.setText("点击回答");
                this.activity.voiceEvaluationPlayStatus.setEnabled(true);
            }
        }
        this.activity.bindPlayerService();
    }

    @Override
    public void onFail(Throwable ex) {
        // On failure no UI state changes; the player service is still bound.
        LogUtil.log_I("xyz", "ex:" + ex);
        ToastUtil.show(activity, "获取测评进度失败", Toast.LENGTH_SHORT);
        this.activity.bindPlayerService();
    }
}
