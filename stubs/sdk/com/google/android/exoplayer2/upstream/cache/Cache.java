// Stand-in for ExoPlayer 2.9 (not served by any registry here): a cache of downloaded media.
package com.google.android.exoplayer2.upstream.cache;

/**
 * This is empty here, while the library's Cache declares span and key methods.
 */
public interface Cache {
}
