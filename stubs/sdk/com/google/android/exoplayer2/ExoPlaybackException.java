// Stand-in for ExoPlayer 2.9 (not served by any registry here): a playback failure.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    /**
     * Public here and without a type; ExoPlayer builds these through static factory methods that
     * set one.
     */
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
