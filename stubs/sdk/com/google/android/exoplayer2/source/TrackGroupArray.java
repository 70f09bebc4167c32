// Stand-in for ExoPlayer 2.9 (not served by any registry here): the track groups of the playing media
// (a listener parameter type only: the stand-in player plays no tracks).
package com.google.android.exoplayer2.source;

/**
 * This holds no groups, unlike the library's class.
 */
public final class TrackGroupArray {
}
