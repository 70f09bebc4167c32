/*
 * Handles the evaluation-progress response for LessonReadingEvaluationActivity and marks the stem
 * as completed. An item that was not recorded goes to the answer-ready replay state. A recorded
 * item gets its saved score and answer audio restored and the result dialog shown. Every
 * successful path ends in startEvaluationSession, so the session starts only after this state is
 * set.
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
class EvaluationRecordCallback implements ResultCallback2<String>
{
    final LessonReadingEvaluationActivity activity;
    final List evaluations;
    
    EvaluationRecordCallback(final LessonReadingEvaluationActivity activity, final List evaluations) {
        this.activity = activity;
        this.evaluations = evaluations;
    }
    
    @Override
    public void onSuccess(final String s) {
        LogUtil.i("debug", "result" + s);
        // The record list can hold entries for several evaluations; the loop below matches them by
        // evaluation id.
        final List<LessonIndexBean.DataBean.EvaluationRecordListBean> evaluationRecordList = NBSGsonInstrumentation.fromJson(new Gson(), s, LessonIndexBean.class).getData().getEvaluationRecordList();
        this.activity.isStemCompleted = true;
        if (!this.activity.isRecorded) {
            this.activity.isRecordFinished = true;
            this.activity.voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
            this.activity.voiceEvaluationPlayStatus.setText("点击回答");
            this.activity.voiceEvaluationPlayStatus.setEnabled(true);
            this.activity.setPlayState(LessonReadingEvaluationActivity.STATE_REPLAY);
            LogUtil.log_I("debug", "isRecorded:" + this.activity.isRecorded);
        }
        else {
            for (int i = 0; i < evaluationRecordList.size(); ++i) {
                // The evaluations list is indexed by the activity's currentIndex to get the item
                // on screen. Each record whose evaluationId equals that item's id sets passScore
                // and the audio path and opens the result dialog. A non-empty list with no match
                // leaves the screen state unchanged.
                if (((LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean) this.evaluations.get(this.activity.currentIndex)).getId() == evaluationRecordList.get(i).getEvaluationId()) {
                    this.activity.passScore = evaluationRecordList.get(i).getScore();
                    this.activity.setRecordFilePath(evaluationRecordList.get(i).getAnswerAudioUrl());
                    this.activity.showResultDialog(evaluationRecordList.get(i).getScoreLevel(), this.activity.passScore);
                    this.activity.voiceEvaluationPlayStatus.setText("录制完成");
                    this.activity.voiceEvaluationPlayStatus.setEnabled(false);
                }
            }
            // An empty record list falls back to the same answer-ready state as the not-recorded
            // branch.
            if (evaluationRecordList.size() == 0) {
                this.activity.isRecordFinished = true;
                this.activity.voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
                this.activity.voiceEvaluationPlayStatus.setText("点击回答");
                this.activity.voiceEvaluationPlayStatus.setEnabled(true);
                this.activity.setPlayState(LessonReadingEvaluationActivity.STATE_REPLAY);
            }
        }
        this.activity.startEvaluationSession();
    }
    
    @Override
    public void onFail(final Throwable t) {
        // On failure the callback only logs and shows a toast; startEvaluationSession is not
        // called.
        LogUtil.log_I("debug", "ex:" + t);
        ToastUtil.show(activity, "获取测评进度失败", Toast.LENGTH_SHORT);
    }
}
