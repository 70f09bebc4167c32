/*
 * Shows the detail screen for one finished lesson: stars, score, remark text, coin reward, user
 * info and a class ranking. Intent extras read in parseIntent choose between two paths. When
 * ClassType is 1, setupSelfView fills the user's own name and loads class times. Otherwise,
 * initlessonViews arranges the layout by course type, draws stars and loads the lesson record, and
 * loadLilyCoinBills posts for the coin bills. Each request is handed a callback object built with
 * this activity, and package-private methods such as showRank, showRemark, showUserInfo and
 * requestOnlySelfReading take response data back into the views.
 */
package controller.achievement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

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

import controller.adapters.ClassRankAdapter;
import controller.adapters.RankAdapter;
import controller.adapters.StringLabelAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.ClassRankBean;
import model.Bean.LessonLilyCoinBean;
import model.Bean.LessonRecordBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

import org.json.JSONObject;
import org.xutils.image.ImageOptions;

import view.CircleImageView;
import view.InnerScrollView;

/**
 * The annotation marks the class for the monitoring agent whose calls appear in the lifecycle
 * overrides and click handlers below.
 */
@NBSInstrumented
public class AchievementLearnDetailActivity extends BaseActivity {

    /**
     * Receives lessonScore as text in initlessonViews, along with scoreView and
     * learnDetailShowScore, so all three show the same score string.
     */
    TextView learnDetailLessonGradeDescribe;
    /**
     * Shows the coin total from the lesson record's bills as "+N枚" in showUserInfo.
     */
    TextView lilyCoinView;
    /**
     * Holds the remark sentence chosen from the star count or score level, in initlessonViews and
     * again in showRemark.
     */
    TextView remarkView;
    TextView scoreView;
    TextView lessonNameView;
    ListView rankListView;
    /**
     * Shows the user's 1-based dense rank computed in showRank.
     */
    TextView rankView;
    /**
     * Coin section; its visibility is set in several places, and the last writer wins
     * (setupTitleByType, then initlessonViews, then showRemark).
     */
    private LinearLayout coinLayout;
    GridView learnGridView;
    /**
     * Created in setupSelfView and set on rankListView for the ClassType 1 path; the other path
     * uses rankAdapter instead.
     */
    StringLabelAdapter scoreAdapter;
    RankAdapter lessonAdapter;
    LinearLayout learnDetailScoreGroup;
    LinearLayout lesson_detail;
    LinearLayout learnDetailLessonGrade;
    CircleImageView lesson_detail_avatar;
    TextView lesson_detail_class;
    TextView lesson_detail_name;
    LinearLayout lesson_detail_lily_coin;
    TextView learnDetailLessonPerformDetail;
    TextView learnDetailRewardLily;
    LinearLayout learnDetailShow;
    TextView learnDetailShowScore;
    /**
     * Scroll container that reports scrolling to the bottom through the listener installed in
     * setListener.
     */
    InnerScrollView lesson_detail_sv;
    TextView learn_user_display;
    LinearLayout learnDetailReward;
    private ImageButton backButton;
    private TextView titleLabel;
    private TextView performDetailLabel;
    private TextView lessonLabel;
    /**
     * The five star images are switched to the filled star drawable from left to right; the number
     * filled equals the star count, and unfilled ones keep their layout image.
     */
    private ImageView starImage1;
    private ImageView starImage2;
    private ImageView starImage3;
    private ImageView starImage4;
    private ImageView starImage5;

    /**
     * Compared against 6, 7 and 8 in showRemark to pick the score-level remark branch; it starts
     * as AppConstants.invalidValue.
     */
    int lessonMode = AppConstants.invalidValue;

    /**
     * Finds every view this screen writes to, then reads the intent. The view lookups must come
     * first because parseIntent's branches immediately set text and visibility on these views.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_achievement_learn_detail);
        ButterKnife.bind(this);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        titleLabel = (TextView) findViewById(R.id.tv_title);
        scoreView = (TextView) findViewById(R.id.score_view);
        lessonNameView = (TextView) findViewById(R.id.lesson_name_view);
        remarkView = (TextView) findViewById(R.id.remark_view);
        lilyCoinView = (TextView) findViewById(R.id.lily_coin_view);
        // The student-show group is kept in userInfoLayout, declared lower in the class, and
        // toggled in setupSelfView and showUserInfo.
        userInfoLayout = (LinearLayout) findViewById(R.id.learn_detail_lesson_group);
        learnGridView = (GridView) findViewById(R.id.learn_detail_lesson_star);
        rankView = (TextView) findViewById(R.id.learn_detail_lesson_labels);
        performDetailLabel = (TextView) findViewById(R.id.tv_perform_detail);
        lessonLabel = (TextView) findViewById(R.id.lesson_detail_label);
        coinLayout = (LinearLayout) findViewById(R.id.coin_layout);
        starImage1 = (ImageView) findViewById(R.id.star_img_1);
        starImage2 = (ImageView) findViewById(R.id.star_img_2);
        starImage3 = (ImageView) findViewById(R.id.star_img_3);
        starImage4 = (ImageView) findViewById(R.id.star_img_4);
        starImage5 = (ImageView) findViewById(R.id.star_img_5);
        rankListView = (ListView) findViewById(R.id.rank_list_view);


        // Binds the current user's avatar before parseIntent, so the rank adapter's avatar
        // listener set later can replace it.
        ImageLoader.getInstance().bindImage(lesson_detail_avatar, User.getInstance().getAvatar());
        // Runs last: both branches it selects touch views looked up above and may start network
        // requests.
        parseIntent();
    }

    /**
     * Wires the back button, the scroll and touch listeners, and two throttled click streams.
     */
    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The enter and exit calls bracket the handler body so the monitoring agent times
                // the click; finish closes this screen.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The listener and the helpers below are built with this activity so they can call back
        // into it.
        lesson_detail_sv.setScrollToBottomListener(new ScrollStateListener(this));

        rankListView.setOnTouchListener(new AchievementLearnDetailScrollListener(this));

        // throttleFirst passes the first click and drops any further clicks on the same label for
        // the next 3 seconds. For example, taps at 0 s, 1 s and 3.5 s deliver the taps at 0 s and
        // 3.5 s.
        RxView.clicks(performDetailLabel).
                throttleFirst(3L, TimeUnit.SECONDS).
                subscribe(new AchievementLearnDetailScoreAction(this));

        // Same 3-second throttle on a second label, feeding a separate action object.
        RxView.clicks(learnDetailLessonPerformDetail).
                throttleFirst(3L, TimeUnit.SECONDS).
                subscribe(new AchievementLearnDetailRetryScoreAction(this));

    }


    /**
     * Values copied from intent extras in parseIntent. Missing int extras keep
     * AppConstants.invalidValue, and missing string extras are null.
     */
    private int lessonStar;
    private String lessonScore;
    private String lessonName;
    int lessonRecordId;
    int classProgressId;
    private int classTimesId;
    private int isAnswer;
    int courseType;
    private int classType;
    /**
     * Package-private buffer shared through field access; nothing in this class writes to it.
     */
    StringBuffer contentBuffer = new StringBuffer();

    // 查询指定Lesson的课评信息
    final void loadClassProgress() {
        // Requests the class progress record for classProgressId. The response goes to
        // ClassRankCallback, which is given this activity.
        LogUtil.log_I("LearnDetail", "classProgressId:" + classProgressId);
        HttpUtils.get(this, "https://service.lessons.example/api/classes/progress/lessonrecord/" + classProgressId, null, User.getToken(),
                new ClassRankCallback(this));
    }

    /**
     * Package-private flag that starts false; no method in this class reads or sets it.
     */
    boolean hasLoaded = false;

    /**
     * Fetches the lesson record for lessonRecordId with the user's token. LessonRecordCallback
     * receives the response together with this activity.
     */
    private void loadLessonRecord() {
        HttpUtils.get(AchievementLearnDetailActivity.this, "https://service.lessons.example/api/lessonrecord/" + lessonRecordId, null,
                User.getToken(), new LessonRecordCallback(this));
    }


    /**
     * Copies the launch extras into fields and chooses the screen layout. The keys must match the
     * sender exactly, including "lessonRecordID" and "ClassType".
     */
    private void parseIntent() {
        Intent intent = getIntent();
        lessonStar = intent.getIntExtra("lessonStar", AppConstants.invalidValue);
        lessonScore = intent.getStringExtra("lessonScore");
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        lessonName = intent.getStringExtra("lessonName");
        classProgressId = intent.getIntExtra("classProgressId", AppConstants.invalidValue);
        classTimesId = intent.getIntExtra("classTimesId", AppConstants.invalidValue);
        isAnswer = intent.getIntExtra("isAnswer", AppConstants.invalidValue);
        courseType = intent.getIntExtra("courseType", AppConstants.invalidValue);
        classType = intent.getIntExtra("ClassType", AppConstants.invalidValue);
        LogUtil.log_I("LearnDetail", "classTimesId:" + classTimesId);
        LogUtil.log_I("LearnDetail", "lessonRecordID:" + lessonRecordId);
        LogUtil.log_I("LearnDetail", "courseType:" + courseType);
        // ClassType 1 takes the self view, which only loads class times. Every other value,
        // including a missing extra, builds the lesson views and also requests coin bills.
        if (classType == 1) {
            setupSelfView();
        } else {
            initlessonViews();
            loadLilyCoinBills();
        }
    }


    /**
     * Builds the lesson layout for courseType and draws the star rating from the intent. It ends
     * by requesting the lesson record, so its response arrives after these views are set.
     */
    private void initlessonViews() {

        /**
         * ---------设置头顶栏
         */
        setupTitleByType(courseType);
        // rankAdapter is created only on this path; showRank relies on it.
        rankAdapter = new ClassRankAdapter(this);
        rankListView.setAdapter(rankAdapter);
        scoreView.setText(lessonScore);
        learnDetailShowScore.setText(lessonScore);
        learnDetailLessonGradeDescribe.setText(lessonScore);
        lessonNameView.setText(lessonName);
        // The adapter calls this with whether the entry is first and a photo path. An empty path
        // picks a local drawable (first-rank photo or default). A non-empty path is loaded from
        // the fixed host prefix as a circular, center-cropped image.
        rankAdapter.setAvatarListener((isfirst, photoUrl) -> {
            if (TextUtils.isEmpty(photoUrl)) {
                if (isfirst) {
                    lesson_detail_avatar.setImageResource(R.drawable.photo_class_rank_first);
                } else {
                    lesson_detail_avatar.setImageResource(R.drawable.photo_task_default);
                }
            } else {
                // RGB_565 halves the memory per pixel compared with ARGB_8888. A failed load falls
                // back to the first-rank photo drawable.
                ImageOptions imageOptions = new ImageOptions.Builder()
                        .setFadeIn(true)
                        .setCircular(true)
                        .setConfig(Bitmap.Config.RGB_565)
                        .setPlaceholderScaleType(ImageView.ScaleType.MATRIX)
                        .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        .setFailureDrawableId(R.drawable.photo_class_rank_first)
                        .build();
                org.xutils.x.image().bind(lesson_detail_avatar, "http://fedynamic.lessons.example/" + photoUrl, imageOptions);
            }
        });


        // Stars are drawn only for an answered lesson (isAnswer neither notAnswered nor invalid)
        // whose course type is not 2. A lessonStar outside 1 to 5, including the invalid default,
        // matches no case and leaves all stars and the remark unchanged.
        if (isAnswer != AppConstants.notAnswered && isAnswer != AppConstants.invalidValue && courseType != 2) {
            switch (lessonStar) {
                case 1:
                    starImage1.setImageResource(R.drawable.star);

                    // Within each star case, the remark comes from a fixed string for boxedThree
                    // and boxedTwo, from the *_zhuanlan resources for boxedSeven and boxedEight,
                    // and from the plain star_text resources for every other type.
                    if (courseType == AppConstants.boxedThree || courseType == AppConstants.boxedTwo) {
                        remarkView.setText("学生表达意思有些不正确，只能通过中心词汇或词组回答，表达不完整，流利度差，对故事的理解不到位，需要多听随堂录音。");
                    } else if (courseType == AppConstants.boxedSeven || courseType == AppConstants.boxedEight) {
                        remarkView.setText(R.string.star_text_1_zhuanlan);
                    } else {
                        remarkView.setText(R.string.star_text_1);
                    }

                    break;
                case 2:
                    starImage1.setImageResource(R.drawable.star);
                    starImage2.setImageResource(R.drawable.star);

                    if (courseType == AppConstants.boxedThree || courseType == AppConstants.boxedTwo) {
                        remarkView.setText("学生表达意思基本正确，但只能通过中心词汇或词组回答，表达不够完整，流利度弱，对故事的理解不够到位，需要多听随堂录音。");
                    } else if (courseType == AppConstants.boxedSeven || courseType == AppConstants.boxedEight) {
                        remarkView.setText(R.string.star_text_2_zhuanlan);
                    } else {
                        remarkView.setText(R.string.star_text_2);
                    }

                    break;
                case 3:
                    starImage1.setImageResource(R.drawable.star);
                    starImage2.setImageResource(R.drawable.star);
                    starImage3.setImageResource(R.drawable.star);

                    if (courseType == AppConstants.boxedThree || courseType == AppConstants.boxedTwo) {
                        remarkView.setText("学生表达意思基本正确，但有些内容不够完整，回答流利度需要提高，对故事的理解一般。");
                    } else if (courseType == AppConstants.boxedSeven || courseType == AppConstants.boxedEight) {
                        remarkView.setText(R.string.star_text_3_zhuanlan);
                    } else {
                        remarkView.setText(R.string.star_text_3);
                    }
                    break;
                case 4:
                    starImage1.setImageResource(R.drawable.star);
                    starImage2.setImageResource(R.drawable.star);
                    starImage3.setImageResource(R.drawable.star);
                    starImage4.setImageResource(R.drawable.star);

                    if (courseType == AppConstants.boxedThree || courseType == AppConstants.boxedTwo) {
                        remarkView.setText("学生表达很地道，表达意思正确，完整，回答比较流利，对故事的理解到位。");
                    } else if (courseType == AppConstants.boxedSeven || courseType == AppConstants.boxedEight) {
                        remarkView.setText(R.string.star_text_4_zhuanlan);
                    } else {
                        remarkView.setText(R.string.star_text_4);
                    }
                    break;
                case 5:
                    starImage1.setImageResource(R.drawable.star);
                    starImage2.setImageResource(R.drawable.star);
                    starImage3.setImageResource(R.drawable.star);
                    starImage4.setImageResource(R.drawable.star);
                    starImage5.setImageResource(R.drawable.star);

                    if (courseType == AppConstants.boxedThree || courseType == AppConstants.boxedTwo) {
                        remarkView.setText("学生表达很出色，表达意思正确，完整，而且回答很流利，对故事的理解很通透。");
                    } else if (courseType == AppConstants.boxedSeven || courseType == AppConstants.boxedEight) {
                        remarkView.setText(R.string.star_text_5_zhuanlan);
                    } else {
                        remarkView.setText(R.string.star_text_5);
                    }
                    break;
            }
        }

        // Runs after setupTitleByType and overrides it. For course type 2, the final else branch
        // there makes the coin layout visible, and this line hides it again.
        if (courseType == 2 || courseType == AppConstants.boxedEight || courseType == AppConstants.boxedSeven) {
            coinLayout.setVisibility(View.GONE);
        }
        // Requested last, so that any callback updates land on views already set up above.
        loadLessonRecord();
    }


    /**
     * Self-view setup: shows the user's name (or the placeholder when empty), shows the
     * student-show section, hides both coin views, attaches a RankAdapter and then loads class
     * times.
     */
    private void setupSelfView() {

        String name = TextUtils.isEmpty(User.getInstance().getName()) ? "昵称" : User.getInstance().getName();
        lesson_detail_name.setText(name);

        //学生秀
        userInfoLayout.setVisibility(View.VISIBLE);
        learn_user_display.setVisibility(View.VISIBLE);

        //获得奖励
        coinLayout.setVisibility(View.GONE);
        lesson_detail_lily_coin.setVisibility(View.GONE);

        //全班排行榜
        lessonAdapter = new RankAdapter(this);
        rankListView.setAdapter(lessonAdapter);

        loadClassTimes();

    }

    /**
     * Set only by initlessonViews; showRank passes ranking data to it.
     */
    private ClassRankAdapter rankAdapter;

    /**
     * Gives the ranking to the adapter, then finds the current user's dense rank. Equal scores
     * share a place, and the next distinct score takes the next place.
     */
    final void showRank(List<ClassRankBean.DataBean> data) {
        rankAdapter.setRanks(data, courseType);

        // The list returned holds distinct scores from highest to lowest, so a score's index plus
        // one is its place.
        List<Integer> rankList = computeRanking(data);

        // Stops at the first entry whose user id equals the current user's. If no entry matches,
        // rankView keeps its previous text.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUserLazy().getId() == User.getInstance().getUserId()) {
                // Example: scores 90, 85, 85, 70 give the distinct list [90, 85, 70]. A user with
                // 85 gets index 1, which is shown as "2".
                int rank = rankList.indexOf(data.get(i).getScore());
                rankView.setText(String.valueOf(rank + 1));
                break;
            }
        }
    }

    /**
     * Posts the lesson record id as a JSON body and parses the reply as LessonLilyCoinBean,
     * passing it to LilyCoinCountCallback.
     */
    private void loadLilyCoinBills() {
        // The id is stored as a string, so the body becomes {"lessonRecordId":"123"} with a quoted
        // value for id 123.
        Map<String, String> param = new HashMap<>();
        param.put("lessonRecordId", String.valueOf(lessonRecordId));
        // NBSJSONObjectInstrumentation.toString serialises the object through the monitoring
        // agent's wrapper instead of calling JSONObject.toString directly.
        HttpUtils.postJson(AchievementLearnDetailActivity.this,
                LessonLilyCoinBean.class,
                "https://service.lessons.example/api/user/bills",
                NBSJSONObjectInstrumentation.toString(new JSONObject(param)),
                User.getToken(),
                new LilyCoinCountCallback(this));
    }


    /**
     * Sets the title and shows or hides sections for each course type. A branch that does not
     * mention a view leaves it as the layout or earlier code left it. For example, lessonLabel is
     * untouched for type 4, boxedThree and boxedSix. Only the type 5 branch shows
     * performDetailLabel, and only the final else branch shows learnDetailScoreGroup.
     */
    private void setupTitleByType(int type) {
        // Type 5 shows the reward and show sections and hides coins, the remark and both grade
        // groups.
        if (type == 5) {
            titleLabel.setText("表现详情");
            performDetailLabel.setVisibility(View.VISIBLE);
            lesson_detail_lily_coin.setVisibility(View.GONE);
            lessonLabel.setVisibility(View.GONE);
            coinLayout.setVisibility(View.GONE);
            remarkView.setVisibility(View.GONE);
            learnDetailReward.setVisibility(View.VISIBLE);
            learnDetailShow.setVisibility(View.VISIBLE);
            learnDetailScoreGroup.setVisibility(View.GONE);
            learnDetailLessonGrade.setVisibility(View.GONE);
        } else if (type == 4 || type == AppConstants.boxedThree) {
            titleLabel.setText("测评详情");
            performDetailLabel.setVisibility(View.GONE);
            lesson_detail_lily_coin.setVisibility(View.VISIBLE);
            coinLayout.setVisibility(View.VISIBLE);
            remarkView.setVisibility(View.VISIBLE);
            learnDetailReward.setVisibility(View.GONE);
            learnDetailShow.setVisibility(View.GONE);
            learnDetailScoreGroup.setVisibility(View.GONE);
            learnDetailLessonGrade.setVisibility(View.VISIBLE);
            learn_user_display.setVisibility(View.GONE);
        } else if (type == AppConstants.boxedTwo) {
            titleLabel.setText("学习详情");
            performDetailLabel.setVisibility(View.GONE);
            lesson_detail_lily_coin.setVisibility(View.VISIBLE);
            lessonLabel.setVisibility(View.VISIBLE);
            coinLayout.setVisibility(View.VISIBLE);
            remarkView.setVisibility(View.GONE);
            learnDetailReward.setVisibility(View.VISIBLE);
            learnDetailShow.setVisibility(View.VISIBLE);
            learnDetailScoreGroup.setVisibility(View.GONE);
            learnDetailLessonGrade.setVisibility(View.VISIBLE);
        } else if (type == AppConstants.boxedSix) {
            titleLabel.setText("测评详情");
            performDetailLabel.setVisibility(View.GONE);
            lesson_detail_lily_coin.setVisibility(View.VISIBLE);
            coinLayout.setVisibility(View.GONE);
            remarkView.setVisibility(View.VISIBLE);
            learnDetailReward.setVisibility(View.GONE);
            learnDetailShow.setVisibility(View.GONE);
            learnDetailScoreGroup.setVisibility(View.GONE);
            learnDetailLessonGrade.setVisibility(View.VISIBLE);
            learn_user_display.setVisibility(View.GONE);
        } else if (type == AppConstants.boxedSeven || type == AppConstants.boxedEight) {
            titleLabel.setText("测评详情");
            performDetailLabel.setVisibility(View.GONE);
            lesson_detail_lily_coin.setVisibility(View.GONE);
            lessonLabel.setVisibility(View.GONE);
            coinLayout.setVisibility(View.GONE);
            remarkView.setVisibility(View.VISIBLE);
            learnDetailReward.setVisibility(View.GONE);
            learnDetailShow.setVisibility(View.GONE);
            learnDetailScoreGroup.setVisibility(View.GONE);
            learnDetailLessonGrade.setVisibility(View.VISIBLE);
        } else {//其余
            titleLabel.setText("学习详情");
            performDetailLabel.setVisibility(View.GONE);
            lesson_detail_lily_coin.setVisibility(View.VISIBLE);
            lessonLabel.setVisibility(View.VISIBLE);
            coinLayout.setVisibility(View.VISIBLE);
            remarkView.setVisibility(View.VISIBLE);
            learnDetailReward.setVisibility(View.GONE);
            learnDetailShow.setVisibility(View.GONE);
            learnDetailScoreGroup.setVisibility(View.VISIBLE);
            learnDetailLessonGrade.setVisibility(View.GONE);
        }
    }

    /**
     * Asks whether lesson lessonId is self-reading only. The original lesson record goes to
     * SelfReadingCheckCallback along with this activity so it can be used when the answer arrives.
     */
    void requestOnlySelfReading(int lessonId, final LessonRecordBean lessonRecordBean) {
        HttpUtils.request(AchievementLearnDetailActivity.this,
                "https://service.lessons.example/api/lessons/isOnlySelfReading/" + lessonId,
                null, User.getToken(),
                new SelfReadingCheckCallback(this, lessonRecordBean));
    }

    /**
     * Chooses the remark and coin visibility from the lesson record. It checks three cases in
     * order: self reading, then lessons.type being objectiveType or boxedThree, then lessonMode 6,
     * 7 or 8, with a final fallback.
     */
    void showRemark(boolean isSelfReading, LessonRecordBean baseInfo) {
        // getData and getLessons must be non-null here; the lesson type is read before any branch.
        int lessonType = baseInfo.getData().getLessons().getType();

        // Self-reading lessons show the record's own remark text and never show coins.
        if (isSelfReading) {
            remarkView.setText(baseInfo.getData().getSelfReadingRemark());
            coinLayout.setVisibility(View.GONE);
        } else {
            // Objective or boxedThree lessons show coins and draw stars from the record's getStart
            // value, using the same 1 to 5 fill pattern as initlessonViews. The remark text here
            // has no zhuanlan variant.
            if (lessonType == AppConstants.objectiveType || lessonType == AppConstants.boxedThree) {
                coinLayout.setVisibility(View.VISIBLE);

                // A start value outside 1 to 5 matches no case and leaves the stars and remark
                // unchanged.
                switch (baseInfo.getData().getStart()) {
                    case 1:
                        starImage1.setImageResource(R.drawable.star);
                        if (courseType == AppConstants.boxedThree || courseType == AppConstants.boxedTwo) {
                            remarkView.setText("学生表达意思有些不正确，只能通过中心词汇或词组回答，表达不完整，流利度差，对故事的理解不到位，需要多听随堂录音。");
                        } else {
                            remarkView.setText(R.string.star_text_1);
                        }

                        break;
                    case 2:
                        starImage1.setImageResource(R.drawable.star);
                        starImage2.setImageResource(R.drawable.star);

                        if (courseType == AppConstants.boxedThree || courseType == AppConstants.boxedTwo) {
                            remarkView.setText("学生表达意思基本正确，但只能通过中心词汇或词组回答，表达不够完整，流利度弱，对故事的理解不够到位，需要多听随堂录音。");
                        } else {
                            remarkView.setText(R.string.star_text_2);
                        }

                        break;
                    case 3:
                        starImage1.setImageResource(R.drawable.star);
                        starImage2.setImageResource(R.drawable.star);
                        starImage3.setImageResource(R.drawable.star);

                        if (courseType == AppConstants.boxedThree || courseType == AppConstants.boxedTwo) {
                            remarkView.setText("学生表达意思基本正确，但有些内容不够完整，回答流利度需要提高，对故事的理解一般。");
                        } else {
                            remarkView.setText(R.string.star_text_3);
                        }

                        break;
                    case 4:
                        starImage1.setImageResource(R.drawable.star);
                        starImage2.setImageResource(R.drawable.star);
                        starImage3.setImageResource(R.drawable.star);
                        starImage4.setImageResource(R.drawable.star);

                        if (courseType == AppConstants.boxedThree || courseType == AppConstants.boxedTwo) {
                            remarkView.setText("学生表达很地道，表达意思正确，完整，回答比较流利，对故事的理解到位。");
                        } else {
                            remarkView.setText(R.string.star_text_4);
                        }

                        break;
                    case 5:
                        starImage1.setImageResource(R.drawable.star);
                        starImage2.setImageResource(R.drawable.star);
                        starImage3.setImageResource(R.drawable.star);
                        starImage4.setImageResource(R.drawable.star);
                        starImage5.setImageResource(R.drawable.star);

                        if (courseType == AppConstants.boxedThree || courseType == AppConstants.boxedTwo) {
                            remarkView.setText("学生表达很出色，表达意思正确，完整，而且回答很流利，对故事的理解很通透。");
                        } else {
                            remarkView.setText(R.string.star_text_5);
                        }
                        break;
                }

            } else if (lessonMode == 6 || lessonMode == 7 || lessonMode == 8) {
                // This branch and the fallback both hide coins and map the score level string to a
                // number from 0 to 5.
                coinLayout.setVisibility(View.GONE);

                // getScoreLevel must be non-null here, because a switch on a null String throws
                // NullPointerException.
                String score_level = baseInfo.getData().getScoreLevel();
                int level;
                switch (score_level) {
                    case "Poor"://有点糟
                        level = 0;
                        break;
                    case "Average"://一般
                        level = 1;
                        break;
                    case "Good"://还行
                        level = 2;
                        break;
                    case "Great"://已经不错了
                        level = 3;
                        break;
                    case "Fantastic"://已经很出色了
                        level = 4;
                        break;
                    case "Excellent"://已经很卓越了
                        level = 5;
                        break;
                    // Any string other than the six listed maps to -1, which matches no case
                    // below, so the remark stays as it was.
                    default:
                        level = -1;
                        break;
                }
                // Levels 0 to 3 map one to one onto star texts 1 to 4. Both 4 ("Fantastic") and 5
                // ("Excellent") share star text 5, so six levels fit five texts.
                switch (level) {
                    case 0:
                        remarkView.setText(R.string.star_text_1_zhuanlan);
                        break;
                    case 1:
                        remarkView.setText(R.string.star_text_2_zhuanlan);
                        break;
                    case 2:
                        remarkView.setText(R.string.star_text_3_zhuanlan);
                        break;
                    case 3:
                        remarkView.setText(R.string.star_text_4_zhuanlan);
                        break;
                    // Falls through from case 4, so 4 and 5 show the same text.
                    case 4:
                    case 5:
                        remarkView.setText(R.string.star_text_5_zhuanlan);
                        break;
                }
            } else {
                // Fallback for any other lesson type and mode. It uses the same level mapping but
                // sets fixed strings instead of resources.
                coinLayout.setVisibility(View.GONE);

                // The same non-null requirement on the score level applies as in the branch above.
                String score_level = baseInfo.getData().getScoreLevel();
                int level;
                switch (score_level) {
                    case "Poor"://有点糟
                        level = 0;
                        break;
                    case "Average"://一般
                        level = 1;
                        break;
                    case "Good"://还行
                        level = 2;
                        break;
                    case "Great"://已经不错了
                        level = 3;
                        break;
                    case "Fantastic"://已经很出色了
                        level = 4;
                        break;
                    case "Excellent"://已经很卓越了
                        level = 5;
                        break;
                    default:
                        level = -1;
                        break;
                }
                // Same mapping as above: 4 and 5 share the top sentence, and -1 changes nothing.
                switch (level) {
                    case 0:
                        remarkView.setText("学生表达意思有些不正确，只能通过中心词汇或词组回答，表达不完整，流利度差，对故事的理解不到位，需要多听随堂录音。");
                        break;
                    case 1:
                        remarkView.setText("学生表达意思基本正确，但只能通过中心词汇或词组回答，表达不够完整，流利度弱，对故事的理解不够到位，需要多听随堂录音。");
                        break;
                    case 2:
                        remarkView.setText("学生表达意思基本正确，但有些内容不够完整，回答流利度需要提高，对故事的理解一般。");
                        break;
                    case 3:
                        remarkView.setText("学生表达很地道，表达意思正确，完整，回答比较流利，对故事的理解到位。");
                        break;
                    case 4:
                    case 5:
                        remarkView.setText("学生表达很出色，表达意思正确，完整，而且回答很流利，对故事的理解很通透。");
                        break;
                }
            }


        }
    }

    /**
     * Fills the user's name and class from the lesson record. For every course type except 3 and
     * 6, it also hides the student-show section and shows the coin reward from the bills.
     */
    void showUserInfo(LessonRecordBean detail) {


        // Name fallback order: EName, then babyname, then the fixed placeholder. TextUtils.isEmpty
        // treats null and "" alike.
        String name;
        if (TextUtils.isEmpty(detail.getData().getUserLazy().getEName())) {
            if (TextUtils.isEmpty(detail.getData().getUserLazy().getBabyname())) {
                name = "昵称";
            } else {
                name = detail.getData().getUserLazy().getBabyname();
            }
        } else {
            name = detail.getData().getUserLazy().getEName();
        }

        lesson_detail_name.setText(name);
        lesson_detail_class.setText(detail.getData().getClassName());

        // For course types 3 and 6 the student-show section and coin texts are left as they were.
        if (courseType != 3 && courseType != 6) {
            //学生秀
            userInfoLayout.setVisibility(View.GONE);
            learn_user_display.setVisibility(View.GONE);

            //获得奖励
            if (detail.getData().getBills() != null) {
                // Bills with a total of 0 or less hide the coin row, but the texts below are still
                // written.
                if (detail.getData().getBills().getTotal() > 0) {
                    lesson_detail_lily_coin.setVisibility(View.VISIBLE);
                } else {
                    lesson_detail_lily_coin.setVisibility(View.GONE);
                }
                // Example: a total of 5 gives "+5枚" here and "5" in the reward view.
                lilyCoinView.setText("+" + detail.getData().getBills().getTotal() + "枚");
                learnDetailRewardLily.setText(String.valueOf(detail.getData().getBills().getTotal()));
            }
        }

    }


    /**
     * Student-show group, looked up in initView and toggled in setupSelfView and showUserInfo.
     */
    private LinearLayout userInfoLayout;

    /**
     * Package-private score value; no method in this class reads or writes it.
     */
    float score;

    /**
     * 查询Class的上课的时间
     */
    private void loadClassTimes() {

        // Used on the ClassType 1 path: queries class times by classTimesId. The id is appended as
        // a query parameter, so a missing extra sends AppConstants.invalidValue.
        LogUtil.log_I("LearnDetail", "classTimesId:" + classTimesId);

        // LearnDetailCallback receives the response together with this activity.
        HttpUtils.get(AchievementLearnDetailActivity.this, "https://service.lessons.example/api/classTimes/find?classTimesId=" + classTimesId, null,
                User.getToken(), new LearnDetailCallback(this));
    }


    /**
     * Backing list returned by computeRanking; showRank looks up scores in it with indexOf.
     */
    private List<Integer> scoreList = new ArrayList<>();

    // 分数去重后从高到低排列
    private List<Integer> computeRanking(List<ClassRankBean.DataBean> rank) {

        // The set removes duplicate scores, so equal scores share one place in the ranking.
        HashSet h = new HashSet();
        for (int j = 0; j < rank.size(); j++) {
            h.add(rank.get(j).getScore());
        }

        // A HashSet has no fixed order, so the copied values are sorted below.
        for (Object integer : h
                ) {
            scoreList.add((Integer) integer);
        }

        // Sorting ascending and then reversing gives highest first. For example, {70, 90, 85}
        // becomes [70, 85, 90] and then [90, 85, 70].
        Collections.sort(scoreList);
        Collections.reverse(scoreList);
        // The field itself is returned, so showRank reads the same list that is stored here.
        return scoreList;
    }

    /**
     * Starts the agent's trace before super.onCreate so the base class's creation work falls
     * inside it, then marks the end of creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(AchievementLearnDetailActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key press to the agent, then keeps the default key handling and its result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,AchievementLearnDetailActivity.class.getName());
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Restart, resume and start all bracket the super call with agent begin and end hooks so each
     * lifecycle step is timed.
     */
    @Override
    protected void onRestart()
    {
        NBSAppInstrumentation.activityRestartBeginIns(AchievementLearnDetailActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume()
    {
        NBSAppInstrumentation.activityResumeBeginIns(AchievementLearnDetailActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart()
    {
        // Tells the agent's state monitor this activity started, before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(AchievementLearnDetailActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop()
    {
        // Reports the stop to the state monitor before super.onStop; unlike the other hooks, there
        // is no end call after it.
        NBSApplicationStateMonitor.getInstance().activityStopped(AchievementLearnDetailActivity.class.getName());
        super.onStop();
    }

}
