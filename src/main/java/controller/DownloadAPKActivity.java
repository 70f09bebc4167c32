/*
 * Shows the update screen on launch. Setup reads the stored first-login flag, then posts the
 * installed version name, the channel code, a fixed app id and a platform code to a version
 * endpoint, and VersionCheckCallback takes the parsed reply. showUpdateDialog shows the release
 * notes with an update button and, unless the update is forced, a later button that goes to
 * LoginActivity. It also asks for storage permission. Tapping update builds a progress view, wires
 * it to a DownloadProgressListener and starts the ApkDownloader. The downloader is registered in
 * onResume and unregistered in onPause, and the other lifecycle overrides only wrap the superclass
 * calls with monitoring hooks.
 */
package controller;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.meituan.android.walle.WalleChannelReader;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import model.Bean.User;
import model.Bean.VersoncontrolBean;
import model.NetworkUtils.ApkDownloader;
import model.NetworkUtils.HttpUtils;
import model.Utils.DialogLoader;
import model.Utils.LogUtil;
import model.Utils.PhoneUtil;
import model.Utils.SPUtil;
import model.Utils.VersionCodeUtils;

import org.json.JSONObject;

/**
 * 用于下载安装包展示界面
 */
@NBSInstrumented
public class DownloadAPKActivity extends BaseActivity {
    /**
     * Holds this Activity so the anonymous click listeners and the dialog builders can use it as
     * their context; it is set in initView before checkVersion runs.
     */
    private Activity activity;
    private TextView updateButton;
    private TextView titleText;
    private TextView laterButton;
    /**
     * Created in initView; onResume and onPause check it for null before registering or
     * unregistering, so those hooks do nothing if initView has not set it.
     */
    ApkDownloader downloader;
    private DialogLoader updateDialog;
    /**
     * Assigned only in startDownload, so it stays null until the user taps update.
     */
    DialogLoader downloadDialog;
    /**
     * Both storage permissions are requested together, but requestStoragePermission checks only
     * the write permission before asking.
     */
    private static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };



    /**
     * Static copy of the saved isFirstLogin value, re-read on every initView with true as the
     * fallback, so a fresh install counts as a first login.
     */
    public static boolean firstLogin = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout must be set before any findViewById call, or titleText would be null.
        setContentView(R.layout.activity_download);
        titleText = findViewById(R.id.titleText);
            downloader = new ApkDownloader(this);
        activity = this;
        firstLogin = (boolean) SPUtil.get("isFirstLogin", true);
        // Runs last, after downloader and activity are assigned, because the version reply can
        // lead to showUpdateDialog and startDownload, which use both fields.
        checkVersion();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (downloader != null) {
            // Pairs with the register call in onResume, so each resume/pause cycle adds and
            // removes the downloader once.
            downloader.unregister();
        }

    }

    @Override
    protected void onResume() {
        // The begin and end monitoring calls bracket super.onResume so the resume work, including
        // the downloader registration, falls inside the measured span.
        NBSAppInstrumentation.activityResumeBeginIns(DownloadAPKActivity.class.getName());
       
            super.onResume();
            if (downloader != null) {
                downloader.register();
            }
      NBSAppInstrumentation.activityResumeEndIns();
    }
    //启动下载
    private void startDownload(VersoncontrolBean bean) {
        String downloadUrl = bean.getData().getDownUrl();
        //自定义加载样式
        View downloadDialogView = LayoutInflater.from(activity).inflate(R.layout.progress_style_1, null);
        // The rate text and the bar come from the same view that is handed to downloadDialog, so
        // the listener's progress updates land inside that dialog.
        TextView tvDownloadRate = downloadDialogView.findViewById(R.id.progressRateTV);
        ProgressBar progressBar = downloadDialogView.findViewById(R.id.progressBar);
        downloadDialog = new DialogLoader.Builder(activity)
                .style(R.style.Dialog)
                .canTouchout(false)
                .view(downloadDialogView)
                .build();

        // The listener is attached before startDownload so that no progress report arrives without
        // one.
        downloader.setProgressListener(new DownloadProgressListener(this, tvDownloadRate, progressBar));
        // The download URL comes from the version reply; the two strings are the title and the
        // status text passed to the downloader.
        downloader.startDownload(downloadUrl, "Demo翻转课堂", "下载中...");
    }

    private void checkVersion() {
        // The request body holds appId "1", os 0, the installed version name as ver, and the
        // channel code, which is read from the package by the channel reader and then mapped
        // through PhoneUtil.getChannel.
        Map<String, Object> params = new HashMap<>();
        String channelCode = WalleChannelReader.getChannel(this);
        params.put("appId", "1");
        params.put("channelCode", PhoneUtil.getChannel(channelCode));
        params.put("os", 0);
        params.put("ver", VersionCodeUtils.getVerName(activity));
        JSONObject jsonObject = new JSONObject(params);
        LogUtil.log_I("AppLog", NBSJSONObjectInstrumentation.toString(jsonObject));
        // The JSON text is sent as the body, the reply is parsed into VersoncontrolBean, and
        // VersionCheckCallback decides what happens next.
        HttpUtils.getJson(this, VersoncontrolBean.class, "https://service.app.example/api/appversion/up", NBSJSONObjectInstrumentation.toString(jsonObject), null, new VersionCheckCallback(this));
    }

    final void showUpdateDialog(VersoncontrolBean bean) {
        // Inflating against a throwaway LinearLayout with attachToRoot false lets the root's
        // layout attributes from XML become LinearLayout params without attaching the view
        // anywhere.
        View updateDialogView = LayoutInflater.from(activity).inflate(R.layout.update_dialog, new LinearLayout(activity), false);
        TextView contentText = updateDialogView.findViewById(R.id.contentText);
        contentText.setText(bean.getData().getBody());
        updateButton = updateDialogView.findViewById(R.id.confirmButton);
        laterButton = updateDialogView.findViewById(R.id.cancelButton);
       
                    // For a forced update the later button is removed and the update button fills
                    // the row, inset 100 pixels on each side, so the only way forward is to
                    // download.
                    if (bean.getData().isForced()) {
                laterButton.setVisibility(View.GONE);
                LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.leftMargin = 100;
                params.rightMargin = 100;
                updateButton.setLayoutParams(params);
            } else {
                laterButton.setVisibility(View.VISIBLE);
            }
        updateDialog = new DialogLoader.Builder(activity)
                .style(R.style.Dialog)
                .canTouchout(false)
                .view(updateDialogView)
                .build();
        updateDialog.setOnKeyListener(new DownloadBackKeyListener(this));
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //下载安装包
                startDownload(bean);
                updateDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                updateDialog.dismiss();
                // The dialog is dismissed before navigating so it is not left attached to the
                // screen being left.
                skipToLogin();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        updateDialog.show();
        // The static flag is cleared as soon as the dialog is shown, whichever button the user
        // later picks.
        User.ShowUpdateDialog = false;
        // Permission is asked each time the dialog is shown, even if the user then chooses later.
        requestStoragePermission(activity);
    }

    final void skipToLogin() {
        skip(LoginActivity.class, -100, true);
    }

    /**
     * Static so any screen can pass its own Activity. When write access is not granted, both
     * permissions are requested with request code 1, and the result goes to that Activity's
     * permission callback. Any exception is printed and swallowed, so callers never see a failure.
     */
    public static void requestStoragePermission(final Activity activity) {
        try {
            int permission = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, storagePermissions, 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
            // Tracing starts before super.onCreate so the time spent in the superclass setup is
            // included in the trace.
            NBSTraceEngine.startTracing(DownloadAPKActivity.class.getName()); 
         super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode , DownloadAPKActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * activity重新启动时调用
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(DownloadAPKActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The start hook runs before super.onStart, and in onStop the stop hook also runs before
        // the superclass call.
        NBSApplicationStateMonitor.getInstance().activityStarted(DownloadAPKActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(DownloadAPKActivity.class.getName());
        super.onStop();
    }
}
