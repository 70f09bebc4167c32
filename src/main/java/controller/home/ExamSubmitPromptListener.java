/*
 * Reacts to the two buttons of ExamActivity's submit prompt by reading and moving that activity's
 * answer records, currentIndex and views directly.
 */
package controller.home;

import view.CommonDialog;

/**
 * Buttons of the submit prompt. The right button submits (again, after a failure). The left one
 * cancels a retry, or goes back to the first unanswered question, or leaves the answer sheet open
 * for checking.
 */
class ExamSubmitPromptListener implements CommonDialog.OnButtonClickListener {
    final ExamActivity activity;
    final boolean isFailureResubmit;

    ExamSubmitPromptListener(ExamActivity activity, boolean isFailureResubmit) {
        this.activity = activity;
        this.isFailureResubmit = isFailureResubmit;
    }

    @Override
    public void onLeftClick() {
        if (isFailureResubmit || !activity.hasUnanswered) {
            return;
        }
        for (int i = 0; i < activity.recordAdapter.getRecords().size(); i++) {
            // Records are scanned in order, so the earliest unanswered question wins. For example,
            // with answers at 0 and 1 and none at 2, currentIndex becomes 2 before the exam view
            // and question 2 are shown.
            if (activity.recordAdapter.getRecords().get(i).getWholeTestAnswer().isEmpty()) {
                activity.currentIndex = i;
                activity.showExamView();
                activity.showQuestion(i);
                return;
            }
        }
    }

    @Override
    public void onRightClick() {
        activity.submitExam(false);
    }
}
