// Stand-in for ExoPlayer 2.9 (not served by any registry here): restarts a download service when
// its requirements are met (the app passes none).
package com.google.android.exoplayer2.scheduler;

/**
 * This is empty here, while the library's Scheduler declares schedule and cancel methods.
 */
public interface Scheduler {
}
