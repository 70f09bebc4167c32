/*
 * Shows the splash ad page in a web view and measures how long it stayed open. initView builds the
 * URL from the stored ad link, sets the title, configures and loads the web view, and stamps the
 * start time. Back runs the same first-login and version-check sequence as the splash screen, then
 * reports the close event with the elapsed time. The title button's clicks go to
 * SplashAdFinishConsumer, and what follows the version and token requests is left to their
 * callbacks.
 */
package controller;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.meituan.android.walle.WalleChannelReader;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import app.constants.AppConfig;

import java.util.HashMap;
import java.util.Map;

import model.Bean.TokenResp;
import model.Bean.User;
import model.Bean.VersoncontrolBean;
import model.NetworkUtils.BackendHost;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;
import model.Utils.PhoneUtil;
import model.Utils.SPUtil;
import model.Utils.SensorDataUtil;
import model.Utils.VersionCodeUtils;

import org.json.JSONObject;

@NBSInstrumented
public class SplashAdActivity extends BaseActivity {
    ImageButton titleBack;
    TextView titleText;
    WebView homeWebview;
    ProgressBar homeWebviewProgress;
    /**
     * The start time is taken once the view is set up and the end time when the ad is closed;
     * their difference feeds the close event.
     */
    private long startTime, endTime;
    private Activity activity;
    private String url;
    /**
     * Separate from SplashActivity.firstLogin; each screen writes its own copy.
     */
    public static boolean firstLogin;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_homepage_webview);
        // Fills the four view fields through the generated binding; they are null before this
        // line.
        ButterKnife.bind(this);
        activity = this;


        String splashUrl = User.getAdPageUri();
        // An empty link leaves url null.
        if (!TextUtils.isEmpty(splashUrl)) {
            if (splashUrl.contains("http")) {
                url = User.getAdPageUri();
            } else {
                url = "https://" + User.getAdPageUri();
            }
        }
        titleText.setText(User.getAdPageName());
        setupWebView();
        // Taken after the page load has started, so the setup time is not counted.
        startTime = getTimeStamp();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,SplashAdActivity.class.getName());
        // Back is always consumed. Instead of going back a page, it
        // starts the version check and reports the ad close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkFirstLogin();
            reportAdClose();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    final void reportAdClose() {
        endTime = getTimeStamp();
        // Integer division drops the remainder, so a difference of 4500 gives 4.
        long sensorEndTime = (endTime - startTime) / 1000;
        int adPageType = isPad(SplashAdActivity.this) ? 2 : 1;
        //启动->广告页关闭
        SensorDataUtil.getInstance().sensoradViewClose("1", "起屏页", "" + User.getAdPageId(), User.getAdPageName(), User.getAdPageUri(), adPageType, sensorEndTime);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Unlike the splash screen's clicks, these are not throttled, so every tap reaches
        // SplashAdFinishConsumer.
        RxView.clicks(titleBack).subscribe(new SplashAdFinishConsumer(this));
    }

    final void checkFirstLogin() {
        // A missing key defaults to true, as in SplashActivity; isTesting follows the flag, and
        // the version check always runs next.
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
     * Refreshes the stored token; SplashAdTokenCallback handles the reply.
     */
    final void fetchToken() {
        HttpUtils.refreshToken(this, TokenResp.class, User.getToken(), new SplashAdTokenCallback(this));
    }


    private void checkVersion() {
        Map<String, Object> params = new HashMap<>();
        // The request body matches SplashActivity's version check field for field; only the
        // callback differs.
        String channel = WalleChannelReader.getChannel(this);
        params.put("appId", "1");
        params.put("channelCode", PhoneUtil.getChannel(channel));
        params.put("os", 0);
        params.put("ver", VersionCodeUtils.getVerName(activity));
        JSONObject jsonObject = new JSONObject(params);
        String jsonparam = NBSJSONObjectInstrumentation.toString(jsonObject);
        LogUtil.log_I("debug", jsonparam);
        HttpUtils.getJson(activity, VersoncontrolBean.class, "https://service.app.example/api/appversion/up", jsonparam, null, new SplashAdVersionCallback(this));
    }


    private void setupWebView() {
        homeWebview.getSettings().setJavaScriptEnabled(true);
        //设置是否支持缩放
        homeWebview.getSettings().setSupportZoom(true);
        //显示内置缩放控件
        homeWebview.getSettings().setBuiltInZoomControls(true);
        //设置默认自适应屏幕
        homeWebview.getSettings().setUseWideViewPort(true);
        //设置适应屏幕
        homeWebview.getSettings().setLoadWithOverviewMode(true);
        //设置编码格式
        homeWebview.getSettings().setDefaultTextEncodingName("utf-8");
        homeWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        homeWebview.getSettings().setDomStorageEnabled(true);
        homeWebview.requestFocus();
        //加载url
        homeWebview.loadUrl(BackendHost.url(url));
        // The page load has already started before the clients are installed; homeWebview is
        // declared as a WebView, so the client goes through the tracing agent's helper.
        if (!(homeWebview instanceof WebView)) {
            homeWebview.setWebViewClient(new HomeWebViewClient());
        } else {
            NBSWebLoadInstrument.setWebViewClient(homeWebview,new HomeWebViewClient());
        }
        homeWebview.setWebChromeClient(new HomeWebChromeClient(this));
    }
    /** Also used by WebViewActivity. */
    @NBSInstrumented
    static class HomeWebViewClient extends NBSWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Returning false lets the web view load every link itself, inside this page, instead
            // of handing it to another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {

            // Only the base behavior runs when a page finishes.
            super.onPageFinished(webView, s);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(SplashAdActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(SplashAdActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SplashAdActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(SplashAdActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SplashAdActivity.class.getName());
        super.onStop();
    }

}
