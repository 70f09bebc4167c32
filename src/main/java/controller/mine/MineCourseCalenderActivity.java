/*
 * Shows the signed-in user's course calendar as a pull-to-refresh list. initView binds the views,
 * shows the loading state and asks for the first page. Users whose username is longer than 11
 * characters get an enrollment prompt instead, and no request is sent. Requests go out as a JSON
 * body with page, size, init and an empty search array. The reply goes to
 * CourseCalenderLoadCallback together with the requested page. showState switches the four layers
 * behind the loading, loaded and failed views, and selectCurrentItem scrolls the list once to the
 * first item whose status is 1.
 */
package controller.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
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

import controller.adapters.CalendarAdapter;
import controller.home.EasyLiaoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.Bean.CourseCalenderBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own OnClickListener, so the back button can be given the activity itself as
 * its listener.
 */
@NBSInstrumented
public class MineCourseCalenderActivity extends BaseActivity implements View.OnClickListener {


    ImageButton title_back;
    TextView title_text;
    ListView mine_course_calender_elv;
    XRefreshView mine_course_calender_refresh;
    ConstraintLayout touristsPage;
    TextView touristsContent;
    TextView touristsAction;
    CalendarAdapter adapter;
    LinearLayout lesson_detail_loaded;
    LinearLayout list_holder_fail;
    FrameLayout lesson_detail_fl;
    FrameLayout list_holder;
    ImageView progress_bar;
    View loadingView;
    boolean loaded = false;
    /**
     * Cleared by the first selectCurrentItem call, which is what limits the auto-scroll to a
     * single time.
     */
    private boolean firstLoad = true;
    /**
     * Kept on the activity. loadCalendar's own pageIndex parameter shadows this field, so a
     * request sends the argument it was called with.
     */
    int pageIndex = 0;
    int pageCount = 0;
    ArrayList<CourseCalenderBean.DataBean.ContentBean> courseItems = new ArrayList<>();
    String searchText = "";

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        setContentView(2131558710);
        // Must follow setContentView, because the generated binding looks up each field's view in
        // the loaded content and fails if any is absent.
        ButterKnife.bind(this);
        title_text.setText("课程日历");
        adapter = new CalendarAdapter(this);
        mine_course_calender_elv.setAdapter(adapter);
        loadingView = LayoutInflater.from(this).inflate(2131558942, null);
        ImageLoader.getInstance().bindImage(this, progress_bar, 2131231241, 2131231302);
        touristsPage.setVisibility(View.GONE);
        // The loading layer is made visible before the request goes out, so the spinner shows
        // while the first page is fetched.
        showState(true, false, false);
        // First page: index 0 and init flag 1, with requestPage 1 passed through to the callback.
        loadCalendar(0, 1, 1);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the back button finishes the screen. Every click, matched or not, still gets the
        // analytics record and the exit call.
        if (v.getId() == R.id.title_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void setListener() {
        super.setListener();
        title_back.setOnClickListener(this);
        mine_course_calender_refresh.setPinnedTime(1000);
        // Both pull directions are turned on, and all refresh and load gestures are reported to
        // CourseCalenderRefreshListener.
        mine_course_calender_refresh.setAutoLoadMore(true);
        mine_course_calender_refresh.setPullLoadEnable(true);
        mine_course_calender_refresh.setPullRefreshEnable(true);
        mine_course_calender_refresh.setXRefreshViewListener(new CourseCalenderRefreshListener(this));
        // The enrollment prompt's action opens EasyLiaoActivity. In this file the prompt is made
        // visible only by loadCalendar.
        touristsAction.setOnClickListener(v -> {
            Intent intent = new Intent(this, EasyLiaoActivity.class);
            startActivity(intent);
        });
    }

    /**
     * 设置页面显示数据
     */
    void showState(boolean isLoading, boolean isLoaded, boolean isFail) {
        // The flags are checked in order and the first true one wins, so showState(false, true,
        // true) shows the loaded layer, not the failure layer. With all three false, even
        // list_holder is hidden; loadCalendar relies on this when it shows the enrollment prompt.
        if (isLoading) {
            list_holder.setVisibility(View.VISIBLE);
            lesson_detail_fl.setVisibility(View.VISIBLE);
            lesson_detail_loaded.setVisibility(View.GONE);
            list_holder_fail.setVisibility(View.GONE);
        } else if (isLoaded) {
            list_holder.setVisibility(View.VISIBLE);
            lesson_detail_fl.setVisibility(View.GONE);
            lesson_detail_loaded.setVisibility(View.VISIBLE);
            list_holder_fail.setVisibility(View.GONE);
        } else if (isFail) {
            list_holder.setVisibility(View.VISIBLE);
            lesson_detail_fl.setVisibility(View.GONE);
            lesson_detail_loaded.setVisibility(View.GONE);
            list_holder_fail.setVisibility(View.VISIBLE);
        } else {
            list_holder.setVisibility(View.GONE);
            lesson_detail_fl.setVisibility(View.GONE);
            lesson_detail_loaded.setVisibility(View.GONE);
            list_holder_fail.setVisibility(View.GONE);
        }
    }

    /**
     * 获取课程日历列表信息
     */
    void loadCalendar(int pageIndex, int init, int requestPage) {
        // 用户名超过11位的账号显示报名引导页，不请求日历
        if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11) {
            // Reached only for a non-empty name of 12 or more characters, such as a 13-character
            // name; an empty name skips straight to the request. All state layers are hidden so
            // that only the prompt shows.
            showState(false, false, false);
            touristsPage.setVisibility(View.VISIBLE);
            touristsContent.setText("报名成为ACME学员就有课程日历哦～");
            return;
        }
        // The body becomes {page, size: 10, init, search: []}, which asks for ten items per page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("size", 10);
        params.put("init", init);
        JSONArray searchArray = new JSONArray();
        params.put("search", searchArray);

        // JSONObject(Map) keeps the JSONArray value as an array, so search is serialized as []
        // rather than as a string.
        JSONObject jsonObject = new JSONObject(params);
        LogUtil.log_I("cxd", "params:" + NBSJSONObjectInstrumentation.toString(jsonObject));
        // The serialized body, the stored token and a callback carrying requestPage go to
        // HttpUtils.getString. Results arrive later in CourseCalenderLoadCallback, not here.
        HttpUtils.getString(this, "https://service.course-app.example/api/courses/calendar",
                NBSJSONObjectInstrumentation.toString(jsonObject), User.getToken(), new CourseCalenderLoadCallback(this, requestPage));
    }

    /**
     * Scans only on the first call. firstLoad flips before the scan, so if that first list has no
     * status-1 item, later calls still return at once. Example: statuses [2, 2, 1, 1] select index
     * 2.
     */
    final void selectCurrentItem(List<CourseCalenderBean.DataBean.ContentBean> resultDatas) {
        if (firstLoad) {
            firstLoad = false;
        } else {
            return;
        }
        for (int i = 0; i < resultDatas.size(); i++) {
            final int index = i;
            if (resultDatas.get(index).getStatus() == 1) {
                mine_course_calender_elv.setSelection(index);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(MineCourseCalenderActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, goes to the base handling after the instrumentation call;
        // nothing is consumed here.
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineCourseCalenderActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MineCourseCalenderActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineCourseCalenderActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MineCourseCalenderActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MineCourseCalenderActivity.class.getName());
        super.onStop();
    }
}
