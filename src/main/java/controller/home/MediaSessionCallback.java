/*
 * Maps media session commands onto the MusicPlayer holder's MediaPlayer and keeps
 * holder.playbackState in step. onPlayFromUri resets or creates the player, loads
 * holder.dataSource and moves to STATE_CONNECTING. onPlay resumes only from STATE_PAUSED, and
 * onPause pauses only from STATE_PLAYING; each publishes the new state to the session. onPlay
 * registers the noisy-audio receiver and onStop unregisters it. The uri argument is not read; the
 * source comes from holder.dataSource.
 */
package controller.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.io.IOException;

import model.Utils.LogUtil;

class MediaSessionCallback extends MediaSessionCompat.Callback {
    final MusicPlayer holder;

    MediaSessionCallback(MusicPlayer holder) {
        this.holder = holder;
    }

    @Override
    public void onPlayFromUri(Uri uri, Bundle extras) {
        try {
            // Any state not listed, such as STATE_CONNECTING while a source is still preparing,
            // makes this call do nothing.
            switch (holder.playbackState.getState()) {
                case PlaybackStateCompat.STATE_NONE:
                case PlaybackStateCompat.STATE_PAUSED:
                case PlaybackStateCompat.STATE_PLAYING:
                    LogUtil.log_I("cxd", "onPlayFromUri-mediaPlayer" + String.valueOf(holder.mediaPlayer));
                    // With no player yet, initPlayer has to leave holder.mediaPlayer set, because
                    // the lines below use it.
                    if (holder.mediaPlayer == null) {
                        holder.initPlayer(holder.context);
                    } else {
                        holder.mediaPlayer.reset();
                    }
                    // With an empty dataSource the player is reset but not prepared, yet the state
                    // below still becomes STATE_CONNECTING.
                    if (!TextUtils.isEmpty(holder.dataSource)) {
                        holder.mediaPlayer.setDataSource(holder.dataSource);
                        holder.mediaPlayer.prepareAsync();
                    }
                    // States built in this class carry position 0 and speed 1, not the player's
                    // actual position.
                    holder.playbackState = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_CONNECTING, 0, 1).build();
                    holder.mediaSession.setPlaybackState(holder.playbackState);
                    LogUtil.log_I("cxd", "onPlayFromUri-playPath" + holder.dataSource);
                    break;
            }
        } catch (IOException e) {
            // When setDataSource throws, the state assignment above is skipped, so playbackState
            // keeps its earlier value.
            LogUtil.log_I("cxd", "onPlayFromUri" + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onPlay() {
        LogUtil.log_I("cxd", "onPlay" + holder.playbackState.getState());
        // The receiver is registered on every onPlay call, even when the state is not PAUSED and
        // nothing starts.
        holder.context.registerReceiver(holder.noisyReceiver, holder.noisyFilter);
        switch (holder.playbackState.getState()) {
            case PlaybackStateCompat.STATE_PAUSED:
                if (holder.mediaPlayer != null) {
                    holder.mediaPlayer.start();
                }
                holder.playbackState = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0, 1).build();
                holder.mediaSession.setPlaybackState(holder.playbackState);
                break;
        }
    }

    @Override
    public void onPause() {
        LogUtil.log_I("cxd", "onPause" + holder.playbackState.getState());
        switch (holder.playbackState.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                if (holder.mediaPlayer != null) {
                    holder.mediaPlayer.pause();
                }
                holder.playbackState = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PAUSED, 0, 1).build();
                if (holder.mediaSession != null)
                    holder.mediaSession.setPlaybackState(holder.playbackState);
                break;
        }
    }

    @Override
    public void onSeekTo(long pos) {
        super.onSeekTo(pos);
        if (holder.mediaPlayer != null) {
            holder.mediaPlayer.seekTo((int) pos);
        }
    }

    @Override
    public void onSkipToNext() {
        super.onSkipToNext();
        // Skipping to next reloads the holder's current dataSource, since the uri and extras are
        // passed as null.
        onPlayFromUri(null, null);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            holder.context.unregisterReceiver(holder.noisyReceiver);
        } catch (IllegalArgumentException e) {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example onStop with no earlier onPlay. That case is only logged.
            LogUtil.log_I("cxd", "onStop" + e);
        }
    }
}
