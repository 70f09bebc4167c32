/*
 * Completes sign-up. The screen shows the phone number from the intent and starts a 60-second
 * resend countdown at once. Submit validates the new password and the SMS code, stores the
 * password on the shared User, then posts username, password, code and baby details with an MD5
 * signature to the register endpoint; InputCodeRegisterCallback handles the reply. Resend restarts
 * the countdown and posts the send-code parameters prepared during setup. showRegisterSuccess
 * clears saved user info before moving to LoginActivity, and onDestroy cancels the timer, so
 * initView must have created it.
 */
package controller;

import android.widget.Toast;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.Bean.RegisterResp;
import model.Bean.User;
import model.Bean.VerifyCodeBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.ToastUtil;
import view.MessageDialog;

@NBSInstrumented
public class InputCodeActivity extends BaseActivity {
    ImageButton backButton;
    TextView resendButton;
    EditText passwordInput;
    /**
     * Created and started in initView, restarted by the resend button and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;
    private TextView phoneText;
    private EditText codeInput;
    private ImageView passwordToggle;
    /**
     * Starts false to match the closed-eye icon set in initView. togglePasswordVisibility applies
     * the state for the current value and then flips it: true selects plain text with the open
     * eye, false selects masking with the closed eye.
     */
    private boolean passwordVisible = false;
    Button submitButton;
    ImageView clearButton;
    /**
     * Filled again on every submit; the same keys are overwritten, so values from an earlier
     * attempt never linger under a different key.
     */
    private Map<String, String> registerParams;
    private Map<String, String> phoneParams;
    /**
     * Built once in initView and reused unchanged by every resend, so the phone number and
     * signature reflect the intent extra at creation time.
     */
    private Map<String, String> sendCodeParams;


    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_input_verification_code);
        backButton = findViewById(R.id.backButton);
        phoneText = findViewById(R.id.phoneText);
        codeInput = findViewById(R.id.codeInput);
        resendButton = findViewById(R.id.resendButton);
        passwordInput = findViewById(R.id.passwordInput);
        passwordToggle = findViewById(R.id.passwordToggle);
        passwordToggle.setImageDrawable(getResources().getDrawable(R.drawable.login_eye_not));
        submitButton = findViewById(R.id.submitButton);
        clearButton = findViewById(R.id.clearButton);
        registerParams = new HashMap<>();
        phoneParams = new HashMap<>();
        sendCodeParams = new HashMap<>();
        // A fixed captchaKey goes with every send-code request.
        sendCodeParams.put("captchaKey", "1233211234567");
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        // The phone entries and signature are added only when the extra is non-empty; otherwise
        // resend posts just the captchaKey.
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneText.setText(phoneNumber);
            sendCodeParams.put("phoneNumber", phoneNumber);
            // The signature is the MD5 of the user's secret key followed directly by the phone
            // number, encoded as UTF-8; for example, secret "s" and phone "12345" hash the string
            // "s12345".
            sendCodeParams.put("secretKey", MD5Util.MD5Encode(User.getInstance().getSecretKey() + phoneNumber, "UTF-8"));
            phoneParams.put("phoneNumber", phoneNumber);
        }
        // 60 * 1000 ms in total with a 1000 ms interval, which gives one tick per second for a
        // minute.
        countDownTimer = new ResendCodeCountDownTimer(InputCodeActivity.this, 60 * 1000, 1000);
        countDownTimer.start();
    }

    /**
     * 销毁activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling after super.onDestroy stops any further timer callbacks into this destroyed
        // screen.
        countDownTimer.cancel();
        BaseActivity.fixInputMethodManagerLeak(this);
    }

    /**
     * 设置监听器
     */

    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //退出activity
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Calling start on a running CountDownTimer restarts it from the full 60 seconds;
                // this happens before the request is sent, whatever its outcome.
                countDownTimer.start();
                //再次发送验证码
                sendVerifyCode();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        passwordInput.addTextChangedListener(new InputCodeTextWatcher(this));
        passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                togglePasswordVisibility(passwordInput, passwordToggle);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // validateInputs returns true when the input is rejected, so true means stop. The
                // tracking exit calls are repeated before the early return so both paths close the
                // click span.
                if (validateInputs(passwordInput)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    // The password is stored on the User singleton first, because register reads
                    // it back from there rather than from the field.
                    User.getInstance().setPassword(passwordInput.getText().toString());

                    register();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                passwordInput.getText().clear();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * 显示注册成功弹窗
     */
     final void showRegisterSuccess() {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setDialogTitle("注册成功");
        messageDialog.setNegativeListener(() -> {
            messageDialog.dismiss();
            User.removeUserInfo();
            skip(LoginActivity.class, -100, true);

        });
        messageDialog.show();
    }

    /**
     * 发送注册请求
     */
    private void register() {
        // Username, birthday, age and name come from the User singleton filled by earlier screens;
        // only the code is read from this screen.
        String number = User.getInstance().getUsername();
        String password = User.getInstance().getPassword();
        String inputCode = codeInput.getText().toString();
        User.getInstance().getRegisterSMSCode();
        String birth = User.getInstance().getBabybirthday();
        LogUtil.log_I("AppLog", "babybirthday:" + birth);
        final int baby_age = User.getInstance().getBabyage();
        String baby_name = User.getInstance().getBabyname();
        // Only username and password are checked here; the code was already checked by
        // validateInputs, and the birthday and name are sent as they are.
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "注册信息填写不全", Toast.LENGTH_SHORT);
        } else {
            registerParams.put("username", number);
            registerParams.put("password", password);
            registerParams.put("registerSMSCode", inputCode);
            registerParams.put("babybirthday", birth);
            registerParams.put("babyname", baby_name);
            // The signature is the MD5 of secret key + username + code + birthday joined with no
            // separator; for example, "s", "u1", "1234" and "b" hash the string "su11234b".
            registerParams.put("secretKey", MD5Util.MD5Encode(User.getInstance().getSecretKey() + number + inputCode + birth, "UTF-8"));
            LogUtil.log_D("AppLog", "username-->" + number + "; registerSMSCode" + inputCode);
            LogUtil.log_D("AppLog", "babybirthday-->" + birth + " ; babyage-->" + baby_age + "; babyname-->" + baby_name);
            // The map is turned into a JSON body; the RegisterResp reply goes to
            // InputCodeRegisterCallback.
            HttpUtils.postJson(this, RegisterResp.class, "https://service.app.example/api/auth/register", parseToJson(registerParams), null, new InputCodeRegisterCallback(this));
        }

    }

    private void sendVerifyCode() {
        // Resend posts the same sendCodeParams each time; VerifyCodeBean replies go to
        // InputCodeVerifyCallback.
        HttpUtils.postJson(this, VerifyCodeBean.class, "https://service.app.example/api/auth/sendRegisterSMS", parseToJson(sendCodeParams), null, new InputCodeVerifyCallback(this));
    }

    /**
     * Checks run in order: empty password, fewer than 8 characters, the digit-and-letter pattern,
     * empty code; the first failure shows its toast and returns true. For example, "abc123" gets
     * the length message, "abcdefgh" fails the pattern, and a 23-character mix passes the length
     * check but gets the pattern message because the pattern caps length at 22.
     */
    private boolean validateInputs(EditText password) {
        String estr = password.getText().toString();
        String pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,22}$";//密码由数字和字母组成，必须要有数字和字母，且长度为8-22
        Pattern pattern1 = Pattern.compile(pattern);
        Matcher matcher = pattern1.matcher(estr);
        boolean isPasswordValid = matcher.matches();
        if (TextUtils.isEmpty(password.getText())) {
            ToastUtil.show(this, "您输入的密码为空! ", Toast.LENGTH_SHORT);
            return true;
        } else if (password.getText().toString().length() < 8) {
            ToastUtil.show(this, "输入的密码不能少于8位! ", Toast.LENGTH_SHORT);
            return true;
        } else if (!isPasswordValid) {
            ToastUtil.show(this, "密码必须为数字和字母组合！", Toast.LENGTH_SHORT);
            return true;
        } else if (TextUtils.isEmpty(codeInput.getText())) {
            ToastUtil.show(this, "请输入验证码! ", Toast.LENGTH_SHORT);
            return true;
        }
        return false;
    }

    /**
     * 切换明暗文
     */
    private void togglePasswordVisibility(EditText passwordInput, ImageView passwordToggle) {
        if (passwordVisible) {
            passwordToggle.setImageDrawable(getResources().getDrawable(R.drawable.login_eye));
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Changing the transformation method can move the cursor, so the selection is put back
            // at the end of the text in both branches.
            passwordInput.setSelection(passwordInput.getText().toString().length());
            passwordVisible = !passwordVisible;
        } else {
            passwordToggle.setImageDrawable(getResources().getDrawable(R.drawable.login_eye_not));
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordInput.setSelection(passwordInput.getText().toString().length());
            passwordVisible = !passwordVisible;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            // Tracing starts before super.onCreate so the base class setup is measured.
            NBSTraceEngine.startTracing(InputCodeActivity.class.getName()); 
        
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

  
  @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode , InputCodeActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(InputCodeActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(InputCodeActivity.class.getName());
        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The start hook runs before super.onStart, and the stop hook in onStop likewise runs
        // before its superclass call.
        NBSApplicationStateMonitor.getInstance().activityStarted(InputCodeActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(InputCodeActivity.class.getName());
        super.onStop();
    }
}
