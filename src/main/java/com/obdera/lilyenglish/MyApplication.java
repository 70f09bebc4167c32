/*
 * Static getters expose what onCreate sets up, so context, the leak watcher and the DRM server are
 * null before onCreate runs, and getDrmServerPort would fail then. Screens register themselves
 * with addActivity, and the two finishActivity methods finish and drop them, either by exact class
 * or all at once.
 */
package com.obdera.lilyenglish;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bokecc.sdk.mobile.drm.DRMServer;
import com.obdera.lilyenglish.jpush.JPUSHReceiver;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.constants.AppConstants;
import model.NetworkUtils.BackendHost;
import model.Utils.SPUtil;

import org.xutils.x;

/**
 * The application: sets up the preferences, xUtils, the leak watcher and the CC player's DRM
 * server, and keeps the activities that screens register so that a finished flow can close them.
 */
public class MyApplication extends Application {
    public static Context context;
    private static MyApplication instance;
    private static RefWatcher refWatcher;
    private static DRMServer drmServer;
    /**
     * Entries leave this list only through the finishActivity methods.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        new SPUtil(this);
        x.Ext.init(this);
        BackendHost.install(this);
        refWatcher = LeakCanary.install(this);
        // Started once per process here and not stopped in this class; its port is read through
        // getDrmServerPort.
        drmServer = new DRMServer();
        drmServer.start();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static RefWatcher getRefWatcher() {
        return refWatcher;
    }

    public static DRMServer getDRMServer() {
        return drmServer;
    }

    public static int getDrmServerPort() {
        return drmServer.getPort();
    }

    public static boolean isDebugMode(Context context) {
        return BaseActivity.isDebugMode(context);
    }

    public String getJPushRegistrationId() {
        return JPUSHReceiver.registrationId;
    }

    public int getUserId() {
        return AppConstants.invalidValue;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Finishes the registered activities of the given class. */
    public void finishActivity(Class<?> cls) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            // Matches the exact class, so subclasses of cls stay open; the iterator's remove
            // avoids a ConcurrentModificationException while the list is walked.
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }

    /** Finishes every registered activity. */
    public void finishActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Cleared after the loop, since removing inside a for-each would throw.
        activities.clear();
    }
}
