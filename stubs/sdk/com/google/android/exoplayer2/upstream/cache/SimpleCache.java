// Stand-in for ExoPlayer 2.9 (not served by any registry here): a media cache in one folder (the
// stand-in player reads no bytes, so nothing is written into it).
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache implements Cache {
    private final File cacheDir;
    private final CacheEvictor evictor;

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        // There is no folder lock here, unlike the library's one-instance-per-folder check.
        cacheDir.mkdirs();
    }
}
