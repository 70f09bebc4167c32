/*
 * Handles the play-auth response for the read-video screen. The auth token is stored on the
 * activity, and the video's cover URL is loaded into the first-frame image, which is made visible.
 * On failure an error label is shown and the error is logged.
 */
package controller.home;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import model.Bean.CourseDetailsVideoBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

import org.xutils.image.ImageOptions;
import org.xutils.x;

class ReadVideoAuthCallback implements ResultCallback2<CourseDetailsVideoBean> {

    final ReadVideoPlayerActivity activity;

    ReadVideoAuthCallback(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CourseDetailsVideoBean courseDetailsVideoBean) {
        this.activity.playAuthToken = courseDetailsVideoBean.getData().getPlayAuth();
        this.activity.imgFirstFrame.setVisibility(View.VISIBLE);
        // The cover is decoded as RGB_565, fades in and is center-cropped, while the placeholder
        // keeps MATRIX scaling.
        ImageOptions options = (new ImageOptions.Builder()).setFadeIn(true).setCircular(false).setConfig(Bitmap.Config.RGB_565).setPlaceholderScaleType(ImageView.ScaleType.MATRIX).setImageScaleType(ImageView.ScaleType.CENTER_CROP).build();
        x.image().bind(this.activity.imgFirstFrame, courseDetailsVideoBean.getData().getVideoMeta().getCoverURL(), options);
    }

    @Override
    public void onFail(Throwable throwable) {
        this.activity.videoLoadErrorTv.setVisibility(View.VISIBLE);
        this.activity.videoLoadErrorTv.setText("视频加载失败");
        LogUtil.e(this.activity.TAG, "getVideoPlayAuth:" + throwable);
    }
}
