package controller.home;

import com.google.gson.Gson;

import model.Bean.LessonPackageBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * 获取朗读课件初始化信息
 */
class LessonReadingEvaluationCallback implements ResultCallback2<String> {
    final LessonReadingEvaluationNewActivity activity;

    LessonReadingEvaluationCallback(LessonReadingEvaluationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.i("devA", "requestData:" + s);
        // The whole package goes to applyPackage. Failures are only logged, so the
        // indicators are not built.
        LessonPackageBean packageBean = new Gson().fromJson(s, LessonPackageBean.class);
        activity.applyPackage(packageBean);
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("devA", "requestData：ex" + ex);
    }
}
