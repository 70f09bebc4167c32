/*
 * Glide target used by GlideImageLoader2.downloadImage. When the drawable arrives it is converted
 * to a bitmap with MQUtils and handed to the download listener with the URL; on failure the
 * listener gets only the URL.
 */
package view;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;
import com.meiqia.meiqiasdk.util.MQUtils;

class DrawableTarget extends SimpleTarget<Drawable> {
    final GlideImageLoader2 loader;
    final MQImageLoader.MQDownloadImageListener callback;
    final String url;

    DrawableTarget(GlideImageLoader2 glideImageLoader, MQImageLoader.MQDownloadImageListener downloadListener, String url) {
        this.loader = glideImageLoader;
        this.callback = downloadListener;
        this.url = url;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable placeholder) {
        MQImageLoader.MQDownloadImageListener downloadListener = this.callback;
        // A null listener is allowed, and the outcome is then simply dropped.
        if (downloadListener != null) {
            downloadListener.onFailed(url);
        }
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        MQImageLoader.MQDownloadImageListener downloadListener = this.callback;
        if (downloadListener != null) {
            // The URL passed back is the path after getPath, not the raw one the caller supplied.
            downloadListener.onSuccess(url, MQUtils.drawableToBitmap(resource));
        }
    }
}
