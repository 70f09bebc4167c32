/*
 * Lets the user type a new password twice and posts it to the forget-password endpoint. initView
 * collects the views and seeds a request map with the username and, when the launching intent
 * carries one, an SMS code. setListener wires the eye, clear, save and back controls, plus a text
 * watcher on each field. On save, both fields must pass the same format check and match each
 * other; submitNewPassword then adds the password to the map and posts it as JSON, and a callback
 * handles the reply. Lifecycle overrides wrap the base calls in performance-tracing hooks.
 */
package controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import model.Bean.PasswordResp;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ToastUtil;

/***设置/忘记密码页
 */
@NBSInstrumented
public class SetPassWordActivity extends BaseActivity implements View.OnClickListener {
    private Button submitButton;
    /**
     * Request body kept for the whole activity, so "newPassword" is replaced on each save while
     * the username and SMS code keep the values set in initView.
     */
    private Map<String, String> params;
    /**
     * One flag serves both eye icons, so each tap flips it whichever field was tapped; starting at
     * true means the first tap on either field reveals the text.
     */
    private Boolean passwordVisible = true;
    EditText newPasswordInput, confirmPasswordInput;
    private ImageView newEyeIcon, confirmEyeIcon;
    ImageView newClearIcon, confirmClearIcon;
    private ImageButton backButton;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_newpassword);

        newPasswordInput = (EditText) findViewById(R.id.set_password);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);
        newEyeIcon = (ImageView) findViewById(R.id.iv_new_password_visible);
        confirmEyeIcon = (ImageView) findViewById(R.id.iv_confirm_password_visible);
        newClearIcon=(ImageView)findViewById(R.id.iv_clear_newpassword);
        confirmClearIcon=(ImageView)findViewById(R.id.iv_clear_confirmpassword);
        // Both fields start masked, so both icons start in the hidden state to match.
        newEyeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.password_invisible));
        confirmEyeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.password_invisible));
        submitButton = (Button) findViewById(R.id.btn_save);
        backButton = (ImageButton) findViewById(R.id.title_back);
        // Built once per activity; submitNewPassword adds the password to this same map later.
        params = new HashMap<>();
        // The extra is optional; a null or empty value leaves "registerSMSCode" out of the body
        // entirely.
        String phonecode = getIntent().getStringExtra("phoneCode");
        if (!TextUtils.isEmpty(phonecode))
            params.put("registerSMSCode", phonecode);
        // The username is read from the shared User singleton once, when the screen is built, not
        // at submit time.
        params.put("username", User.getInstance().getUsername());
    }

    @Override
    protected void setListener() {
        super.setListener();
        newEyeIcon.setOnClickListener(this);
        confirmEyeIcon.setOnClickListener(this);
        confirmClearIcon.setOnClickListener(this);
        newClearIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        newPasswordInput.addTextChangedListener(new NewPasswordWatcher(this));
        confirmPasswordInput.addTextChangedListener(new ConfirmPasswordWatcher(this));


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tracing enter and exit calls bracket the whole switch; every branch ends in break
        // rather than return, so the exit call and click tracking still run after a failed check.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_new_password_visible:
                togglePasswordVisibility(newPasswordInput, newEyeIcon);
                break;
            case R.id.iv_confirm_password_visible:
                togglePasswordVisibility(confirmPasswordInput, confirmEyeIcon);
                break;
            case R.id.btn_save:
                // Short-circuit: if the new-password field fails, the confirm field is never
                // checked, so at most one toast appears.
                if (!validatePassword(newPasswordInput) || !validatePassword(confirmPasswordInput)) {
                    break;
                }
                String newPassword = newPasswordInput.getText().toString();
                String confirmPassword = confirmPasswordInput.getText().toString();
                // Compared only after both fields pass the format check; a mismatch shows a toast
                // and nothing is sent.
                if (!newPassword.equals(confirmPassword)) {
                    ToastUtil.show(SetPassWordActivity.this, "两次输入的密码不相等! ", Toast.LENGTH_SHORT);
                    break;
                }
                submitNewPassword();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_clear_newpassword:
                newPasswordInput.getText().clear();
                break;
            case R.id.iv_clear_confirmpassword:
                confirmPasswordInput.getText().clear();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }


    private void submitNewPassword() {
        // Reading the confirm field is equivalent to reading the new one, because onClick calls
        // this only after checking both are equal.
        String password = confirmPasswordInput.getText().toString();
        params.put("newPassword", password);
        // parseToJson is inherited and turns the map into the JSON body; the reply, parsed as
        // PasswordResp, goes to PasswordChangeCallback, so success and failure handling live
        // there.
        HttpUtils.postJson(this, PasswordResp.class, "https://service.app.example/api/auth/forgetPassword", parseToJson(params), null, new PasswordChangeCallback(this));
    }


    /**
     * Switches one field between plain and masked display, updates its icon, and flips the shared
     * flag.
     */
    private void togglePasswordVisibility(EditText editText, ImageView eyeIcon) {
        if (passwordVisible) {
            eyeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.password_visible));
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Changing the transformation method can move the caret, so it is put back at the end
            // of the text.
            editText.setSelection(editText.getText().toString().length());
            passwordVisible = !passwordVisible;
        } else {
            eyeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.password_invisible));
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setSelection(editText.getText().toString().length());
            passwordVisible = !passwordVisible;
        }
    }

    /**
     * Returns true only for 8 to 22 ASCII letters and digits that are neither all digits nor all
     * letters; each failure shows exactly one toast and returns false.
     */
    private boolean validatePassword(EditText editText) {
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,22}$";
        boolean passCheck = Pattern.compile(regex).matcher(editText.getText().toString()).matches();
        // Checks run in order: empty, too short, then pattern. So "ab1" gets the length toast,
        // "12345678" and "abcdefgh" get the letters-and-digits toast, "abc12345" passes, and a
        // 23-character mix also gets that last toast because the pattern caps length at 22.
        if (TextUtils.isEmpty(editText.getText())) {
            ToastUtil.show(SetPassWordActivity.this, "您输入的密码为空! ", Toast.LENGTH_SHORT);
            return false;
        }
        if (editText.getText().toString().length() < 8) {
            ToastUtil.show(SetPassWordActivity.this, "输入的密码不能少于8位! ", Toast.LENGTH_SHORT);
            return false;
        }
        if (!passCheck) {
            ToastUtil.show(SetPassWordActivity.this, "密码必须为数字和字母组合！", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        fixInputMethodManagerLeak(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base creation work falls inside the trace.
        NBSTraceEngine.startTracing(SetPassWordActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are only recorded here; handling is left to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, SetPassWordActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(SetPassWordActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SetPassWordActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(SetPassWordActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SetPassWordActivity.class.getName());
        super.onStop();
    }

}
