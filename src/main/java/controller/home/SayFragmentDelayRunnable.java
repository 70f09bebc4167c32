/*
 * Deferred reload for the say fragment: it reloads videos for the fragment's current typeId, but
 * only once the fragment's adapter exists.
 */
package controller.home;

class SayFragmentDelayRunnable implements Runnable {
    final RefreshListener2 holder;

    SayFragmentDelayRunnable(final RefreshListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (this.holder.fragment.adapter != null) {
            this.holder.fragment.loadVideos(this.holder.fragment.typeId);
        }
    }
}
