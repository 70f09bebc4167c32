/*
 * Over-scroll listener for an InnerScrollView on the student card detail screen. Once the inner
 * view reports a vertical clamp, the outer student_card_sv may intercept drags again; any
 * unclamped scroll keeps interception blocked.
 */
package controller.mine;

import view.InnerScrollView;

class StudentCardInnerScrollListener implements InnerScrollView.OnOverScrollListener {
    final MineStudentCardDetailActivity detailActivity;

    StudentCardInnerScrollListener(MineStudentCardDetailActivity studentCardDetailActivity) {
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
