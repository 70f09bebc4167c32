// Stand-in for ExoPlayer 2.9 (not served by any registry here): where media bytes are read from.
package com.google.android.exoplayer2.upstream;

/**
 * This is empty here, while the library's interface declares open, read and close.
 */
public interface DataSource {

    interface Factory {
    }
}
