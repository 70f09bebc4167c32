/*
 * Over-scroll listener that follows the same rule as the inner one. A vertically clamped scroll
 * lets student_card_sv intercept touches again, and any unclamped scroll keeps the outer view from
 * intercepting.
 */
package controller.mine;

import view.InnerScrollView;

class StudentCardOuterScrollListener implements InnerScrollView.OnOverScrollListener {
    final MineStudentCardDetailActivity detailActivity;

    StudentCardOuterScrollListener(MineStudentCardDetailActivity studentCardDetailActivity) {
        this.detailActivity = studentCardDetailActivity;
    }

    @Override
    public void onOverScroll(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (clampedY) {
            detailActivity.student_card_sv.requestDisallowInterceptTouchEvent(false);
        } else {
            detailActivity.student_card_sv.requestDisallowInterceptTouchEvent(true);
        }

    }
}
