/*
 * Sets currentIndex before switching back to the exam view, then shows the tapped question. The
 * adapter position is used directly as the question index.
 */
package controller.home;

import controller.adapters.ExamRecordAdapter;

/**
 * A tap on a row of the answer sheet opens that question again.
 */
class ExamRecordItemClickListener implements ExamRecordAdapter.OnItemClickListener {
    final ExamActivity activity;

    ExamRecordItemClickListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.currentIndex = position;
        activity.showExamView();
        activity.showQuestion(position);
    }
}
