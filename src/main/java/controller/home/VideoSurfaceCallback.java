/*
 * Ties the evaluation screen's video player to its surface. On creation the holder becomes the
 * player's display, and a size change tells the player to adjust. Destruction only logs. Both
 * player calls are skipped while videoPlayer is null.
 */
package controller.home;

import android.view.SurfaceHolder;

import model.Utils.LogUtil;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final LessonReadingEvaluationNewActivity evaluationActivity;

    VideoSurfaceCallback(LessonReadingEvaluationNewActivity evaluationActivity) {
        this.evaluationActivity = evaluationActivity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //当surface被创建的时候被调用
        if (evaluationActivity.videoPlayer != null) {
            evaluationActivity.videoPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        //当surface的大小发生改变的时候被调用
        if (evaluationActivity.videoPlayer != null) {
            evaluationActivity.videoPlayer.surfaceChanged();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.log_D("yangchuan", "surfaceDestroyed");
        //当surface销毁的时候被调用
    }
}
