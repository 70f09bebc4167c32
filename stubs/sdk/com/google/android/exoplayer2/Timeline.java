// Stand-in for ExoPlayer 2.9 (not served by any registry here): the list of windows (playlist items) a player has.
package com.google.android.exoplayer2;

public abstract class Timeline {

    public abstract int getWindowCount();

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
