/*
 * Binds the activity's vodPlayer to the video surface. The holder is handed to the player when the
 * surface is created, and the player is notified when the surface changes; destruction is only
 * logged.
 */
package controller.home;

import android.view.SurfaceHolder;

import model.Utils.LogUtil;

class AliyunSurfaceCallback implements SurfaceHolder.Callback {
    final AliyunPlayerActivity activity;

    AliyunSurfaceCallback(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If the surface appears before vodPlayer exists, the holder is not attached by this
        // callback.
        if (activity.vodPlayer != null) {
            activity.vodPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (activity.vodPlayer != null) {
            activity.vodPlayer.surfaceChanged();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.log_D("wangwu", "surfaceDestroyed");
    }
}
