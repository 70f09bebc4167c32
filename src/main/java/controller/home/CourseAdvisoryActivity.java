/*
 * Collects a phone number from one text field, checks it, and posts it as JSON to a
 * course-consultation endpoint; the back button closes the screen. initView binds the views and
 * sets the title, and setListener then routes both buttons to onClick, so setListener needs
 * initView to have run first or the button fields are still null. onClick checks for empty input,
 * then the number pattern, and only a number passing both reaches submitPhone, whose reply goes to
 * CourseAdvisoryCallback. The lifecycle overrides wrap each super call in NBS begin and end calls
 * so the base behaviour is timed in between.
 */
package controller.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import model.Bean.CourseAdvisoryBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.ToastUtil;

import org.json.JSONObject;

@NBSInstrumented
public class CourseAdvisoryActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTip;
    private EditText etPhone;
    private TextView btnSubmit;
    private ImageButton btnBack;
    private TextView tvTitle;


    /**
     * 校验手机号
     *
     * @param phone 手机号
     * @return true:手机号码合法   false：不合法
     */
    private boolean isValidPhone(String phone) {
        // matches() must cover the whole string, so the input has to be exactly 11 digits, start
        // with 1 and have 3 to 9 as its second digit: "13" followed by nine digits passes, while a
        // string starting "12", or one of 10 or 12 digits, fails.
        String regExp = "[1][3456789]\\d{9}";
        return phone.matches(regExp);
    }

    private void submitPhone(String phone) {
        // The map holds a single key, so the body sent is a JSON object of the form
        // {"phoneNumber": <input>}; the reply is parsed as CourseAdvisoryBean and handed to a
        // CourseAdvisoryCallback holding this activity.
        Map postMap = new HashMap();
        postMap.put("phoneNumber", phone);
        JSONObject json = new JSONObject(postMap);
        HttpUtils.postJson(this, CourseAdvisoryBean.class, "https://service.lessons.example/api/inclinationstudents/add", NBSJSONObjectInstrumentation.toString(json), null,
                new CourseAdvisoryCallback(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_course_advisory);
        tvTip = findViewById(R.id.is_valid_phone);
        etPhone = findViewById(R.id.phone_number);
        btnSubmit = findViewById(R.id.basepub_btn_confirm);
        btnBack = findViewById(R.id.appmanagement_back);
        tvTitle = findViewById(R.id.pubbar_tv_title);
        tvTitle.setText("课时咨询");
    }

    @Override
    protected void setListener() {
        super.setListener();
        btnSubmit.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.basepub_btn_confirm) {
            // The text is not trimmed, so a number typed with a leading or trailing space fails
            // the pattern check and shows the format-error toast rather than the empty-input one.
            String phone = etPhone.getText().toString();
            //手机号为空情况
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(this, "请输入号码!", Toast.LENGTH_SHORT);
                //验证手机号合法性
            } else if (!isValidPhone(phone)) {
                ToastUtil.show(this, "号码错误，请输入手机正确号码!", Toast.LENGTH_SHORT);
            } else {
                submitPhone(phone);
            }

        } else if (id == R.id.appmanagement_back) {
            finish();
        }
        // These run after either branch and also for views matching neither id; onClickEventExit
        // closes the onClickEventEnter call at the top, so an early return placed between them
        // would leave that call unmatched.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // traced span, with the end marker after it.
        NBSTraceEngine.startTracing(CourseAdvisoryActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, CourseAdvisoryActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(CourseAdvisoryActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(CourseAdvisoryActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(CourseAdvisoryActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(CourseAdvisoryActivity.class.getName());
        super.onStop();
    }


}
