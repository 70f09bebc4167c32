/*
 * Touch listener for the lesson summary on the student card detail screen. It lets a summary of
 * more than 17 lines scroll without the outer student_card_sv intercepting, and lifting the finger
 * restores interception.
 */
package controller.mine;

import android.view.MotionEvent;
import android.view.View;

class StudentCardLessonTouchListener implements View.OnTouchListener {
    final MineStudentCardDetailActivity detailActivity;

    StudentCardLessonTouchListener(MineStudentCardDetailActivity studentCardDetailActivity) {
        this.detailActivity = studentCardDetailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            detailActivity.student_card_sv.requestDisallowInterceptTouchEvent(false);
        } else if (detailActivity.student_card_lesson_finish_summary.getLineCount() > 17) {
            detailActivity.student_card_sv.requestDisallowInterceptTouchEvent(true);
        }

        // Returning false lets the summary still receive and handle the touch.
        return false;
    }
}
