/*
 * Handles the lesson-record response for the detail screen. With data present, it stores the class
 * progress id and course stage on the activity, starts the self-reading check for the lesson,
 * fills the user info and then loads class progress. On failure only loadClassProgress runs.
 */
package controller.achievement;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.constants.AppConstants;
import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

//获取课程信息回调
  @NBSInstrumented
  class LessonRecordCallback implements ResultCallback2<String> {

    final AchievementLearnDetailActivity activity;

    LessonRecordCallback(AchievementLearnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.i("cxd", "s:" + s);
        LessonRecordBean bean = NBSGsonInstrumentation.fromJson(new Gson(), s, LessonRecordBean.class);
        if (bean.getData() != null) {
            activity.classProgressId = bean.getData().getClassProgressId();
            activity.lessonMode = bean.getData().getLessons().getCourseStage();
            activity.requestOnlySelfReading(bean.getData().getLessons().getId(), bean);
            activity.showUserInfo(bean);
            activity.loadClassProgress();
        }
        // The self-reading remark is written only when courseType equals AppConstants.boxedSix.
        // The null check is repeated, so a response without data never reaches getData() here.
        if (activity.courseType == AppConstants.boxedSix && bean.getData() != null) {
            activity.remarkView.setText(bean.getData().getSelfReadingRemark());
        }
    }

    @Override
    public void onFail(Throwable e) {
        activity.loadClassProgress();
        LogUtil.log_I("cxd", "ex:" + e);
    }
}
