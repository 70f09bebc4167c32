// Stand-in for ExoPlayer 2.9 (not served by any registry here): chooses tracks for a player.
package com.google.android.exoplayer2.trackselection;

/**
 * This is empty here, while the library's class declares selectTracks.
 */
public abstract class TrackSelector {
}
