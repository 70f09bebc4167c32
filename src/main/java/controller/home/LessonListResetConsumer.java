/*
 * Resets the lesson list view to its start each time an event arrives. All four scroll layers
 * return to the origin, the handler is sent a 0 offset and then cleared, and the buttons swap so
 * the study-page one shows with the location ripple running.
 */
package controller.home;

import android.view.View;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class LessonListResetConsumer implements Consumer<Unit> {

    final LessonListActivity activity;

    LessonListResetConsumer(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        activity.scrollview_layer1.scrollTo(0, 0);
        activity.scrollview_layer2.scrollTo(0, 0);
        activity.scrollview_layer3.scrollTo(0, 0);
        activity.scrollviewLayer4.scrollTo(0, 0);
        activity.mainHandler.sendEmptyMessage(0);
        // Clears the handler's pending callbacks and messages, such as offsets queued by earlier
        // over-scrolls.
        activity.mainHandler.removeCallbacksAndMessages(null);
        activity.to_fist_page.setVisibility(View.GONE);
        activity.to_study_page.setVisibility(View.VISIBLE);
        activity.location_ripple.startRippleAnimation();
        activity.location_ripple.setVisibility(View.VISIBLE);
    }
}
