/*
 * Sets up the reading-evaluation video from the fetched video details. It stores the play auth on
 * the activity, shows or hides the cover image, and calls preparePlayback. A missing bean or data
 * and a failed request are handled the same way: both loading views are dismissed, isSpeaking is
 * cleared and a load-failure toast is shown.
 */
package controller.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import model.Bean.CourseDetailsVideoBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ToastUtil;

class ReadingVideoCallback implements ResultCallback2<CourseDetailsVideoBean> {
    final LessonReadingEvaluationNewActivity activity;

    ReadingVideoCallback(LessonReadingEvaluationNewActivity activity) {
        this.activity = activity;
    }

    /**
     * Playback needs both the bean and its data. playAuthToken is stored on the activity before
     * preparePlayback uses it. The cover is shown only when its URL is non-empty.
     */
    @Override
    public void onSuccess(CourseDetailsVideoBean videoBean) {
        if (videoBean != null && videoBean.getData() != null) {
            activity.playAuthToken = videoBean.getData().getPlayAuth();
            String cover = videoBean.getData().getVideoMeta().getCoverURL();
            if (!TextUtils.isEmpty(cover)) {
                activity.coverImg.setVisibility(View.VISIBLE);
                // Glide.with(activity) ties the image load to the activity's lifecycle, so the
                // request is cleared when the activity is destroyed.
                Glide.with(activity).load(cover).into(activity.coverImg);
            } else {
                activity.coverImg.setVisibility(View.GONE);
            }
            activity.preparePlayback(activity.playAuthToken);
        } else {
            activity.loadingDialog.dismiss();
            activity.loadingHelper.dismiss();
            activity.isSpeaking = false;
            ToastUtil.show(activity, "视频资源加载失败！", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        activity.loadingDialog.dismiss();
        activity.loadingHelper.dismiss();
        activity.isSpeaking = false;
        ToastUtil.show(activity, "视频资源加载失败！", Toast.LENGTH_SHORT);
    }
}
