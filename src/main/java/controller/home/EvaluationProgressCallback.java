/*
 * Handles the string reply to a request for evaluation progress for a
 * LessonReadingEvaluationActivity, reading and writing that activity's fields and views directly.
 * On success the JSON is parsed with Gson and the reported question index is clamped into the
 * activity's range. If an answer was already ready, the callback then either reopens the answer
 * button or shows the stored result of any record that matches the current question.
 * startEvaluationSession is reached only after a reply that parses to a non-null bean.
 */
package controller.home;

import android.widget.Toast;
import android.view.View;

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
class EvaluationProgressCallback implements ResultCallback2<String> {
    /**
     * Strong reference to the screen whose currentIndex, totalCount, flags and views both callback
     * methods change.
     */
    final LessonReadingEvaluationActivity activity;

    EvaluationProgressCallback(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.log_I("cxd", "result:" + result);
        LessonIndexBean bean = NBSGsonInstrumentation.fromJson(new Gson(), result, LessonIndexBean.class);
        if (bean == null) {
            ToastUtil.show(this.activity, "获取测评进度失败", Toast.LENGTH_SHORT);
            return;
        }

        // 更新当前进度，并限制在有效范围内
        activity.currentIndex = bean.getData().getEvaluationcurrent();
        // The lower bound is applied first, then the upper one: with totalCount 5, a reported 7
        // becomes 4 and a reported -2 becomes 0.
        activity.currentIndex = activity.currentIndex < 0 ? 0 : activity.currentIndex;
        activity.currentIndex = activity.currentIndex >= activity.totalCount ? activity.totalCount - 1 : activity.currentIndex;

        // 先处理当前已就绪题干（如果之前已AnswerReady）
        if (activity.isAnswerReady) {
            // Set before the record check so the stem counts as complete whichever branch below
            // runs.
            activity.isStemCompleted = true;

            // 未录音过：允许点击播放作答
            if (!activity.isRecorded) {
                activity.isRecordFinished = true;
                activity.voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
                activity.voiceEvaluationPlayStatus.setText("点击回答");
                activity.voiceEvaluationPlayStatus.setEnabled(true);

                // 重置播放按钮状态
                activity.setPlayState(LessonReadingEvaluationActivity.STATE_REPLAY);
            } else {
                // 已录音：匹配当前题目的历史记录
                List<LessonIndexBean.DataBean.EvaluationRecordListBean> records = bean.getData().getEvaluationRecordList();
                // The loop has no break. If several records carry the current question's id, each
                // one shows a result dialog and the last one's score stays in passScore. If none
                // match, no view changes here.
                for (int i = 0; i < records.size(); i++) {
                    // 记录的evaluationId与当前题目的id一致
                    if (((LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean) activity.evaluations.get(activity.currentIndex)).getId() == records.get(i).getEvaluationId()) {
                        activity.passScore = records.get(i).getScore();
                        activity.setRecordFilePath(records.get(i).getAnswerAudioUrl());
                        LogUtil.log_I("cxd", "evaluationScore:" + activity.passScore);
                        activity.showResultDialog(records.get(i).getScoreLevel(), activity.passScore);
                        activity.voiceEvaluationPlayStatus.setText("录制完成");
                        activity.voiceEvaluationPlayStatus.setEnabled(false);
                    }
                }

                // 记录为空：判定为未录音
                if (records.size() == 0) {
                    activity.isRecordFinished = true;
                    activity.voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
                    activity.voiceEvaluationPlayStatus.setText("点击回答");
                    activity.voiceEvaluationPlayStatus.setEnabled(true);
                    activity.setPlayState(LessonReadingEvaluationActivity.STATE_REPLAY);
                }
            }
        }

        //  无论之前题干是否就绪，都要启动当前进度的测评（收到进度才启动）
        activity.startEvaluationSession();
    }

    /**
     * Failure is logged and shown in a toast. startEvaluationSession is not reached, so no session
     * starts.
     */
    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "ex:" + ex);
        ToastUtil.show(activity, "获取测评进度失败", Toast.LENGTH_SHORT);
    }
}
