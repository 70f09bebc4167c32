// Stand-in for ExoPlayer 2.9 (not served by any registry here): keeps all cached media.
package com.google.android.exoplayer2.upstream.cache;

/**
 * This implements no evictor callbacks, unlike the library's class.
 */
public final class NoOpCacheEvictor implements CacheEvictor {
}
