// Stand-in for ExoPlayer 2.9 (not served by any registry here): one media file or stream at a URI
// (one playlist window).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            // This source only keeps its URI and factory and, unlike the library's, loads and
            // extracts nothing.
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }

    @Override
    public String toString() {
        return "ExtractorMediaSource{" + uri + "}";
    }
}
