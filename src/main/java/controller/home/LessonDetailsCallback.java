/*
 * Handles the lesson-details response for LessonDetailsActivity. It parses the JSON into a
 * LessonElementBean, copies name, type and course stage into the activity, and passes the lazily
 * loaded elements with elementIndex to setElementRecords. It then decides which of the reading,
 * title, intro and rating views show, from the static lessonType and the element type, and stores
 * replay and first-time settings through SPUtil. On failure it only changes the bottom views and
 * logs.
 */
package controller.home;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.constants.AppConstants;

import model.Bean.LessonElementBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SPUtil;

@NBSInstrumented
class LessonDetailsCallback implements ResultCallback2<String> {
    final LessonDetailsActivity owner;
    final int elementIndex;

    LessonDetailsCallback(LessonDetailsActivity owner, int elementIndex) {
        this.owner = owner;
        this.elementIndex = elementIndex;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.e("dev", "lesson" + s);
        // Set as soon as a response arrives, before parsing.
        owner.lessonLoaded = true;
        LessonElementBean lessonElementBean = NBSGsonInstrumentation.fromJson(new Gson(), s, LessonElementBean.class);
        owner.audioName = lessonElementBean.getData().getName();
        owner.lessonTitle.setText(lessonElementBean.getData().getName());
        owner.elementMode = lessonElementBean.getData().getType();
        owner.courseStage = lessonElementBean.getData().getCourseStage();
        owner.setElementRecords(lessonElementBean.getData().getElementsLazy(), lessonElementBean.getData().getCourseStage(), elementIndex);
        LogUtil.e("dev", "courseType:" + owner.elementMode);
        // The bitwise | on booleans evaluates every operand but gives the same result as ||. The
        // reading view is shown for any ordinary lesson, meaning lessonType is not typeThree and
        // the element type is none of boxedOne, boxedTwo, boxedThree or 6.
        if (!(LessonDetailsActivity.lessonType == AppConstants.typeThree | owner.elementMode == AppConstants.boxedThree | owner.elementMode == AppConstants.boxedTwo | owner.elementMode == AppConstants.boxedOne | owner.elementMode == 6)) {
            owner.readingLayout.setVisibility(View.VISIBLE);
        } else {
            // boxedThree keeps the title and shows the reading view; every other mode in this
            // branch, boxedTwo included, hides the title.
            if (owner.elementMode == AppConstants.boxedTwo) {
                owner.titleLayout.setVisibility(View.GONE);
            }
            if (owner.elementMode == AppConstants.boxedThree) {
                owner.readingLayout.setVisibility(View.VISIBLE);
            } else {
                owner.titleLayout.setVisibility(View.GONE);
            }
        }
        // lessonType typeThree or 6 always shows the rating view with the intro; otherwise the
        // intro is hidden and the rating view is skipped for boxedOne and boxedTwo elements.
        if (LessonDetailsActivity.lessonType == AppConstants.typeThree | LessonDetailsActivity.lessonType == 6) {
            owner.showRatingView(LessonDetailsActivity.lessonType);
            owner.introLayout.setVisibility(View.VISIBLE);
        } else {
            if (owner.elementMode != AppConstants.boxedTwo && owner.elementMode != AppConstants.boxedOne) {
                owner.showRatingView(LessonDetailsActivity.lessonType);
            }
            owner.introLayout.setVisibility(View.GONE);
        }
        if (LessonDetailsActivity.lessonType == AppConstants.typeThree) {
            // typeThree stores only a fixed 1 for firstTimeLastReplay and leaves the other three
            // keys as they were.
            SPUtil.put("firstTimeLastReplay", 1);
        } else {
            SPUtil.put("firstTimeLastReplay", lessonElementBean.getData().getFirstTimeLastReplay());
            SPUtil.put("firsVideoReplay", lessonElementBean.getData().getFirstAudioReplayNum());
            SPUtil.put("firstTimePointRead", lessonElementBean.getData().getFirstTimePointRead());
            SPUtil.put("firstTimeFollowRead", lessonElementBean.getData().getFirstTimeFollowRead());
        }
        // Written to a static field, so the value is shared by every LessonDetailsActivity
        // instance until the next response overwrites it.
        LessonDetailsActivity.spareInt = lessonElementBean.getData().getExtendType();
    }

    @Override
    public void onFail(Throwable ex) {
        owner.setBottomVisibility(false, false, true);
        LogUtil.e("dev", "Throwable" + ex);

    }
}
