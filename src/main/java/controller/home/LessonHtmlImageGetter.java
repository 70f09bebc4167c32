/*
 * Supplies images for Html text by downloading each source URL and decoding the bytes into a
 * drawable.
 */
package controller.home;

import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.InputStream;
import java.net.URL;

class LessonHtmlImageGetter implements Html.ImageGetter {
    final HtmlLoadTask holder;

    LessonHtmlImageGetter(final HtmlLoadTask holder) {
        this.holder = holder;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Blocks on the network on the calling thread. Any failure returns null, including a URL
        // that cannot be opened and data that decodes to no drawable.
        try {
            InputStream is = (InputStream) new URL(source).getContent();
            Drawable d = Drawable.createFromStream(is, "src");
            // Bounds are set to the intrinsic size because a drawable with empty bounds draws
            // nothing.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            is.close();
            return d;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
