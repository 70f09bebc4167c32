/*
 * Forwards every over-scroll of the horizontal scroll view to the activity's main handler, using
 * the horizontal offset as the message's what code.
 */
package controller.home;

import view.ObservableHorizontalScrollView;

class HorizontalScrollListener implements ObservableHorizontalScrollView.OnOverScrollListener {
    final LessonListActivity activity;

    HorizontalScrollListener(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOverScroll(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        activity.mainHandler.sendEmptyMessage(scrollX);
    }
}
