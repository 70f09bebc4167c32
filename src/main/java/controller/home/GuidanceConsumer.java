/*
 * On each click event, reveals the activity's scroll frame and then asks the LessonDetailsActivity
 * to request novice guidance.
 */
package controller.home;

import android.view.View;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import model.Utils.LogUtil;

/** 点击后显示新手引导 **/
class GuidanceConsumer implements Consumer<Unit> {

    final LessonDetailsActivity activity;

    GuidanceConsumer(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {

        // The frame is made visible before the guidance request starts.
        activity.scrollFrame.setVisibility(View.VISIBLE);

        LogUtil.log_I("dev", "lesson_detail_guidance");

        activity.requestNoviceGuidance();
    }

}
