// Stand-in for ExoPlayer 2.9 (not served by any registry here): the default track chooser.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    /**
     * No parameters are kept or applied here, unlike the library's selector.
     */
    public DefaultTrackSelector() {
    }
}
