/*
 * Gives the media session a description for each timeline window. It converts the entry at that
 * window's index in the shared MediaUtils.mediaItems list, using the owning service's context.
 * Queue navigation itself is inherited from TimelineQueueNavigator.
 */
package controller.home;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import app.constants.MediaUtils;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;

class SessionDescriptionAdapter extends TimelineQueueNavigator {
    final ExoPlayerService service;

    SessionDescriptionAdapter(ExoPlayerService exoPlayerService, android.support.v4.media.session.MediaSessionCompat mediaSession) {
        super(mediaSession);
        service = exoPlayerService;
    }

    /**
     * Looks up by windowIndex; mediaItems must hold an entry at that index.
     */
    @Override
    public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
        return MediaUtils.toMediaDescription(service.context, MediaUtils.mediaItems.get(windowIndex));
    }

}//媒体切换适配器
