/*
 * Positions the lesson list's parallax layers from scrollOffset and resets the navigation buttons.
 * It runs as a Runnable.
 */
package controller.home;

import android.view.View;

class LessonListLayoutRunnable implements Runnable {
    final LessonListActivity activity;

    LessonListLayoutRunnable(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Layers move at different rates to give depth. With scrollOffset 800, layer1 goes to 100,
        // layer2 and layer4 go to 200, and layer3 goes to the full 800.
        activity.scrollview_layer1.scrollTo((activity.scrollOffset / 8), 0);
        activity.scrollview_layer2.scrollTo((activity.scrollOffset / 4), 0);
        activity.scrollviewLayer4.scrollTo((activity.scrollOffset / 4), 0);
        activity.scrollview_layer3.scrollTo((activity.scrollOffset), 0);
        activity.to_study_page.setVisibility(View.GONE);
        // The ripple is stopped and hidden together with to_study_page.
        activity.location_ripple.stopRippleAnimation();
        activity.location_ripple.setVisibility(View.GONE);


        // to_fist_page shows only when currentIndex is 4 or more.
        if (activity.currentIndex < 4) {
            activity.to_fist_page.setVisibility(View.GONE);
        } else {
            activity.to_fist_page.setVisibility(View.VISIBLE);
        }
    }
}
