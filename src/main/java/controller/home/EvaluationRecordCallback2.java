/*
 * Handles the server's evaluation-progress reply for the reading evaluation screen by parsing the
 * JSON into a LessonIndexBean. If the user has recorded, it finds the record for the current
 * evaluation and takes its score and answer audio; otherwise it shows the finished state. Every
 * successful path ends by calling showEvaluationProgress.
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
class EvaluationRecordCallback2 implements ResultCallback2<String> {
    final LessonReadingEvaluationNewActivity activity;
    /**
     * Evaluation items of the package, indexed by the activity's currentIndex; the item at that
     * index is cast to EvaluationsBean for the id match.
     */
    final List items;

    EvaluationRecordCallback2(LessonReadingEvaluationNewActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("cxd", "result" + result);
        Gson gson = new Gson();
        LessonIndexBean bean = NBSGsonInstrumentation.fromJson(gson, result, LessonIndexBean.class);
        List<LessonIndexBean.DataBean.EvaluationRecordListBean> recordList = bean.getData().getEvaluationRecordList();
        // With no recording, the play icon is shown and the state is set to finished without
        // reading the record list.
        if (!activity.hasRecorded) {
            activity.voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
            activity.setPlayState(LessonReadingEvaluationNewActivity.STATE_FINISHED);
            LogUtil.log_I("cxd", "isRecorded:" + activity.hasRecorded);
        } else {
            // Every record whose evaluation id equals the current item's id overwrites totalScore
            // and the record path, so if ids repeat, the last match wins.
            for (int i = 0; i < recordList.size(); i++) {
                if (((LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean) items.get(activity.currentIndex)).getId() == recordList.get(i).getEvaluationId()) {
                    activity.totalScore = recordList.get(i).getScore();
                    activity.buildRecordFilePath(recordList.get(i).getAnswerAudioUrl());
                }
            }
            // An empty record list falls back to the finished state, the same as the path with no
            // recording.
            if (recordList.size() == 0) {
                activity.voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
                activity.setPlayState(LessonReadingEvaluationNewActivity.STATE_FINISHED);
            }
        }

        activity.showEvaluationProgress();
    }

    @Override
    public void onFail(Throwable ex) {
        // On failure the progress is not shown; a short toast says that fetching the evaluation
        // progress failed.
        LogUtil.log_I("cxd", "ex:" + ex);
        ToastUtil.show(activity, "获取测评进度失败", Toast.LENGTH_SHORT);
    }
}
