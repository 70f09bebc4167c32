/*
 * Shows the detail of one offline class session for the signed-in user. initView binds the views,
 * reads classTimesId from the intent and then calls populateViews. populateViews fills the title
 * and user name, installs a RankAdapter on the non-scrolling list, requests the session detail
 * over HTTP with the user's token, and attaches an avatar-image callback to the adapter. The
 * response is handled by a callback object that receives this activity and can reach its
 * package-private fields. setListener wires the back button through RxView.
 */
package controller.achievement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import app.constants.AppConstants;

import controller.adapters.RankAdapter;
import controller.adapters.StringLabelAdapter;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;

import view.CircleImageView;
import view.InnerScrollView;
import view.NoScrollGridView;
import view.NoScrollListView;

@NBSInstrumented
public class AchievementOfflineLearnDetailActivity extends BaseActivity {
    /**
     * Field names often differ from their layout ids (addScoreView is tv_end_time, remarkView is
     * tv_column_title, teacherView is tv_course_schedule), so check the id in initView before
     * changing the layout.
     */
    TextView teacherView;
    TextView lessonNameView;
    CircleImageView avatarView;
    TextView levelView;
    TextView addScoreView;
    TextView reduceScoreView;
    TextView dateView;
    TextView tagView;
    TextView progressView;
    TextView remarkView;
    NoScrollGridView scoreGrid;
    private TextView sessionView;
    private NoScrollListView recordList;
    RankAdapter recordAdapter;
    StringLabelAdapter scoreAdapter;
    TextView headerTitle;
    private TextView titleView;
    private ImageButton backButton;
    /**
     * Created once for each activity instance; nothing in this class reads it or resets it.
     */
    StringBuffer scoreBuffer = new StringBuffer();
    LinearLayout scoreLayout;
    TextView rankView;
    TextView typeView;
    TextView teacherScoreView;
    TextView timeView;
    TextView statusView;
    /**
     * Holds AppConstants.invalidValue when the intent has no classTimesId extra, and the request
     * is still sent with that value.
     */
    private int classTimesId;
    private InnerScrollView scrollView;
    private LinearLayout contentLayout;
    private TextView userNameView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_offline_learn_detail);
        headerTitle = findViewById(R.id.tv_reason_header);
        lessonNameView = findViewById(R.id.tv_content);
        teacherScoreView = findViewById(R.id.tv_bottom_content);
        scrollView = findViewById(R.id.sv_scroll_view);
        userNameView = findViewById(R.id.tv_user_name);
        rankView = findViewById(R.id.tv_rank_content);
        timeView = findViewById(R.id.tv_attendee_start);
        statusView = findViewById(R.id.tv_bottom_title);
        contentLayout = findViewById(R.id.ll_content_layout);
        backButton = findViewById(R.id.bt_left);
        titleView = findViewById(R.id.tv_header_title);
        typeView = findViewById(R.id.tv_reason_title);
        addScoreView = findViewById(R.id.tv_end_time);
        reduceScoreView = findViewById(R.id.tv_column);
        remarkView = findViewById(R.id.tv_column_title);
        scoreGrid = findViewById(R.id.gdv_coin_label);
        avatarView = findViewById(R.id.civ_ranking_avatar);
        levelView = findViewById(R.id.tv_level);
        tagView = findViewById(R.id.tv_rank_state);
        dateView = findViewById(R.id.tv_course_end);
        teacherView = findViewById(R.id.tv_course_schedule);
        sessionView = findViewById(R.id.tv_reason);
        recordList = findViewById(R.id.lv_offline_detail_list);
        progressView = findViewById(R.id.tv_end_title);
        scoreLayout = findViewById(R.id.ll_coin_layout);
        // populateViews runs last, so every view that it and the request callback touch is already
        // bound.
        Intent intent = getIntent();
        classTimesId = intent.getIntExtra("classTimesId", AppConstants.invalidValue);
        populateViews();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // RxView.clicks emits one event for each click on the back button, and each event goes to
        // the single OfflineDetailFinishAction built with this activity. The returned subscription
        // is not kept.
        RxView.clicks(backButton).subscribe(new OfflineDetailFinishAction(this));
    }

    private void populateViews() {
        titleView.setText("学习详情");
        String name;
        // TextUtils.isEmpty covers both null and an empty name, so the name view gets the
        // placeholder label instead of staying blank.
        if (TextUtils.isEmpty(User.getInstance().getName())) {
            name = "昵称";
        } else {
            name = User.getInstance().getName();
        }
        userNameView.setText(name);
        recordAdapter = new RankAdapter(this);
        recordList.setAdapter(recordAdapter);
        requestClassTimesDetail();
        recordAdapter.setListener(new OfflineAvatarImageCallback(this));
    }

    private void requestClassTimesDetail() {
        LogUtil.log_I("dev", "classTimesId:" + classTimesId);
        String url = "https://app.example/api/classTimes/find" + "?classTimesId=" + classTimesId;
        HttpUtils.getString(this, url, null, User.getToken(), new OfflineLessonDetailCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing brackets super.onCreate so its work is timed by the monitoring agent, as in the
        // other screens.
        NBSTraceEngine.startTracing(AchievementOfflineLearnDetailActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the monitoring agent and leaves the handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, AchievementOfflineLearnDetailActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(AchievementOfflineLearnDetailActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(AchievementOfflineLearnDetailActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the monitoring agent's application-state tracker, and the
        // other lifecycle hooks bracket their super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(AchievementOfflineLearnDetailActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(AchievementOfflineLearnDetailActivity.class.getName());
        super.onStop();
    }
}
