/*
 * Loads a lesson record for the voice test score detail screen. It keeps only element records
 * whose type is neither 0 nor 11, the types that ElementClickHandler sends to the video player. It
 * sets the adapter mode from the lesson's course stage, hands the filtered records over as groups
 * and expands each group. A failure is only logged.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class ScoreDetailCallback implements ResultCallback2<String> {
    final LessonVoiceTestScoreDetailActivity activity;

    ScoreDetailCallback(LessonVoiceTestScoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(String response) {
        LogUtil.e("LessonLog", response);
        Gson gson = new Gson();
        LessonRecordBean lessonRecordBean = gson.fromJson(response, LessonRecordBean.class);
        //只展示跟读得分
        List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> elementsRecordsLazy1 = new ArrayList<>();
        // Example: records of types 0, 4, 11 and 12 leave groups for types 4 and 12 only.
        for (LessonRecordBean.DataBean.ElementsRecordsLazyBean b : lessonRecordBean.getData().getElementsRecordsLazy())
            if (b.getElement().getType() != 0 && b.getElement().getType() != 11) elementsRecordsLazy1.add(b);
        // The mode is set before the groups, so the adapter already has the course stage when the
        // groups arrive.
        activity.adapter.setMode(lessonRecordBean.getData().getLessons().getCourseStage());
        activity.adapter.setGroups(elementsRecordsLazy1);
        // Every group is expanded, counted after setGroups, so each one opens on load.
        for (int i = 0; i < activity.adapter.getGroupCount(); i++) activity.voiceTestDetailList.expandGroup(i);
    }

    /**
     * On failure the list keeps whatever it showed before.
     */
    @Override public void onFail(Throwable cause) { LogUtil.log_I("LessonLog", "LessonTestResultActivity:refreshData:" + cause); }
}
