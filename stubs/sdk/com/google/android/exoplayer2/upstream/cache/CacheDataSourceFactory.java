// Stand-in for ExoPlayer 2.9 (not served by any registry here): reads through a cache before the upstream
// source (the stand-in player reads no bytes; it keeps the settings).
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSourceFactory implements DataSource.Factory {
    private final Cache cache;
    private final DataSource.Factory upstreamFactory;
    private final int flags;

    /**
     * Unlike the library's factory, this one has no createDataSource, and the flags go unread.
     */
    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory, int flags) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
        this.flags = flags;
    }
}
