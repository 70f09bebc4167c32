/*
 * Keeps a reference to the result screen so the exit prompt's right button can finish it. The left
 * button does nothing and leaves the screen as it is.
 */
package controller.home;

import view.CommonDialog;

/**
 * Exit prompt of the exam result screen: the right button leaves, the left one stays.
 */
class ExitDialogCallback implements CommonDialog.OnButtonClickListener {
    final ExamResultActivity activity;

    ExitDialogCallback(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        activity.finish();
    }
}
