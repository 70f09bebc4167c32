/*
 * Sets the test-answer activity's isStemReady flag to true when run, so it can be posted for later
 * execution.
 */
package controller.home;

class EnableAnswerRunnable implements Runnable {

    final LessonTestAnswerActivity activity;

    EnableAnswerRunnable(LessonTestAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.isStemReady = true;
    }
}
