/*
 * Touch listener on the class summary of the student card detail screen; it decides whether the
 * outer scroll view student_card_sv may take over vertical drags.
 */
package controller.mine;

import android.view.MotionEvent;
import android.view.View;

class StudentCardClassTouchListener implements View.OnTouchListener {
    final MineStudentCardDetailActivity detailActivity;

    StudentCardClassTouchListener(MineStudentCardDetailActivity studentCardDetailActivity) {
        this.detailActivity = studentCardDetailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Lifting the finger always hands interception back to the outer view. Other actions block
        // interception only when the summary has more than 14 lines.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            detailActivity.student_card_sv.requestDisallowInterceptTouchEvent(false);
        } else if (detailActivity.student_card_class_finish_summary.getLineCount() > 14) {
            // Let the long summary scroll on its own instead of the outer scroll view
            detailActivity.student_card_sv.requestDisallowInterceptTouchEvent(true);
        }

        // Returning false leaves the event to the summary view's own handling.
        return false;
    }
}
