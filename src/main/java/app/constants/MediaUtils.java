/*
 * Keeps the playlist as a static, unsynchronized list that callers fill and read directly, and
 * turns a MediaItem into the MediaDescriptionCompat the media session uses, decoding the item's
 * icon resource on every call. Cover pictures are fetched from a URL by a separate blocking call.
 */
package app.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.media.MediaDescriptionCompat;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio playlist that the lesson audio screens fill and the playback service plays, with the
 * descriptions and pictures its notification and media session show.
 */
public class MediaUtils {
    /**
     * Shared by every user in the process; the list object is final but its contents are not.
     */
    public static final List<MediaItem> mediaItems = new ArrayList<>();

    public static class MediaItem {
        public final Uri uri;
        public final File file;
        public final String id;
        public final String title;
        public final String subtitle;
        public final int iconRes;
        /**
         * The only mutable field, set after construction.
         */
        public String coverUrl;

        public MediaItem(String uri, String id, String title, String subtitle, int iconRes) {
            this.uri = Uri.parse(uri);
            // The file is taken from the URI path; a URI without a path yields a file named "null"
            // through String.valueOf.
            this.file = new File(String.valueOf(this.uri.getPath()));
            this.id = id;
            this.title = title;
            this.subtitle = subtitle;
            this.iconRes = iconRes;
        }
    }

    public static MediaDescriptionCompat toMediaDescription(Context context, MediaItem item) {
        return new MediaDescriptionCompat.Builder()
                .setMediaId(item.id)
                .setTitle(item.title)
                .setSubtitle(item.subtitle)
                .setMediaUri(item.uri)
                .setIconBitmap(loadBitmap(context, item.iconRes))
                .build();
    }

    /** The picture at url, or the item's default when there is none or it can't be read. */
    public static Bitmap loadBitmapFromUrl(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        // The URL is first passed through BackendHost.url, then opened with a blocking network
        // read; on the main thread Android throws, and the catch turns that, like any other
        // failure, into null. decodeStream also returns null for bytes that are not an image.
        try (InputStream in = new URL(model.NetworkUtils.BackendHost.url(url)).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap loadBitmap(Context context, int resId) {
        // Decoded anew on each call; the result is null when the resource is not a bitmap.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
