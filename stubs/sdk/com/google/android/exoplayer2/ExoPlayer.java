// Stand-in for ExoPlayer 2.9 (not served by any registry here): a player that plays a media source.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void prepare(MediaSource mediaSource);
}
