// Stand-in for the old NetEase NIM UIKit (not served by any registry here): runtime-permission helpers.
package com.netease.nim.uikit.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class BaseMPermission {
    private static final String TAG = "MPermission";

    /** Logs which of the permissions are granted, before (preRequest) or after a request. */
    public static void printMPermissionResult(boolean preRequest, Activity activity, String[] permissions) {
        for (String permission : permissions) {
            Log.i(TAG, (preRequest ? "before request " : "after request ") + permission + " granted="
                    + isGranted(activity, permission));
        }
    }

    static List<String> findDeniedPermissions(Activity activity, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static boolean isGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
