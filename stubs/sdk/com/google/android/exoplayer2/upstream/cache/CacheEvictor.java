// Stand-in for ExoPlayer 2.9 (not served by any registry here): decides which cached media to drop.
package com.google.android.exoplayer2.upstream.cache;

/**
 * This is empty here, while the library's evictor gets span events.
 */
public interface CacheEvictor {
}
