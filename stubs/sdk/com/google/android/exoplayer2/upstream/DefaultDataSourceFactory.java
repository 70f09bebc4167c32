// Stand-in for ExoPlayer 2.9 (not served by any registry here): reads local files and HTTP with a user
// agent (the stand-in player reads no bytes; it keeps the settings).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Unlike the library's factory, this one has no createDataSource method.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }
}
