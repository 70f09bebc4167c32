/*
 * Forgotten-password screen: the number is validated the same way as at registration, stored as
 * the username on the User singleton, and sent in a reset-code request. RetrievePasswordCallback
 * handles the reply. The requestParam map is built in initView with a fixed captchaKey and reused
 * by every request. Lifecycle, key and click methods are wrapped in NBS and Sensors tracking
 * calls.
 */
package controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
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
import model.NetworkUtils.HttpUtils;
import model.Utils.MD5Util;
import model.Utils.ToastUtil;

import org.json.JSONObject;

@NBSInstrumented
public class RetrievePassword extends BaseActivity implements View.OnClickListener {

    private ImageButton imb_unKnowPassword_back;
    private Button retrieve_obtain_code;
    EditText phoneInput;
    /**
     * Keeps captchaKey from initView. phoneNumber and secretKey are overwritten on each request.
     */
    private Map<String, String> requestParam;

    /**
     * Builds the reset-code request body from the shared map as JSON text and sends it through
     * HttpUtils.putRetrofit.
     */
    private void requestResetCode(String phoneNumber) {
        // The username comes from the field while the map uses the parameter; onClick passes the
        // same field text, so the two match.
        User.getInstance().setUsername(phoneInput.getText().toString());
        requestParam.put("phoneNumber", phoneNumber);
        // secretKey is the MD5 of the user's secret key followed by the number, e.g. the secret
        // key "K" with "13912345678" hashes "K13912345678".
        requestParam.put("secretKey", MD5Util.MD5Encode(User.getInstance().getSecretKey() + phoneNumber, "UTF-8"));
        HttpUtils.putRetrofit(this, "https://service.example/api/auth/sendForgetSMS", NBSJSONObjectInstrumentation.toString(new JSONObject(requestParam)), null, new RetrievePasswordCallback(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_retrievepassword);
        imb_unKnowPassword_back = (ImageButton) findViewById(R.id.title_back);
        phoneInput = (EditText) findViewById(R.id.phoneInput);
        retrieve_obtain_code = (Button) findViewById(R.id.retrieve_obtain_code);
        retrieve_obtain_code.setText("获取验证码");
        requestParam = new HashMap<>();
        // A fixed captcha key that goes into every reset request from this screen.
        requestParam.put("captchaKey", "1233211234567");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.retrieve_obtain_code:
                // A failed check has already shown its toast, so the method only closes tracking
                // and returns.
                if (!checkPhoneInput()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                requestResetCode(phoneInput.getText().toString());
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
        imb_unKnowPassword_back.setOnClickListener(this);
        retrieve_obtain_code.setOnClickListener(this);
    }

    private boolean isValidPhone(String number) {
        // Needs exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
        String telRegex = "[1][3456789]\\d{9}";
        return number.matches(telRegex);
    }

    private boolean checkPhoneInput() {
        boolean isPhone = isValidPhone(phoneInput.getText().toString());
        // The empty case is reported before the format case, although isPhone was computed first.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so it covers the base class's
        // creation work.
        NBSTraceEngine.startTracing(RetrievePassword.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, RetrievePassword.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(RetrievePassword.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(RetrievePassword.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(RetrievePassword.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(RetrievePassword.class.getName());
        super.onStop();
    }
}
