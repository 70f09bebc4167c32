/*
 * Shows a web page inside a WebView, choosing its address from the pageType extra, and loads the
 * current user's data with the stored token. configureWebView enables JavaScript, zoom, wide
 * viewport and DOM storage, starts the load, then attaches an instrumented client and a chrome
 * client. The inner client intercepts reservation, phone and APK links: reservation opens
 * ReservationExpertActivity unless reserved is already true, phone links open the dialer and APK
 * links go to the system. The back key walks the page history before leaving the screen, and every
 * lifecycle method is wrapped in NBS monitoring calls.
 */
package controller.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ToastUtil;

@NBSInstrumented
public class HomeWebViewActivity extends BaseActivity {

    ImageButton titleBack;
    TextView titleText;
    WebView homeWebview;
    ProgressBar homeWebviewProgress;
    /**
     * Read by the web client to block a second reservation; nothing in this class assigns it.
     */
    boolean reserved;
    private String pageUrl;
    private String pageTitle;
    private int pageType;

    private void getUserInfo() {
        // Requests the user endpoint with the current token; the response is handled by
        // UserAppointmentCallback.
        HttpUtils.getString(this, "https://service.learnhub.example/api/user", null, User.getToken(), new UserAppointmentCallback(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.home_webview);
        ButterKnife.bind(this);

        Intent intent = this.getIntent();
        pageTitle = intent.getStringExtra("pageTitle");
        // A missing extra defaults to 1, the study page; values other than 1, 2 or 3 leave pageUrl
        // unset.
        pageType = intent.getIntExtra("pageType", 1);
        titleText.setText(pageTitle);
        if (pageType == 2) {
            pageUrl = "https://sitpopularize.learnhub.example/#/appPage_school";
            titleText.setText(pageTitle);
        } else if (pageType == 1) {
            pageUrl = "https://sitpopularize.learnhub.example/#/appPage_study";
            titleText.setText(pageTitle);
        } else if (pageType == 3) {
            // For this type the header shows fixed text instead of pageTitle.
            titleText.setText("LearnHub翻转课堂");
            // 类型 3 时 pageTitle 中传入的是页面地址
            pageUrl = pageTitle;
        }

        // pageUrl must be chosen before this call, since configureWebView loads it immediately.
        configureWebView();
        getUserInfo();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, HomeWebViewActivity.class.getName());
        // Back goes to the previous page in the WebView while history exists; only with no history
        // does the key reach the default handler and leave the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && homeWebview.canGoBack()) {
            homeWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void setListener() {
        super.setListener();
        // Each click on the back button is delivered to HomeWebViewCloser through an RxBinding
        // click stream.
        com.jakewharton.rxbinding3.view.RxView.
                clicks(titleBack)
                .subscribe(new HomeWebViewCloser(this));

    }

    private void configureWebView() {
        homeWebview.getSettings().setJavaScriptEnabled(true);
        homeWebview.getSettings().setSupportZoom(true);
        homeWebview.getSettings().setBuiltInZoomControls(true);
        homeWebview.getSettings().setUseWideViewPort(true);
        homeWebview.getSettings().setLoadWithOverviewMode(true);
        homeWebview.getSettings().setDefaultTextEncodingName("utf-8");
        homeWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        homeWebview.getSettings().setDomStorageEnabled(true);
        //   触摸焦点起作用
        homeWebview.requestFocus();

        // The load is started before the clients below are attached.
        homeWebview.loadUrl(pageUrl);

        WebView webView = homeWebview;
        HomeWebViewClient webViewClient = new HomeWebViewClient();
        // homeWebview is declared as a WebView, so whenever it is non-null the NBS setter is used,
        // which installs the client together with load instrumentation.
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(webViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        }

        homeWebview.setWebChromeClient(new HomeWebChromeClient(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the whole creation is
        // measured; the other lifecycle overrides follow the same begin, super, end order.
        NBSTraceEngine.startTracing(HomeWebViewActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(HomeWebViewActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(HomeWebViewActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(HomeWebViewActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(HomeWebViewActivity.class.getName());
        super.onStop();
    }

    @NBSInstrumented
    class HomeWebViewClient extends NBSWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Reservation links: when already reserved, a toast is shown and returning true stops
            // the WebView from loading the link.
            if (url != null && url.contains("reserveSchool")) {
                if (reserved) {
                    ToastUtil.show(HomeWebViewActivity.this, "您已预约公开课，无需重复预约", Toast.LENGTH_SHORT);
                    return true;
                }
                // Otherwise the reservation screen is started from the application context, which
                // needs FLAG_ACTIVITY_NEW_TASK, and this screen is closed.
                Intent intent = new Intent(getApplicationContext(), ReservationExpertActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                /** 跳转 */
                getApplicationContext().startActivity(intent);
                finish();
                return false;
            }
            // Phone links open the dialer with the number filled in; ACTION_DIAL does not place
            // the call itself. The CALL_PHONE request uses request code 1, and returning true
            // keeps the WebView from trying to load the tel: address.
            if (url != null && url.contains("tel:")) {
                Log.e("mobile----------->", url);
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                if (ContextCompat.checkSelfPermission(HomeWebViewActivity.this,
                        Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                } else {
                    startActivity(intent);
                    ActivityCompat.requestPermissions(HomeWebViewActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                }

                return true;
            }
            // 以 .apk 结尾的地址交给系统打开
            if (url.endsWith(".apk") || url.contains(".apk?")) {
                Uri loadUri = Uri.parse(url);
                Intent loadApkIntent = new Intent(Intent.ACTION_VIEW, loadUri);
                // The APK address is handed to whichever app handles ACTION_VIEW for it; false is
                // still returned below, so the WebView also proceeds with the URL.
                startActivity(loadApkIntent);

            }
            return false;
        }


        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }
    }
}
