// Stand-in for ExoPlayer 2.9 (not served by any registry here): the selected tracks (a listener parameter
// type only: the stand-in player plays no tracks).
package com.google.android.exoplayer2.trackselection;

/**
 * This holds no selections, unlike the library's class with its length.
 */
public final class TrackSelectionArray {
}
