/*
 * Glide request listener attached by GlideImageLoader2.displayImage. It forwards a successful load
 * to the display listener with the target ImageView and the URL, and leaves failures to Glide.
 */
package view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;

/**
 * 请求监听事件
 */
class ImageRequestListener implements RequestListener<Drawable> {
    final GlideImageLoader2 loader;
    final MQImageLoader.MQDisplayImageListener callback;
    final ImageView imageView;
    final String url;

    ImageRequestListener(GlideImageLoader2 glideImageLoader, MQImageLoader.MQDisplayImageListener displayListener, ImageView imageView, String url) {
        this.loader = glideImageLoader;
        this.callback = displayListener;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        MQImageLoader.MQDisplayImageListener displayListener = this.callback;
        if (displayListener != null) {
            displayListener.onSuccess(imageView, url);
        }
        // Returning false lets Glide go on and set the drawable into the ImageView itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // False here lets Glide show the error drawable; the display listener hears nothing on
        // failure.
        return false;
    }
}
