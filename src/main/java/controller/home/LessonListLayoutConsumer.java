/*
 * Runs on each event from the lesson map's scroll stream. It moves four background layers at
 * different speeds for a parallax effect, hides the study shortcut and the location ripple, and
 * shows the back-to-first button only once currentIndex reaches 4. It then works out which item
 * sits at the centre of the screen and walks the unit end indexes against that position.
 */
package controller.home;

import android.view.View;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import model.Utils.Formatter;

class LessonListLayoutConsumer implements Consumer<Unit> {
    final LessonListActivity activity;

    LessonListLayoutConsumer(LessonListActivity lessonListActivity) {
        this.activity = lessonListActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // Layer speeds, worked through: with scrollOffset 800, layer1 goes to 100, layers 2 and 4
        // go to 200 and layer3 follows at 800. The integer division drops any remainder.
        activity.scrollview_layer1.scrollTo(activity.scrollOffset / 8, 0);
        activity.scrollview_layer2.scrollTo(activity.scrollOffset / 4, 0);
        activity.scrollviewLayer4.scrollTo(activity.scrollOffset / 4, 0);
        activity.scrollview_layer3.scrollTo(activity.scrollOffset, 0);
        activity.mainHandler.sendEmptyMessage(activity.scrollOffset);
        activity.mainHandler.removeCallbacksAndMessages(null);
        activity.to_study_page.setVisibility(View.GONE);

        // The ripple is stopped as well as hidden.
        activity.location_ripple.stopRippleAnimation();
        activity.location_ripple.setVisibility(View.GONE);

        if (activity.currentIndex < 4) {
            activity.to_fist_page.setVisibility(View.GONE);
        } else {
            activity.to_fist_page.setVisibility(View.VISIBLE);
        }
        // index of the item at the centre of the screen
        int i = (activity.scrollOffset + (activity.screenWidth / 2)) / activity.itemWidth;
        // Example for the centre index: scrollOffset 800, screenWidth 1080 and itemWidth 200 give
        // (800 + 540) / 200 = 6.
        for (int j = 0; j < activity.unitEndIndexes.size(); j++) {
            if (j == 0 && activity.unitEndIndexes.size() > 0 && i < activity.unitEndIndexes.get(0)) {
                if ((activity.unitEndIndexes.get(0) <= 0 || activity.unitEndIndexes.get(0) >= 6)
                        && (i <= 0 || i >= activity.unitEndIndexes.get(0)) && i > 0
                        && i > activity.unitEndIndexes.get(0) && activity.unitEndIndexes.size() > 1) {
                    activity.unitEndIndexes.get(1);
                }
            } else if (j > 0 && i > activity.unitEndIndexes.get(j - 1) && i < activity.unitEndIndexes.get(j)) {
                Formatter.convertToSimplifiedChinese(j + 1);
            }
        }
    }
}
