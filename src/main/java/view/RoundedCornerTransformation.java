/*
 * A Glide bitmap transformation that draws an image onto a bitmap of the requested output size
 * with rounded corners. The radius is given in dp and converted to pixels once, at construction.
 * equals, hashCode and updateDiskCacheKey are all built from the fixed cache key string and the
 * radius. As a result, Glide treats two instances with the same radius as the same transformation
 * when it caches.
 */
package view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornerTransformation extends BitmapTransformation {
    private final String cacheKey = "com. bumptech.glide.transformations.FillSpace";
    private final byte[] cacheKeyBytes = cacheKey.getBytes(Key.CHARSET);

    private final float radius;

    public RoundedCornerTransformation(int radius) {
        // Converts dp to pixels using the system display density; for example, 8 at a density of
        // 3.0 gives 24 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap, int width, int height) {
        if (bitmap == null) return null;

        Bitmap roundedBitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (roundedBitmap == null) {
            return Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(roundedBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source at its own size from the top-left corner. CLAMP repeats the
        // source's edge pixels wherever the output is larger, and any part of the source beyond
        // the output size is cut off.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        RectF rect = new RectF(0, 0, width, height);
        // A single rounded rectangle covering the whole output leaves the area outside the rounded
        // corners undrawn.
        canvas.drawRoundRect(rect, radius, radius, paint);
        return roundedBitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerTransformation
                && cacheKey.equals(((RoundedCornerTransformation) o).cacheKey)
                && radius == ((RoundedCornerTransformation) o).radius;
    }

    @Override
    public int hashCode() {
        int result = Util.hashCode(cacheKey.hashCode(), Util.hashCode(radius));
        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform,
                               int outWidth,
                               int outHeight) {
        return roundBitmap(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
        // After the key bytes, the radius is written as its integer part in four big-endian bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt((int)radius).array());
    }
}
