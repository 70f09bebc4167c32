/*
 * A Runnable that calls stopRefresh on the activity's refresh view, and does nothing when that
 * field is still null.
 */
package controller;

/**
 * Ends the pull-to-refresh state of the maintenance page a while after each request.
 */
class ServicePauseRefreshTask implements Runnable {
    final ServicePauseActivity activity;

    ServicePauseRefreshTask(ServicePauseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.serviceRefresh != null) {
            activity.serviceRefresh.stopRefresh();
        }
    }
}
