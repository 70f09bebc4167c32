/*
 * Edits one profile field and saves it with a PUT to the user service. initView shows only the
 * layout for the chosen row, prefills it from the intent, then starts a fetch of the user whose
 * reply, through fillUserInfo, overwrites the prefill and the username. Birthday editing uses
 * three wheels; calculateAge, run by showBirthday and open to the wheel listeners, both gates the
 * save button and stores the ageString that save needs. save builds a JSON map of the username
 * plus the edited field and sets the activity result before sending it. The lifecycle overrides at
 * the end only wrap the normal calls with performance tracing.
 */
package controller.mine;

import android.widget.Toast;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

import org.json.JSONObject;

import view.loopview.LoopView;

/**
 * 我的-修改个人信息
 * One screen for the four profile rows of MineMessageActivity, chosen by the int extra
 * "Mine_Receive_Info": 100 Chinese name, 101 English name, 102 birthday, 103 sex. The row's current
 * value comes in as "ChineseName", "EnglishName", "babybirthday" or "Sex". Saving puts the change to
 * the server and hands the new value back as "Mine_Chinese_Name", "Mine_English_Name", "Mine_Age" or
 * "Mine_Sex"; ModifyMessageCallback closes the screen once the server accepts it.
 */
@NBSInstrumented
public class ModifyMineMessageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Value of a field the user has not filled in; showText skips it so the hint shows instead.
     */
    private static final String PLACEHOLDER = "待完善";

    private ImageButton backButton;
    private TextView titleView;
    TextView saveText;
    EditText inputEdit;
    private LinearLayout inputLayout;
    private LinearLayout birthdayLayout;
    private LinearLayout sexLayout;
    /**
     * Three wheels whose current item values are the digits of year, month and day; save joins
     * them with dashes.
     */
    LoopView yearLoop;
    LoopView monthLoop;
    LoopView dayLoop;
    private TextView ageText;
    private RadioGroup sexGroup;
    private RadioButton boyButton;
    private RadioButton girlButton;

    /**
     * Day value of the day wheel, kept by ModifyMineWheelListener.
     */
    String birthDay;
    /**
     * Which row is edited: 100 to 103.
     */
    private int receiveInfo;
    /**
     * Age text from the last calculateAge, for example "5岁".
     */
    private String ageString = "";
    /**
     * Sent as "username" with every save; starts as the logged-in user's name and is replaced by
     * the fetched one.
     */
    private String userName;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_modify_mine_message);
        backButton = (ImageButton) findViewById(R.id.modify_back_button);
        titleView = (TextView) findViewById(R.id.modify_title);
        saveText = (TextView) findViewById(R.id.modify_save);
        inputLayout = (LinearLayout) findViewById(R.id.modify_input_layout);
        inputEdit = (EditText) findViewById(R.id.modify_input);
        birthdayLayout = (LinearLayout) findViewById(R.id.modify_birthday_layout);
        yearLoop = (LoopView) findViewById(R.id.modify_year);
        monthLoop = (LoopView) findViewById(R.id.modify_month);
        dayLoop = (LoopView) findViewById(R.id.modify_day);
        ageText = (TextView) findViewById(R.id.modify_age);
        sexLayout = (LinearLayout) findViewById(R.id.modify_sex_layout);
        sexGroup = (RadioGroup) findViewById(R.id.modify_sex_group);
        boyButton = (RadioButton) findViewById(R.id.modify_sex_boy);
        girlButton = (RadioButton) findViewById(R.id.modify_sex_girl);

        userName = User.getInstance().getUsername();
        // A missing extra means 100, the Chinese name row; an unknown value shows none of the
        // three layouts.
        receiveInfo = getIntent().getIntExtra("Mine_Receive_Info", 100);
        // All three layouts are hidden first, so exactly one is shown for a known code.
        inputLayout.setVisibility(View.GONE);
        birthdayLayout.setVisibility(View.GONE);
        sexLayout.setVisibility(View.GONE);
        switch (receiveInfo) {
            case 100:
                titleView.setText("中文名");
                inputLayout.setVisibility(View.VISIBLE);
                inputEdit.setHint("请输入宝贝的中文名");
                // The Chinese name row also filters typed input; the English name row only watches
                // text changes.
                inputEdit.setFilters(new InputFilter[]{new ModifyMineNameInputFilter(this)});
                inputEdit.addTextChangedListener(new ModifyMineNameLengthWatcher(this));
                // The intent value is shown at once so the field is not empty while the user fetch
                // runs.
                showText(getIntent().getStringExtra("ChineseName"));
                break;
            case 101:
                titleView.setText("英文名");
                inputLayout.setVisibility(View.VISIBLE);
                inputEdit.setHint("请输入宝贝的英文名");
                inputEdit.addTextChangedListener(new ModifyMineEnglishNameWatcher(this));
                inputEdit.addTextChangedListener(new ModifyMineNameLengthWatcher(this));
                showText(getIntent().getStringExtra("EnglishName"));
                break;
            case 102:
                titleView.setText("出生日期");
                birthdayLayout.setVisibility(View.VISIBLE);
                // The wheels must be filled before showBirthday moves them to the stored date.
                initWheels();
                showBirthday(getIntent().getStringExtra("babybirthday"));
                break;
            case 103:
                titleView.setText("性别");
                sexLayout.setVisibility(View.VISIBLE);
                showSex(getIntent().getStringExtra("Sex"));
                break;
        }
        // Started after the prefill for every row; its reply replaces what the intent supplied.
        loadUser();
    }

    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(this);
        saveText.setOnClickListener(this);
        // Any change of sex choice enables saving; for the birthday row, calculateAge turns it on
        // or off instead.
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                saveText.setEnabled(true);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit tracing calls bracket the whole handler, including the analytics
        // event.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.modify_back_button:
                finish();
                break;
            case R.id.modify_save:
                save();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void loadUser() {
        HttpUtils.getJson(this, UserBean.class, "https://service.example/api/user", null, User.getToken(),
                new ModifyMineUserCallback(this));
    }

    /**
     * Fills the form from the fetched user, for the row being edited.
     */
    final void fillUserInfo(UserBean userBean) {
        // A failed or empty fetch leaves the intent values in place.
        if (userBean == null || userBean.getData() == null) {
            return;
        }
        userName = userBean.getData().getUsername();
        switch (receiveInfo) {
            case 100:
                showText(userBean.getData().getBabyname());
                break;
            case 101:
                showText(userBean.getData().getEName());
                break;
            case 102:
                showBirthday(userBean.getData().getBabybirthday());
                break;
            case 103:
                // The boolean sex is turned back into the text form showSex expects: true is boy.
                showSex(userBean.getData().isBabySex() ? "男" : "女");
                break;
        }
    }

    private void showText(String value) {
        // Empty text and the placeholder leave the field untouched, so the hint stays visible; a
        // real value gets the cursor at its end.
        if (!TextUtils.isEmpty(value) && !PLACEHOLDER.equals(value)) {
            inputEdit.setText(value);
            inputEdit.setSelection(inputEdit.getText().length());
        }
    }

    private void showSex(String sex) {
        // Anything other than "女", including null, selects boy.
        if ("女".equals(sex)) {
            girlButton.setChecked(true);
        } else {
            boyButton.setChecked(true);
        }
    }

    /**
     * Years run from 2000 through the current year, as in WelcomeActivity's pickers. Year and month
     * changes rebuild the day list; a day change rereads all three wheels.
     */
    private void initWheels() {
        int yearNow = Calendar.getInstance().get(Calendar.YEAR);
        yearLoop.setLabel("年");
        // The count is yearNow - 2000 + 1, so the list ends at the current year, and the initial
        // position yearNow - 2000 is that last year.
        yearLoop.setItems(numberRange(2000, yearNow - 2000 + 1));
        yearLoop.setTextSize(20.0f);
        yearLoop.setInitPosition(yearNow - 2000);
        yearLoop.setItemsVisibleCount(7);
        yearLoop.refresh();
        monthLoop.setLabel("月");
        monthLoop.setItems(numberRange(1, 12));
        monthLoop.setTextSize(20.0f);
        // Calendar.MONTH is zero-based, which is exactly the index of the current month in the
        // list 1 to 12.
        monthLoop.setInitPosition(Calendar.getInstance().get(Calendar.MONTH));
        monthLoop.setItemsVisibleCount(7);
        monthLoop.refresh();
        dayLoop.setLabel("日");
        dayLoop.setItems(numberRange(1, 31));
        dayLoop.setTextSize(20.0f);
        // Day of month is one-based, hence minus 1 for the index; the list holds 31 days until a
        // year or month change rebuilds it.
        dayLoop.setInitPosition(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);
        dayLoop.setItemsVisibleCount(7);
        dayLoop.refresh();
        // One listener instance serves both the year and the month wheel.
        ModifyBirthdayDayChangeListener monthListener = new ModifyBirthdayDayChangeListener(this);
        yearLoop.setListener(monthListener);
        monthLoop.setListener(monthListener);
        dayLoop.setListener(new ModifyMineWheelListener(this));
    }

    /**
     * Moves the wheels to a birthday written as year-month-day (e.g. "2015-6-1" or "2015-06-01")
     * and shows the age for it. Anything else leaves the wheels where they are.
     */
    private void showBirthday(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return;
        }
        // Only the part before the first space is used, so a date followed by a space and a time
        // still parses into three parts.
        String[] parts = birthday.trim().split(" ")[0].split("-");
        if (parts.length < 3) {
            return;
        }
        try {
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            // Positions are offsets: year minus 2000, month and day minus 1, so a month written
            // "06" parses to 6 and lands on index 5.
            yearLoop.setCurrentPosition(year - 2000);
            monthLoop.setCurrentPosition(month - 1);
            dayLoop.setCurrentPosition(day - 1);
            // birthDay and the age are read back from the wheels, so they reflect where the wheels
            // actually ended up.
            birthDay = dayLoop.getCurrentItemValue();
            calculateAge(yearLoop.getCurrentItemValue(), monthLoop.getCurrentItemValue(), birthDay);
        } catch (NumberFormatException e) {
            LogUtil.log_I("cxd", "birthday:" + birthday);
        }
    }

    /**
     * "count" numbers from start as text, e.g. numberRange(1, 3) gives "1", "2", "3".
     */
    static List<String> numberRange(int start, int count) {
        List<String> items = new ArrayList<>();
        // The loop bound is start + count; a count of 0 or less gives an empty list.
        for (int i = start; i < start + count; i++) {
            items.add("" + i);
        }
        return items;
    }

    /**
     * Tests the Unicode block of one char against the basic CJK ideograph block, its extensions A
     * and B, and the compatibility ideographs.
     */
    public static boolean isChineseChar(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    /**
     * The shown age is the number of full years plus one, as on the welcome screen. An empty day
     * counts any day of the birth month as reached. Saving is allowed again only for a birthday
     * that is not later than today.
     */
    final void calculateAge(String year, String month, String day) {
        int dayBirth = 0;
        int yearNow = Calendar.getInstance().get(Calendar.YEAR);
        int monthNow = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int dayNow = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int yearBirth = Integer.parseInt(year);
        int monthBirth = Integer.parseInt(month);
        if (!TextUtils.isEmpty(day)) {
            dayBirth = Integer.parseInt(day);
        }
        // Example: today is day 10 of month 6, birth was three years ago on day 12 of month 6; age
        // starts at 3, the birthday is not yet reached so it drops to 2, and "3岁" is shown.
        int age = yearNow - yearBirth;
        if (!(monthNow > monthBirth || (monthNow == monthBirth && dayNow >= dayBirth))) {
            age = age - 1;
        }
        // Only a birthday after today makes age + 1 zero or less, e.g. a later month of the
        // current year gives age -1.
        if (age + 1 > 0) {
            ageString = (age + 1) + "岁";
            ageText.setText(ageString);
            saveText.setEnabled(true);
        } else {
            // Clearing ageString is what makes save ignore the birthday row.
            ageString = "";
            ageText.setText("年龄不正确");
            saveText.setEnabled(false);
        }
    }

    /**
     * Puts the edited field with the username to the server. The answer for MineMessageActivity is
     * set first; ModifyMessageCallback finishes the screen when the server accepts the change.
     */
    private void save() {
        // username goes with every update, whichever field is edited.
        Map<String, Object> payload = new HashMap<>();
        payload.put("username", userName);
        Intent result = new Intent();
        switch (receiveInfo) {
            case 100:
            case 101:
                String name = inputEdit.getText().toString().trim();
                // An empty or all-space name is refused with a toast, and nothing is sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(this, "名字不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                if (receiveInfo == 100) {
                    payload.put("babyname", name);
                    result.putExtra("Mine_Chinese_Name", name);
                } else {
                    payload.put("eName", name);
                    result.putExtra("Mine_English_Name", name);
                }
                break;
            case 102:
                // Without a valid age from calculateAge, nothing is sent and no message is shown.
                if (TextUtils.isEmpty(ageString)) {
                    return;
                }
                // The date is sent as the wheel values joined by dashes, without zero padding.
                String birthday = yearLoop.getCurrentItemValue() + "-" + monthLoop.getCurrentItemValue() + "-" + dayLoop.getCurrentItemValue();
                payload.put("babybirthday", birthday);
                // The number sent as babyage is the shown age without its 岁 suffix, so it is full
                // years plus one.
                payload.put("babyage", Integer.parseInt(ageString.replace("岁", "")));
                result.putExtra("Mine_Age", ageString);
                break;
            case 103:
                // Sent as a boolean, true for boy, matching how fillUserInfo reads isBabySex.
                boolean boy = boyButton.isChecked();
                payload.put("babySex", boy);
                result.putExtra("Mine_Sex", boy ? "男" : "女");
                break;
        }
        setResult(RESULT_OK, result);
        // The map is turned into JSON through the instrumented JSONObject helper and logged before
        // being put.
        String json = NBSJSONObjectInstrumentation.toString(new JSONObject(payload));
        LogUtil.log_I("cxd", "modify:" + json);
        HttpUtils.putString(this, "https://service.example/api/user", json, User.getToken(),
                new ModifyMessageCallback(this));
    }

    /**
     * Tracing starts before super.onCreate, so the measured span covers the whole base creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(ModifyMineMessageActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ModifyMineMessageActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ModifyMineMessageActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ModifyMineMessageActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop notify the state monitor before calling super; the other overrides pair a
        // begin and an end call around super.
        NBSApplicationStateMonitor.getInstance().activityStarted(ModifyMineMessageActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ModifyMineMessageActivity.class.getName());
        super.onStop();
    }
}
