/*
 * Touch listener that decides, on each move, whether lesson_detail_sv may intercept the gesture,
 * so the rank list and the enclosing scroll view share vertical drags. The down position is kept
 * in the activity's score field.
 */
package controller.achievement;

import android.view.MotionEvent;
import android.view.View;

/**
 * 处理ListView与ScrollView的滑动事件冲突
 */
class AchievementLearnDetailScrollListener implements View.OnTouchListener {

    final AchievementLearnDetailActivity activity;

    AchievementLearnDetailScrollListener(AchievementLearnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activity.score = event.getY(); // 按下时得到Y轴的坐标
                break;
            case MotionEvent.ACTION_MOVE:
                View c = activity.rankListView.getChildAt(0);
                int top = c == null ? 0 : c.getTop();
                float currentY = event.getY();  // 移动时的Y轴坐标
                // Until hasLoaded is set, the scroll view may intercept every move.
                if (!activity.hasLoaded) {
                    activity.lesson_detail_sv
                            .requestDisallowInterceptTouchEvent(false);
                } else if (top == 0 && currentY - activity.score > 20) {
                    activity.lesson_detail_sv.requestDisallowInterceptTouchEvent(false);
                } else {
                    activity.lesson_detail_sv.requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the list still handles it.
        return false;
    }

}
