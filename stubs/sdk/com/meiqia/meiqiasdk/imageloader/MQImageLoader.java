// Stand-in for the Meiqia customer-chat SDK (not served by any registry here): in memory, no
// chat service behind it.
package com.meiqia.meiqiasdk.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/** The image loading the chat screens delegate to; the app supplies one. */
public abstract class MQImageLoader {

    public abstract void displayImage(Activity activity, ImageView imageView, String path, int loadingResId,
                                      int failResId, int width, int height, MQDisplayImageListener listener);

    public abstract void downloadImage(Context context, String path, MQDownloadImageListener listener);

    /** A bare file path becomes a file:// URI; URIs with a scheme and null ("") pass through. */
    protected String getPath(String path) {
        if (path == null) {
            return "";
        }
        if (path.startsWith("/")) {
            return "file://" + path;
        }
        return path;
    }

    public interface MQDisplayImageListener {
        void onSuccess(View view, String path);
    }

    public interface MQDownloadImageListener {
        void onSuccess(String path, Bitmap bitmap);

        void onFailed(String path);
    }
}
