/*
 * Forwards MediaPlayer completion to the MusicPlayer holder's listener field, read at completion
 * time. With no listener set, the event is dropped.
 */
package controller.home;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final MusicPlayer holder;

    PlayerCompletionListener(MusicPlayer holder) {
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (holder.listener != null) {
            holder.listener.onCompletion(mediaPlayer);
        }
    }
}
