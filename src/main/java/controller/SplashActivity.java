/*
 * Startup screen that decides when to leave and where to go. On devices below API 21 it waits two
 * seconds and moves to InstallCheckActivity. Otherwise it shows a privacy dialog while the stored
 * "disPlayProtocol" value is 0, or starts the splash flow directly. The flow reads the first-login
 * flag, requests a version check and a signing secret, and sends throttled clicks on the skip text
 * and ad image to handler classes. Package-visible members such as navigateNext, showSplashImage,
 * fetchToken, launchType, skipped and countDownTimer are the hooks that those handlers and the
 * network callbacks use.
 */
package controller;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MainActivity;
import com.obdera.lilyenglish.R;
import com.meituan.android.walle.WalleChannelReader;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import app.constants.AppConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.MD5Bean;
import model.Bean.TokenResp;
import model.Bean.User;
import model.Bean.VersoncontrolBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.FileUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.PhoneUtil;
import model.Utils.SPUtil;
import model.Utils.SensorDataUtil;
import model.Utils.VersionCodeUtils;

import org.json.JSONObject;

import view.PrivacyDialog;

/**
 * 启动动画
 */
@NBSInstrumented
public class SplashActivity extends BaseActivity {
    private ImageView splashImage;
    TextView skipText;
    /**
     * Null until showSplashImage finds a cached ad image; SplashCloseHandler checks for null
     * before cancelling it.
     */
    CountDownTimer countDownTimer;
    private Activity activity;
    /**
     * Static, so other classes can read the stored first-login value after checkFirstLogin has
     * run.
     */
    public static boolean firstLogin;
    /**
     * While true, showSplashImage does not navigate when the image is missing; nothing in this
     * class sets it.
     */
    boolean skipped = false;
    /** 1的话进主页，2的话进登录页*/
    int launchType = 2;
    /**
     * Copy of the stored preference; 0, the default when nothing is stored, routes to the privacy
     * dialog.
     */
    private int disPlayProtocol;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(SplashActivity.class.getName());
        super.onCreate(savedInstanceState);
        //当系统为5.0以下时，直接跳转
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // No layout is set on this path, so none of the splash views, the dialog or the
            // version check are used.
            new Handler().postDelayed(() -> skip(InstallCheckActivity.class, -100, true), 2000);
        } else {
            setContentView(R.layout.activity_splash);
            splashImage = findViewById(R.id.splash_image);
            skipText = findViewById(R.id.skip);
            // Used by checkVersion, which is reached only from this branch, so it is always set
            // before use.
            activity = this;

            // A disabled view delivers no clicks, so the ad-click subscription does nothing until
            // showSplashImage enables it.
            splashImage.setEnabled(false);

            disPlayProtocol = (int) SPUtil.get("disPlayProtocol", 0);
            if (disPlayProtocol == 0) {
                //如果是第一次，显示隐私政策对话框，否则，直接加载
                showProtocolDialog();
            } else {
                startSplashFlow();
            }
        }
        //部分手机日志关闭
        if (Build.MODEL.equals("HUAWEI M2-A01W")
                || Build.MODEL.equals("vivo X7") || Build.MODEL.equals("S3")
                || Build.MODEL.equals("S3") || Build.MODEL.equals("vivo Y51A") || Build.MODEL.equals("OPPO R7sm")
                || Build.MODEL.equals("vivo X7Plus") || Build.MODEL.equals("FDR-A01w")
                || Build.MODEL.equals("HUAWEI M2-A01L") || Build.MODEL.equals("FDR-A03L")
                || Build.MODEL.equals("OPPO R9 Plusm A") || Build.MODEL.equals("PLE-703L")
                || Build.MODEL.equals("P8") || Build.MODEL.equals("vivo V3Max A")
                || Build.MODEL.equals("HUAWEI M2-801W") || Build.MODEL.equals("HUAWEI M2-803L")
                || Build.MODEL.equals("vivo X9") || Build.MODEL.equals("OPPO R9s") || Build.MODEL.equals("vivo Y66")
                || Build.MODEL.equals("HUAWEI MLA-AL10") || Build.MODEL.equals("MuMu")
                || Build.MODEL.equals("MI NOTE LTE") || Build.MODEL.equals("Redmi Note 4")
                || Build.MODEL.equals("HUAWEI MT7-TL10") || Build.MODEL.equals("OPPO A57") || Build.MODEL.equals("vivo Y67")
                || Build.MODEL.equals("JDN-W09")
                || Build.MODEL.equals("PLK-AL10") || Build.MODEL.equals("HUAWEI NXT-AL10")

                || Build.MODEL.equals("HUAWEI MT7-TL00")

                || Build.MODEL.equals("PLK-TL01H")

                || Build.MODEL.equals("BTV-W09")

                || Build.MODEL.equals("K5")

                || Build.MODEL.equals("MHA-AL00")

                || Build.MODEL.equals("BTV-DL09")

                || Build.MODEL.equals("BAH-W09")

                || Build.MODEL.equals("AGS-W09")

                || Build.MODEL.equals("KOB-W09")

                || Build.MODEL.equals("MI PAD 3")

                || Build.MODEL.equals("S3 Pro")

                || Build.MODEL.equals("HDN-W09")

                || Build.MODEL.equals("TRT-AL00A")

                || Build.MODEL.equals("Redmi Note 4X")

                || Build.MODEL.equals("H20")

                || Build.MODEL.equals("VKY-AL00")

                || Build.MODEL.equals("VTR-AL00")

                || Build.MODEL.equals("BTV-W09")

                || Build.MODEL.equals("K5")

                || Build.MODEL.equals("MHA-AL00")

                || Build.MODEL.equals("MI MAX 2")

                || Build.MODEL.equals("BTV-DL09")

                || Build.MODEL.equals("BAH-W09")

                || Build.MODEL.equals("vivo X9")

                || Build.MODEL.equals("AGS-W09")

                || Build.MODEL.equals("KOB-W09")

                || Build.MODEL.equals("MI PAD 3")

                || Build.MODEL.equals("S3 Pro")

                || Build.MODEL.equals("HDN-W09")


                || Build.MODEL.equals("OPPO R11")

                || Build.MODEL.equals("TRT-AL00A")

                || Build.MODEL.equals("OPPO R11s")
        ) {
            AppConfig.enableLog = false;

        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(SplashActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    private void checkFirstLogin() {
        // A missing key defaults to true, so a fresh install counts as a first login and turns on
        // AppConfig.isTesting; the version check follows in either case.
        firstLogin = (boolean) SPUtil.get("isFirstLogin", true);
        LogUtil.log_D("debug", "isFirstLogin: " + firstLogin);
        if (firstLogin) {
            AppConfig.isTesting = true;
        } else {
            AppConfig.isTesting = false;
        }
        checkVersion();
    }

    /**
     * Shows the cached ad image and starts the countdown when the file exists; otherwise it moves
     * on, unless skipped is set.
     */
    final void showSplashImage() {
         // savePath is inherited; the image is looked up under the fixed name splashImage.jpg.
         String imagePath = savePath + "splashImage.jpg";
        LogUtil.log_I("debug", "isFileExist:" + FileUtils.isFileExists(new File(savePath), "splashImage.jpg"));
        if (FileUtils.isFileExists(new File(savePath), "splashImage.jpg")) {
            // Bypasses the image cache so a new file saved under the same name is shown instead of
            // an earlier copy.
            ImageLoader.getInstance().bindImageSkipCache(this, splashImage, imagePath);
            skipText.setVisibility(View.VISIBLE);
            splashImage.setEnabled(true);
            //广告图展示倒计时
            countDownTimer = new SplashCountDownTimer(this, 2050, 1000);
            countDownTimer.start();
            // 2 for tablets and 1 otherwise, the same rule the skip handler uses for its close
            // event.
            int adPageType = isPad(SplashActivity.this) ? 2 : 1;
            //启动->闪屏页
            SensorDataUtil.getInstance().sensoradShow("1", "起屏页", "" + User.getAdPageId(), User.getAdPageName(), User.getAdPageUri(), adPageType);
        } else {
            splashImage.setEnabled(false);
            // With skipped true this branch does nothing, leaving navigation to whatever set the
            // flag.
            if (!skipped) {
                navigateNext();
            }
        }
    }

    private void showProtocolDialog() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setListener(new SplashProtocolListener(this, dialog));
        // Not cancelable, so back presses and outside taps cannot dismiss it; only the listener's
        // handling closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    final void navigateNext() {
        // A launchType other than 1 or 2 matches neither case, and the screen stays where it is.
        switch (launchType) {
            case 1:
                skip(MainActivity.class, -100, true);
                break;
            case 2:
                skip(LoginActivity.class, -100, true);
                break;
        }
    }

    private void fetchSecretKey() {
        // No query or body is sent; the reply, parsed as MD5Bean, goes to SignKeyCallback.
        HttpUtils.getJson(this, MD5Bean.class, "https://service.app.example/api/common/secretkey", null, null, new SignKeyCallback(this));
    }

    final void fetchToken() {
        // Sends the stored token for refresh; SplashTokenCallback handles the reply.
        HttpUtils.refreshToken(this, TokenResp.class, User.getToken(), new SplashTokenCallback(this));
    }

    private void checkVersion() {
        Map<String, Object> params = new HashMap<>();
        // The channel is read from the installed package, and PhoneUtil maps it to the channel
        // code placed in the request.
        String channel = WalleChannelReader.getChannel(this);
        params.put("appId", "1");
        params.put("channelCode", PhoneUtil.getChannel(channel));
        // os is the number 0 while appId is the string "1"; JSONObject keeps those types, e.g.
        // {"appId":"1","os":0,...}, and does not guarantee key order.
        params.put("os", 0);
        params.put("ver", VersionCodeUtils.getVerName(activity));
        JSONObject jsonObject = new JSONObject(params);
        String jsonparam = NBSJSONObjectInstrumentation.toString(jsonObject);
        LogUtil.log_I("debug", jsonparam);
        HttpUtils.getJson(activity, VersoncontrolBean.class, "https://service.app.example/api/appversion/up", jsonparam, null, new SplashVersionCallback(this));
    }

    final void startSplashFlow() {
        // The version check and the secret-key request are sent back to back without waiting, so
        // their callbacks may arrive in either order.
        checkFirstLogin();
        fetchSecretKey();
        // throttleFirst passes the first click and drops the rest within the window: two seconds
        // for the skip text and three for the ad image. A double tap therefore triggers only one
        // handler call.
        RxView.clicks(skipText).throttleFirst(2, TimeUnit.SECONDS).subscribe(new SplashCloseHandler(this));
        RxView.clicks(splashImage).throttleFirst(3, TimeUnit.SECONDS).subscribe(new SplashClickConsumer(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,SplashActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(SplashActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SplashActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SplashActivity.class.getName());
        super.onStop();
    }

}
