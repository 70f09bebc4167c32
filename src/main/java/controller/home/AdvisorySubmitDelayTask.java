/*
 * Closes the activity held by the given CourseAdvisoryCallback. That callback posts this task 2000
 * ms after a successful submit.
 */
package controller.home;

class AdvisorySubmitDelayTask implements Runnable {
    final CourseAdvisoryCallback callback;

    AdvisorySubmitDelayTask(CourseAdvisoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}
