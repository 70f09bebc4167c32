/*
 * Handles the lesson record reply for the lesson details screen. It parses the reply with Gson
 * into LessonRecordBean, stores it on the activity, and then sets the arrows, title, bottom area
 * and audio buttons from it. isAnswer == 1 selects the answered arrows and title. A non-empty
 * element record list goes to updateElementRecords and also sets isAllAnswered and ordinal. A
 * missing or empty list shows the second bottom state instead. A failed request shows the third
 * bottom state.
 */
package controller.home;

import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.constants.AppConstants;

import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonRecordCallback2 implements ResultCallback2<String> {

    final LessonDetailsActivity activity;

    LessonRecordCallback2(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.e("tqz", "lessonRecord:" + result);
        // Cleared first so that, if parsing throws, the activity holds null rather than the
        // previous record.
        activity.lessonRecord = null;
        activity.lessonRecord = NBSGsonInstrumentation.fromJson(new Gson(), result, LessonRecordBean.class);
        if (activity.lessonRecord.getData().getIsAnswer() == 1) {
            Glide.with(activity).load(2131231227).into(activity.leftArrow);//左箭
            // Stages 6, 7 and 8 keep their right arrow and title unchanged here; their audio and
            // listen buttons are set further down.
            if (activity.courseStage != 6 && activity.courseStage != 7 && activity.courseStage != 8) {//不是第6、7、8课
                activity.rightArrow.setImageResource(2131231283);//右箭
                activity.titleLabel.setText("随堂录音");//标题
            }
        } else {
            Glide.with(activity).load(2131231022).into(activity.leftArrow);//左箭
            activity.rightArrow.setImageResource(2131231286);//右箭
            activity.titleLabel.setText("任务列表");//标题
        }
        if (activity.lessonRecord.getData().getElementsRecordsLazy() != null && activity.lessonRecord.getData().getElementsRecordsLazy().size() != 0) {
            activity.setBottomVisibility(false, false, false);
            activity.isAllAnswered = activity.lessonRecord.getData().getIsAnswer();
            activity.updateElementRecords(activity.lessonRecord.getData().getElementsRecordsLazy(), activity.lessonRecord.getData().getIsAnswer());
            activity.ordinal = activity.lessonRecord.getData().getLessons().getType();
        } else {
            activity.setBottomVisibility(false, true, false);
        }
        // classProgressId is copied for every reply, whether or not element records exist.
        activity.index = activity.lessonRecord.getData().getClassProgressId();
        // Lessons of typeThree skip all button layout below. For stages 6 to 8, the audio and
        // listen buttons show only when isAnswer is 1 and spareInt is not 2: isAnswer 1 with
        // spareInt 0 shows them, while isAnswer 0 hides them. Other stages hand spareInt and
        // isAnswer to updateLayoutByType.
        if (activity.lessonType != AppConstants.typeThree) {
            if (activity.courseStage == 6 || activity.courseStage == 7 || activity.courseStage == 8) {//第6、7、8课
                if (activity.lessonRecord.getData().getIsAnswer() == 1) {
                    if (activity.spareInt == 2) {
                        activity.audioButton.setVisibility(View.GONE);
                        activity.listenButton.setVisibility(View.GONE);
                    } else {
                        activity.audioButton.setVisibility(View.VISIBLE);
                        activity.listenButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.audioButton.setVisibility(View.GONE);
                    activity.listenButton.setVisibility(View.GONE);
                }
            } else {
                activity.updateLayoutByType(activity.spareInt, activity.lessonRecord.getData().getIsAnswer());
            }
        }
    }

    @Override
    public void onFail(Throwable ex) {
        activity.setBottomVisibility(false, false, true);
        LogUtil.log_I("tqz", "ex" + ex);
    }
}
