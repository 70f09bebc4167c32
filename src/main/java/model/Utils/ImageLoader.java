/*
 * Singleton of helpers that load images into views through Glide or xUtils. Most methods build an
 * option set for one call (placeholder, error and fallback image, decode format, caching, circular
 * or rounded shaping) and start an asynchronous request into the target view. Several prepend a
 * fixed image host to a relative path, while others take a full URL, a resource ID or a Drawable.
 * bindDrawable instead sets a View's background from a callback, and decodeBitmapResource decodes
 * a resource synchronously with downsampling.
 */
package model.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.User;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import view.RoundedCornerTransformation;

@NBSInstrumented
public class ImageLoader {
    private static ImageLoader loader;

    /**
     * 单例方法
     */
    public static ImageLoader getInstance() {
        // Created on first call and reused by every later call.
        if (null == loader) {
            loader = new ImageLoader();
        }
        return loader;
    }

    private ImageLoader() {

    }

    /**
     * Loads the relative path from the image host; defResId is the placeholder, error and fallback
     * image, and the request follows the lifecycle of context.
     */
    public void bindImage(final Context context, final ImageView target, int defResId, String imageUrl) {
        // 设置参数
        RequestOptions options = new RequestOptions()
                .placeholder(defResId)/* 加载成功之前占位图 */
                .error(defResId)/* 加载错误之后的错误图 */
                .fallback(defResId);/* 请求的url为空的图 */
        // 加载图片
        Glide.with(context).load("http://images.example/" + imageUrl)
                .apply(options)
                .into(target);
    }

    /**
     * Loads the resource defResId itself as RGB_565 (2 bytes per pixel instead of 4); the
     * application context keeps the request from ending with an activity.
     */
    public void bindImage(final Context context, final ImageView target, int defResId) {
        // 设置参数
        RequestOptions options = new RequestOptions()
                .placeholder(defResId)/* 加载成功之前占位图 */
                .format(DecodeFormat.PREFER_RGB_565)
                .error(defResId)/* 加载错误之后的错误图 */
                .fallback(defResId);/* 请求的url为空的图 */
        // 加载图片
        Glide.with(context.getApplicationContext()).load(defResId)
                .apply(options)
                .into(target);
    }

    public void bindDrawable(final View view, final int drawableId, final String url) {
        // Fade-in, memory cache off, radius 20, RGB_565, and drawableId while loading and on
        // failure.
        ImageOptions imageOptions = new ImageOptions.Builder().setFadeIn(true).//淡入效果
                setUseMemCache(false).setRadius(20).setConfig(Bitmap.Config.RGB_565).//解码
                        setLoadingDrawableId(drawableId).setFailureDrawableId(drawableId).build();

        // The result becomes the view's background, so any View works; on error the resource is
        // set instead, and cancellation leaves the background unchanged.
        x.image().loadDrawable("http://images.example/" + url, imageOptions, new Callback.CommonCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable result) {

                if (view != null) {
                    view.setBackground(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (view != null) {
                    view.setBackgroundResource(drawableId);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void bindImage(final ImageView imageView, String imageUrl) {
        // A null view or an empty path skips loading and leaves the view unchanged.
        if (imageView != null && !TextUtils.isEmpty(imageUrl)) {
            // The User.getTimeStamp() value in the query string makes the URL change whenever that
            // value changes, so a copy cached under the old URL is not reused.
            imageUrl = "http://avatars.example/" + imageUrl + "?" + User.getTimeStamp();

            // Circular avatar with default_avatar while loading and on failure; unlike
            // bindDrawable, the memory cache is on.
            ImageOptions imageOptions = new ImageOptions.Builder().setFadeIn(true)//淡入效果
                    .setCircular(true)// 设置圆形
                    .setUseMemCache(true)// 设置使用缓存
                    .setConfig(Bitmap.Config.RGB_565)
                    .setLoadingDrawableId(R.drawable.default_avatar).setFailureDrawableId(R.drawable.default_avatar).build();
            x.image().bind(imageView, imageUrl, imageOptions);
        }
    }

    public void loadImage(Context context, ImageView imageView, int defResid, String imageUrl, String thumbnailRequest) {
        RequestOptions options_drawable = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .fallback(2131231248);
        // Glide shows the thumbnail result until the main request finishes and drops it if the
        // main request finishes first.
        RequestBuilder<Drawable> thumbnailDrawableRequest = Glide.with(context.getApplicationContext())
                .load(thumbnailRequest);
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .thumbnail(thumbnailDrawableRequest)
                .apply(options_drawable)
                .into(imageView);
    }

    /**
     * Same request as the overload above: the full image at RGB_565, with the thumbnail URL shown
     * first.
     */
    public void loadImage(Context context, ImageView imageView, String imageUrl, String thumbnailRequest) {
        RequestOptions options_drawable = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .fallback(2131231248);
        RequestBuilder<Drawable> thumbnailDrawableRequest = Glide.with(context.getApplicationContext())
                .load(thumbnailRequest);
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .thumbnail(thumbnailDrawableRequest)
                .apply(options_drawable)
                .into(imageView);
    }

    /**
     * Two-pass decode: the first pass only fills outWidth and outHeight, then inSampleSize doubles
     * until both scaled sides fit; 1200x800 into 300x300 goes 1 to 2 to 4, since 300 and 200 fit,
     * giving about 300x200.
     */
    public Bitmap decodeBitmapResource(Resources res, int resId, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = 1;
        int width = options.outWidth,height = options.outHeight;
        // reqWidth and reqHeight must be positive; a negative bound keeps the loop running until
        // the shift overflows inSampleSize to zero and the division throws ArithmeticException.
        while (width/options.inSampleSize>reqWidth||height/options.inSampleSize>reqHeight){
            options.inSampleSize<<=1;
        }


        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // ARGB_4444 asks for 2 bytes per pixel at lower colour depth; the decoder treats
        // inPreferredConfig as a preference.
        options.inPreferredConfig= Bitmap.Config.ARGB_4444;
        return NBSBitmapFactoryInstrumentation.decodeResource(res, resId, options);
    }

    /**
     * 将drawable缓存至硬盘后再次显示
     * @param context
     * @param resId
     * @param imageView
     * @param imageUrl
     */
    public void cacheDrawable(Context context, int resId, ImageView imageView,String imageUrl) {
        // DiskCacheStrategy.ALL stores both the downloaded data and the decoded result on disk, so
        // a later display reads from disk instead of the network.
        RequestOptions options_drawable = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // 加载图片
        Glide.with(context)
                .load(imageUrl)
                .apply(options_drawable)
                .into(imageView);
    }

    /**
     * Host-prefixed load at RGB_565 with no placeholder or error image.
     */
    public void bindImage_newlilysay(Context context, ImageView imageView, String imageUrl) {
        RequestOptions options_drawable = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565);

        Glide.with(context).load("http://images.example/" + imageUrl)
                .apply(options_drawable)
                .into(imageView);
    }

    /**
     * The decoded resource is cached on disk but never in memory, so each bind reads it back from
     * the disk cache.
     */
    public void bindImage(final Context context, final ImageView target, int defResId, int resId) {
        RequestOptions options = new RequestOptions()
                .placeholder(defResId)/* 加载成功之前占位图 */
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .error(defResId)/* 加载错误之后的错误图 */
                .fallback(defResId);/* 请求的url为空的图 */
        Glide.with(context).load(resId)
                .apply(options)
                .into(target);
    }

    public void loadCircleImage(final Context context, final ImageView target, int defResId, String imageUrl) {
        // dontAnimate replaces the placeholder with the result at once, without a crossfade.
        RequestOptions options = new RequestOptions()
                .placeholder(defResId)/* 加载成功之前占位图 */
                // centerCrop runs first so that circleCrop, which replaces it, shapes the result.
                .centerCrop()
                .circleCrop()
                .dontAnimate()
                .error(defResId)/* 加载错误之后的错误图 */
                .fallback(defResId);/* 请求的url为空的图 */
        Glide.with(context).load("http://images.example/" + imageUrl)
                .apply(options)
                .into(target);
    }

    /**
     * The same Drawable is the model and the placeholder, error and fallback, so the view shows it
     * whatever the outcome.
     */
    public void bindImage(Context applicationContext, ImageView target, Drawable imageUrl) {
        RequestOptions options = new RequestOptions()
                .placeholder(imageUrl)/* 加载成功之前占位图 */
                .format(DecodeFormat.PREFER_RGB_565)
                .error(imageUrl)/* 加载错误之后的错误图 */
                .fallback(imageUrl);/* 请求的url为空的图 */
        Glide.with(applicationContext.getApplicationContext()).load(imageUrl)
                .apply(options)
                .into(target);
    }

    /**
     * Loads the URL as given, with no host prefix and no placeholder or error image.
     */
    public void bindImage(Context applicationContext, ImageView target, String url) {
        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565);
        Glide.with(applicationContext.getApplicationContext()).load(url)
                .apply(options)
                .into(target);
    }

    /**
     * Skips the memory cache and keeps only the decoded result on disk, so each bind reads the
     * disk copy again.
     */
    public void bindImageSkipCache(Context context, ImageView target, String url) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_RGB_565);
        Glide.with(context.getApplicationContext()).load(url)
                .apply(options)
                .into(target);
    }

    public void bindRoundImage(Context context, ImageView target, int defResId, int radius, String imageUrl) {
        RequestOptions options = new RequestOptions()
                .placeholder(defResId)/* 加载成功之前占位图 */
                .error(defResId)/* 加载错误之后的错误图 */
                .fallback(defResId)/* 请求的url为空的图 */
                .centerCrop()
                .transform(new RoundedCornerTransformation(radius));
        Glide.with(context).load("http://images.example/" + imageUrl)
                .apply(options)
                .into(target);
    }

    /**
     * Like bindRoundImage but with no placeholder or center crop, so the view keeps its current
     * content until the load ends; skipMemoryCache(false) matches Glide's default.
     */
    public void bindRoundImageQuick(Context context, ImageView target, int defResId, int radius, String imageUrl) {
        RequestOptions options = new RequestOptions()
                .error(defResId)/* 加载错误之后的错误图 */
                .fallback(defResId)/* 请求的url为空的图 */
                .skipMemoryCache(false)
                .transform(new RoundedCornerTransformation(radius));
        Glide.with(context).load("http://images.example/" + imageUrl)
                .apply(options)
                .into(target);
    }
}
