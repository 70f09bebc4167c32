/*
 * Runs the settings screen: it shows the app version and cache size, wires a clear-cache row, a
 * logout button, an account row and a check-update row, and renders two tappable agreement links.
 * checkAppVersion posts the version request to MineSettingsVersionCallback. showVersionDialog
 * presents a VersoncontrolBean, or null for "already latest", and its update button leads to
 * downloadApk, which reports progress through the shared ApkDownloader. That downloader is created
 * in initView, and onResume and onPause register and unregister it. Each lifecycle and click
 * method is wrapped in instrumentation enter and exit calls around the real work.
 */
package controller.mine;

import android.widget.Toast;
import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.meituan.android.walle.WalleChannelReader;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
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
import java.util.concurrent.TimeUnit;

import model.Bean.User;
import model.Bean.VersoncontrolBean;
import model.NetworkUtils.ApkDownloader;
import model.NetworkUtils.HttpUtils;
import model.Utils.CacheManager;
import model.Utils.DialogLoader;
import model.Utils.LogUtil;
import model.Utils.PhoneUtil;
import model.Utils.ToastUtil;
import model.Utils.VersionCodeUtils;

import org.json.JSONObject;

@NBSInstrumented
public class MineSettingsActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    /**
     * Holds the same object as this; set in initView and used as the context in downloadApk, so
     * initView must run before any download starts.
     */
    private Activity activity;
    private LinearLayout checkUpdateLayout;
    /**
     * Replaced on every showVersionDialog call; both dialog buttons dismiss whichever instance was
     * built last.
     */
    private DialogLoader updateDialog;
    /**
     * Package-private and rebuilt on every downloadApk call.
     */
    DialogLoader downloadDialog;
    private TextView agreementText, cacheSizeText, dialogVersionLabel,
            dialogVersionText, dialogBodyText,
            dialogCancelButton, dialogUpdateButton;
    private TextView versionText, titleText;
    
    private Button logoutButton;
    
    private LinearLayout accountLayout;
    /**
     * Null until initView runs; onResume and onPause check for null before touching it.
     */
    ApkDownloader updateDownloader;
    private LinearLayout clearCacheLayout;
    private LinearLayout dialogUpdateLayout;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_mine_settings);
        backButton = (ImageButton) findViewById(R.id.title_back);
        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("设置");
        agreementText = (TextView) findViewById(R.id.settings_agreement);
        // Needs agreementText to be assigned already, which is why it follows the findViewById
        // above.
        setupAgreementText();
        activity = this;

        // One downloader per activity, shared by every downloadApk call and by the register and
        // unregister calls in onResume and onPause.
        updateDownloader = new ApkDownloader(this);
        cacheSizeText = (TextView) findViewById(R.id.settings_cache_size);
        clearCacheLayout = (LinearLayout) findViewById(R.id.settings_clear_cache);
        logoutButton = (Button) findViewById(R.id.settings_logout);
        checkUpdateLayout = (LinearLayout) findViewById(R.id.settings_check_update);
        accountLayout = findViewById(R.id.ll_account);

        versionText = (TextView) findViewById(R.id.version_text);

        String currentAppVersion = VersionCodeUtils.getVerName(this);
        // When the version name is empty the label keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(currentAppVersion)) {
            versionText.setText("当前版本：" + currentAppVersion);
        }
        // Reading the cache size can throw; the failure is only printed, and the size label keeps
        // its layout text.
        try {
            cacheSizeText.setText(CacheManager.getTotalCacheSize(this));
            LogUtil.log_I("dev", "cache:" + CacheManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The account row and logout button are hidden only for a non-empty username longer than
        // 11 characters: an 11-character name such as "13800000000" keeps them visible, a
        // 12-character name hides them, and an empty name keeps them visible.
        if (!TextUtils.isEmpty(User.getInstance().getUsername())&&User.getInstance().getUsername().length()>11){
            accountLayout.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
        }else {
            accountLayout.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);

        // RxView.clicks installs its own click listener on subscribe, replacing the one set just
        // above, so taps on this row reach the consumer rather than onClick; throttleFirst passes
        // the first tap and drops any further taps in the next 2 seconds.
        RxView.clicks(checkUpdateLayout).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new MineSettingsRefreshConsumer(this));

        // Same pattern for the account row, with a 3-second window; the account row never gets the
        // onClick listener.
        RxView.clicks(accountLayout).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new MineSettingsModifyPasswordConsumer(this));
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_back:
                 finish();
                break;
            case R.id.settings_logout:
                // The server logout is sent first, while User.getToken() still holds the token that
                // User.logout(this) clears. finish() is called without waiting for the server reply.
                logout2();
                // Clears the local user state; it runs after logout2 has read the token.
                User.getInstance().logout(this);
                NIMClient.getService(AuthService.class).logout();//退出网易云信账号登陆
                finish();
                break;
            case R.id.settings_clear_cache:
                try {
                    // If cleaning or the size read throws, the confirmation toast is skipped and
                    // only the exception is logged.
                    CacheManager.cleanApplicationData(this);
                    // Re-reads the size after cleaning so the label shows what is left rather than
                    // the value from initView.
                    cacheSizeText.setText(CacheManager.getTotalCacheSize(this));
                    LogUtil.log_I("dev", "cache:" + CacheManager.getTotalCacheSize(this));
                    ToastUtil.show(this, "已清除数据", Toast.LENGTH_SHORT);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.log_I("dev", "Exception：" + e);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * Sends the logout request with the current token and no parameters;
     * MineSettingsResponseCallback receives this activity and handles the reply.
     */
    private void logout2() {
        HttpUtils.putRetrofit(this, "https://service.classroom.example/api/auth/logout", null, User.getToken(),
                new MineSettingsResponseCallback(this));
    }

    /**
     * Package-private rather than private, so other classes in controller.mine can call it.
     */
    final void checkAppVersion() {
        Map<String, Object> params = new HashMap<>();
        // The channel read from the installed package is passed through PhoneUtil.getChannel
        // before it is sent as channelCode.
        String channel = WalleChannelReader.getChannel(this);
        params.put("appId", "1");
        params.put("channelCode", PhoneUtil.getChannel(channel));
        params.put("os", 0);
        params.put("ver", VersionCodeUtils.getVerName(this));
        // The JSONObject keeps the map's value types, so appId goes out as the string "1" and os
        // as the number 0.
        final JSONObject object = new JSONObject(params);
        LogUtil.log_I("dev", NBSJSONObjectInstrumentation.toString(object));

        // The JSON text is passed as the request payload, and the reply is parsed into
        // VersoncontrolBean for MineSettingsVersionCallback.
        HttpUtils.getJson(this, VersoncontrolBean.class, "https://service.classroom.example/api/appversion/up",
                NBSJSONObjectInstrumentation.toString(object), null, new MineSettingsVersionCallback(this));
    }

    /**
     * Builds one 13-character string and attaches a separate span to each bracketed title: indexOf
     * gives 0, so the first span covers 0 to 6; lastIndexOf gives 7, so the second covers 7 to 13,
     * which ends exactly at the string's length.
     */
    private void setupAgreementText() {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("《服务协议》和《隐私政策》");
        // each linked title, brackets included, is six characters long
        int start1 = "《服务协议》和《隐私政策》".indexOf("《");
        int end1 = "《服务协议》和《隐私政策》".indexOf("《") + 6;
        spanBuilder.setSpan(new MineSettingsServiceAgreementSpan(this), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start2 = "《服务协议》和《隐私政策》".lastIndexOf("《");
        int end2 = "《服务协议》和《隐私政策》".lastIndexOf("《") + 6;
        spanBuilder.setSpan(new MineSettingsPrivacyPolicySpan(this), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a link movement method, a TextView does not route taps to clickable spans.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // White highlight sets the color drawn behind a link while it is pressed.
        agreementText.setHighlightColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
        agreementText.setText(spanBuilder);
    }

    /**
     * Inflates a fresh dialog view on each call, so the dialog_* fields always point at the newest
     * dialog's views.
     */
    final void showVersionDialog(final VersoncontrolBean versionBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        dialogUpdateLayout = (LinearLayout) view.findViewById(R.id.dialog_update_layout);
        dialogUpdateLayout.setVisibility(View.VISIBLE);
        dialogVersionLabel = (TextView) view.findViewById(R.id.dialog_version_label);
        dialogVersionText = (TextView) view.findViewById(R.id.dialog_version);
        dialogBodyText = (TextView) view.findViewById(R.id.dialog_update_body);
        dialogUpdateButton = (TextView) view.findViewById(R.id.update_now);
        dialogCancelButton = (TextView) view.findViewById(R.id.update_cancel);

        // A non-null bean means an update is offered; null means the "already latest" variant is
        // shown.
        if (versionBean != null) {
            // Reads getData() without a null check, so the bean's data must be present whenever
            // the bean itself is.
            dialogBodyText.setText(versionBean.getData().getBody());
            dialogVersionLabel.setText("版本号：");
            dialogVersionText.setText(versionBean.getData().getVer());
            // For a forced update the cancel button is removed and the update button is stretched
            // to fill the row, inset 100 pixels on each side, leaving no way to decline.
            if (versionBean.getData().isForced()) {
                dialogCancelButton.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.leftMargin = 100;
                params.rightMargin = 100;
                dialogUpdateButton.setLayoutParams(params);
            } else {
                dialogCancelButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Up-to-date variant: hides the body and the update button and turns cancel into a
            // full-width pink "return" button showing the current version.
            dialogVersionLabel.setText("已是最新版本：");
            dialogVersionText.setText(VersionCodeUtils.getVerName(this));
            dialogVersionText.setTextColor(getResources().getColor(R.color.sharp_pink));
            dialogBodyText.setVisibility(View.GONE);
            dialogUpdateButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = 100;
            params.rightMargin = 100;
            dialogCancelButton.setLayoutParams(params);
            dialogCancelButton.setBackgroundResource(R.drawable.radius_button_pink_black_edge);
            dialogCancelButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
            dialogCancelButton.setText("返回");
        }

        // Built after all text and visibility changes so the dialog receives the finished view.
        updateDialog = new DialogLoader.Builder(this)
                .style(R.style.DialogSlideAnim)
                .canTouchout(false)
                .view(view)
                .build();

        dialogUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The update button is hidden when the bean is null, but the check keeps
                // downloadApk from ever receiving null.
                if (versionBean != null) {
                    downloadApk(versionBean);
                }
                // The dialog closes whether or not a download was started.
                updateDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                updateDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        updateDialog.show();

        // Cleared only after the dialog is shown, so the global flag records that the update
        // prompt has now been displayed.
        User.ShowUpdateDialog = false;

    }

    /**
     * Builds the downloading dialog around a new progress layout and stores it in downloadDialog;
     * the progress text and bar from that layout go to the listener, which updates them.
     */
    private void downloadApk(VersoncontrolBean version) {
        final String downUrl = version.getData().getDownUrl();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_downloading, null);
        final TextView progressText = (TextView) view.findViewById(R.id.progress_text);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_progress);

        downloadDialog = new DialogLoader.Builder(activity)
                .style(R.style.DialogSlideAnim)
                .canTouchout(false)
                .view(view)
                .build();
        // Setting a new listener on the shared downloader replaces any earlier one, so only the
        // latest dialog's views receive progress.
        updateDownloader.setProgressListener(new MineSettingsDownloadProgressListener(this, progressText, progressBar));
        // Starts the download from the URL in the bean's data, with a fixed title and a
        // "downloading" description.
        updateDownloader.startDownload(downUrl, "示例应用", "下载中...");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the downloader's registration while the screen is not in the foreground; onResume
        // registers it again.
        if (updateDownloader != null) {
            updateDownloader.unregister();
        }
    }

    @Override
    protected void onResume() {
        // Begin and end calls bracket super.onResume so the instrumentation can time the resume;
        // the other lifecycle overrides below follow the same bracketing.
        NBSAppInstrumentation.activityResumeBeginIns(MineSettingsActivity.class.getName());
        super.onResume();
        if (updateDownloader != null) {
            updateDownloader.register();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the time spent in the base class's setup is
        // part of the trace.
        NBSTraceEngine.startTracing(MineSettingsActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineSettingsActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MineSettingsActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MineSettingsActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MineSettingsActivity.class.getName());
        super.onStop();
    }
}
