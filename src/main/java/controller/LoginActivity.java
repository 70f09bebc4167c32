/*
 * Holds the login screen's views, input checks, request bodies and network steps, and the listener
 * and callback classes of this package call back into its package-visible members. Button clicks,
 * throttled, go to LoginKeyboardHideConsumer; login posts a signed body whose reply LoginCallback
 * handles, and registerPushChannel and fetchUser are further steps, with fetchUser's reply going
 * to LoginUserInfoCallback. On the guest path, guestRegister stores guestName and posts the
 * registration to RegisterLoginCallback. guestLogin later posts a login for that same guestName.
 * loadingView is shown by guestRegister and dismissed in onDestroy.
 */
package controller;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding3.view.RxView;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.obdera.lilyenglish.R;
import com.obdera.lilyenglish.jpush.JPUSHReceiver;
import com.obdera.lilyenglish.mi.MiMessageReceiver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import model.Bean.LoginResp;
import model.Bean.RegisterResp;
import model.Bean.ResponseBean;
import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.LoadingView;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.PhoneUtil;
import model.Utils.SPUtil;
import model.Utils.ToastUtil;

import org.json.JSONObject;

/**
 * 账号密码登录界面
 * Password login (phone + password) and the guest ("游客") entry. Links lead to SMS-code login,
 * registration and password recovery. Opened with the boolean extra "isTourists" (a guest who
 * has to log in properly) the guest entry is hidden.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Package-visible, like passwordInput, clearImage, loginButton and loadingView, so the other
     * classes of this package that receive the activity can reach them.
     */
    EditText phoneInput;
    EditText passwordInput;
    ImageView clearImage;
    Button loginButton;
    private TextView smsLoginText;
    private TextView registerText;
    private TextView forgetPasswordText;
    private TextView guestLoginText;
    LoadingView loadingView;
    private boolean isTourists;
    /** Account of the guest being registered; guestLogin logs in with it. */
    private String guestName;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_login);
        phoneInput = (EditText) findViewById(R.id.phoneInput);
        passwordInput = (EditText) findViewById(R.id.passwordInput);
        clearImage = (ImageView) findViewById(R.id.clearImage);
        loginButton = (Button) findViewById(R.id.loginButton);
        smsLoginText = (TextView) findViewById(R.id.smsLoginText);
        registerText = (TextView) findViewById(R.id.registerText);
        forgetPasswordText = (TextView) findViewById(R.id.forgetPasswordText);
        guestLoginText = (TextView) findViewById(R.id.guestLoginText);
        loadingView = new LoadingView(this);
        // The clear icon starts hidden before any text is typed.
        clearImage.setVisibility(View.GONE);
        // Defaults to false, so a plain launch shows the guest entry.
        isTourists = getIntent().getBooleanExtra("isTourists", false);
        // A guest sent here to log in properly is not offered the guest entry again.
        guestLoginText.setVisibility(isTourists ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // throttleFirst passes the first click and drops any other click in the next 2 seconds, so
        // a double tap reaches the consumer once.
        RxView.clicks(loginButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(new LoginKeyboardHideConsumer(this));
        passwordInput.addTextChangedListener(new LoginInputTextWatcher(this));
        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the password field; the phone field has no clear control here.
                passwordInput.getText().clear();
            }
        });
        smsLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip(SMSCodeLoginActivity.class, -100, false);
            }
        });
        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration begins with WelcomeActivity, the birthday step, which NameActivity
                // follows.
                skip(WelcomeActivity.class, -100, false);
            }
        });
        forgetPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip(RetrievePassword.class, -100, false);
            }
        });
        guestLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guestRegister();
            }
        });
    }

    /**
     * Empty is tested before the format, as on the other phone screens.
     */
    final boolean validatePhone() {
        // Trimmed, like the username in login, so surrounding spaces neither fail the format test
        // nor reach the request.
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "您输入的手机号为空! ", Toast.LENGTH_SHORT);
            return false;
        }
        // Eleven digits: a 1, then one of 3 to 9, then nine more. String.matches tests the whole
        // string, so a 12-digit string or one whose second digit is 2 fails.
        if (!phone.matches("[1][3456789]\\d{9}")) {
            ToastUtil.show(this, "您输入的手机号格式错误!", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * The password rules of registration: 8 to 22 letters and digits with both kinds.
     */
    final boolean isPasswordValid() {
        // Not trimmed, unlike the phone, so spaces count as characters and then fail the
        // letter-and-digit pattern.
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "您输入的密码为空! ", Toast.LENGTH_SHORT);
            return false;
        }
        // Checked first for its own message, although the pattern below also rejects anything
        // under 8 characters.
        if (password.length() < 8) {
            ToastUtil.show(this, "输入的密码不能少于8位! ", Toast.LENGTH_SHORT);
            return false;
        }
        // The two lookaheads reject all-digit and all-letter strings, and the class admits only
        // ASCII letters and digits. So abcd1234 passes, while 12345678, abcdefgh and any
        // 23-character string fail.
        if (!Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,22}$", password)) {
            ToastUtil.show(this, "密码必须为数字和字母组合！", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * Sends whatever the fields hold and runs no validation itself. The null is the token
     * argument, which fetchUser and registerPushId fill; no token exists before this request.
     * LoginCallback receives the trimmed username for use with the reply.
     */
    final void login() {
        String username = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        HttpUtils.postJson(this, LoginResp.class, "https://service.app.example/api/auth/login",
                loginBody(username, password), null, new LoginCallback(this, username));
    }

    /**
     * {username, password, secretKey}: the key is the MD5 of the stored sign key, the username
     * and the password, joined without separators.
     */
    private String loginBody(String username, String password) {
        // HashMap keeps no key order, so the JSON field order may vary; only the hashed string has
        // a fixed order, hashed as UTF-8.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("secretKey", MD5Util.MD5Encode(User.getInstance().getSecretKey() + username + password, "UTF-8"));
        return NBSJSONObjectInstrumentation.toString(new JSONObject(map));
    }

    /**
     * MIUI registers type "2" with the Mi id, other non-EMUI devices type "1" with the JPush id;
     * EMUI registers from HUAWEIPushRevicer.onToken.
     */
    final void registerPushChannel() {
        // The isMiui test comes first, so a device that matched both checks would take that
        // branch. A device for which isEmui is true sends nothing from here.
        if (PhoneUtil.isMiui()) {
            registerPushId("2", MiMessageReceiver.registrationId);
        } else if (!PhoneUtil.isEmui()) {
            String reId;
            // The application's stored id is preferred. The receiver's static registrationId is
            // used only when the stored one is null or empty.
            if (TextUtils.isEmpty(MyApplication.getInstance().getJPushRegistrationId())) {
                reId = JPUSHReceiver.registrationId;
            } else {
                reId = MyApplication.getInstance().getJPushRegistrationId();
            }
            LogUtil.log_I("cxd", "JPush/registrationId:1/" + reId);
            registerPushId("1", reId);
        }
    }

    private void registerPushId(String pushType, String pushId) {
        Map<String, Object> map = new HashMap<>();
        // The username is read from SPUtil, defaulting to empty, and the token from User, not from
        // the screen. Both must be stored before this runs for the registration to name the
        // logged-in account.
        map.put("username", SPUtil.get("username", ""));
        map.put("pushType", pushType);
        map.put("pushId", pushId);
        HttpUtils.postJson(this, ResponseBean.class, "https://service.app.example/api/push/register",
                NBSJSONObjectInstrumentation.toString(new JSONObject(map)), User.getToken(), new PushRegisterCallback(this));
    }

    /**
     * Loads the profile with the new token; LoginUserInfoCallback then opens the main screen.
     */
    final void fetchUser(String token) {
        // GET with no query. The token is passed in rather than read from User, so it works
        // whether or not the token has been stored yet.
        HttpUtils.getJson(this, UserBean.class, "https://service.app.example/api/user", null, token, new LoginUserInfoCallback(this));
    }

    /**
     * Registers this device's guest account. Guest accounts are told apart everywhere by a
     * username longer than 11 characters and have no password: the same device always comes back
     * to the same guest account.
     */
    final void guestRegister() {
        loadingView.show();
        // ANDROID_ID is stable for the device (scoped per app signing key from Android 8), which
        // is what makes the guest name repeat across launches.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)) {
            // Fallback when no id is available: a random UUID without its 4 dashes is 32 hex
            // characters, cut to the first 16. This name differs on every call, so such a device
            // gets a new guest account each time.
            deviceId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
        // With the UUID fallback the name is 7 + 16 = 23 characters, well past the 11 of a phone
        // number.
        guestName = "tourist" + deviceId;
        // guestName is set before posting because guestBody reads it here, and guestLogin reads it
        // later.
        HttpUtils.postJson(this, RegisterResp.class, "https://service.app.example/api/auth/register/tourist",
                guestBody(), null, new RegisterLoginCallback(this));
    }

    /**
     * Runs on the background thread of DelayedLoginRunnable: it only sends the request, whose
     * reply AccountLoginCallback handles on the main thread.
     */
    final void guestLogin() {
        // Posts the same body as the registration to the guest login endpoint.
        // AccountLoginCallback gets guestName, so the reply is tied to the account just
        // registered.
        HttpUtils.postJson(this, LoginResp.class, "https://service.app.example/api/auth/login/tourist",
                guestBody(), null, new AccountLoginCallback(this, guestName));
    }

    /** {username, secretKey}: the key is the MD5 of the stored sign key and the guest's name. */
    private String guestBody() {
        // Unlike loginBody there is no password, and the hash covers just the sign key followed by
        // guestName.
        Map<String, String> map = new HashMap<>();
        map.put("username", guestName);
        map.put("secretKey", MD5Util.MD5Encode(User.getInstance().getSecretKey() + guestName, "UTF-8"));
        return NBSJSONObjectInstrumentation.toString(new JSONObject(map));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the activity if it closes while a request
        // is still running.
        if (loadingView != null) {
            loadingView.dismiss();
        }
        fixInputMethodManagerLeak(this);
    }
}
