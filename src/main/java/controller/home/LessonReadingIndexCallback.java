package controller.home;

import model.Bean.LessonIndexBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class LessonReadingIndexCallback implements ResultCallback2<LessonIndexBean> {
    final LessonReadingEvaluationNewActivity activity;

    LessonReadingIndexCallback(LessonReadingEvaluationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LessonIndexBean bean) {
        // The keys depend on count, so they are built here before refreshStemState reads them.
        activity.count = bean.getData().getCount();
        activity.status = bean.getData().getStatus();
        activity.evaluationCurrent = bean.getData().getEvaluationcurrent();

        // Parts are joined without separators. For example, courseId 12, lessonId 3 and count 4
        // give "1234" + separator + "stem_count".
        activity.stemCountKey = String.valueOf(activity.courseId) + String.valueOf(activity.lessonId) + String.valueOf(activity.count) + activity.separator + "stem_count";
        activity.mustReadingPlayKey = String.valueOf(activity.courseId) + String.valueOf(activity.lessonId) + String.valueOf(activity.count) + "mustreadingplay";

        activity.refreshStemState();
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("devA", "getIndex-ex:" + ex);
    }
}
