/*
 * Parses the lesson-record reply for the lesson details screen and writes the result into
 * LessonDetailsActivity, which owns lessonRecord, recordMap, index and ordinal. The closing layout
 * update reads that same state.
 */
package controller.home;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.List;

import model.Bean.ElementRelatedRecord;
import model.Bean.LessonElementBean;
import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rebuilds the lesson record from the raw reply and refills recordMap. Then it sets the
 * arrows, title and bottom bar by answer state.
 */
@NBSInstrumented
class LessonDetailsCallback2 implements ResultCallback2<String>{

    final LessonDetailsActivity activity;

    LessonDetailsCallback2(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.e("sceneDetail", s);
        // A fresh bean replaces any earlier lessonRecord, so nothing from a prior reply survives;
        // on a JSONException the trace is printed and the new bean is still set on lessonRecord.
        activity.lessonRecord = new LessonRecordBean();
        LessonRecordBean.DataBean dataBean = new LessonRecordBean.DataBean();
        try{
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
            LogUtil.e("jsonarray",""+jsonObject.getJSONArray("data").length());
            List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> data = new ArrayList<>();
            // An empty data array leaves an empty element list on the bean.
            dataBean.setElementsRecordsLazy(data);
            if ( jsonObject.getJSONArray("data").length() > 0) {
                for (int i=0; i<jsonObject.getJSONArray("data").length();i++ ) {
                    // getString turns each array entry back into JSON text, which is then mapped
                    // onto ElementsRecordsLazyBean, so entries keep the reply's order.
                    data.add(GsonUtils.json2Bean(jsonObject.getJSONArray("data").getString(i), LessonRecordBean.DataBean.ElementsRecordsLazyBean.class));
                }
                dataBean.setElementsRecordsLazy(data);
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
        activity.lessonRecord.setData(dataBean);
        LogUtil.e("dataBean","" + activity.lessonRecord.getData().getElementsRecordsLazy().size());

        // Cleared before the refill so keys from an earlier reply don't linger. Entries are keyed
        // by the element id as a string, so id 42 gives key "42", and a repeated id keeps only its
        // last entry.
        activity.recordMap.clear();
        for (int i = 0; i < activity.lessonRecord.getData().getElementsRecordsLazy().size(); i++){
            ElementRelatedRecord elementRelatedRecord = new ElementRelatedRecord();
            // The element is sent through JSON and back to copy it into the ElementsLazyBean type
            // that ElementRelatedRecord holds.
            LessonElementBean.DataBean.ElementsLazyBean elementsLazyBean = GsonUtils.json2Bean(
                    GsonUtils.bean2Json(activity.lessonRecord.getData().getElementsRecordsLazy().get(i).getElement())
                    , LessonElementBean.DataBean.ElementsLazyBean.class);
            elementRelatedRecord.setLessonName(String.valueOf(activity.lessonRecord.getData().getElementsRecordsLazy().get(i).getElement().getId()));
            elementRelatedRecord.setElementsBean(elementsLazyBean);
            activity.recordMap.put(elementRelatedRecord.getLessonName(), elementRelatedRecord);
        }

        // isAllAnswered 1 picks the answered arrow images and title, but stages 6, 7 and 8 keep
        // the current right arrow and title; any other value shows the task list set.
        if (activity.isAllAnswered == 1) {
            Glide.with(activity).load(2131231227).into(activity.leftArrow);
            if (activity.courseStage != 6 && activity.courseStage != 7 && activity.courseStage != 8) {
                activity.rightArrow.setImageResource(2131231283);
                activity.titleLabel.setText("随堂录音");
            }
        } else {
            Glide.with(activity).load(2131231022).into(activity.leftArrow);
            activity.rightArrow.setImageResource(2131231286);
            activity.titleLabel.setText("任务列表");
        }

        // With records, all three bottom parts are hidden and the list goes to
        // updateElementRecords; with none, only the second part is shown.
        if (activity.lessonRecord.getData().getElementsRecordsLazy() != null && activity.lessonRecord.getData().getElementsRecordsLazy().size() != 0) {
            activity.setBottomVisibility(false, false, false);

            LogUtil.e("recordlazy", "" + activity.lessonRecord.getData().getElementsRecordsLazy().size());
            activity.updateElementRecords(activity.lessonRecord.getData().getElementsRecordsLazy(), activity.isAllAnswered);
            if (activity.lessonRecord.getData().getLessons() != null) {
                activity.ordinal = activity.lessonRecord.getData().getLessons().getType();
            }
        } else {
            activity.setBottomVisibility(false, true, false);
        }

        activity.index = activity.lessonRecord.getData().getClassProgressId();
        // Lesson type typeThree and stages 6 to 8 stop here, so updateLayoutByType runs only for
        // the rest.
        if (LessonDetailsActivity.lessonType == AppConstants.typeThree || activity.courseStage == 6
                || activity.courseStage == 7 || activity.courseStage == 8) {
            return;
        }

        activity.updateLayoutByType(LessonDetailsActivity.spareInt, activity.isAllAnswered);
    }

    /**
     * A failed request changes nothing on screen or in the activity.
     */
    @Override
    public void onFail(Throwable ex) {

    }
}
