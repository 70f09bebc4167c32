/*
 * Shows a learning-record list for one course in one of two forms, picked by the classType intent
 * extra: offline class sessions when it is 1, otherwise online lesson records. initView reads the
 * extras, shows the loading overlay, installs the matching adapter and sends the matching HTTP
 * request with the user's token. The response goes to a callback object that is given this
 * activity. The show methods below put a list into the adapter and switch the overlay to empty or
 * hidden. The pull-to-refresh listener is also handed this activity, and the lifecycle overrides
 * wrap the superclass calls with performance-monitoring hooks.
 */
package controller.achievement;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

import controller.adapters.LessonListAdapter;
import controller.adapters.OurLearnAdapter;

import java.util.ArrayList;
import java.util.List;

import model.Bean.OfflineLessonBean;
import model.Bean.OurLearnBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

@NBSInstrumented
public class AchievementLearnRecordActivity extends BaseActivity {
    private ListView listView;
    private ImageButton backButton;
    private TextView titleView;
    private String className;
    private int classId;
    /**
     * Only one of offlineLessonAdapter and ourLearnAdapter is created, chosen by classType in
     * initView; the other stays null, so each show method suits only its own classType.
     */
    private LessonListAdapter offlineLessonAdapter;
    /**
     * A value of 1 selects the offline-session list; any other value, including
     * AppConstants.invalidValue when the extra is missing, selects the lesson-record list.
     */
    int classType;
    XRefreshView refreshView;
    private OurLearnAdapter ourLearnAdapter;
    private int courseRecordId;
    /**
     * stateContainer covers the list and holds the loading, empty and error layouts; showState
     * sets the visibility of all four together.
     */
    private FrameLayout stateContainer;
    private FrameLayout loadingLayout;
    private LinearLayout emptyLayout;
    private LinearLayout errorLayout;
    private ImageView loadingImage;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_learn);
        backButton = findViewById(R.id.bt_left);
        titleView = findViewById(R.id.tv_header_title);
        titleView.setText(R.string.record_text);
        listView = findViewById(R.id.lv_course);
        Intent intent = getIntent();
        className = intent.getStringExtra("ClassName");
        // Missing int extras fall back to AppConstants.invalidValue; requestLessonRecords checks
        // courseRecordId against it, while requestClassTimes sends classId without a check.
        courseRecordId = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);
        classType = intent.getIntExtra("classType", AppConstants.invalidValue);
        classId = intent.getIntExtra("ClassId", AppConstants.invalidValue);
        LogUtil.log_I("dev", "classType:" + classType);
        LogUtil.log_I("dev", "courseRecordID:" + courseRecordId);
        refreshView = findViewById(R.id.xrl_container);
        refreshView.setPullRefreshEnable(true);
        stateContainer = findViewById(R.id.fl_course_container);
        loadingLayout = findViewById(R.id.fl_loading_container);
        loadingImage = findViewById(R.id.iv_loading_image);
        emptyLayout = findViewById(R.id.ll_loading_empty);
        errorLayout = findViewById(R.id.ll_loading_failed);

        // 初始化loading动画
        ImageLoader.getInstance().bindImage(this, loadingImage, R.drawable.activity_loading, R.drawable.activity_loading_nightmode);
        // The loading overlay goes up before any request is sent and stays until a show method
        // replaces it.
        showState(true, false, false);
        if (classType == 1) {
            offlineLessonAdapter = new LessonListAdapter(this, className, courseRecordId);
            listView.setAdapter(offlineLessonAdapter);
            requestClassTimes();
        } else {
            ourLearnAdapter = new OurLearnAdapter(this, className, courseRecordId);
            listView.setAdapter(ourLearnAdapter);
            requestLessonRecords();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The monitoring enter and exit hooks bracket the click work; the SensorsData call
                // records the click as an analytics event after finish is requested.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Keeps the refresh header shown for 1000 ms after a refresh completes.
        refreshView.setPinnedTime(1000);
        refreshView.setXRefreshViewListener(new LearnRecordRefreshListener(this));
    }

    /**
     * Package-private so other classes in this package can start a reload. Without a valid course
     * record id no request is sent, and the overlay stays as it was.
     */
    final void requestLessonRecords() {
        if (courseRecordId == AppConstants.invalidValue) {
            return;
        }
        String url = "https://app.example/api/" + "lessonrecord/all/" + courseRecordId;
        HttpUtils.getString(this, url, null, User.getToken(), new OurLearnCallback(this));
    }

    /**
     * The flags are checked in the order loading, empty, error, and the first true one wins:
     * showState(false, true, true) shows only the empty layout. All false hides the whole overlay
     * and uncovers the list.
     */
    final void showState(boolean isLoading, boolean isEmpty, boolean isError) {
        if (isLoading) {
            stateContainer.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        } else if (isEmpty) {
            stateContainer.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else if (isError) {
            stateContainer.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            stateContainer.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list switches to the empty layout and leaves the adapter's contents as they were. A
     * non-empty list hides the overlay and hands the list to the offline-session adapter, which
     * exists only when classType is 1.
     */
    final void showOfflineLessons(List<OfflineLessonBean.DataBean> lessons) {
        if (lessons.size() == 0) {
            showState(false, true, false);
        } else {
            showState(false, false, false);
            offlineLessonAdapter.setLessons(lessons);
        }
    }

    /**
     * Filters into a new list, so the caller's list is not changed, and only the filtered count
     * decides the state. Example: three records, one with both flags equal to
     * AppConstants.countZero, put two rows in the adapter; if all three match, the empty layout
     * appears. Needs ourLearnAdapter, so classType must not be 1.
     */
    final void showOurLearns(List<OurLearnBean.DataBean> records) {
        List<OurLearnBean.DataBean> dataList = new ArrayList<>();
        // skip records that have neither a report nor an answer
        for (OurLearnBean.DataBean record : records) {
            if (record.getIsReport() != AppConstants.countZero || record.getIsAnswer() != AppConstants.countZero) {
                dataList.add(record);
            }
        }
        if (dataList.size() == 0) {
            showState(false, true, false);
        } else {
            showState(false, false, false);
            ourLearnAdapter.setRecords(dataList);
        }
    }

    final void requestClassTimes() {
        StringBuilder paramBuilder = new StringBuilder("?");
        paramBuilder.append("classId").append("=").append(classId);
        String param = paramBuilder.toString();
        String url = "https://app.example/api/" + "classTimes/findAll/" + param;
        HttpUtils.getString(this, url, null, User.getToken(), new OfflineLessonCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass work is included in the monitored
        // create time; activityCreateEndIns closes that span afterwards.
        NBSTraceEngine.startTracing(AchievementLearnRecordActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only reports the key press to the monitoring agent; the superclass still decides whether
        // the key is consumed.
        NBSActionInstrumentation.onKeyDownAction(keyCode, AchievementLearnRecordActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end hooks bracket the superclass call in the same way as onCreate; onResume
        // below follows the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(AchievementLearnRecordActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(AchievementLearnRecordActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // onStart and onStop report this screen as started or stopped to the monitoring agent's
        // application-state tracker.
        NBSApplicationStateMonitor.getInstance().activityStarted(AchievementLearnRecordActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(AchievementLearnRecordActivity.class.getName());
        super.onStop();
    }
}
