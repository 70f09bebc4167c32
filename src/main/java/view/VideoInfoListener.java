/*
 * Forwards MediaPlayer info events to the listener unless the view is paused. Every event first
 * reports playing. A buffering start (701) also reports prepare, and a buffering end (702) reports
 * playing a second time.
 */
package view;

import android.media.MediaPlayer;

class VideoInfoListener implements MediaPlayer.OnInfoListener {


    final TextureVideoView videoView;

    VideoInfoListener(TextureVideoView videoView) {
        this.videoView = videoView;

    }
    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        //当一些特定信息出现或者警告时触发
        if (videoView.listener == null || videoView.state == TextureVideoView.MediaState.PAUSE) {
            // Returning false tells MediaPlayer the info was not handled here.
            return false;
        }
        // Called for every info code, including ones other than 701 and 702.
        videoView.listener.onPlaying();
        if (i == 701) {
            // Buffering: the listener hears it as the stream being prepared again.
            videoView.listener.onPrepare();
        }
        if (i == 702) {
            videoView.listener.onPlaying();
        }
        return false;
    }
}
