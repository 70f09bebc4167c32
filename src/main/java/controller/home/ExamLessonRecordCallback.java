/*
 * Parses the lesson-record reply into LessonRecordBean, keeps it on ExamResultActivity, and takes
 * the course type from its lesson. It then looks for the element record whose id equals the
 * activity's elementRecordId and writes that record's figures into the result views. A reply with
 * no data, or a network failure, closes the loader and shows only the server-error toast.
 */
package controller.home;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtils;

/**
 * Fills the exam result from the lesson record: score, level, question count and time of this
 * element record, and the coins the lesson earned.
 */
class ExamLessonRecordCallback implements ResultCallback2<String> {
    final ExamResultActivity activity;

    ExamLessonRecordCallback(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("examResult", "lessonRecord:" + result);
        activity.dialogLoader.dismiss();
        LessonRecordBean bean = NBSGsonInstrumentation.fromJson(new Gson(), result, LessonRecordBean.class);
        if (bean == null || bean.getData() == null) {
            ToastUtils.serverError();
            return;
        }
        activity.lessonRecord = bean;
        if (bean.getData().getLessons() != null) {
            activity.courseType = bean.getData().getLessons().getType();
        }
        if (bean.getData().getElementsRecordsLazy() != null) {
            for (LessonRecordBean.DataBean.ElementsRecordsLazyBean record : bean.getData().getElementsRecordsLazy()) {
                // Only the first matching record is used, because break ends the loop. If no id
                // matches, the score views keep whatever they showed before.
                if (record.getId() != activity.elementRecordId) {
                    continue;
                }
                activity.tvScore.setText(record.getScore());
                activity.tvScoreLevel.setText(record.getScoreLevel());
                activity.tvQuesNum.setText(String.valueOf(record.getEvaluationtotal()));
                // Time spent is updateTime minus createTime, divided by 1000 and floored at 0. For
                // example, 125,500 ms gives 125 s.
                long seconds = Math.max(0L, (record.getUpdateTime() - record.getCreateTime()) / 1000L);
                // Minutes are not wrapped into hours: 125 s shows 02:05 and 3,700 s shows 61:40.
                activity.tvTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                activity.tvTip.setText("答对" + record.getRightCount() + "题，共" + record.getEvaluationtotal() + "题");
                break;
            }
        }
        // The coin row shows only when the reply has bills; otherwise it is hidden.
        if (bean.getData().getBills() != null) {
            activity.llLilyB.setVisibility(View.VISIBLE);
            activity.tvLilyB.setText("+" + bean.getData().getBills().getTotal());
        } else {
            activity.llLilyB.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        activity.dialogLoader.dismiss();
        ToastUtils.serverError();
        LogUtil.log_I("examResult", "lessonRecord-ex:" + ex);
    }
}
