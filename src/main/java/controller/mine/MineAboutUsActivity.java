/*
 * Shows the About Us screen: initView inflates the layout, sets the title and fills the version
 * label from VersionCodeUtils, and setListener wires the back button and a throttled tap target.
 * setListener reads backButton and tapTarget, so initView must have run before it. The lifecycle
 * overrides only wrap each super call with performance-tracing hooks and add no screen logic.
 */
package controller.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.TimeUnit;

import model.Utils.LogUtil;
import model.Utils.VersionCodeUtils;

@NBSInstrumented
public class MineAboutUsActivity extends BaseActivity {

    private TextView tapTarget;
    private TextView versionText;
    private TextView secondaryText;
    private String versionName;
    private ImageButton backButton;
    private TextView titleText;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(2131558494);
        backButton = findViewById(R.id.title_back);
        titleText = findViewById(R.id.title_text);
        titleText.setText("关于我们");
        versionText = findViewById(R.id.mine_about_us_version);
        secondaryText = findViewById(R.id.mine_about_us_text_secondary);
        tapTarget = findViewById(R.id.mine_about_us_text_tap_target);
        // The version name is read once, kept in versionName and shown after the "版本：" prefix, so
        // a name x.y reads "版本：x.y".
        versionName = VersionCodeUtils.getVerName(this);
        versionText.setText("版本："+versionName);
        LogUtil.log_I("cxd","version:"+versionName);
    }

    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Back only finishes the activity; the tracing calls around it just bracket the
                // click.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // throttleFirst passes the first click and drops any other click within the next 3
        // seconds, so a quick double tap reaches AboutUsContactClickConsumer only once.
        RxView.clicks(tapTarget).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new AboutUsContactClickConsumer(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's creation work falls inside
        // the traced span.
        NBSTraceEngine.startTracing(MineAboutUsActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineAboutUsActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MineAboutUsActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineAboutUsActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // onStart and onStop report the activity to the application state monitor before calling
        // super; onStop has no matching end hook.
        NBSApplicationStateMonitor.getInstance().activityStarted(MineAboutUsActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MineAboutUsActivity.class.getName());
        super.onStop();
    }
}
