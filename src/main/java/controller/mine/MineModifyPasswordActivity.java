/*
 * Lets the user change their password through three inputs (old, new, and the new one typed
 * again). Each input has a clear icon that shows only while the input holds text, and an eye icon
 * that switches between masked and plain display. Tapping save runs validInformation, which reads
 * the password kept under "password" in SPUtil and checks the entries against it and each other in
 * a fixed order. Only when every check passes does changePassword post a JSON body with the user
 * token, and the reply goes to MineModifyPasswordCallback. initView must run before setListener,
 * because the listeners attach to views that initView looks up.
 */
package controller.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.Bean.ModifyPassWordBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.SPUtil;

import org.json.JSONObject;

import static model.Utils.ToastUtil.showTop;

@NBSInstrumented
public class MineModifyPasswordActivity extends BaseActivity implements View.OnClickListener{

    /**
     * The three inputs in screen order: old password, new password, new password repeated; the
     * icon fields below pair with them as One, Two and Three.
     */
    private EditText mOldPassword;
    private EditText mNewPassword;
    private EditText mAgainPassword;

    private ImageView mClearIconOne;
    private ImageView mClearIconTwo;
    private ImageView mClearIconThree;
    private ImageView mEyeIconOne;
    private ImageView mEyeIconTwo;
    private ImageView mEyeIconThree;
    /**
     * One flag serves all three eye icons; true means the next tap unmasks the tapped input, and
     * every tap flips it whichever input it came from.
     */
    private boolean flag = true;

    private ImageButton mBtnLeft;
    private TextView mTitle;
    private TextView mBtnRight;

    /**
     * Filled from SPUtil by validInformation, and changePassword sends it as the old password, so
     * validInformation must run first.
     */
    private String password;
    /**
     * Snapshots of the three inputs, overwritten on every save tap.
     */
    private String oldPassword;
    private String newPassword;
    private String againPassword;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.mine_change_password);

        mBtnLeft = findViewById(R.id.btn_left);
        mTitle = findViewById(R.id.title);
        mTitle.setText("修改密码");
        mBtnRight = findViewById(R.id.btn_right);
        // The right-hand title-bar button becomes the save action; its taps reach validInformation
        // through onClick.
        mBtnRight.setTextColor(getResources().getColor(R.color.colorAccent));
        mBtnRight.setText("保存");

        mOldPassword = findViewById(R.id.change_old_password);
        mNewPassword = findViewById(R.id.change_new_password);
        mAgainPassword = findViewById(R.id.change_password_again);

        mClearIconOne = findViewById(R.id.clear_old_password);
        mClearIconTwo = findViewById(R.id.clear_new_password);
        mClearIconThree = findViewById(R.id.clear_again_password);
        mEyeIconOne = findViewById(R.id.eye_old_password);
        mEyeIconTwo = findViewById(R.id.eye_new_password);
        mEyeIconThree = findViewById(R.id.eye_again_password);
    }

    /**
     * 为输入框添加文本输入个数的监听以决定何时显示清除图标
     */
    private void editChange(final EditText editText, final ImageView clearIcon){
        // Visibility changes only inside onTextChanged, so an icon keeps the visibility the layout
        // gives it until its input is first edited.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the input itself rather than s (both hold the same text at this point);
                // emptying the input through its clear icon also lands here and hides the icon
                // again.
                if (!TextUtils.isEmpty(editText.getText())){
                    clearIcon.setVisibility(View.VISIBLE);
                }else {
                    clearIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        // These views come from initView, so this method depends on initView having run.
        mClearIconOne.setOnClickListener(this);
        mClearIconTwo.setOnClickListener(this);
        mClearIconThree.setOnClickListener(this);
        // Wires each input to its own clear icon, so typing in one input never changes another
        // input's icon.
        editChange(mOldPassword, mClearIconOne);
        editChange(mNewPassword, mClearIconTwo);
        editChange(mAgainPassword, mClearIconThree);

        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
        mEyeIconOne.setOnClickListener(this);
        mEyeIconTwo.setOnClickListener(this);
        mEyeIconThree.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every branch breaks rather than returns, so the closing tracking and exit calls after
        // the switch always run and stay paired with this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.btn_left:
                finish();
                break;

            case R.id.btn_right:
                // Validation decides on its own whether a request is sent; a failed check only
                // shows a toast.
                validInformation();
                break;

            case R.id.clear_old_password:
                // Clearing the Editable fires the input's TextWatcher, which hides this clear
                // icon.
                mOldPassword.getText().clear();
                break;

            case R.id.clear_new_password:
                mNewPassword.getText().clear();
                break;

            case R.id.clear_again_password:
                mAgainPassword.getText().clear();
                break;

            case R.id.eye_old_password:
                // All three eye cases share the flag used in loadPassword, so one input's state
                // can decide what a tap on another input does.
                loadPassword(mOldPassword, mEyeIconOne);
                break;

            case R.id.eye_new_password:
                loadPassword(mNewPassword, mEyeIconTwo);
                break;

            case R.id.eye_again_password:
                loadPassword(mAgainPassword, mEyeIconThree);
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 提交请求修改
     */
    private void changePassword(){
        Map<String, String> params = new HashMap<>();
        // "password" carries the stored value from SPUtil, not the old-password input;
        // validInformation calls this only after the two are equal, so the server gets the same
        // text either way.
        params.put("password",password);
        params.put("newPassword", mNewPassword.getText().toString());
        params.put("confirmPassword", mAgainPassword.getText().toString());

        JSONObject jsonObject = new JSONObject(params);
        // Serializes the map to a JSON string with keys password, newPassword and confirmPassword.
        String jsonInfo = NBSJSONObjectInstrumentation.toString(jsonObject);
        // Posts with the current user token; the reply is parsed as ModifyPassWordBean and passed
        // to a callback that holds this activity.
        HttpUtils.postJson(this, ModifyPassWordBean.class, "https://service.example/api/auth/modifypassword",
                jsonInfo, User.getToken(), new MineModifyPasswordCallback(this));

    }

    /**
     * 验证密码格式
     */
    private boolean checkPassword(String password){
        // Accepts 8 to 22 ASCII letters or digits, as long as they are not all digits and not all
        // letters: "abc12345" matches, while "12345678" and "abcdefgh" do not.
        String rs = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,22}$";
        Pattern p = Pattern.compile(rs);
        Matcher matcher = p.matcher(password);
        boolean isMatch = matcher.matches();
        // Length is tested before the pattern so that a wrong length gets its own message; the
        // match result above is used only in the last branch.
        if (password.length() < 8){
            showTop(this,"输入的密码不能少于8位",Toast.LENGTH_SHORT);
            return false;
        } else if (password.length() > 22){
            showTop(this,"输入的密码不能多于22位",Toast.LENGTH_SHORT);
            return false;
        } else if (!isMatch){
            showTop(this,"密码必须为数字和字母组合",Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * 验证用户提交的信息
     */
    private void validInformation() {
        // Defaults to "" when nothing is stored; an empty old-password entry is stopped first, so
        // any other entry then fails as incorrect.
        password = (String) SPUtil.get("password", "");
        oldPassword = mOldPassword.getText().toString();
        newPassword = mNewPassword.getText().toString();
        againPassword = mAgainPassword.getText().toString();

        // The first failing check shows its toast and ends the chain with no request sent.
        // Example: with stored "abc12345", old "abc12345" and new "abc12345", the chain passes the
        // empty checks and stops at "new equals old".
        if (TextUtils.isEmpty(oldPassword)){
            showTop(this,"请输入旧密码",Toast.LENGTH_SHORT);

        } else if (!oldPassword.equals(password)){
            showTop(this, "旧密码不正确",Toast.LENGTH_SHORT);

        } else if (TextUtils.isEmpty(newPassword)){
            showTop(this, "请输入新密码",Toast.LENGTH_SHORT);

        } else if (TextUtils.isEmpty(againPassword)) {
            showTop(this, "请再次输入密码",Toast.LENGTH_SHORT);

        } else if (newPassword.equals(oldPassword) || againPassword.equals(oldPassword)) {
            showTop(this,"新密码与旧密码不能相同", Toast.LENGTH_SHORT);

        } else if (!newPassword.equals(againPassword)) {
            showTop(this, "两次输入的新密码不同", Toast.LENGTH_SHORT);

        } else {
            // Each checkPassword call shows its own toast, and && stops at the first failure, so
            // at most one format message appears.
            if (checkPassword(oldPassword) && checkPassword(newPassword) && checkPassword(againPassword)) {
                changePassword();
            }
        }
    }

    /**
     * 密码隐藏或明文的实现
     * @param editText 输入框
     * @param eyeIcon  eye
     */
    private void loadPassword(EditText editText, ImageView eyeIcon){
        // When flag is true, the input switches to plain text with the open-eye drawable;
        // otherwise it switches back to masked with the hidden-eye drawable.
        if (flag){
            eyeIcon.setImageDrawable(getResources().getDrawable(R.drawable.password_eye_click));
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Puts the caret at the end of the text after the display mode changes.
            editText.setSelection(editText.getText().toString().length());
            flag = !flag;
        }else {
            eyeIcon.setImageDrawable(getResources().getDrawable(R.drawable.password_eye_hidden_icon));
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setSelection(editText.getText().toString().length());
            flag = !flag;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the traced span covers the
        // base class's creation work.
        NBSTraceEngine.startTracing(MineModifyPasswordActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineModifyPasswordActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MineModifyPasswordActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineModifyPasswordActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MineModifyPasswordActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MineModifyPasswordActivity.class.getName());
        super.onStop();
    }
}
