/*
 * Birthday entry screen with year, month and day wheel pickers. The year wheel lists 2000 through
 * the current year, and each wheel starts on today's value. The year and month wheels share one
 * change listener, and the day wheel has its own. updateAge turns a chosen date into a shown age
 * and sets validBirthday. The next button reads the three wheels into an unpadded year-month-day
 * string, stores it on User when validBirthday holds, and opens NameActivity; otherwise it shows a
 * toast and stays.
 */
package controller;

import android.widget.Toast;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import model.Bean.User;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

import view.loopview.LoopView;

@NBSInstrumented
public class WelcomeActivity extends BaseActivity {
    private TextView ageHintView;
    private TextView ageView;
    private Button nextButton;
    private ImageView closeButton;
    /**
     * The pickers and selectedDay are package-private, so listener classes in this package can
     * read and set them.
     */
    LoopView dayPicker;
    /**
     * Set in initPickers; the next button's fallback day reads it, so initPickers must run before
     * any click.
     */
    private Calendar calendar;
    /**
     * Stays null until something in the package sets it, and the click handler then uses today's
     * day instead.
     */
    String selectedDay;
    /**
     * Starts true, so the next button accepts the initial wheels before updateAge has ever run.
     */
    private boolean validBirthday = true;
    LoopView monthPicker;
    LoopView yearPicker;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        this.nextButton = (Button) findViewById(R.id.nextBtn);
        this.closeButton = (ImageView) findViewById(R.id.closeBtn);
        this.ageView = (TextView) findViewById(R.id.ageTV);
        this.ageHintView = (TextView) findViewById(R.id.ageHintTV);
        this.yearPicker = (LoopView) findViewById(R.id.yearPicker);
        this.monthPicker = (LoopView) findViewById(R.id.monthPicker);
        this.dayPicker = (LoopView) findViewById(R.id.dayPicker);
        initPickers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fixInputMethodManagerLeak(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                String dayStr;
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // With no day chosen yet, today's day of month is used.
                if (TextUtils.isEmpty(WelcomeActivity.this.selectedDay)) {
                    dayStr = "" + WelcomeActivity.this.calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    dayStr = WelcomeActivity.this.selectedDay;
                }
                StringBuilder sb = new StringBuilder();
                LoopView loopView = WelcomeActivity.this.yearPicker;
                // The year and month come from the wheels' current items, so the string needs no
                // padding; month item "3" stays "3".
                sb.append(loopView.getCurrentItemValue());
                sb.append("-");
                LoopView loopView2 = WelcomeActivity.this.monthPicker;
                sb.append(loopView2.getCurrentItemValue());
                sb.append("-");
                sb.append(dayStr);
                String birthday = sb.toString();
                // An invalid age only shows a toast; nothing is stored and the screen stays.
                if (!WelcomeActivity.this.validBirthday) {
                    ToastUtil.show(WelcomeActivity.this, "年龄选择不正确", Toast.LENGTH_SHORT);
                } else {
                    LogUtil.log_I("app", "babybirthday:" + birthday);
                    // The birthday string is stored before moving on; the age was already stored
                    // by updateAge.
                    User.getInstance().setBabybirthday(birthday);
                    WelcomeActivity.this.skip(NameActivity.class, -100, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                WelcomeActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Builds count consecutive numbers starting at start, as strings. For example, createRange(1,
     * 12) gives "1" to "12". A count of zero gives an empty list, and a negative count makes the
     * array allocation throw.
     */
    static List<String> createRange(int start, int count) {
        String[] items = new String[count];
        for (int i = start; i < start + count; i++) {
            items[i - start] = "" + i;
        }
        // Arrays.asList gives a fixed-size list backed by the array.
        return Arrays.asList(items);
    }

    private void initPickers() {
        this.calendar = Calendar.getInstance();
        int calendarYear = this.calendar.get(Calendar.YEAR);
        this.yearPicker.setLabel("年");
        // The count is calendarYear - 2000 + 1, so every year from 2000 up to and including the
        // current year is listed.
        this.yearPicker.setItems(createRange(2000, (calendarYear - 2000) + 1));
        this.yearPicker.setTextSize(20.0f);
        // This index is the last entry, so the year wheel opens on the current year.
        this.yearPicker.setInitPosition(calendarYear - 2000);
        this.yearPicker.setItemsVisibleCount(7);
        this.yearPicker.refresh();
        this.monthPicker.setLabel("月");
        this.monthPicker.setItems(createRange(1, 12));
        // MONTH is zero-based, so it equals the index of the matching entry in "1".."12".
        this.monthPicker.setInitPosition(this.calendar.get(Calendar.MONTH));
        this.monthPicker.setItemsVisibleCount(7);
        this.monthPicker.setTextSize(20.0f);
        this.monthPicker.refresh();
        this.dayPicker.setLabel("日");
        // The day count is the length of the current month at the time the screen is built, for
        // example 28, 30 or 31.
        this.dayPicker.setItems(createRange(1, this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // DAY_OF_MONTH is one-based, so one is taken off to get the list index.
        this.dayPicker.setInitPosition(this.calendar.get(Calendar.DAY_OF_MONTH) - 1);
        this.dayPicker.setItemsVisibleCount(7);
        this.dayPicker.setTextSize(20.0f);
        this.dayPicker.refresh();
        // One listener instance serves both the year and the month wheels.
        BirthdayMonthChangeListener countryChangeListener = new BirthdayMonthChangeListener(this);
        BirthdaySelectListener birthdayListener = new BirthdaySelectListener(this);
        this.yearPicker.setListener(countryChangeListener);
        this.monthPicker.setListener(countryChangeListener);
        this.dayPicker.setListener(birthdayListener);
    }

    // The shown age is the number of full years plus one.
    final void updateAge(String yearSel, String monthSel, String dayString) {
        int age;
        int dayBirth = 0;
        // These Calendar field numbers are YEAR, MONTH and DAY_OF_MONTH. One is added to MONTH to
        // make it one-based, matching the month wheel's "1".."12".
        int yearNow = Calendar.getInstance().get(1);
        int monthNow = Calendar.getInstance().get(2) + 1;
        int dayNow = Calendar.getInstance().get(5);
        int yearBirth = Integer.parseInt(yearSel);
        int monthBirth = Integer.parseInt(monthSel);
        // An empty day leaves dayBirth at 0. Within the birth month, dayNow >= 0 then always
        // holds, so the birthday counts as reached.
        if (!dayString.isEmpty()) {
            dayBirth = Integer.parseInt(dayString);
        }
        int baseYear = yearNow - yearBirth;
        LogUtil.log_I("app", "monthNow:" + monthNow + "-monthBirth:" + monthBirth + "-dayBirth:" + dayBirth);
        // A full year is subtracted only when this year's birthday is still ahead. For example,
        // five years back with the birth month after the current month gives baseYear 5, age 4 and
        // a shown "5岁".
        if (monthNow > monthBirth || (monthNow == monthBirth && dayNow >= dayBirth)) {
            age = baseYear;
        } else {
            age = baseYear - 1;
        }
        // The shown value is age + 1. With the current month 3, day 10 and a pick of month 5 in
        // the current year, baseYear is 0, age is -1 and the shown value is 0.
        String ageStr = (age + 1) + "岁";
        // The shown value can only be 0 when a current-year date later than today is picked,
        // because the year wheel never goes past the current year. That case is the only one
        // marked invalid.
        if (age + 1 != 0) {
            this.ageView.setText(ageStr);
            this.validBirthday = true;
            // Babyage is only stored on this valid path.
            this.ageHintView.setVisibility(View.VISIBLE);
            User.getInstance().setBabyage(age + 1);
            return;
        }
        // The invalid path hides the hint and leaves the stored baby age as it was.
        this.validBirthday = false;
        this.ageView.setText("年龄不正确");
        this.ageHintView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(WelcomeActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, WelcomeActivity.class.getName());
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(WelcomeActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(WelcomeActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(WelcomeActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(WelcomeActivity.class.getName());
        super.onStop();
    }
}
