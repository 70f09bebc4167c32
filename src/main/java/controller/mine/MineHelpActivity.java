/*
 * Shows a help-center screen with an expandable question list and the four-layout
 * loading/empty/content scheme. initView inflates the layout, attaches a SystemHelpAdapter, shows
 * the loading state and requests the help-center data. onResume sends the same request again each
 * time the screen returns to the foreground. Each request hands the result to a MineHelpCallback
 * built with this activity. setStateVisibility is not private, so other classes in this package
 * can switch the screen's state. The lifecycle overrides wrap each super call between monitoring
 * begin and end hooks.
 */
package controller.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import controller.adapters.SystemHelpAdapter;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;

/**
 * 服务中心  -  系统问题 & 教学问题
 */
@NBSInstrumented
public class MineHelpActivity extends BaseActivity {

    /**
     * Shown or hidden only by setStateVisibility: at most one of emptyLayout and contentLayout is
     * visible, and neither is visible while loading.
     */
    private LinearLayout emptyLayout;
    private LinearLayout contentLayout;

    private ExpandableListView helpList;

    private FrameLayout solveLayout;
    private FrameLayout unsolvedLayout;

    private ImageButton backButton;
    private TextView titleView;

    private ImageView avatarView;

    /**
     * Two fixed tab labels, filled in initData after the base class has done its own setup.
     */
    String[] tabTitles;

    SystemHelpAdapter adapter;

    @Override
    protected void initData() {
        super.initData();
        tabTitles = new String[]{"系统问题","教学问题"};
    }

    /**
     * 初始化视图控件，必须调用父类的initView()方法
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base initView runs first, as the javadoc requires, and only then is this screen's
        // own layout set.
        super.initView(savedInstanceState);
        // Must come before every findViewById below; otherwise they return null and the setText
        // and setAdapter calls fail.
        setContentView(R.layout.activity_mine_help);
        backButton=findViewById(R.id.title_back);
        titleView=findViewById(R.id.title_text);
        titleView.setText("常见问题");
        helpList=findViewById(R.id.mine_system_help_list);
        adapter=new SystemHelpAdapter(this);
        helpList.setAdapter(adapter);
        solveLayout=findViewById(R.id.container_view);
        unsolvedLayout=findViewById(R.id.unsolved_view);
        avatarView=findViewById(R.id.lily_avatar);
        emptyLayout=findViewById(R.id.empty_view);
        contentLayout=findViewById(R.id.content_view);
        // The avatar is bound with two drawable resources and no network URL.
        ImageLoader.getInstance().bindImage(this,avatarView,R.drawable.lily_stars,R.drawable.lily_stars_white);
        // Starts in the loading state: both frames are visible and the empty and content layouts
        // are hidden until a response arrives.
        setStateVisibility(true,false,false);
        loadHelpCenter();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineHelpActivity.class.getName());
        super.onResume();
        // Runs the same help-center request again on every return to the foreground, so the list
        // is refreshed after visiting another screen.
        loadHelpCenter();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The enter and exit hooks bracket the handler; the tracking call after finish()
                // still runs because finish() only schedules the close.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Flags are checked in order loading, empty, content, and the first true one wins; for
     * example, (false, true, true) gives the empty state. All false hides all four views.
     * solveLayout is visible in every state except that last one.
     */
    final void setStateVisibility(boolean loading,boolean empty,boolean content){
        if(loading){
            solveLayout.setVisibility(View.VISIBLE);
            unsolvedLayout.setVisibility(View.VISIBLE);

            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }else if(empty){
            solveLayout.setVisibility(View.VISIBLE);
            unsolvedLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }else if(content){
            solveLayout.setVisibility(View.VISIBLE);
            unsolvedLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }else{
            solveLayout.setVisibility(View.GONE);
            unsolvedLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    private void loadHelpCenter(){
        // A GET with no body, authorised by the current user's token; the response goes to a new
        // MineHelpCallback holding this activity.
        HttpUtils.getString(this, "https://service.school.example/api/helpCenter", null, User.getToken(), new MineHelpCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the whole creation, including the base class's
        // setup, falls inside the measured span.
        NBSTraceEngine.startTracing(MineHelpActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineHelpActivity.class.getName());
        // The key press is only recorded, then passed to the base class unchanged, so the return
        // value is the base class's.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MineHelpActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told before super.onStart, and the start-end hook fires after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(MineHelpActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop runs, and no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(MineHelpActivity.class.getName());
        super.onStop();
    }

}
