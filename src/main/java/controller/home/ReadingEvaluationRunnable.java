package controller.home;

class ReadingEvaluationRunnable implements Runnable {

    final LessonReadingEvaluationNewActivity activity;

    ReadingEvaluationRunnable(LessonReadingEvaluationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The submit state is reset before the button is enabled again, so the next tap starts
        // clean.
        activity.resetSubmitState();
        activity.submitButton.setEnabled(true);
    }
}
