/*
 * Loads banner images with Glide, center-cropping each one and then rounding its corners.
 */
package view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.obdera.lilyenglish.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The same default icon covers loading, a failed load and a null path. The transforms run
        // in order, so the image is cropped to the view's shape before the corners are rounded.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.pic_unit_default_icon)
                .error(R.drawable.pic_unit_default_icon)
                .fallback(R.drawable.pic_unit_default_icon)
                .transform(new Transformation[]{
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new RoundedCornerTransformation(8)
                });
        // path is passed to Glide as given, so it accepts whatever models Glide can load, such as
        // URLs, files or resource ids.
        RequestBuilder<Drawable> b = Glide.with(context).load(path);
        b.apply(options);
        b.into(imageView);

    }
}
