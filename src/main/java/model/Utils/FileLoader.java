/*
 * Opens a local file in another app through an ACTION_VIEW intent. It picks a content URI or a
 * file URI by OS level and a MIME type from the extension, and shows a toast when the file is
 * missing or no app can handle it.
 */
package model.Utils;

import android.widget.Toast;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file with an app that can show it.
 */
public class FileLoader {
    /**
     * Must equal the authority of a FileProvider declared by the app, and the file must lie in one
     * of its configured paths, or getUriForFile throws IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.obdera.lilyenglish.fileprovider";

    public static void openFile(Activity activity, String path) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.show(activity, "文件不存在", Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets the viewer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, getMimeType(file.getName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(activity, "没有可以打开此文件的应用", Toast.LENGTH_SHORT);
        }
    }

    /**
     * The MIME type of the file name's extension, or any type when it is unknown.
     */
    private static String getMimeType(String name) {
        // Only the last extension counts: "a.tar.gz" gives "gz", and a name without a dot skips
        // the lookup.
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            // Lowercased because MimeTypeMap matches lowercase extensions: "REPORT.PDF" looks up
            // "pdf" and gives "application/pdf".
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (type != null) {
                return type;
            }
        }
        // A wildcard type lets the system offer any app that accepts generic content.
        return "*/*";
    }
}
