/*
 * Posted task that starts the recording flow. The mic button is re-enabled only after
 * startRecordingFlow returns.
 */
package controller.home;

class LessonReadingEvaluationRunnable implements Runnable {
    final LessonReadingEvaluationActivity activity;

    LessonReadingEvaluationRunnable(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startRecordingFlow();
        this.activity.micButton.setEnabled(true);
    }
}
