/*
 * Adapts the MQImageLoader image-loading hooks to Glide. displayImage loads into a given ImageView
 * with placeholder, error image and a size override, reporting success through
 * ImageRequestListener. downloadImage fetches the image without a view and reports through
 * DrawableTarget.
 */
package view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;

/**
 * 图片加载器
 */
public class GlideImageLoader2 extends MQImageLoader {
    /**
     * 加载图片
     */
    @Override
    public void displayImage(Activity activity, ImageView imageView, String filePath, @DrawableRes int placeholderResId, @DrawableRes int errorResId, int resize,
                  int maxSize, final MQDisplayImageListener callback) {
        // The path goes through the inherited getPath, and that result is also the URL handed back
        // to callbacks.
        filePath = getPath(filePath);
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity)
                .load(filePath);
        // override takes width then height, so resize becomes the target width and maxSize the
        // target height.
        requestBuilder.apply(new RequestOptions()
                .placeholder(placeholderResId)
                .error(errorResId)
                .override(resize, maxSize));
        requestBuilder.listener(new ImageRequestListener(this, callback, imageView, filePath));
        requestBuilder.into(imageView);
    }

    /**
     * 下载图片
     */
    @Override
    public void downloadImage(Context context, String filePath, final MQDownloadImageListener callback) {
        filePath = getPath(filePath);
        // Using the application context ties the request to the app lifecycle rather than to a
        // particular activity.
        Glide.with(context.getApplicationContext())
                .load(filePath)
                .into(new DrawableTarget(this, callback, filePath));
    }
}
