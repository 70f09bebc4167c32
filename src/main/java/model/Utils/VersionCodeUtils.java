/*
 * Reads the app's own versionName from the PackageManager and gives "" when it cannot.
 */
package model.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version, as the manifest declares it.
 */
public class VersionCodeUtils {

    /**
     * versionName, e.g. "3.2.0"; "" when the package can't be read.
     */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest declares none, which also yields "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
