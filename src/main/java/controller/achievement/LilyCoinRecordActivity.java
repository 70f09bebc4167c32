/*
 * Shows the coin balance passed in by the intent and, below it, the coin bill history. initView
 * binds the views (ButterKnife for the tourist-page views, findViewById for the rest), shows the
 * count and the loading overlay, then calls loadBills. loadBills either requests the bill list as
 * a LilyCoinBean with the user's token, handing the result to a callback that receives this
 * activity, or, for usernames longer than 11 characters, shows a tourist page. The tourist page's
 * button opens EasyLiaoActivity, and pull-to-refresh goes to a listener that also receives this
 * activity.
 */
package controller.achievement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

import controller.adapters.LilyCoinAdapter;
import controller.home.EasyLiaoActivity;

import model.Bean.LilyCoinBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;

@NBSInstrumented
public class LilyCoinRecordActivity extends BaseActivity {
    XRefreshView refreshView;
    /**
     * Of coinCount, pageIndex and isInitialLoad, this class writes only coinCount, from the
     * intent; the other two keep their initial values here.
     */
    int coinCount = 0;
    int pageIndex = 0;
    boolean isInitialLoad = true;
    TextView headerText;
    LilyCoinAdapter coinAdapter;
    private TextView titleView;
    private ImageButton backButton;
    private ListView listView;
    private TextView countView;
    private FrameLayout stateContainer;
    private FrameLayout loadingLayout;
    private LinearLayout emptyLayout;
    private LinearLayout errorLayout;
    private ImageView loadingImage;
    /**
     * The four tourist-page fields are filled by LilyCoinRecordActivity_ViewBinding when
     * ButterKnife.bind runs, not by findViewById.
     */
    ConstraintLayout touristsPage;
    TextView touristsContent;
    TextView touristsAction;
    ImageView touristsImg;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_lily_coin_list);
        // Must come after setContentView so the tourist views exist; a missing id makes the
        // binding fail.
        ButterKnife.bind(this);
        backButton = findViewById(R.id.bt_left);
        titleView = findViewById(R.id.tv_header_title);
        titleView.setText("Maple币历史记录");
        refreshView = findViewById(R.id.xrl_container);
        refreshView.setPullRefreshEnable(true);
        countView = findViewById(R.id.tv_coin_count);
        headerText = findViewById(R.id.tv_empty_title);
        listView = findViewById(R.id.lv_lily_coin);
        coinAdapter = new LilyCoinAdapter(this);
        listView.setAdapter(coinAdapter);
        stateContainer = findViewById(R.id.fl_course_container);
        loadingLayout = findViewById(R.id.fl_loading_container);
        loadingImage = findViewById(R.id.iv_loading_image);
        emptyLayout = findViewById(R.id.ll_loading_empty);
        errorLayout = findViewById(R.id.ll_loading_failed);

        // 初始化loading动画
        ImageLoader.getInstance().bindImage(this, loadingImage, R.drawable.activity_loading, R.drawable.activity_loading_nightmode);

        Intent intent = getIntent();
        // Without a num extra, the count view shows AppConstants.invalidValue as text.
        coinCount = intent.getIntExtra("num", AppConstants.invalidValue);
        countView.setText(String.valueOf(coinCount));
        // The loading overlay goes up before loadBills, which then either starts the request or
        // hides the overlay for the tourist page.
        showState(true, false, false);
        loadBills();
    }

    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Keeps the refresh header shown for 1000 ms after a refresh completes.
        refreshView.setPinnedTime(1000);
        refreshView.setXRefreshViewListener(new LilyCoinRecordRefreshListener(this));
        // touristsAction comes from the ButterKnife binding in initView, so this line needs that
        // binding to be in place.
        touristsAction.setOnClickListener(view -> {
            Intent intent = new Intent(LilyCoinRecordActivity.this, EasyLiaoActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Same precedence as the record-list screen: loading beats empty, and empty beats error.
     * Example: showState(false, false, true) shows only the error layout, and all false hides the
     * overlay.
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
     * Package-private so a reload can be triggered from other classes in this package.
     */
    final void loadBills() {
        // usernames longer than 11 characters get the tourist page instead of the bill list
        if (TextUtils.isEmpty(User.getInstance().getUsername()) || User.getInstance().getUsername().length() <= 11) {
            HttpUtils.getJson(this, LilyCoinBean.class, "https://app.example/api/bills",
                    null, User.getToken(), new LilyCoinRecordCallback(this));
        } else {
            // Hiding the overlay first keeps the loading view from covering the tourist page; no
            // bill request is made in this branch.
            showState(false, false, false);
            touristsPage.setVisibility(View.VISIBLE);
            touristsContent.setText("Maple币可以当钱花，孩子学习就可奖励Maple币哦！～");
            touristsImg.setImageDrawable(getResources().getDrawable(R.drawable.tourists_coin));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing brackets super.onCreate so its work is timed by the monitoring agent.
        NBSTraceEngine.startTracing(LilyCoinRecordActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LilyCoinRecordActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LilyCoinRecordActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LilyCoinRecordActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the monitoring agent's application-state tracker, and
        // restart and resume bracket their super calls with begin and end hooks.
        NBSApplicationStateMonitor.getInstance().activityStarted(LilyCoinRecordActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LilyCoinRecordActivity.class.getName());
        super.onStop();
    }
}
