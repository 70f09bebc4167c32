/*
 * Base activity that the app's screens extend. onCreate runs the initData, initView and
 * setListener hooks in that order, styles the status bar by API level and by vendor window flags,
 * and registers two receivers: a system receiver for connectivity changes and a local receiver for
 * the logout and timeout actions. onDestroy unregisters both. The many skip overloads build an
 * explicit Intent from key/value extras and either start the target or start it for a result. Tip
 * popups, STS credential requests and log submission go through HttpUtils.getRetrofit with the
 * user token and a callback that receives this activity, while the lifecycle methods report to the
 * NBS instrumentation.
 */
package com.obdera.lilyenglish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import app.constants.AppConstants;

import view.TipDialogBuilder;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import model.Bean.User;
import model.NetworkUtils.IntentReceiver;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class BaseActivity extends AppCompatActivity{

    public NBSTraceUnit _nbs_trace;

    /**
     * One shared tip dialog builder. showElementTip reuses it when present, showLessonTip replaces
     * it, and hideLessonTipDialog dismisses whichever one is current. It stays null until one of
     * the show methods runs.
     */
    public TipDialogBuilder lessonTipDialogBuilder;

    /**
     * 网络改变监听
     */
    private BroadcastReceiver receiver = new IntentReceiver();

    /**
     * 登出和超时的本地广播
     */
    private BroadcastReceiver logoutReceiver = new LogoutLockReceiver(this);
    /**
     * Assigned near the end of onCreate, so onDestroy checks it for null before unregistering the
     * logout receiver.
     */
    private LocalBroadcastManager manager;
    private IntentFilter intentFilter;

    /**
     * Internal cache directory path ending in a separator. It is assigned in onCreate after
     * initData and initView have run, so it is still null inside those two hooks.
     */
    protected String savePath;
    public static int Tip_Audio =2;

    //阿里云 STS 凭证
    String STS_AK,STS_SK,STS_TOKEN;

    /**
     * 登出操作，各个页面的退出登录不一样，故在父类实现空逻辑，具体操作交给子类
     */
    protected  void logout() {

    }


    /**
     * 课堂时间超时
     */
    protected void courseTimeOut(int startTime,int type,boolean isStored)
    {
        //默认空实现
    }

    /**
     * First hook in onCreate. It runs before initView, before any receiver is registered and
     * before savePath is set, and is empty by default.
     */
    protected  void initData()
    {

    }

    /**
     * Second hook in onCreate, given the saved state bundle. The status bar code after it reads
     * child 0 of the content frame, so a content view set here is what that code adjusts.
     */
    protected void initView(Bundle savedInstanceState){

    }
    /**
     * Last hook in onCreate, run after both receivers are registered.
     */
    protected void setListener()
    {
        //默认空实现
    }

    /**
     * 隐藏元素课堂TIP
     */
    public void  hideLessonTipDialog()
    {
        // Does nothing when no tip has been shown. The builder is kept after dismiss, so a later
        // showElementTip reuses it.
        if(lessonTipDialogBuilder != null)
        {
            lessonTipDialogBuilder.dismiss();
        }
    }

    /**
     * 展示元素课堂TIP
     */
    public TipDialogBuilder showElementTip(int classRecordId,int type) {

        // Reuses an existing builder, so repeated element tips share one dialog instance.
        if(lessonTipDialogBuilder == null)
        {
            lessonTipDialogBuilder = new TipDialogBuilder();
        }

        // Maps the element type to the location code sent to the server: 1→1, 4→2, 8→3, 0→0, 10→4,
        // 12→5. Any other type keeps the default 0, the same result as type 0. Example: type 8
        // sends location "3".
        int location =0;

        switch (type)
        {
            case 1:
                    location = 1;
                    break;
            case 4:
                    location = 2;
                    break;
            case 8:
                    location = 3;
                    break;
            case 0:
                    location = 0;
                    break;
            case 10:
                    location = 4;
                    break;
            case 12:
                    location = 5;
                    break;
        }

        // Both values are sent as strings, so classRecordId 57 becomes "57".
        Map<String,Object> tempMap = new HashMap<>();
        tempMap.put("location",location+"");
        tempMap.put("elementRecordId",classRecordId+"");
        // The callback receives this activity, the computed location and the original type. The
        // method returns the builder right after handing off the request.
        HttpUtils.getRetrofit(this,"https://service.example/api/popup/detail",tempMap,
                User.getToken(),new LessonTipCallback(this,location,type));

        return lessonTipDialogBuilder;
    }
    /**
     * 展示普通课堂TIP
     */
    public TipDialogBuilder showLessonTip(int classRecordId) {

        // Unlike showElementTip, this always replaces the field with a fresh builder, so an
        // earlier builder can no longer be reached through hideLessonTipDialog.
        lessonTipDialogBuilder = new TipDialogBuilder();
        // The record id goes into the URL path, and no query map is passed.
        HttpUtils.getRetrofit(this,"https://service.example/api/popup/lessonRecordId/"+classRecordId,null,
                User.getToken(),new NovelCategoryCallback(this));


        return lessonTipDialogBuilder;
    }


    /**
     * 获取当前日期时间戳
     */
    public long getTimeStamp()
    {
        // Milliseconds since the epoch, not a calendar date.
        return System.currentTimeMillis();
    }





    /**
     * 获取网络数据传输方式，未连接时返回 0
     * */
    public int getNetWorkType(Context context) {
        // Result codes: 0 when there is no manager or no connected network, 4 for a type name of
        // WIFI, 1 for MOBILE (both compared ignoring case), and AppConstants.invalidValue for any
        // other connected type.
        int worktype = 0;
        final ConnectivityManager cmanager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cmanager != null) {
            NetworkInfo network = cmanager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                String type = network.getTypeName();
                if (type.equalsIgnoreCase("WIFI")) {
                    worktype = 4;
                } else if (type.equalsIgnoreCase("MOBILE")) {
                    worktype = 1;
                } else {
                    worktype = AppConstants.invalidValue;
                }
            }
        }
        return worktype;
    }

    public static int dip2px(final Context context, final int dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. At density
        // 1.5, 3 dp gives 4.5 + 0.5 = 5 px; at density 2.0, 7 dp gives 14 + 0.5 = 14.5, cast to
        // 14.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(final Context context, final int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction. At density 1.5, 45 px gives 30 + 0.5, cast to 30
        // dp; at density 2.0, 7 px gives 3.5 + 0.5 = 4 dp.
        return (int) (pxValue / scale + 0.5);
    }

    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {

            return false;
        }

        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // Checks isAvailable rather than isConnected, unlike getNetWorkType, so a network that is
        // available but not yet connected counts as true here.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    /**
     * 判断wifi可用
     */
    public boolean wifiAvailable(final Context context) {
        ConnectivityManager connMgr;
        connMgr = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connMgr != null) {
            networkInfo = connMgr.getActiveNetworkInfo();
        }
        // The type name is compared case-sensitively with "WIFI", and availability rather than
        // connection is checked. A null manager or no active network gives false.
        return (networkInfo != null && networkInfo.isAvailable()
                && (networkInfo.getTypeName().equals("WIFI")));
    }

    /*
    * 判断应用是否为可调试版本
    */
    public static boolean isDebugMode(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the application flags. Any exception is printed and
            // treated as a non-debuggable build.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return  false;
        }
    }


    /**
     * 页面跳转，requestCode 为 -100 时不等待结果
     */
    public void skip(Class<?> cls, int requestCode,boolean isFinish) {
        // Delegates with an empty key, which the String overload skips, so the intent carries no
        // extras.
        skip("", "", cls, requestCode,isFinish);
    }
    /**
     * 页面跳转
     */
    public void skip(String keys, String values, Class<?> cls, int requestCode,boolean isFinish) {
        // Builds an explicit intent to cls. An empty or null key adds no extra, but a null value
        // with a non-empty key is still put.
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (!TextUtils.isEmpty(keys)) {
            intent.putExtra(keys, values);
        }
        // -100 is the sentinel for a plain start, and only on that path does isFinish close this
        // activity. Any other requestCode starts the target for a result and ignores isFinish.
        // Example: skip("id", "5", cls, -100, true) starts cls and finishes this activity.
        if (requestCode == -100) {
            startActivity(intent);
            if(isFinish)
            {
                finish();
            }
        } else {
            startActivityForResult(intent, requestCode);

        }
    }
    /**
     * 页面跳转
     */
    public void skip(String keys, int values, Class<?> cls, int requestCode,boolean isFinish) {
        // Same flow as the String overload, but the value is put as an int extra.
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (!TextUtils.isEmpty(keys)) {
            intent.putExtra(keys, values);
        }
        if (requestCode == -100) {
            startActivity(intent);

            if(isFinish)
            {
                finish();
            }
        } else {
            startActivityForResult(intent, requestCode);

        }
    }

    /**
     * 页面跳转
     */
    public void skip(String keys1,int values1,String keys2,String values2, Class<?> cls, int requestCode,boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (!TextUtils.isEmpty(keys1)) {
            intent.putExtra(keys1, values1);
        }
        // The second pair is always put, with no check on keys2 or values2.
        intent.putExtra(keys2,values2);
        // Same -100 sentinel rule as the other overloads: isFinish only applies to a plain start.
        if (requestCode == -100) {
            startActivity(intent);

            if(isFinish)
            {
                finish();
            }
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 页面跳转
     */
    protected void skip(String keys0,int values0,String[] keys, String[] values, Class<?> cls, int requestCode,boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (!TextUtils.isEmpty(keys0)) {
            intent.putExtra(keys0, values0);
        }
        // values must be at least as long as keys, or the loop throws
        // ArrayIndexOutOfBoundsException. Pairs with an empty key or a null value are skipped, and
        // a null keys array throws before anything is started.
        if (keys.length != 0) {
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                String value = values[i];
                if (!TextUtils.isEmpty(key)) {
                    if (value != null) {
                        intent.putExtra(key, value);
                    }
                }
            }
        }
        if (requestCode == -100) {
            startActivity(intent);

            if(isFinish)
            {
                finish();
            }
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 页面跳转
     */
    public void skip(String[] keys0,
                     int[] values0,String[] keys, String[] values, Class<?> cls, int requestCode,boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this, cls);

        // The int pairs are added before the String pairs, so a key present in both ends up
        // holding the String value. values0 must be at least as long as keys0.
        if (keys0.length != 0) {
            for (int i = 0; i < keys0.length; i++) {
                String key0 = keys0[i];
                int value0 = values0[i];
                if (!TextUtils.isEmpty(key0)) {
                    intent.putExtra(key0, value0);
                }
            }
        }

        if (keys.length != 0) {
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                String value = values[i];
                if (!TextUtils.isEmpty(key)) {
                    if (value != null) {
                        intent.putExtra(key, value);
                    }
                }
            }
        }
        if (requestCode == -100) {
            startActivity(intent);

            if(isFinish)
            {
                finish();
            }
        } else {
            startActivityForResult(intent, requestCode);
        }
    }


    public void skip(String[] keys, int[] values,
                     Class<?> cls, int requestCode,boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // Each non-empty key gets its int value. A values array shorter than keys throws
        // ArrayIndexOutOfBoundsException.
        if (keys.length != 0) {
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                int value = values[i];
                if (!TextUtils.isEmpty(key)) {
                    intent.putExtra(key, value);
                }
            }
        }
        if (requestCode == -100) {
            startActivity(intent);

            if(isFinish)
            {
                finish();
            }
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    public void skip(String[] keys, String[] values,
                     Class<?> cls, int requestCode,boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // Unlike the mixed overloads, a null String value is put here as long as its key is
        // non-empty.
        if (keys.length != 0) {
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                String value = values[i];
                if (!TextUtils.isEmpty(key)) {
                    intent.putExtra(key, value);
                }
            }
        }
        if (requestCode == -100) {
            startActivity(intent);

            if(isFinish)
            {
                finish();
            }
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    protected void skip(String[] keys, Parcelable[] values,
                        Class<?> cls, int requestCode,boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // Null parcelables and empty keys are skipped; every other pair becomes a Parcelable
        // extra.
        if (keys.length != 0) {
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];

                Parcelable value = values[i];
                if (!TextUtils.isEmpty(key)) {
                    if (value != null) {
                        intent.putExtra(key, value);
                    }
                }
            }
        }
        if (requestCode == -100) {
            startActivity(intent);

            if(isFinish)
            {
                finish();
            }
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press with the class name, then leaves handling to the superclass, so
        // Back and other keys keep their default behavior.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the whole creation, including the hooks, falls
        // inside the trace that activityCreateEndIns closes.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // initData runs before initView, so view setup can rely on data prepared there.
        initData();

        initView(savedInstanceState);

        Window window = getWindow();

        savePath =getCacheDir().getPath()+File.separator;

        IntentFilter filter = new IntentFilter();
        // 网络状态广播
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered for the system connectivity action; each activity instance registers its own
        // receiver object, which onDestroy unregisters.
        registerReceiver(receiver, filter);

        // API 23 and up: a white status bar with the light flag, so its icons draw dark.
        // setSystemUiVisibility replaces any earlier visibility flags with only this one.
        if (Build.VERSION.SDK_INT >= 23) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        }

        // API 21–22 cannot request dark icons, so the bar is made transparent and the first
        // content child is asked to fit system windows, keeping it below the bar.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Child 0 of the content frame exists only when initView set a content view; a missing
            // child is tolerated.
            ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, true);
            }
        }

        // API 19–20: sets the translucent status flag and inserts a light gray view, status-bar
        // high, into the content frame as the bar background.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {//4.4-5.0
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            int statusBarHeight = getStatusBarHeight();
            // A first child whose height already equals the status bar height is treated as an
            // existing bar. It is only tinted, and onCreate ends here after closing the create
            // trace.
            if (mChildView != null && (mChildView.getLayoutParams() != null) && mChildView.getLayoutParams().height == statusBarHeight) {
                mChildView.setBackgroundColor(Color.LTGRAY);
                NBSAppInstrumentation.activityCreateEndIns();
                return;
            }
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, true);
            }
            View statusBarTintView = new View(this);
            ViewGroup.LayoutParams lp = new
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            statusBarTintView.setBackgroundColor(Color.LTGRAY);
            // Inserted at index 0, ahead of the existing child, with full width and a height of
            // statusBarHeight pixels.
            mContentView.addView(statusBarTintView, 0, lp);
        }

        //小米和魅族 状态  深色图标与文字
        MIUISetStatusBarLightMode(getWindow(), true);
        // Both vendor calls return false quietly when their classes or fields cannot be resolved,
        // so they have no effect on other devices.
        FlymeSetStatusBarLightMode(getWindow(), true);

        manager = LocalBroadcastManager.getInstance(this);
        // Listens locally for the logout and timeout actions, using the receiver that was built
        // with this activity.
        intentFilter = new IntentFilter("com.obdera.lilyenglish.logout");
        intentFilter.addAction("com.obdera.lilyenglish.timeout");
        manager.registerReceiver(logoutReceiver,intentFilter);

        setListener();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 获取状态栏高度
     */
    protected int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the framework dimension by name. If the resource id is not found, the height
        // stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Clears InputMethodManager view fields by reflection when they point at views of destContext,
     * so those views are released. A null context or a missing service returns at once.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null){
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null){
            return;
        }

        // Fields are tried in this order. A lookup failure is printed and the loop moves on to the
        // next name.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field field;
        boolean fieldIsAccessiable;
        for (String param : arr){
            try {
                field = inputMethodManager.getClass().getDeclaredField(param);
                fieldIsAccessiable = field.isAccessible();
                // Access is opened only if it was closed, and it is not restored afterwards.
                if (!fieldIsAccessiable){
                    field.setAccessible(true);
                }

                Object filedObj = field.get(inputMethodManager);
                if (filedObj != null && filedObj instanceof View){
                    View fileView = (View) filedObj;
                    // Only views belonging to destContext are cleared. The first field holding
                    // another context's view stops the loop, leaving the later fields untouched.
                    if (fileView.getContext() == destContext){
                        field.set(inputMethodManager, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable t){
                t.printStackTrace();
            }
        }
    }
    @Override
    protected void onRestart() {
        // Begin and end markers bracket super.onRestart, so the restart is timed.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * 设置status text颜色
     *
     * @param dark true:深色  false:亮色
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        // Returns true only when the vendor class, constant and setExtraFlags method all resolve
        // and the call succeeds. Any exception is swallowed and leaves false.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // The class and constant are resolved by name at runtime, so the code compiles and
                // runs where they do not exist.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // Passing the flag as both value and mask sets it; passing 0 with the flag as mask
                // clears it.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // Reads the dark-icon bit from the static field, sets or clears it in the
                // meizuFlags field of the attributes, then writes them back with setAttributes.
                // Example: value 0b0100 with bit 0b0010 becomes 0b0110 when dark, and goes back to
                // 0b0100 when cleared.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
    public static boolean isPadX(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // Masks out the screen size class. Only xlarge (4) passes this threshold, while isPad's
        // threshold of 3 also admits large.
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 4) {
            //xlarge
            return true;
        } else {

            return false;
        }
    }
    public static boolean isPad(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // Threshold 3 is large, so large and xlarge return true, and normal (2) and small (1)
        // return false.
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3) {
            //large
            return true;
        } else {

            return false;
        }
    }

    protected String parseToJson(Map<String, String> infoMap) {
        JSONObject json = new JSONObject();
        // An empty map returns null rather than "{}", and a null map throws. Null or empty values
        // are written as empty strings, so {name=null} becomes {"name":""}.
        if (infoMap.size() > 0) {
            Set<Map.Entry<String, String>> infoSet = infoMap.entrySet();
            for (Map.Entry<String, String> info : infoSet) {
                try {
                    if (TextUtils.isEmpty(info.getValue())) {

                        json.put(info.getKey(), "");
                    } else {
                        json.put(info.getKey(), info.getValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Serializes through the instrumentation wrapper instead of calling toString directly.
            return NBSJSONObjectInstrumentation.toString(json);
        } else {
            return null;
        }
    }

    @Override
    protected void onResume() {
        // Begin and end markers bracket super.onResume, so the resume is timed.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start to the application state monitor before super.onStart; onStop likewise
        // reports the stop before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the connectivity receiver from onCreate. The logout receiver is unregistered
        // only if manager was set.
        unregisterReceiver(receiver);
        if(manager != null)
        {
            manager.unregisterReceiver(logoutReceiver);
        }
        // Hands the destroyed activity to the application's reference watcher, so a lingering
        // reference to it can be detected.
        MyApplication.getRefWatcher().watch(this);
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    public String getCacheDir(Context context, String fileName){
        String cachePath;
        // The external cache is chosen when storage is mounted or is built-in and not removable;
        // otherwise the internal cache directory is used. Example: fileName "a.mp3" gives <cache
        // dir>/a.mp3.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        cachePath += File.separator + fileName;
        LogUtil.log_I("dev", "cachePath:" + cachePath);
        return cachePath;
    }

    /**
     * 提交日志到阿里云，无 STS 凭证时先获取凭证
     */
    public void submitLogToAliyun(String log)
    {
        // Catches both Exception and Error and only prints them, so a failure here never reaches
        // the caller.
        try {
            // If any STS value is empty, a token request goes out first with the log passed to its
            // callback. Only when all three are set is the log submitted directly.
            if(TextUtils.isEmpty(STS_AK) || TextUtils.isEmpty(STS_SK)
                    ||TextUtils.isEmpty(STS_TOKEN)) {
                HttpUtils.getRetrofit(this, "https://service.example/api/common/aliSecurityToken", null, User.getToken(), new StsTokenCallback(this,log));
            }else
            {
                LogUtil.submitAliyunLOG(log);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }catch(Error e)
        {
            e.printStackTrace();
        }
    }
}
