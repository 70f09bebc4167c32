/*
 * Agreement page whose title and text depend on the int extra "User_Protocol" in the launching
 * Intent. A value of 111 shows the registration terms from R.string.protocol. A value of 112 shows
 * the purchase agreement from R.string.purchase_protocol and also reveals a purchase note view.
 * Any other value leaves the layout's default text. The close button finishes the activity, and
 * the lifecycle overrides only wrap the BaseActivity calls with NetworkBench tracing hooks.
 */
package controller.mine;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.constants.AppConstants;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class ProtocolActivity extends BaseActivity {

    private ImageButton mCloseBtn;
    private TextView mTitleView;
    private TextView mContentView;
    /**
     * This view is looked up only for the purchase agreement, so it stays null for every other
     * protocol type.
     */
    private TextView mNoteView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        mCloseBtn = (ImageButton) findViewById(R.id.iv_close);
        mTitleView = (TextView) findViewById(R.id.tv_title);
        mContentView = (TextView) findViewById(R.id.tv_content);
        // ScrollingMovementMethod lets long agreement text scroll inside the TextView itself.
        mContentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // When the extra is missing, AppConstants.invalidValue is used as the value instead.
        int protocolType = getIntent().getIntExtra("User_Protocol", AppConstants.invalidValue);
        if (protocolType == 111) {
            mTitleView.setText("《Lily英语注册条款》");
            mContentView.setText(R.string.protocol);
        } else if (protocolType == 112) {
            mTitleView.setText("购买协议");
            mNoteView = (TextView) findViewById(R.id.tv_purchase_note);
            mNoteView.setVisibility(View.VISIBLE);
            mContentView.setText(R.string.purchase_protocol);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The enter and exit calls bracket the handler for NetworkBench action timing, and
                // the Sensors Data call records the click after finish is requested.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This only reports the key press; the superclass still decides how the key is handled.
        NBSActionInstrumentation.onKeyDownAction(keyCode, ProtocolActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's create work falls inside the
        // traced span.
        NBSTraceEngine.startTracing(ProtocolActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ProtocolActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ProtocolActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ProtocolActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ProtocolActivity.class.getName());
        super.onStop();
    }
}
