/*
 * Lets a user book a free open class at a branch school in two steps: pick a school from one
 * bottom popup wheel, then a class time from a second wheel built from that school's open classes.
 * initView binds the views and starts a token-authenticated user-profile request, and setListener
 * wires throttled taps to action objects that receive this activity. The user profile, the school
 * data, the chosen school name and the chosen class id are shared fields that carry state from one
 * popup to the next and into the submit. The school must be confirmed before the time popup has
 * anything to show, and submit sends the phone number and class id as a JSON body.
 */
package controller.home;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding3.view.RxView;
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

import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.SchoolNameBean;
import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.DialogLoader;
import model.Utils.LogUtil;
import model.Utils.PopWindowLoader;
import model.Utils.SPUtil;
import model.Utils.SensorDataUtil;
import model.Utils.ToastUtil;

import org.json.JSONObject;

import view.loopview.LoopView;

/**
 * Screen for booking a free open class; its lifecycle overrides only add monitoring calls around
 * the platform defaults.
 */
@NBSInstrumented
public class ReservationExpertActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton mBack;
    private TextView mTitle;
    private Button mSubmit;
    private TextView mSchoolName;
    private TextView mAppointmentSchoolResult;
    private TextView mClassTime;
    private TextView mAppointmentDateResult;
    private TextView mAppointmentTips;

    private LoopView classDate;
    private LoopView classTime;

    /**
     * Request body for the booking call; it is reused between submits, so each put overwrites the
     * previous value rather than adding to it.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Display strings for the time wheel, rebuilt from the chosen school's open classes each time
     * the time popup opens.
     */
    private List<String> dateList = new ArrayList<>();


    //保存时间id
    private Map<String, Integer> ids = new HashMap<>();
    //选中公开课的id
    private int openClassId;
    /**
     * Schools with their open classes, read by showOpenClassPopup; it must be set before that
     * popup opens.
     */
    SchoolNameBean schoolNameBean;
    /**
     * Items handed to the school wheel in showSchoolPopup.
     */
    List<String> schoolList = new ArrayList<>();
    /**
     * School confirmed in the school popup; showOpenClassPopup matches it against school names to
     * find that school's classes.
     */
    private String schoolName;
    /**
     * Success text and the message view inside the inflated success layout, both rebuilt on every
     * submit.
     */
    String msg;
    TextView msgText;
    DialogLoader mDialogLoader;
    /**
     * User profile; a type of 8 blocks submitting and a type of 5 blocks choosing a time.
     */
    UserBean userBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.activity_reservation_expert);
        mBack = (ImageButton) findViewById(R.id.next_btn);
        mTitle = (TextView) findViewById(R.id.title_bar_tv);
        mTitle.setText("公开课预约");
        mSubmit = (Button) findViewById(R.id.reservation_submit_btn);

        //选择分校的文本值和点击事件
        mSchoolName = (TextView) findViewById(R.id.appointment_time_tv);
        mAppointmentSchoolResult = (TextView) findViewById(R.id.appointment_school_tv);
        //设置时间的文本赋值和点击事件
        mClassTime = (TextView) findViewById(R.id.class_time_tv);
        mAppointmentDateResult = (TextView) findViewById(R.id.appointment_date_tv);
        mAppointmentTips = (TextView) findViewById(R.id.class_time_text_tv);

        // Started last, after the views are bound, so the callback can work with a screen that is
        // already set up.
        getUserInfo();
    }

    private void getUserInfo() {
        // GET request carrying the user's token; the response goes to a callback object that holds
        // this activity.
        HttpUtils.getString(ReservationExpertActivity.this, "https://service.lessons.example/api/user", null, User.getToken(), new UserInfoCallback(ReservationExpertActivity.this));
    }

    //监听操作
    @Override
    protected void setListener() {
        super.setListener();
        mBack.setOnClickListener(this);
        mSubmit.setOnClickListener(this);

        // throttleFirst keeps the first tap and drops further taps for the next 3 seconds, so
        // quick repeats cannot open stacked popups or send duplicate bookings.
        RxView.clicks(mAppointmentSchoolResult).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new ReservationExpertRefreshAction(this));
        RxView.clicks(mAppointmentDateResult).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new ReservationSchoolCheckConsumer(this));
        RxView.clicks(mSubmit).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new ReservationRefreshConsumer(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit calls bracket the handler and must stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the back button is handled here; any other click just passes through the tracking
        // calls.
        if (v.getId() == R.id.next_btn) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    final void loadSchoolList() {
        HttpUtils.getString(ReservationExpertActivity.this, "https://service.lessons.example/api/school/list",
                null, User.getToken(), new SchoolNameCallback(ReservationExpertActivity.this));
    }

    /**
     * Reports a button-click analytics event with fixed page, module and element labels and an
     * empty arrangement value.
     */
    final void trackExportAppointment() {
        String event_os_name, event_name, event_ele;
        event_os_name = "非学员首页";
        event_name = "线下体验课模块(公开课)";
        event_ele = "免费测评";
        String event_id = "exportAppointMent";
        String filler_arrangement = "";
        SensorDataUtil.getInstance().sensorButtonClick(event_os_name, event_name, event_ele, event_id, "", filler_arrangement);
    }


    final void submitAppointment() {
        // A user of type 8 only gets a toast, and no request is sent.
        if (userBean.getData().getType() == 8) {
            Toast.makeText(ReservationExpertActivity.this, "您已成功预约体验课，无需预约公开课。", Toast.LENGTH_SHORT).show();
        } else {
            // The phone number is read from stored preferences under the "username" key.
            params.put("phoneNumber", SPUtil.get("username", null));
            final String error = "请把信息填写完成！";
            String schoolAdddress = mSchoolName.getText().toString();
            String days = mClassTime.getText().toString();
            // Inflated with a throwaway parent so layout params resolve, but it is not attached;
            // the view is passed to the callback.
            View mView = LayoutInflater.from(ReservationExpertActivity.this).inflate(R.layout.pop_success, new FrameLayout(ReservationExpertActivity.this), false);
            // Built from the current field text before validation, so an empty field produces a
            // message that is never used.
            msg = "恭喜您，您已经成功预约时间为" + days + ",地点为" + schoolAdddress + "校区的线下复习课程。请注意查收您的短信。每人仅有一次预约线下复习体验课的机会，请按时前往分校进行学习。如不能按时到达分校进行体验，请拨打电话400-555-0100进行调整。";
            msgText = mView.findViewById(R.id.success_alert_dialog_msg_tv);
            //判断地点和时间
            if (TextUtils.isEmpty(schoolAdddress) || TextUtils.isEmpty(days)) {
                ToastUtil.show(ReservationExpertActivity.this, error, Toast.LENGTH_SHORT);
            } else {
                // A non-empty time field means the time popup's OK set openClassId for the current
                // school.
                params.put("openClassId", openClassId);
                // The map is serialized to a JSON string and sent as the PUT body with the user
                // token.
                JSONObject jsonObject = new JSONObject(params);
                LogUtil.log_I("cxd", "json:" + NBSJSONObjectInstrumentation.toString(jsonObject));
                HttpUtils.putRetrofit(ReservationExpertActivity.this, "https://service.lessons.example/api/common/sendexpertappointment", NBSJSONObjectInstrumentation.toString(jsonObject)
                        , User.getToken(), new ReservationCallback(ReservationExpertActivity.this, mView));
            }
        }
    }

    /**
     * Set to true once a school is confirmed, and never reset in this class.
     */
    boolean isChooseDone = false;

    /**
     * Shows the school wheel at the bottom of the screen; its OK button copies the selection into
     * schoolName and the school field.
     */
    final void showSchoolPopup() {
        View schoolView = LayoutInflater.from(this).inflate(R.layout.popwindow, null);
        classTime = (LoopView) schoolView.findViewById(R.id.appointment_time_tv);
        // 添加每个item的显示值
        classTime.setItems(schoolList);
        // 设置一个标签
        classTime.setLabel("");
        classTime.setTextSize(20);
        // The wheel starts on the first item, shows 7 rows, and has an empty label.
        classTime.setInitPosition(0);
        classTime.setItemsVisibleCount(7);
        classTime.refresh();
        PopWindowLoader loader = new PopWindowLoader().build(ReservationExpertActivity.this, schoolView, AppConstants.counter)
                .setAnimatorStyle(R.style.pop_bottom_anim_style);
        PopWindowLoader popWindow = loader.showAtLocation(ReservationExpertActivity.this, Gravity.BOTTOM,
                AppConstants.counter, AppConstants.counter);

        schoolView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                popWindow.dismiss(ReservationExpertActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        schoolView.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The selected value must be read before the popup is dismissed.
                schoolName = classTime.getCurrentItemValue();
                mSchoolName.setText(schoolName);
                //标记已选择分校
                isChooseDone = true;
                // A chosen time belongs to the previous school, so the time is cleared and the tip
                // text is restored.
                resetTipAndTime();
                popWindow.dismiss(ReservationExpertActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void resetTipAndTime() {
        mAppointmentTips.setText("公开课剩余席位较少，\n请选择分校和时间提前预约吧。");
        mClassTime.setText("");
    }

    /**
     * Builds the time list for the chosen school and shows it in a bottom wheel; OK stores the
     * class id and shows a summary tip.
     */
    final void showOpenClassPopup() {

        // Both are cleared so entries from a previously chosen school do not remain.
        dateList.clear();
        ids.clear();
        LogUtil.log_I("cxd", "schoolName:" + schoolName);
        // With no school chosen, the list stays empty and the OK button only closes the popup.
        if (!TextUtils.isEmpty(schoolName)) {
            for (SchoolNameBean.DataBean dataBean : schoolNameBean.getData()) {
                // Only the first school whose name matches is used; break stops the search there.
                if (dataBean.getSchoolName().equals(schoolName)) {
                    for (SchoolNameBean.DataBean.OpenClassesBean openClassesBean : dataBean.getOpenClasses()) {
                        // Each entry reads as the class date, a space, then the class time.
                        String day = openClassesBean.getClassDate() + " " + openClassesBean.getClassTime();
                        // A class with 30 booked out of a limit of 30 gets the "(爆)" suffix,
                        // because 30 >= 30.
                        if (openClassesBean.getNumbers() >= openClassesBean.getUpperLimit()) {
                            day = day + "(爆)";
                            // The key keeps the suffix, so looking up the wheel's displayed string
                            // later finds the id.
                            ids.put(day, openClassesBean.getId());
                        } else {
                            ids.put(day, openClassesBean.getId());
                        }
                        LogUtil.log_I("cxd", "date:" + day);
                        dateList.add(day);
                    }
                    break;
                }
            }
        }
        LogUtil.log_I("cxd", "dateList:" + dateList.size());
        final View timeView = LayoutInflater.from(ReservationExpertActivity.this).inflate(R.layout.popwindow_time, null);
        PopWindowLoader loader = new PopWindowLoader().build(ReservationExpertActivity.this, timeView, AppConstants.counter)
                .setAnimatorStyle(R.style.pop_bottom_anim_style);
        PopWindowLoader popWindow = loader.showAtLocation(ReservationExpertActivity.this, Gravity.BOTTOM,
                AppConstants.counter, AppConstants.counter);
        classDate = (LoopView) timeView.findViewById(R.id.wheelview_time);
        // 添加每个item的显示值
        classDate.setItems(dateList);
        classDate.setTextSize(19);
        //默认从0开始
        classDate.setInitPosition(0);
        classDate.setItemsVisibleCount(7);
        classDate.refresh();
        timeView.findViewById(R.id.time_cancel_btn).setOnClickListener(
                v -> popWindow.dismiss(ReservationExpertActivity.this));
        timeView.findViewById(R.id.time_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // When the list is empty, the popup closes; the exit tracking runs before return
                // so the enter/exit pair stays balanced.
                if (dateList == null || dateList.size() == 0) {
                    popWindow.dismiss(ReservationExpertActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // A user of type 5 gets a toast, and the popup stays open.
                if (userBean.getData().getType() == 5) {
                    ToastUtil.show(ReservationExpertActivity.this, "您已是预报名学员，无需再约公开课", Toast.LENGTH_SHORT);
                } else {
                    final String item = classDate.getCurrentItemValue();
                    // The lookup uses the exact displayed string, suffix included.
                    openClassId = ids.get(item);
                    //去掉时间后面的“(爆)”标记
                    int index = item.indexOf("(");
                    String dayTime = item;
                    if (index > 0) {
                        dayTime = item.substring(0, index);
                    }
                    mClassTime.setText(dayTime);
                    // Red, enlarged time inside HTML markup, shown through Html.fromHtml.
                    String appointmentValue = "您已经选择" + mSchoolName.getText().toString() +
                            "分校\n<font color='#FF0000'><big>" + dayTime + "</big></font>" + "的公开课\n" +
                            "请准时前往分校进行签到";
                    // HTML treats newlines as whitespace, so each "\n" becomes "<br />" to keep
                    // the line breaks.
                    appointmentValue = appointmentValue.replace("\n", "<br />");
                    mAppointmentTips.setText(Html.fromHtml(appointmentValue));
                    popWindow.dismiss(ReservationExpertActivity.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the work done inside it falls within the trace.
        NBSTraceEngine.startTracing(ReservationExpertActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then defers to the default handling, so back-key behavior is
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, ReservationExpertActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ReservationExpertActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ReservationExpertActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The start is reported before super.onStart and the stop before super.onStop, so the
        // monitor sees both transitions in order.
        NBSApplicationStateMonitor.getInstance().activityStarted(ReservationExpertActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ReservationExpertActivity.class.getName());
        super.onStop();
    }
}
