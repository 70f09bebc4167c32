/*
 * Mirrors TextureVideoView playback events onto the views of one video row in
 * Newlilysay_VideoAdapter: thumbnail, play icon, loading bar and a secondary progress bar.
 * Progress updates hide the thumbnail and scale the bar to the total duration. Playing hides the
 * loading bar and play icon, and pause shows the play icon. Completion, stop and surface
 * destruction empty the bar by setting max 1 and progress 0 and show the thumbnail again. Prepare
 * and end events change nothing.
 */
package controller.adapters;

import android.graphics.SurfaceTexture;
import android.view.View;

import view.TextureVideoView;

class VideoStateListener implements TextureVideoView.PlaybackListener {
    final Newlilysay_VideoAdapter owner;
    final Newlilysay_VideoAdapter.VideoViewHolder holder;

    VideoStateListener(Newlilysay_VideoAdapter owner, Newlilysay_VideoAdapter.VideoViewHolder holder) {
        this.owner = owner;
        this.holder =holder;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onProgressUpdate(int totalDuration, int progress) {
        holder.thumbnail.setVisibility(View.GONE);
        holder.secondaryLoadingBar.setMax(totalDuration);
        holder.secondaryLoadingBar.setProgress(progress);
    }

    @Override
    public void onPlaying() {
        holder.loadingBar.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.GONE);
    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onCompletion() {
        holder.secondaryLoadingBar.setMax(1);
        holder.secondaryLoadingBar.setProgress(0);
        // Unlike onStop, completion leaves the play icon hidden.
        holder.playIcon.setVisibility(View.GONE);
        holder.thumbnail.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReset() {
        holder.loadingBar.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        holder.loadingBar.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        holder.secondaryLoadingBar.setMax(1);
        holder.secondaryLoadingBar.setProgress(0);
        holder.loadingBar.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.VISIBLE);
        holder.thumbnail.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The surface is gone, so playback is stopped before the views return to their idle state.
        holder.videoView.stopPlayback();
        holder.loadingBar.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.VISIBLE);
        holder.secondaryLoadingBar.setMax(1);
        holder.secondaryLoadingBar.setProgress(0);
        holder.thumbnail.setVisibility(View.VISIBLE);
    }
}
