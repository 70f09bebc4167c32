/*
 * Receives the saved test progress for LessonTestAnswerActivity and starts the evaluation from
 * that point.
 */
package controller.home;

import android.widget.Toast;

import model.Bean.LessonIndexBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class LessonTestAnswerCallback2 implements ResultCallback2<LessonIndexBean> {

    final LessonTestAnswerActivity activity;

    LessonTestAnswerCallback2(LessonTestAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LessonIndexBean result) {
        // A null result shows a toast and returns, so the evaluation does not start.
        if (result == null) {
            ToastUtil.show(activity, "获取测评进度失败", Toast.LENGTH_SHORT);
            return;
        }
        // audioIndex is a static field; rightCount is copied only when the index is nonzero, and
        // for 0 the activity keeps its current value.
        LessonTestAnswerActivity.audioIndex = result.getData().getEvaluationcurrent();
        if (LessonTestAnswerActivity.audioIndex != 0) {
            activity.rightCount = result.getData().getRightCount();
        }
        LogUtil.log_I("dev", "audio_Index:" + LessonTestAnswerActivity.audioIndex);
        activity.startEvaluation();
    }

    /**
     * Failure logs and shows a message. startEvaluation is never called, so the evaluation does not start.
     */
    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("dev", "ex:" + ex);
        ToastUtil.show(activity, "获取测评进度失败", Toast.LENGTH_SHORT);
    }
}
