package controller.home;

class ReadingEvaluationRunnable implements Runnable {

    final LessonReadingEvaluationNewActivity activity;

    ReadingEvaluationRunnable(LessonReadingEvaluationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Recording is started again before the grab-mic button is enabled again.
        activity.startEvaluation();
        activity.grabMicButton.setEnabled(true);
    }
}
