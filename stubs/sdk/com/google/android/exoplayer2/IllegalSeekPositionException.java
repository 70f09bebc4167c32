// Stand-in for ExoPlayer 2.9 (not served by any registry here): thrown by a seek to a window the timeline lacks.
package com.google.android.exoplayer2;

public final class IllegalSeekPositionException extends IllegalStateException {
    public final Timeline timeline;
    public final int windowIndex;
    public final long positionMs;

    public IllegalSeekPositionException(Timeline timeline, int windowIndex, long positionMs) {
        super("window " + windowIndex + " of " + timeline.getWindowCount() + " at " + positionMs + " ms");
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }
}
