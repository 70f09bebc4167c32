/*
 * Reacts to horizontal scrolling of the lesson list. It shows or hides to_fist_page once the
 * scroll passes one screen width. It works out the index of the item at the screen's center. It
 * shows to_study_page with a ripple when that index falls outside the range from currentIndex to
 * lastLearnedIndex.
 */
package controller.home;

import android.view.View;

import model.Utils.Formatter;

import view.ObservableHorizontalScrollView;

class LessonListHorizontalScrollListener implements ObservableHorizontalScrollView.OnScrollChangedListener {
    final LessonListActivity activity;

    LessonListHorizontalScrollListener(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(int scrollX) {
        // Both buttons appear only when recordList holds more than three entries. When scrollX
        // equals screenWidth exactly, neither branch runs, so to_fist_page keeps its current
        // visibility.
        if (scrollX > activity.screenWidth && activity.to_fist_page.getVisibility() == View.GONE) {
            if (activity.recordList != null && activity.recordList.size() > 3) {
                activity.to_fist_page.setVisibility(View.VISIBLE);
            }
        } else if (scrollX < activity.screenWidth && activity.to_fist_page.getVisibility() == View.VISIBLE) {
            activity.to_fist_page.setVisibility(View.GONE);
        }
        // Until itemWidth has a value, the center index can't be computed, and dividing by zero in
        // the next step would throw.
        if (activity.itemWidth == 0) {
            return;
        }
        // Index of the item under the screen's center. For example, scrollX 1000, screenWidth 720
        // and itemWidth 200 give (1000 + 360) / 200 = 6.
        int center = (scrollX + (activity.screenWidth / 2)) / activity.itemWidth;
        for (int i = 0; i < activity.unitEndIndexes.size(); i++) {
            if (i == 0 && activity.unitEndIndexes.size() > 0) {
                if (center < activity.unitEndIndexes.get(0)) {
                    if (activity.unitEndIndexes.get(0) > 0 && activity.unitEndIndexes.get(0) < 6) {
                    } else if (center > 0 && center < activity.unitEndIndexes.get(0)) {
                    } else if (center > 0 && center > activity.unitEndIndexes.get(0)) {
                        if (activity.unitEndIndexes.size() > 1) {
                            if (center < activity.unitEndIndexes.get(1)) {
                            }
                        }
                    }
                }
            } else {
                if (i > 0) {
                    if (center > activity.unitEndIndexes.get(i - 1)
                            && center < activity.unitEndIndexes.get(i)) {
                        Formatter.convertToSimplifiedChinese(i + 1);
                    }
                }
            }
        }
        // Both ends of the range count as inside. With currentIndex 5 and lastLearnedIndex 8, a
        // center of 8 hides the button and 9 shows it. A center of 4 also shows it.
        if ((center < activity.currentIndex || center > activity.lastLearnedIndex)
                && activity.to_study_page.getVisibility() == View.GONE) {
            if (activity.recordList != null && activity.recordList.size() > 3) {
                // The ripple animation is started before the view is made visible, so it is
                // already running when it appears.
                activity.to_study_page.setVisibility(View.VISIBLE);
                activity.location_ripple.startRippleAnimation();
                activity.location_ripple.setVisibility(View.VISIBLE);
            }
        } else if (activity.currentIndex <= center && center <= activity.lastLearnedIndex) {
            if (activity.to_study_page.getVisibility() == View.VISIBLE) {
                activity.to_study_page.setVisibility(View.GONE);
                activity.location_ripple.setVisibility(View.GONE);
            }
        }
    }
}
