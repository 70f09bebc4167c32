/*
 * Screen where the user enters an SMS code for a password reset. When the screen is built, it
 * reads the phone number from the intent and prepares the request fields, including a hash of the
 * stored secret key joined to that phone. It then starts a 60-second countdown, during which
 * VerifyCodeCountDownTimer keeps the resend link disabled. A resend click restarts the countdown
 * and posts the prepared fields as JSON. A non-empty code is passed on to SetPassWordActivity
 * under "phoneCode".
 */
package controller;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import model.Bean.User;
import model.Bean.VerifyCodeBean;
import model.Utils.MD5Util;

@NBSInstrumented
public class VerifyCodeActivity extends BaseActivity {
    /**
     * These four fields are package-private, so VerifyCodeCountDownTimer and VerifyCodeTextWatcher
     * in this package can read and change them.
     */
    EditText codeInput;
    CountDownTimer countDownTimer;
    Button nextButton;
    TextView resendView;
    private ImageButton closeButton;
    private Map<String, String> phoneParams;
    private TextView phoneView;
    /**
     * Holds the JSON body for the resend request. It is built once in initView and reused
     * unchanged by every resend.
     */
    private Map<String, String> requestParams;
    private TextView tipView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        this.nextButton = (Button) findViewById(R.id.nextBtn);
        this.phoneView = (TextView) findViewById(R.id.phoneTV);
        this.resendView = (TextView) findViewById(R.id.resendCodeTV);
        this.codeInput = (EditText) findViewById(R.id.codeET);
        this.closeButton = (ImageButton) findViewById(R.id.closeBtn);
        this.tipView = (TextView) findViewById(R.id.tipTV);
        this.tipView.setVisibility(View.GONE);
        // The timer counts 60000 ms in 1000 ms steps. Starting it here locks the resend link for
        // the first minute after the screen opens.
        this.countDownTimer = new VerifyCodeCountDownTimer(this, 60000, 1000);
        this.countDownTimer.start();
        this.requestParams = new HashMap<>();
        this.requestParams.put("captchaKey", "CAPTCHA_KEY_PLACEHOLDER");
        this.phoneParams = new HashMap<>();
        String phone = getIntent().getStringExtra("phoneNumber");
        // With no phone extra, the body carries only captchaKey and the phone label keeps its
        // layout text.
        if (!TextUtils.isEmpty(phone)) {
            this.phoneView.setText(phone);
            this.requestParams.put("phoneNumber", phone);
            Map<String, String> map = this.requestParams;
            // The hash is the MD5 of the secret key followed by the phone, encoded as UTF-8. The
            // secret key is read at this moment, so a key stored later by SignKeyCallback does not
            // change this value.
            map.put("secretKey", MD5Util.MD5Encode(User.getInstance().getSecretKey() + phone, "UTF-8"));
            this.phoneParams.put("phoneNumber", phone);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from writing into the views of a destroyed screen.
        this.countDownTimer.cancel();
        fixInputMethodManagerLeak(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Every click handler here is wrapped the same way: the agent's enter and exit
                // calls surround the action, and the analytics click record is made after the
                // action.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VerifyCodeActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        this.resendView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The countdown restarts from the full 60 s before the request is sent, so the
                // link is disabled again right away.
                VerifyCodeActivity.this.countDownTimer.start();
                VerifyCodeActivity.this.sendVerifyCode();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The watcher enables the next button only while the code field holds text.
        this.codeInput.addTextChangedListener(new VerifyCodeTextWatcher(this));
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VerifyCodeActivity.this.submitCode();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void sendVerifyCode() {
        // The prepared body is converted to JSON and posted, and VerifyCodeFetchCallback receives
        // the response.
        model.NetworkUtils.HttpUtils.postJson(this, VerifyCodeBean.class, "https://service.example/api/auth/sendForgetSMS", parseToJson(this.requestParams), null, new VerifyCodeFetchCallback(this));
    }

    private void submitCode() {
        String code = this.codeInput.getText().toString();
        // An empty code does nothing, which also covers a tap that arrives while the button's
        // state is out of date.
        if (!TextUtils.isEmpty(code)) {
            // The entered code goes to the next screen as the "phoneCode" extra; no check of the
            // code is made on this screen.
            skip("phoneCode", code, SetPassWordActivity.class, -100, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the work done inside it falls within the trace.
        NBSTraceEngine.startTracing(VerifyCodeActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, VerifyCodeActivity.class.getName());
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(VerifyCodeActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(VerifyCodeActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(VerifyCodeActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(VerifyCodeActivity.class.getName());
        super.onStop();
    }
}
