// Stand-in for the html-textview library (org.sufficientlysecure.htmltextview, not served by any
// registry here): renders with android.text.Html.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Gives each img tag an empty placeholder at once and fetches the image over HTTP in the
 * background; when it arrives the placeholder takes it and the text view redraws. Without
 * network the placeholder stays empty.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "HtmlHttpImageGetter");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final Placeholder placeholder = new Placeholder();
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(source);
                if (bitmap == null) {
                    return;
                }
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        placeholder.image = new BitmapDrawable(container.getResources(), bitmap);
                        placeholder.image.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        placeholder.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        container.setText(container.getText());
                    }
                });
            }
        });
        return placeholder;
    }

    private static Bitmap fetch(String source) {
        HttpURLConnection connection = null;
        try {
            // A relative src makes the URL throw here, so the placeholder stays empty; the library
            // can resolve it against a base URL given to its two-argument constructor.
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Draws the fetched image once there is one, nothing before. */
    private static class Placeholder extends BitmapDrawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }
    }
}
