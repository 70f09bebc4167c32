// Stand-in for the old NetEase NIM UIKit (not served by any registry here): asks the system for the
// permissions not yet granted; the answer goes to the activity's onRequestPermissionsResult.
package com.netease.nim.uikit.support.permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.List;

public class MPermission extends BaseMPermission {
    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> denied = findDeniedPermissions(activity, permissions);
        // When every permission is already granted, nothing reaches the activity; the UIKit's
        // MPermission then calls its granted handler at once.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }
}
