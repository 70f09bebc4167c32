/*
 * Applies the server's evaluation progress to the reading evaluation screen. It parses the reply
 * and clamps the current index into the evaluations list. It then either shows the finished state
 * or, when the user has recorded, finds the matching record to take its score and answer audio
 * path. It ends by calling showEvaluationProgress; a null parse result or a request failure shows
 * a toast instead.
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
class LessonEvaluationProgressCallback implements ResultCallback2<String> {
    final LessonReadingEvaluationNewActivity activity;

    LessonEvaluationProgressCallback(LessonReadingEvaluationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.log_I("cxd", "result:" + result);
        Gson gson = new Gson();
        LessonIndexBean bean = NBSGsonInstrumentation.fromJson(gson, result, LessonIndexBean.class);
        // A null bean leaves currentIndex and the screen unchanged; only the failure toast is
        // shown.
        if (bean == null) {
            ToastUtil.show(activity, "获取测评进度失败", Toast.LENGTH_SHORT);
            return;
        }
        activity.currentIndex = bean.getData().getEvaluationcurrent();

        // Clamps the server index into 0..totalCount-1 when totalCount is at least 1;
        // e.g. with 5 evaluations, -2 becomes 0 and 7 becomes 4.
        activity.currentIndex = activity.currentIndex < 0 ? 0 : activity.currentIndex;

        // This runs after the lower bound, so with a totalCount of 0 the index ends at -1.
        activity.currentIndex = activity.currentIndex >= activity.totalCount ? activity.totalCount - 1 : activity.currentIndex;

        if (!activity.hasRecorded) {
            activity.voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
            activity.setPlayState(LessonReadingEvaluationNewActivity.STATE_FINISHED);
        } else {
            List<LessonIndexBean.DataBean.EvaluationRecordListBean> list = bean.getData().getEvaluationRecordList();
            // The clamped index picks the current evaluation; each record with the same evaluation
            // id overwrites evaluationScore and the audio path, so the last match wins.
            for (int i = 0; i < list.size(); i++) {
                if (((LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean) activity.evaluations.get(activity.currentIndex)).getId() == list.get(i).getEvaluationId()) {
                    activity.evaluationScore = list.get(i).getScore();
                    activity.buildRecordFilePath(list.get(i).getAnswerAudioUrl());
                    LogUtil.log_I("cxd", "evaluationScore:" + activity.evaluationScore);
                }
            }

            // An empty record list falls back to the finished state, the same as having no
            // recording.
            if (list.size() == 0) {
                activity.voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
                activity.setPlayState(LessonReadingEvaluationNewActivity.STATE_FINISHED);
            }
        }
        activity.showEvaluationProgress();
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "ex:" + ex);
        ToastUtil.show(activity, "获取测评进度失败", Toast.LENGTH_SHORT);
    }
}
