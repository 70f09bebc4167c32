package controller.home;

import android.widget.Toast;

import model.Bean.LessonIndexBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class LessonReadingIndexCallback implements ResultCallback2<LessonIndexBean> {
    final LessonReadingEvaluationNewActivity activity;

    LessonReadingIndexCallback(LessonReadingEvaluationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LessonIndexBean bean) {
        // The keys depend on count, so they are built here before loadElement reads them.
        activity.count = bean.getData().getCount();
        activity.status = bean.getData().getStatus();
        activity.minResumeIndex = bean.getData().getEvaluationcurrent();

        // Parts are joined without separators. For example, courseId 12, lessonId 3 and count 4
        // give "1234" + username + "stem_count".
        activity.replayKey = String.valueOf(activity.courseId) + String.valueOf(activity.lessonId) + String.valueOf(activity.count) + activity.username + "stem_count";
        activity.passedKey = String.valueOf(activity.courseId) + String.valueOf(activity.lessonId) + String.valueOf(activity.count) + "mustreadingplay";

        activity.loadElement();
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("devA", "getIndex-ex:" + ex);
        ToastUtil.show(activity, "获取测评进度失败", Toast.LENGTH_SHORT);
    }
}
