// Stand-in for ExoPlayer 2.9 (not served by any registry here): something a player can play.
package com.google.android.exoplayer2.source;

/**
 * This is empty here, while the library's interface declares prepare, period and release methods.
 */
public interface MediaSource {
}
