/*
 * Fills the test result screen from the lesson record reply. It parses the reply and copies the
 * lesson id, stage and type into the activity, then sets the layout by type and shows the element
 * score. Last, it decides whether the next button and the report button appear.
 */
package controller.home;

import android.view.View;

import com.google.gson.Gson;

import app.constants.AppConstants;

import java.util.Collections;
import java.util.List;

import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class LessonTestResultDataCallback implements ResultCallback2<String> {
    final LessonTestResultActivity activity;

    LessonTestResultDataCallback(LessonTestResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        LogUtil.i("devA", json);
        activity.lessonRecord = new Gson().fromJson(json, LessonRecordBean.class);

        // These values stay on the activity for later steps; for example, the navigate callback
        // passes lessonId to the answer screen.
        activity.lessonId = activity.lessonRecord.getData().getLessons().getId();
        activity.courseStageId = activity.lessonRecord.getData().getLessons().getCourseStage();
        activity.type = activity.lessonRecord.getData().getType();

        // typeThree shows the content layout and hides the action button. Every other type does
        // the reverse.
        if (activity.type == AppConstants.typeThree) {
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.actionButton.setVisibility(View.GONE);
        } else {
            activity.contentLayout.setVisibility(View.GONE);
            activity.actionButton.setVisibility(View.VISIBLE);
        }
        // The current element's score is shown before the records are sorted below.
        activity.showElementScore(activity.lessonRecord.getData().getElementsRecordsLazy());

        //检查是否有下一题
        //排序
        List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> records = activity.lessonRecord.getData().getElementsRecordsLazy();
        // Sorts the list returned by the getter in place, by element level from low to high.
        // Position in this order decides whether a next element exists.
        Collections.sort(records, (o1, o2) -> o1.getElement().getLevel() - o2.getElement().getLevel());

        // The next button shows only when the current element record is not last after sorting.
        // With 4 records and a match at index 3, it is hidden. If no record matches
        // elementRecordId, the button keeps its visibility.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getId() == activity.elementRecordId) {
                if (i + 1 >= records.size()) {
                    activity.nextButton.setVisibility(View.GONE);
                } else {
                    activity.nextButton.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

        //判断是否导航过
        for (LessonRecordBean.DataBean.ElementsRecordsLazyBean elementBean : activity.lessonRecord.getData().getElementsRecordsLazy()) {
            // Only type 1 elements count. hasNavigated ends up true only if every one of them has
            // a count above 0. The first one at 0 sets it false and stops the loop. With no type 1
            // elements, the field keeps its earlier value.
            if (elementBean.getElement().getType() != 1)
                continue;
            if (elementBean.getCount() > 0) {
                activity.hasNavigated = true;
            } else {
                activity.hasNavigated = false;
                break;
            }
        }

        // This callback can show the report button but never hides it.
        if (activity.hasNavigated) {
            activity.reportButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("devA", "LessonTestResultActivity:refreshData:" + ex);
    }
}
