/*
 * Ties the video surface's lifecycle to the player. The holder becomes the display when the
 * surface is created, and the player is told about each change to the surface. Nothing is done
 * when the surface is destroyed.
 */
package controller.home;

import android.view.SurfaceHolder;

class ReadVideoSurfaceCallback implements SurfaceHolder.Callback {
    final ReadVideoPlayerActivity activity;

    ReadVideoSurfaceCallback(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.activity.vodPlayer.surfaceChanged();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.activity.vodPlayer.setDisplay(holder);
    }
}
