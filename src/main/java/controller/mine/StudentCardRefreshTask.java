/*
 * Delayed step posted by StudentCardRefreshListener; it reloads the student cards by calling
 * loadStudentCards on the listener's activity.
 */
package controller.mine;

class StudentCardRefreshTask implements Runnable {
    final StudentCardRefreshListener refreshListener;

    StudentCardRefreshTask(StudentCardRefreshListener studentCardRefreshListener) {
        this.refreshListener = studentCardRefreshListener;
    }

    @Override
    public void run() {
        refreshListener.studentCardActivity.loadStudentCards();
    }
}
