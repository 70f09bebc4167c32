/*
 * Runs a public class booking form that collects a phone number, a baby name, a birthday and an
 * SMS code, and then posts them to register the user. initView chooses between two modes by the
 * current username's length. In the editable mode the user fills every field and must get a code.
 * Otherwise the fields are locked and filled from the stored user. The get code button first
 * checks agreement and the phone format, then asks the server whether the user exists. Submit
 * validates the form and posts the registration. Network results come back through callback
 * objects that receive this activity, and the success dialog either logs in, sends the user to
 * login, or opens the main screen.
 */
package controller.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.ButterKnife;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MainActivity;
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

import controller.LoginActivity;
import controller.mine.ProtocolActivity;

import java.util.HashMap;
import java.util.Map;

import model.Bean.LoginResp;
import model.Bean.RegisterResp;
import model.Bean.ResponseBean;
import model.Bean.User;
import model.Bean.VerifyCodeBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.LoadingView;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.PhoneUtil;
import model.Utils.SPUtil;
import model.Utils.ToastUtil;

import org.json.JSONObject;

import view.BirthdayPickerDialog;
import view.MessageDialog;

// Form for booking a public class; registers the user when needed.
@NBSInstrumented
public class ReservationPublicClassActivity extends BaseActivity {
    static final String TAG =
            ReservationPublicClassActivity.class.getSimpleName();
    /**
     * isLoginFlag is "0" in the editable mode and "1" in the prefilled mode, and it is sent as the
     * isLogin query value on submit.
     */
    private String createSource, isLoginFlag;
    ImageView backImg;
    EditText nameTxt;
    EditText phoneTxt;
    EditText codeTxt;
    TextView birthdayTxt;
    TextView obtainCodeAction;
    PercentRelativeLayout birthdayLy;
    Button submitBtn;
    PercentRelativeLayout codeLy;
    TextView registeredCondition;
    CheckBox is_agree;
    private BirthdayPickerDialog birthdayPicker;
    CountDownTimer countDownTimer;
    /**
     * Starts true and then mirrors the agreement checkbox; both the get code and submit clicks are
     * refused while it is false.
     */
    private boolean isAgreed = true;

    // 60 second countdown for the verification code button, ticking every second
    private void createCountDownTimer() {
        countDownTimer = new ObtainCodeTimer(this, 60000, 1000);
    }

    LoadingView loadingView;

    public ReservationPublicClassActivity() {

    }

    /**
     * Not private, so other classes in this package can trigger the SMS request; the signature
     * hashes the user secret key followed by the phone text.
     */
    final void sendVerifyCode() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("captchaKey", "CAPTCHA_KEY_PLACEHOLDER");
        map.put("phoneNumber", phoneTxt.getText().toString());
        map.put("secretKey",
                MD5Util.MD5Encode(User.getInstance().getSecretKey() + phoneTxt.getText().toString(), "UTF-8"));
        HttpUtils.postJson(this,
                VerifyCodeBean.class,
                "https://service.mapleschool.example/api/auth/sendRegisterSMS",
                parseToJson(map),
                null,
                new VerifyCodeCallback(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_reservation_public_class);
        ButterKnife.bind(this);
        createCountDownTimer();
        loadingView = new LoadingView(this);
        createSource = getIntent().getStringExtra("createSource");
        // A username longer than a phone number gets the editable form; otherwise it is filled from the current user
        if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11) {
            codeLy.setVisibility(View.VISIBLE);
            nameTxt.setClickable(true);
            nameTxt.setEnabled(true);
            phoneTxt.setClickable(true);
            phoneTxt.setEnabled(true);
            birthdayTxt.setClickable(true);
            birthdayTxt.setEnabled(true);
            isLoginFlag = "0";
        } else {
            codeLy.setVisibility(View.GONE);
            nameTxt.setClickable(false);
            nameTxt.setEnabled(false);
            phoneTxt.setEnabled(false);
            birthdayTxt.setEnabled(false);
            phoneTxt.setClickable(false);
            birthdayTxt.setClickable(false);
            nameTxt.setText(User.getInstance().getName());
            phoneTxt.setText(User.getInstance().getUsername());
            birthdayTxt.setText(User.getInstance().getBabybirthday());
            // The code row is hidden in this mode, but validateForm still rejects an empty code,
            // so a value is filled in to let submit pass.
            codeTxt.setText("12345");
            isLoginFlag = "1";
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further tick and finish callbacks after the activity is gone; nulling
        // the field keeps this step from running twice.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        backImg.setOnClickListener(v -> ReservationPublicClassActivity.this.finish());
        obtainCodeAction.setOnClickListener(v -> {
            if (!isAgreed) {
                ToastUtil.show(this, "请先同意《Maple学堂注册条款》", Toast.LENGTH_SHORT);
                return;
            }
            // The existence check runs only for a well formed phone, so no request goes out for
            // empty or malformed input.
            if (!checkPhoneValid()) {
                return;
            }
            checkUserExists();
        });
        birthdayLy.setOnClickListener(v -> {
            // The picker opens only in the editable mode, using the same length test as initView;
            // in the locked mode tapping the row does nothing.
            if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11) {
                birthdayPicker = new BirthdayPickerDialog(this);
                birthdayPicker.setListener(date -> {
                    birthdayPicker.dismiss();
                    birthdayTxt.setText(date);
                });
                birthdayPicker.show();
            }
        });
        submitBtn.setOnClickListener(v -> {
            if (!isAgreed) {
                ToastUtil.show(this, "请先同意《Maple学堂注册条款》", Toast.LENGTH_SHORT);
                return;
            }
            if (validateForm()) {
                submitRegister();
            }
        });
        is_agree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isAgreed = isChecked;
        });
        registeredCondition.setOnClickListener(v -> skip("User_Protocol", 111,
                ProtocolActivity.class, -100, false));
        EmojiInputFilter emojiFilter = new EmojiInputFilter(this);
        // Names are limited to 4 characters after the emoji filter has run on the input.
        nameTxt.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(4)});
    }

    /**
     * The empty check comes before the format check, so an empty field shows the empty message
     * even though it also fails the pattern.
     */
    private boolean checkPhoneValid() {
        boolean flag = isPhoneValid(phoneTxt.getText().toString());
        if (TextUtils.isEmpty(phoneTxt.getText())) {
            ToastUtil.show(this, "您输入的手机号为空! ", Toast.LENGTH_SHORT);
            return false;
        } else if (!flag) {
            ToastUtil.show(this, "您输入的手机号格式错误!", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    private boolean isPhoneValid(String phone) {
        // matches() must cover the whole string: a 1, then a digit from 3 to 9, then nine digits,
        // 11 in all. For example, 13812345678 passes, while 12812345678 and a 10 digit number
        // fail.
        String pattern = "[1][3456789]\\d{9}";
        return phone.matches(pattern);
    }

    private void checkUserExists() {
        String url = "https://service.mapleschool.example/api/auth/check/user/" + phoneTxt.getText().toString().trim();
        HttpUtils.getString(this,
                url, null, User.getToken(),
                new ReservationResponseCallback(this));
    }

    /**
     * The checks run in the order phone empty, phone format, code, birthday, name, and only the
     * first failure is reported. For example, a valid phone with an empty code and an empty
     * birthday shows only the code message.
     */
    private boolean validateForm() {
        String phone = phoneTxt.getText().toString().trim();
        String fullName = nameTxt.getText().toString().trim();
        String code = codeTxt.getText().toString().trim();
        String birthday = birthdayTxt.getText().toString().trim();
        boolean flag = true;
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "您输入的手机号为空! ", Toast.LENGTH_SHORT);
            flag = false;
        } else if (!isPhoneValid(phone)) {
            flag = false;
            ToastUtil.show(this, "您输入的手机号格式错误!", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this, "请输入验证码！", Toast.LENGTH_SHORT);
            flag = false;
        } else if (TextUtils.isEmpty(birthday)) {
            flag = false;
            ToastUtil.show(this, "您输入的宝宝生日为空! ", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(fullName)) {
            flag = false;
            ToastUtil.show(this, "您输入的宝宝小名为空! ", Toast.LENGTH_SHORT);
        }
        return flag;
    }

    /**
     * Only called after validateForm passes; the loading view shown here is left for the callback
     * to handle.
     */
    private void submitRegister() {
        loadingView.show();
        String phone = phoneTxt.getText().toString().trim();
        String fullName = nameTxt.getText().toString().trim();
        String code = codeTxt.getText().toString().trim();
        String birthday = birthdayTxt.getText().toString().trim();
        Map<String,String> maps = new HashMap<String, String>();
        maps.put("username",phone);
        maps.put("name",fullName);
        maps.put("babybirthday",birthday);
        maps.put("registerSMSCode",code);
        maps.put("userSource","0");
        maps.put("createSource",createSource);
        // The signature hashes the user secret key followed by phone, code and birthday, in that
        // order, so changing the order or a field changes the hash.
        String secretKey = MD5Util.MD5Encode(User.getInstance().getSecretKey()+phone+code+birthday,"UTF-8");
        maps.put("secretKey",secretKey);
        String isLogin = isLoginFlag;
        HttpUtils.postJson(ReservationPublicClassActivity.this,
                RegisterResp.class,
                "https://service.mapleschool.example/api/add/openclass/user?isLogin="+isLogin,
                parseToJson(maps),
                User.getToken(),
                new RegisterCallback(this,phone));
    }

    /**
     * The phone and a fixed password are saved to SPUtil before the request, so they are stored
     * even if the login fails.
     */
    private void autoLogin(String phone) {
        loadingView.show();
        Map<String,String> map = new HashMap<String, String>();
        String password = "PASSWORD_PLACEHOLDER";
        SPUtil.put("username",phone);
        SPUtil.put("password",password);
        map.put("username",phone);
        map.put("password",password);
        String secretKey = MD5Util.MD5Encode(User.getInstance().getSecretKey()+phone+password,"UTF-8");
        map.put("secretKey",secretKey);
        JSONObject jsonObject = new JSONObject(map);
        HttpUtils.postJson(this,
                LoginResp.class,
                "https://service.mapleschool.example/api/auth/login",
                NBSJSONObjectInstrumentation.toString(jsonObject),
                null,
                new LoginCallback(this,phone));
    }

    /**
     * 展示注册成功弹框
     */
    void showRegisterSuccess(RegisterResp resp, String phone) {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setDialogTitle("预约成功!\n近期工作人员将与您电话联系");
        messageDialog.setPositiveListener(() -> {
            messageDialog.dismiss();
            if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11) {
                if (resp.getData() == null || resp.getData().getUserType() != 1) {
                    User.removeUserInfo();
                    skip(LoginActivity.class, -100, true);
                } else {
                    autoLogin(phone);
                }
            } else {
                skip(MainActivity.class, -100, true);
            }
        });
        messageDialog.show();
    }

    public void registerPush(String pushType, String pushId) {
        Map<String, Object> map = new HashMap<>();
        // The username is read from SPUtil and falls back to an empty string, so after autoLogin
        // it is the phone saved there.
        map.put("username", SPUtil.get("username", ""));
        map.put("pushType", pushType);
        map.put("pushId", pushId);
        JSONObject jsonObject = new JSONObject(map);
        LogUtil.log_I("wyz", "pushId:" + NBSJSONObjectInstrumentation.toString(jsonObject));
        HttpUtils.postJson(this,
                ResponseBean.class,
                "https://service.mapleschool.example/api/push/register",
                NBSJSONObjectInstrumentation.toString(jsonObject),
                User.getToken(),
                new ReservationPushCallback(this));
    }

    /**
     * MIUI devices register type "2" with the Mi id. Devices that are neither MIUI nor EMUI
     * register type "1" with the JPush id, preferring the application's stored id and falling back
     * to the receiver's static id when it is empty. EMUI devices send nothing.
     */
    final void registerPushForDevice() {
        if (PhoneUtil.isMiui()) {
            registerPush("2", MiMessageReceiver.registrationId);
        } else if (!PhoneUtil.isMiui() && !PhoneUtil.isEmui()) {
            String jPushRegistrationId;
            if (TextUtils.isEmpty(MyApplication.getInstance().getJPushRegistrationId())) {
                jPushRegistrationId = JPUSHReceiver.registrationId;
            } else {
                jPushRegistrationId = MyApplication.getInstance().getJPushRegistrationId();
            }
            LogUtil.log_I("wyz", "JPush/registrationId:1/" + jPushRegistrationId);
            registerPush("1", jPushRegistrationId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace is started before super.onCreate and closed after it, so the base class
        // creation work falls inside the measured span.
        NBSTraceEngine.startTracing(ReservationPublicClassActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ReservationPublicClassActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ReservationPublicClassActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ReservationPublicClassActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the application state monitor around the base lifecycle
        // calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(ReservationPublicClassActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ReservationPublicClassActivity.class.getName());
        super.onStop();
    }
}
