/*
 * Registration screen that takes a phone number, insists on the terms checkbox, checks the number
 * against an 11-digit mobile pattern and then asks the server whether that user exists, handing
 * the reply to RegisterCheckCallback. obtainVerifyCode sends the SMS code request using the
 * requestParam map built in initView, and RegisterVerifyCallback handles its reply. The protocol
 * link opens ProtocolActivity and the back button finishes the screen. Lifecycle, key and click
 * methods wrap their work in NBS and Sensors tracking calls.
 */
package controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.mine.ProtocolActivity;

import java.util.HashMap;
import java.util.Map;

import model.Bean.User;
import model.Bean.VerifyCodeBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.MD5Util;
import model.Utils.ToastUtil;

/**
 * 注册界面
 */
@NBSInstrumented
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private rather than private, so other classes in this package can read the number.
     */
    EditText phoneInput;
    private Button obtain_code;
    private TextView tv_user_protocol,toast_tv;
    private ImageButton iv_register_back;
    private CheckBox checkbox;
    /**
     * onClick reads this to decide whether a code may be requested. initView sets it from the
     * checkbox's first state, and the listener added in setListener receives later check changes.
     */
    boolean isCheck = false;
    /**
     * initView creates this with only captchaKey. obtainVerifyCode puts phoneNumber and secretKey
     * on each call, so repeated requests overwrite those keys instead of adding more.
     */
    private Map<String,String> requestParam;


    /**
     * secretKey is the MD5 of the user's secret key followed by the typed number. For example, a
     * secret key "K" and the number "13812345678" hash the text "K13812345678".
     */
    final void obtainVerifyCode(){
        requestParam.put("phoneNumber",phoneInput.getText().toString());
        requestParam.put("secretKey", MD5Util.MD5Encode(User.getInstance().getSecretKey() + phoneInput.getText().toString(), "UTF-8"));
        // parseToJson turns the map into the request body, and RegisterVerifyCallback receives the
        // decoded VerifyCodeBean.
        HttpUtils.postJson(this, VerifyCodeBean.class, "https://service.example/api/auth/sendRegisterSMS", parseToJson(requestParam), null, new RegisterVerifyCallback(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_register);
        obtain_code = (Button) findViewById(R.id.obtain_code);
        phoneInput = (EditText) findViewById(R.id.input_phone);
        tv_user_protocol = (TextView) findViewById(R.id.user_protocol);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        // Reads the checkbox's state from the inflated layout, so an already-checked box counts as
        // agreement before any change event arrives.
        isCheck = checkbox.isChecked();
        toast_tv = (TextView) findViewById(R.id.toast_tv);
        iv_register_back = (ImageButton) findViewById(R.id.title_back);
        toast_tv.setVisibility(View.GONE);
        // setListener and obtainVerifyCode use these views and this map, so initView has to run
        // before either of them.
        requestParam = new HashMap<>();
        // A fixed captcha key that goes into every code request from this screen.
        requestParam.put("captchaKey", "1233211234567");
        obtain_code.setText("获取验证码");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Ids that no case matches fall through to the tracking calls at the end.
        switch (v.getId()) {
            case R.id.user_protocol:
                // Opens ProtocolActivity through skip; its arguments pass through unchanged.
                skip("User_Protocol", 111, ProtocolActivity.class, -100, false);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.obtain_code:
                // The agreement check comes before the number check, so an unchecked box shows the
                // terms toast even when the number is empty.
                if(!isCheck) {
                    ToastUtil.show(this,"请先同意《Acme英语注册条款》",Toast.LENGTH_SHORT);
                    // Each early return repeats the tracking exit calls, so every
                    // onClickEventEnter is matched by an exit.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if(!checkPhoneInput()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Valid input leads only to the existence check here; this method never sends the
                // code request itself.
                checkUserExists();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.fixInputMethodManagerLeak(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        tv_user_protocol.setOnClickListener(this);
        obtain_code.setOnClickListener(this);
        iv_register_back.setOnClickListener(this);
        checkbox.setOnCheckedChangeListener(new AgreementCheckListener(this));
    }

    private boolean checkPhoneInput() {
        // The pattern is tested before the empty check, but the empty message takes priority
        // because that branch is checked first. An empty string also fails the pattern.
        boolean isPhone = isValidPhone(phoneInput.getText().toString());
        if (TextUtils.isEmpty(phoneInput.getText())) {
            ToastUtil.show(this, "您输入的手机号为空! ", Toast.LENGTH_SHORT);
            return false;
        }
        if (!isPhone) {
            ToastUtil.show(this, "您输入的手机号格式错误!", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    private void checkUserExists() {
        // The number goes into the URL path. It has already passed the pattern untrimmed, so trim
        // does not change a valid number.
        HttpUtils.getString(this, "https://service.example/api/auth/check/user/" + phoneInput.getText().toString().trim(), null, User.getToken(), new RegisterCheckCallback(this));
    }

    private boolean isValidPhone(String number) {
        // String.matches needs the whole text to fit. "13812345678" passes, "12812345678" fails on
        // its second digit, and the 10-digit "1381234567" fails on length.
        String telRegex = "[1][3456789]\\d{9}";//"[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3456789中的一个数字，\\"d{9}"代表后面是可以是0～9的数字，有9位。
        return number.matches(telRegex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so it covers all the work the
        // base class does during creation.
        NBSTraceEngine.startTracing(RegisterActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, RegisterActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(RegisterActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(RegisterActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(RegisterActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(RegisterActivity.class.getName());
        super.onStop();
    }
}
