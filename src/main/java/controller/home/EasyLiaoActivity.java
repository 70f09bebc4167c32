/*
 * Shows an online customer-service chat page inside a WebView. initView inflates the layout, binds
 * the views with ButterKnife and plays a GIF in the loading image. It then sets up the WebView for
 * zoom, a wide viewport and JavaScript. It picks one of two chat URLs from the user's mark type
 * and loads it. EasyLiaoWebViewClient keeps link clicks inside the WebView, and
 * EasyLiaoProgressClient receives page progress. The lifecycle overrides only wrap the base calls
 * with monitoring hooks. The title-bar back button closes the screen.
 */
package controller.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdera.lilyenglish.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import model.Bean.User;
import model.Utils.LogUtil;

@NBSInstrumented
public class EasyLiaoActivity extends BaseActivity {

    WebView easyliaoContent;
    ImageButton titleBack;
    TextView titleText;
    ImageView easyliaoLoading;
    /**
     * The first chat group is used when the user's mark type equals typeA. Any other value picks
     * the second group.
     */
    private int typeA = 0;
    private int typeB = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(2131558452);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. Until then the view fields are null.
        ButterKnife.bind(this);
        titleText.setText("Acme在线客服...");
        Glide.with(this).asGif().load(Integer.valueOf(2131231302)).into(easyliaoLoading);
        easyliaoContent.getSettings().setSupportZoom(true);
        easyliaoContent.getSettings().setBuiltInZoomControls(true);
        easyliaoContent.getSettings().setUseWideViewPort(true);
        easyliaoContent.getSettings().setLoadWithOverviewMode(true);
        easyliaoContent.getSettings().setDefaultTextEncodingName("utf-8");
        easyliaoContent.getSettings().setJavaScriptEnabled(true);
        easyliaoContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        easyliaoContent.requestFocus();
        LogUtil.log_I("xyz", "markType:" + User.getInstance().getMarkType());
        // For example, a mark type of 0 (typeA) loads the first group URL. A mark type of 1 or any
        // other value loads the second.
        String projectUrl = User.getInstance().getMarkType() == typeA
                ? "https://live.easyliao.com/live/chat.do?c=YOUR_COMPANY_ID&g=YOUR_GROUP_ID_1"
                : "https://live.easyliao.com/live/chat.do?c=YOUR_COMPANY_ID&g=YOUR_GROUP_ID_2";
        easyliaoContent.loadUrl(projectUrl);
        WebView webView = easyliaoContent;
        // The client is set through the instrumentation helper instead of calling
        // WebView.setWebViewClient directly.
        NBSWebLoadInstrument.setWebViewClient(webView, new EasyLiaoWebViewClient(this));
        easyliaoContent.setWebChromeClient(new EasyLiaoProgressClient(this));
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EasyLiaoActivity.class.getName());
        super.onStop();
    }

    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        super.setListener();
        // The back button only calls finish(). The calls around it report the click to the
        // monitoring and analytics libraries.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the base class's creation
        // work falls inside the trace.
        NBSTraceEngine.startTracing(EasyLiaoActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EasyLiaoActivity.class.getName());
        // The key event is only reported here. The base class then handles it and decides the
        // return value.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EasyLiaoActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EasyLiaoActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EasyLiaoActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
