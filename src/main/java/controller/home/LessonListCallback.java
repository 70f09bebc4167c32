/*
 * Parses the lesson list response into the activity's lessonList. If the response carries data, it
 * builds lesson records from the units, saves replay and evaluation settings to shared
 * preferences, stores the course name and shows the first-load guide. The guide is also shown on
 * failure, but not when the data object is null.
 */
package controller.home;

import android.view.View;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.constants.AppConstants;

import model.Bean.LessonListBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SPUtil;

@NBSInstrumented
class LessonListCallback implements ResultCallback2<String> {

    final LessonListActivity activity;

    LessonListCallback(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.i("dev", "lesson:" + s);
        this.activity.lessonList = NBSGsonInstrumentation.fromJson(new Gson(), s, LessonListBean.class);
        if (this.activity.lessonList.getData() != null) {
            this.activity.courseType = this.activity.lessonList.getData().getType();
            this.activity.buildLessonRecords(this.activity.lessonList.getData().getUnits(), this.activity.courseType);
            // Courses of type AppConstants.typeThree always store 1 for firstTimeLastReplay; other
            // types store the server's value.
            if (this.activity.courseType == AppConstants.typeThree) {
                SPUtil.put("firstTimeLastReplay", 1);
            } else {
                SPUtil.put("firstTimeLastReplay", this.activity.lessonList.getData().getFirstTimeLastReplay());
            }

            // The evaluation allow count is kept in the field currentPosition and is also
            // persisted as EvaluationAllowCount.
            this.activity.currentPosition = this.activity.lessonList.getData().getEvaluationAllowCount();
            SPUtil.putInt("EvaluationAllowCount", this.activity.currentPosition);
            this.activity.courseName = this.activity.lessonList.getData().getName();
            this.activity.showFirstLoadGuide();
            String guideCcVid = this.activity.lessonList.getData().getGuideCcVid();
            String guideVid = this.activity.lessonList.getData().getGuideVid();
            String guideDetails = this.activity.lessonList.getData().getGuideDetail();
            // Hide the guide entry when there is no guide content at all
            if ((guideCcVid == null || guideCcVid.length() < 1) && (guideVid == null || guideVid.length() < 1)
                    && (guideDetails == null || guideDetails.length() < 1)) {
                // An empty string counts the same as null. For example, guideVid "" with the other
                // two null hides the title.
                this.activity.lesson_title_zn.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onFail(Throwable e) {
        // Failure still shows the first-load guide after the content state is set.
        this.activity.setContentState(false, false, true);
        this.activity.showFirstLoadGuide();
        LogUtil.log_I("dev", "ex" + e);
    }
}
