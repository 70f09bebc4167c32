/*
 * Sets the detail activity's hasLoaded flag to true when its scroll view reaches the bottom and to
 * false when it scrolls away.
 */
package controller.achievement;

import view.InnerScrollView;

class ScrollStateListener implements InnerScrollView.OnBottomScrollListener {
    final AchievementLearnDetailActivity activity;

    ScrollStateListener(AchievementLearnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolledToBottom() {
        activity.hasLoaded = true;
    }

    @Override
    public void onScrolledAway() {
        activity.hasLoaded = false;
    }
}
