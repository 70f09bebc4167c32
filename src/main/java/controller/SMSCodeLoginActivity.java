/*
 * SMS-code login screen whose views are bound by ButterKnife and whose clicks run through
 * throttled RxView streams into consumer classes that call back into the package-private methods
 * here. requestLoginCode asks for a login code and loginBySms sends the number with the code, and
 * the callbacks handle the replies. loadUserInfo fetches the profile with a given token, and
 * registerPushChannel picks a push channel by ROM type and sends it to the server through
 * registerPushId. The countdown timer lives with the activity and is cancelled in onDestroy.
 */
package controller;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.obdera.lilyenglish.R;
import com.obdera.lilyenglish.jpush.JPUSHReceiver;
import com.obdera.lilyenglish.mi.MiMessageReceiver;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.ResponseBean;
import model.Bean.User;
import model.Bean.UserBean;
import model.Bean.VerifyCodeBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.PhoneUtil;
import model.Utils.SPUtil;

import org.json.JSONObject;

import com.jakewharton.rxbinding3.widget.RxTextView;

/**
 * 短信验证码登录界面
 */
@NBSInstrumented
public class SMSCodeLoginActivity extends BaseActivity {

    /**
     * These six fields are package-private so that SMSCodeLoginActivity_ViewBinding can assign and
     * clear them.
     */
    ImageButton title_back;//返回按钮
    EditText input_phone;
    EditText input_code;
    TextView obtain_code;
    Button welcome_login;
    TextView to_register;
    /**
     * Created in initView and cancelled in onDestroy, so onDestroy relies on initView having run.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_smscodelogin);
        // Binding must follow setContentView, because the binding looks up each view by id in the
        // inflated layout.
        ButterKnife.bind(this);
        // 60000 ms in total with a 1000 ms interval gives 60 ticks.
        countDownTimer = new ObtainCodeTimer(this, 60000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // throttleFirst passes the first click and drops any others within the next 500 ms. For
        // example, clicks at 0, 200 and 600 ms give events at 0 and 600.
        RxView.clicks(title_back).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new FinishConsumer(this));
        RxView.clicks(to_register).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SkipWelcomeConsumer(this));
        RxView.clicks(obtain_code).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendCodeConsumer(this));
        RxView.clicks(welcome_login).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginClickConsumer(this));
        // Not throttled, so every edit to the code field is passed to LoginButtonStateConsumer.
        RxTextView.afterTextChangeEvents(input_code).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginButtonStateConsumer(this));
    }

    /**
     * Builds a new map on each call. secretKey hashes the secret key, then the number, then the
     * code; for example, "K", "13812345678" and "1234" hash "K138123456781234".
     */
    final void loginBySms(){
        Map<String,String> requestParam = new HashMap<>();
        requestParam.put("username",input_phone.getText().toString());
        requestParam.put("registerSMSCode",input_code.getText().toString());
        requestParam.put("secretKey", MD5Util.MD5Encode(User.getInstance().getSecretKey() + input_phone.getText().toString()+input_code.getText().toString(), "UTF-8"));
        HttpUtils.postString(this, "https://service.example/api/auth/loginBySMS", NBSJSONObjectInstrumentation.toString(new JSONObject(requestParam)), null, new LoginResponseCallback(this));
    }

    /**
     * Same 11-digit pattern as the other screens; it is package-private so the click consumers can
     * call it.
     */
    final boolean isValidPhone(String number) {
        String telRegex = "[1][3456789]\\d{9}";
        return number.matches(telRegex);
    }

    /**
     * Builds its own map on each call, so it shares no state with loginBySms. VerifyCodeCallback
     * receives the decoded VerifyCodeBean.
     */
    final void requestLoginCode(String phone){
        Map<String, String> requestParam = new HashMap<>();
        requestParam.put("captchaKey", "1233211234567");
        requestParam.put("phoneNumber", phone);
        LogUtil.log_I("dev", "sec:" + phone + "1233211234567");
        // secretKey hashes the secret key followed by the number only, without the code.
        requestParam.put("secretKey", MD5Util.MD5Encode(User.getInstance().getSecretKey() + phone, "UTF-8"));
        HttpUtils.postJson(this, VerifyCodeBean.class, "https://service.example/api/auth/sendLoginSMS", NBSJSONObjectInstrumentation.toString(new JSONObject(requestParam)), null, new VerifyCodeCallback(this));
    }

    /**
     * On MIUI this registers push type "2" with the Mi receiver's id. When the ROM is neither MIUI
     * nor EMUI it registers type "1" with a JPush id. On EMUI nothing is registered here.
     */
    final void registerPushChannel() {
        if (PhoneUtil.isMiui()) {
            registerPushId("2", MiMessageReceiver.registrationId);
        } else if (!PhoneUtil.isMiui() && !PhoneUtil.isEmui()) {
            String reId;
            // Prefers the id held by the application and falls back to the receiver's static id
            // when that one is null or empty.
            if (TextUtils.isEmpty(MyApplication.getInstance().getJPushRegistrationId()))
                reId = JPUSHReceiver.registrationId;
            else
                reId = MyApplication.getInstance().getJPushRegistrationId();
            LogUtil.log_I("dev", "JPush/registrationId:" + 1 + "/" + reId);
            registerPushId(String.valueOf(1), reId);
        }
    }

    /**
     * Takes the token as an argument, whereas registerPushId reads User.getToken().
     * LoginUserInfoCallback receives the UserBean.
     */
    final void loadUserInfo(String token) {
        HttpUtils.getJson(this, UserBean.class, "https://service.example/api/user", null, token, new LoginUserInfoCallback(this));
    }

    /**
     * 注册推送
     */
    public void registerPushId(String pushType, String pushId) {
        // The username comes from SPUtil, not from the input field, so the request carries
        // whatever is stored under "username", or an empty string if nothing is.
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("username", SPUtil.get("username", ""));
        requestParam.put("pushType", pushType);
        requestParam.put("pushId", pushId);
        JSONObject object = new JSONObject(requestParam);
        LogUtil.log_I("dev", "pushId:" + NBSJSONObjectInstrumentation.toString(object));
        HttpUtils.postJson(this, ResponseBean.class, "https://service.example/api/push/register", NBSJSONObjectInstrumentation.toString(object), User.getToken(), new PushTypeCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing brackets super.onCreate, which covers the base class's creation work.
        NBSTraceEngine.startTracing(SMSCodeLoginActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, SMSCodeLoginActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(SMSCodeLoginActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SMSCodeLoginActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(SMSCodeLoginActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SMSCodeLoginActivity.class.getName());
        super.onStop();
    }
}
