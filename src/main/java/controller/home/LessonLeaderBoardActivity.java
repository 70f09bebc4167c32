/*
 * Shows a class leaderboard for one lesson record together with the current user's own row.
 * initView reads the lesson, class-progress, record and report-type extras, and uses the
 * ButterKnife-bound views to choose between the user rank group and a second rule button. It then
 * sends two independent requests, one for rank data and one for user info, each handled by a
 * callback that receives this activity. showUserRank fills the list adapter and works out the
 * user's place from the distinct scores, and bindUserInfo sets the avatar and name. Font scaling
 * is reset to the default configuration, and each window focus change reapplies immersive
 * fullscreen with transparent system bars.
 */
package controller.home;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.adapters.ClassRankAdapter;

import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import model.Bean.ClassRankBean;
import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

@NBSInstrumented
public class LessonLeaderBoardActivity extends BaseActivity {
    /**
     * These three are package-visible because LessonLeaderBoardActivity_ViewBinding assigns them
     * during ButterKnife.bind, and they are null until then.
     */
    Space lessonUserRankSpace;
    RelativeLayout lessonUserRankGroup;
    Button lessonRuleIntro2;
    private int classProgressId;
    int lessonId;
    int lessonRecordId;
    /**
     * Picks the layout (types 4 and 5 hide the user rank group) and decides how the score is shown
     * in showUserRank and in the adapter.
     */
    private int reportType;
    private ImageView backButton;
    private Button shareButton;
    private ImageView avatarImage;
    private TextView nameText;
    private TextView rankText;
    private TextView scoreText;
    private ListView rankListView;
    private ClassRankAdapter rankAdapter;
    /**
     * Distinct scores in descending order, filled by collectUniqueScores and used to turn a score
     * into a place.
     */
    private List<Integer> scores = new ArrayList<>();

    private void loadUserInfo() {
        // Profile request with the stored token; the LeaderBoardUserCallback is given this
        // activity.
        HttpUtils.getJson(this, UserBean.class,
                "https://service.school.example/api/user", null, User.getToken(), new LeaderBoardUserCallback(this));
    }

    @Override
    protected void courseTimeOut(int thisReqCode, int lessonId, boolean isCompleted) {
        super.courseTimeOut(thisReqCode, lessonId, isCompleted);

        // The base handling always runs, but the timeout prompt appears only when the timed-out
        // lesson is the one this screen shows.
        if (this.lessonId == lessonId) {
            AppUtil.showLessonTimeOut(this, thisReqCode, isCompleted);
        }
    }


    //屏幕适配适配修改字体过大过小对我们页面的影响
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1, such as 1.3, is replaced by a default configuration whose
        // font scale is 1, so text keeps its designed size; at exactly 1 nothing changes.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            final Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_lesson_leaderboard);
        // Binding must come before the reportType branch below, since it assigns
        // lessonUserRankSpace, lessonUserRankGroup and lessonRuleIntro2.
        ButterKnife.bind(this);

        this.lessonId =
                getIntent().getIntExtra("lessonID", AppConstants.invalidValue);
        this.classProgressId =
                getIntent().getIntExtra("classProgressId", AppConstants.invalidValue);
        this.lessonRecordId =
                getIntent().getIntExtra("lessonRecordID", AppConstants.invalidValue);
        this.reportType = getIntent().getIntExtra("ReportType", AppConstants.invalidValue);
        LogUtil.log_I("dev", "ReportType:" + reportType);
        this.backButton = (ImageView) findViewById(R.id.ib_lesson_back);
        this.backButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_lesson_list_back));
        this.shareButton = (Button) findViewById(R.id.btn_rule_intro);
        this.avatarImage = (ImageView) findViewById(R.id.iv_user_avatar);
        this.nameText = (TextView) findViewById(R.id.tv_user_name);
        this.rankText = (TextView) findViewById(R.id.tv_user_ranking);
        this.scoreText = (TextView) findViewById(R.id.tv_user_score);
        this.rankListView = (ListView) findViewById(R.id.list_view);
        // Report types 4 and 5 show no personal rank: the spacer and the second rule button take
        // the place of the user rank group.
        if (reportType == 5 || reportType == 4) {
            lessonUserRankSpace.setVisibility(View.VISIBLE);
            lessonUserRankGroup.setVisibility(View.GONE);
            lessonRuleIntro2.setVisibility(View.VISIBLE);
        } else {
            lessonUserRankSpace.setVisibility(View.GONE);
            lessonUserRankGroup.setVisibility(View.VISIBLE);
            lessonRuleIntro2.setVisibility(View.GONE);
        }
        this.rankAdapter = new ClassRankAdapter(this);
        this.rankListView.setAdapter(rankAdapter);
        // The avatar cached on User is shown at once; bindUserInfo may replace it when the profile
        // arrives.
        ImageLoader.getInstance().bindImage(this.avatarImage, User.getInstance().getAvatar());
        // Both requests are sent back to back without waiting for each other, so their results can
        // arrive in either order.
        this.loadRankData();
        this.loadUserInfo();

    }

    //屏幕适配
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources() is called only for its side effect of resetting the font scale.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    //设置activity为全屏模式
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive sticky flags are reapplied each time the window regains focus, on API 19
        // and later only.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);   // hide nav bar
        }
        // Runs on every focus change, whether focus is gained or lost.
        updateStatusBar();
    }


    @Override
    protected void setListener() {
        super.setListener();
        //点击返回
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // shareButton is the btn_rule_intro view; its first click passes, and further clicks
        // within 3 seconds are dropped, the same as for lessonRuleIntro2 below.
        RxView.clicks(this.shareButton)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new LeaderBoardRuleIntentConsumer(this));
        RxView.clicks(this.lessonRuleIntro2)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new LeaderBoardRuleRedirectConsumer(this));

    }


    /**
     * 向服务器发起请求获取pk信息
     */
    private void loadRankData() {
        LogUtil.log_I("dev", "classProgressId:" + classProgressId);
        // GET for classProgressId with the stored token; the LessonLeaderBoardCallback is given
        // this activity.
        HttpUtils.getRetrofit((Context) this,
                "https://service.school.example/api/classes/progress/lessonrecord/" + classProgressId,
                (Map) null, User.getToken(), (ResultCallback2) new LessonLeaderBoardCallback(this));
    }

    /**
     * Package-visible so classes in this package can deliver the profile. When headImage is empty,
     * a default icon is chosen by babySex (false gives the boy icon, true the girl icon). When a
     * head image exists, it is loaded and saved only if no avatar was cached; otherwise the cached
     * avatar bound in initView stays.
     */
    void bindUserInfo(UserBean userBean) {
        //展示头像，如果头像资源为空，则为默认头像，否则加载网络头像
        if (TextUtils.isEmpty(userBean.getData().getHeadImage())) {
            boolean babySex = userBean.getData().isBabySex();
            if (!babySex) {
                avatarImage.setImageResource(R.drawable.ic_boy);
            } else {
                avatarImage.setImageResource(R.drawable.ic_girl);
            }
        } else {
            if (TextUtils.isEmpty(User.getInstance().getAvatar())) {
                ImageLoader.getInstance().bindImage(this
                        .avatarImage, userBean.getData().getHeadImage());
                User.getInstance().saveAvatar(userBean.getData().getHeadImage());
            }
        }
        //更新用户名，优先显示英文名，如果没有英文名就显示昵称
        String eName = userBean.getData().getEName();
        // The name falls back from the English name to the baby name, and then to the fixed
        // placeholder text.
        if (TextUtils.isEmpty(eName)) {
            String babyName = userBean.getData().getBabyname();
            if (TextUtils.isEmpty(babyName)) {
                eName = "昵称";
            } else {
                eName = userBean.getData().getBabyname();
            }
        }
        this.nameText.setText(eName);
    }

    /**
     * 更新用户排行榜信息
     */
    final void showUserRank(List<ClassRankBean.DataBean> list) {
        // The adapter gets the full list and reportType. The user's own row is matched by user id
        // and the loop stops at the first match; if the user is absent, the rank and score texts
        // keep their previous values.
        this.rankAdapter.setRanks(list, reportType);
        List<Integer> scores = collectUniqueScores(list);

        //在排行榜列表中找到用户名词并显示
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUserLazy().getId() == User.getInstance().getUserId()) {
                // The place is the score's index among the distinct descending scores plus one, so
                // tied users share a place with no gaps: scores 90, 85, 85, 70 give [90, 85, 70],
                // and a user with 70 is third, not fourth.
                int localUserIndex = scores.indexOf(list.get(i).getScore());
                //计算用户名词，通过正面的数组序号来算
                rankText.setText("第" + String.valueOf(localUserIndex + 1) + "名");
                // The four boxed report types show the level text; every other type shows the
                // numeric score with the points suffix.
                if (reportType == AppConstants.boxedThree || reportType == AppConstants.boxedSix) {
                    scoreText.setText(list.get(i).getScoreLevel());
                } else if (reportType == AppConstants.boxedSeven || reportType == AppConstants.boxedEight) {
                    scoreText.setText(list.get(i).getScoreLevel());
                } else {
                    scoreText.setText(list.get(i).getScore() + "分");
                }
                break;
            }
        }
    }

    /**
     * Removes duplicates through a HashSet, then sorts ascending and reverses, so 70, 90, 85, 90
     * becomes [90, 85, 70]. The list returned is the scores field itself.
     */
    private List<Integer> collectUniqueScores(List<ClassRankBean.DataBean> ranks) {

        //将分数放进集合里面去，集合具有唯一性，过滤相同的值
        final Set<Integer> topScores = new HashSet<>();
        for (int i = 0; i < ranks.size(); i++) {
            topScores.add(ranks.get(i).getScore());
        }

        this.scores.addAll(topScores);
        //将集合从0排序
        Collections.sort(this.scores);
        //集合反向
        Collections.reverse(this.scores);
        return this.scores;
    }

    public void updateStatusBar() {
        // Transparent bars require FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on Lollipop and later; older
        // versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the trace includes the base class's creation
        // work.
        NBSTraceEngine.startTracing(LessonLeaderBoardActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded first, and the superclass result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonLeaderBoardActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonLeaderBoardActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonLeaderBoardActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The application state monitor learns of the start before the superclass runs; onStop
        // reports the stop in the same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonLeaderBoardActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonLeaderBoardActivity.class.getName());
        super.onStop();
    }
}
