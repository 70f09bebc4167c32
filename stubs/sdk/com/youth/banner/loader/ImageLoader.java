// Stand-in for the banner 1.4.x library (com.youth.banner, not served by any registry here):
// a plain image carousel.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner item into an image view; the app supplies the loading. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
