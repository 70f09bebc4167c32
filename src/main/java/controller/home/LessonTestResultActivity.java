/*
 * Shows the result screen after an in-lesson test and then decides which screen the learner goes
 * to next. initView reads the intent extras into fields and chooses which views to show from
 * elementType. It then fills the right and total counts, the score icon and the avatar, and starts
 * the user-info and lesson-record requests; each request hands this activity to its callback
 * object. Button taps close the screen, ask the server whether the lesson is a scene lesson, or
 * open the next element, a certificate or a report. routeAfterResult sorts the lesson's element
 * records by level, finds the one after the current evaluation and starts the matching player,
 * loading or report screen. Several fields and methods have package access, so other classes in
 * this package, such as those callbacks, can read and call them.
 */
package controller.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.LessonRecordBean;
import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;

import view.CircleImageView;

/**
 * 测试结果界面
 */


@NBSInstrumented
public class LessonTestResultActivity extends BaseActivity {
    /**
     * Compared with the timed-out lesson in courseTimeOut, and forwarded as "lessonID" to every
     * next screen and to the scene-lesson query.
     */
    int lessonId;
    /**
     * Record id of the element just tested. It is matched in playNextElement and showElementScore,
     * and playNextElement overwrites it with the next evaluation element's record id before
     * leaving.
     */
    int elementRecordId;
    /**
     * Element id, not record id, of the tested evaluation. routeAfterResult matches it against
     * getElement().getId() and passes it to loadElementDetails.
     */
    int evaluationId;
    String audioName;
    /**
     * When this equals "LessonDetailsActivity", the action button reads "确定" and a tap only
     * finishes, instead of querying the lesson scene.
     */
    private String origin;
    int type;
    /**
     * Chooses the layout variant and the report screen. 1 shows the continue block and score icon;
     * 4, 5 and 10 show the score layout, level icon and score text. Defaults to 1 when the intent
     * has no "ElementType".
     */
    int elementType;
    /**
     * Both counts hold AppConstants.invalidValue when their extra is missing; initView then shows
     * 0 for both.
     */
    private int rightCount;
    private int evaluationCount;
    /**
     * Starts at invalidValue from the constructor and is forwarded as the int "courseStage" extra.
     * The incoming string extra of the same key goes to courseStageName instead.
     */
    int courseStageId;
    private String courseStageName;
    TextView nextButton;
    LinearLayout contentLayout;
    /**
     * Holds the incoming "courseRecordID" extra and is forwarded under that same key.
     */
    int courseIdFalg;
    /**
     * Read by playNextElement and showElementScore, which both dereference it, so it must be set
     * before the next button is tapped or scores are shown.
     */
    LessonRecordBean lessonRecord;

    //skip params
    int courseId;
    int lessonRecordId;


    TextView actionButton;
    private TextView rightCountView;
    private TextView totalCountView;
    boolean isJump = false;
    boolean hasNavigated = false;
    private ImageView scoreIcon;
    private ImageView backgroundImage;
    private ImageView levelIcon;
    private LinearLayout scoreLayout;
    private TextView scoreText;
    private LinearLayout continueLayout;
    private CircleImageView avatarView;
    private TextView certificateButton;
    /**
     * The certificate coin, name and url come from the intent and are only passed on as extras to
     * the two report screens.
     */
    int certificateLilyCoin;
    String certificateName;
    String certificateUrl;
    TextView reportButton;


    /**
     * Stays AppConstants.invalidValue until routeAfterResult stores the lesson's type from the
     * server record.
     */
    int lessonType;


    /**
     * Starting both ids at AppConstants.invalidValue keeps an id that was never supplied distinct
     * from any real id.
     */
    public LessonTestResultActivity() {
        lessonType = AppConstants.invalidValue;
        courseStageId = AppConstants.invalidValue;
    }

    /**
     * Only wraps super.onCreate with tracing hooks; the screen itself is built in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LessonTestResultActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The base class handles the timeout first. The lesson-timeout notice appears only when the
     * timed-out lesson is the one this result belongs to.
     */
    @Override
    protected void courseTimeOut(int courseID, int lessonID, boolean isSyncResult) {
        super.courseTimeOut(courseID, lessonID, isSyncResult);
        if (lessonId == lessonID) {
            AppUtil.showLessonTimeOut(this, courseID, isSyncResult);
        }
    }


    /**
     * Order matters here. The no-title feature must be requested before setContentView, or Android
     * throws. Views must be looked up before the elementType branch changes their visibility. The
     * counts must be read before updateScoreIcon uses them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_test_result_hep);
        backgroundImage = findViewById(R.id.hep_iv_testResultBackground);
        avatarView = findViewById(R.id.hep_civ_avatar);
        rightCountView = findViewById(R.id.hep_tv_rightCount);
        totalCountView = findViewById(R.id.hep_tv_totalCount);
        scoreIcon = findViewById(R.id.hep_iv_score_icon);
        actionButton = findViewById(R.id.hep_tv_action_button);

        scoreLayout = findViewById(R.id.hep_ll_score_layout);
        continueLayout = findViewById(R.id.hep_ll_continue_upload);
        scoreText = findViewById(R.id.hep_tv_scoreText);
        levelIcon = findViewById(R.id.hep_iv_icon_level);
        contentLayout = findViewById(R.id.ll_totalContainer_hep);

        certificateButton = findViewById(R.id.hep_tv_certificate);
        nextButton = findViewById(R.id.hep_tv_next_only_button);
        reportButton = findViewById(R.id.btn_view_report);

        // Missing int extras fall back to AppConstants.invalidValue; missing string extras become
        // null.
        Intent intent = getIntent();
        courseId = intent.getIntExtra("courseID", AppConstants.invalidValue);
        courseIdFalg = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);

        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        elementRecordId = intent.getIntExtra("elementRecordID", AppConstants.invalidValue);
        evaluationId = intent.getIntExtra("evaluationID", AppConstants.invalidValue);
        rightCount = intent.getIntExtra("current_right_count", AppConstants.invalidValue);
        evaluationCount = intent.getIntExtra("current_evaluation_count", AppConstants.invalidValue);
        certificateUrl = intent.getStringExtra("certificateUrl");
        audioName = intent.getStringExtra("audioName");
        courseStageName = intent.getStringExtra("courseStage");
        certificateLilyCoin = intent.getIntExtra("certificateLilyCoin", AppConstants.invalidValue);
        certificateName = intent.getStringExtra("certificateName");
        elementType = intent.getIntExtra("ElementType", 1);

        LogUtil.log_I("dev", "certificateUrl:" + certificateUrl);
        LogUtil.log_I("dev", "elementRecordID:" + elementRecordId);


        origin = intent.getStringExtra("origin");


        // The three branches differ only in which blocks are visible. For any element type other
        // than 1, 4, 5 or 10, the layout's own visibility and button text stay unchanged.
        if (elementType == 1) {
            levelIcon.setVisibility(View.GONE);
            scoreText.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.GONE);
            continueLayout.setVisibility(View.VISIBLE);
            scoreIcon.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty guards against a null origin before equals is called.
            if (!TextUtils.isEmpty(origin) && origin.equals("LessonDetailsActivity")) {
                actionButton.setText("确定");
            } else {
                actionButton.setText("继续学习");
            }
        } else if (elementType == 5) {
            levelIcon.setVisibility(View.VISIBLE);
            scoreText.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.VISIBLE);
            continueLayout.setVisibility(View.GONE);
            scoreIcon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(origin) && origin.equals("LessonDetailsActivity")) {
                actionButton.setText("确定");
            } else {
                actionButton.setText("继续学习");
            }
        } else if (elementType == 4 || elementType == 10) {
            levelIcon.setVisibility(View.VISIBLE);
            scoreText.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.VISIBLE);
            continueLayout.setVisibility(View.GONE);
            scoreIcon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(origin) && origin.equals("LessonDetailsActivity")) {
                actionButton.setText("确定");
            } else {
                actionButton.setText("继续学习");
            }
        }

        // The real counts show only when both extras are present; if either is missing, both views
        // read 0.
        if (rightCount != AppConstants.invalidValue && evaluationCount != AppConstants.invalidValue) {
            rightCountView.setText(String.valueOf(rightCount));
            totalCountView.setText(String.valueOf(evaluationCount));
        } else {
            totalCountView.setText("0");
            rightCountView.setText("0");
        }


        // The locally saved avatar is bound at once. loadUserAvatar may later replace it once the
        // user request returns, and the lesson record request goes out last.
        ImageLoader.getInstance().bindImage(this, backgroundImage, R.drawable.hep_pic_test_results_page);
        loadUserInfo();
        updateScoreIcon();
        //本地保存的头像
        ImageLoader.getInstance().bindImage(avatarView, User.getInstance().getAvatar());
        loadLessonRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The immersive flags are reapplied whenever the window regains focus, because Android clears
     * hide-navigation flags after user interaction. SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from
     * API 19.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        setTransparentBars();
    }

    /**
     * Wires the action button directly, and wires the score layout, certificate, next and report
     * taps through RxView click streams.
     */
    @Override
    protected void setListener() {
        super.setListener();

        //点击继续学习
        actionButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Coming from lesson details, the result only closes. Otherwise the server is
                // asked whether this lesson is a scene lesson, and TestResultCallback handles the
                // reply.
                if (!TextUtils.isEmpty(origin) && origin.equals("LessonDetailsActivity")) {
                    finish();
                } else {
                    checkLessonScene();
                }

                // The analytics click hooks run after the handler, including when finish() was
                // just called.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Score-layout taps are handed to TestResultConsumer, which receives this activity.
        RxView.clicks(scoreLayout)
                .subscribe(new TestResultConsumer(this));

        // Certificate taps go to LessonTestResultNavigateCallback. The next and report buttons use
        // throttleFirst of 3 seconds: the first tap passes and any tap in the following three
        // seconds is dropped, so a burst of taps opens one screen. Next plays the element after
        // the current one; report opens the free-evaluation report for lessonRecordId.
        RxView.clicks(certificateButton)
                .subscribe(new LessonTestResultNavigateCallback(this));

        //点击播放下一个元素
        RxView.clicks(nextButton)
                .throttleFirst(3L, TimeUnit.SECONDS)
                .subscribe(tick -> playNextElement(lessonRecord));

        //点击查看报告
        RxView.clicks(reportButton)
                .throttleFirst(3L, TimeUnit.SECONDS)
                .subscribe(tick -> skip("lessonRecordID", lessonRecordId,
                        "origin", "LessonTestResultActivity", FreeEvaluationReportActivity.class, -100, true));
    }

    /**
     * 根据正确率设置测试结果图标
     */
    private void updateScoreIcon() {
        // Percentage of right answers rounded half-up to a whole number. For 7 right of 9, 700 / 9
        // = 77.78, which rounds to 78 and falls in the 70–79 band.
        BigDecimal right = new BigDecimal(rightCount * 100);
        BigDecimal totalCount = new BigDecimal(evaluationCount);
        BigDecimal rate = right.divide(totalCount, 0, BigDecimal.ROUND_HALF_UP);
        int rateValue = rate.intValue();

        // An icon is chosen only for element type 1 or type AppConstants.typeThree; otherwise the
        // layout's icon stays. The bands are below 70, 70 to 79, and 80 or more.
        if (elementType == 1 || type == AppConstants.typeThree) {
            if (rateValue < 70) {
                scoreIcon.setImageResource(R.drawable.hep_icon_test_results_page_acne);
            } else if (rateValue >= 70 && rateValue < 80) {
                scoreIcon.setImageResource(R.drawable.hep_icon_test_results_page_average);
            } else {
                scoreIcon.setImageResource(R.drawable.hep_icon_test_results_page_oops);

            }
        }
    }

    /**
     * Fetches this lesson record with the user's token and passes the raw string response to
     * LessonTestResultDataCallback.
     */
    private void loadLessonRecord() {
        HttpUtils.getString(this, "https://service.kidslearning.example/api/lessonrecord/" + lessonRecordId, null, User.getToken(), new LessonTestResultDataCallback(this));
    }

    /**
     * Fetches the current user, parsed into UserBean, for UserInfoCallback2.
     */
    private void loadUserInfo() {
        HttpUtils.getJson(this, UserBean.class, "https://service.kidslearning.example/api/user", null, User.getToken(), new UserInfoCallback2(this));
    }

    /**
     * 判断课程场景
     */
    private void checkLessonScene() {
        // lessonId is widened to long in the path. TestResultCallback gets the scene-lesson
        // answer.
        HttpUtils.getString(this, "https://service.kidslearning.example/api/lessons/getLessonIsScene/" + (long) lessonId, null, User.getToken(), new TestResultCallback(this));
    }

    /**
     * Fetches the element with the given id and hands the already sorted element list on to
     * SceneIdCallback.
     */
    private void loadElementDetails(int evaluationId, List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> list) {
        HttpUtils.getString(this, "https://service.kidslearning.example/api/elements/" + evaluationId, null, User.getToken(), new SceneIdCallback(this, list));
    }

    /**
     * Finds the tested element by record id in the level-sorted list and acts on the next one.
     * Type 0 opens the video player; types 1, 4, 5 and 10 open the loading screen. If the tested
     * element is last, the screen finishes. With levels [1, 2, 3] and the match at index 1, the
     * element at index 2 decides. If no record matches, or the next type is none of these, nothing
     * happens.
     */
    private void playNextElement(LessonRecordBean lessonRecord) {
        List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> elementsList = lessonRecord.getData().getElementsRecordsLazy();
        // 排序
        Collections.sort(elementsList, (o1, o2) -> o1.getElement().getLevel() - o2.getElement().getLevel());
        for (int i = 0; i < elementsList.size(); i++) {
            if (elementsList.get(i).getId() == elementRecordId) {
                if ((i + 1) < elementsList.size()) {
                    if (elementsList.get(i + 1).getElement().getType() == 0) {
                        Intent intent = new Intent(this, AliyunPlayerActivity.class);
                        //视频id
                        intent.putExtra("vid", elementsList.get(i + 1).getElement().getVideo().getVid());
                        //视频ccid
                        intent.putExtra("ccVid", elementsList.get(i + 1).getElement().getVideo().getCcVid());
                        intent.putExtra("name", elementsList.get(i + 1).getElement().getVideo().getName());

                        intent.putExtra("Type", type);
                        intent.putExtra("videoID", elementsList.get(i + 1).getElement().getId());
                        intent.putExtra("elementRecordID", elementsList.get(i + 1).getId());
                        intent.putExtra("courseID", courseId);
                        intent.putExtra("lessonID", lessonId);
                        intent.putExtra("lessonRecordID", lessonRecordId);


                        startActivity(intent);
                        finish();
                        break;
                    } else if (elementsList.get(i + 1).getElement().getType() == 1
                            || elementsList.get(i + 1).getElement().getType() == 4
                            || elementsList.get(i + 1).getElement().getType() == 5
                            || elementsList.get(i + 1).getElement().getType() == 10) {
                        // elementRecordId is moved to the next element's record before skip, so
                        // the loading screen and this activity agree on it. The next element's
                        // count is stored in SensorBean for later analytics.
                        int evaluationID = elementsList.get(i + 1).getElement().getId();
                        //元素类容器记录id
                        elementRecordId = elementsList.get(i + 1).getId();
                        SensorBean.getInstance().setCount(elementsList.get(i + 1).getCount());
                        //启动元素加载页
                        skip(new String[]{"evaluationID",
                                        "courseID",
                                        "lessonRecordID",
                                        "elementRecordID",
                                        "Type",
                                        "lessonID"},
                                new int[]{
                                        evaluationID,
                                        courseId,
                                        lessonRecordId,
                                        elementRecordId,
                                        type,
                                        lessonId},
                                LessonLoadingActivity.class, -100, true);
                        break;
                    }
                } else {
                    // The tested element is the last one in level order, so there is no next
                    // element and the screen closes.
                    finish();
                }
            }
        }
    }

    /**
     * If the server has no head image, a default avatar is chosen by isBabySex: false gives the
     * default head, true the girl head. If the server has one but no local avatar is saved, it is
     * loaded and saved. If both exist, the local avatar bound in initView stays.
     */
    void loadUserAvatar(UserBean userProfile) {
        //如果数据库没有头像，使用默认头像
        if (TextUtils.isEmpty(userProfile.getData().getHeadImage())) {
            if (!userProfile.getData().isBabySex()) {
                avatarView.setImageResource(R.drawable.hep_pic_default_head);
            } else {
                avatarView.setImageResource(R.drawable.hep_pic_default_head_girl);
            }
        }
        //如果数据库有头像，且用户本地没有头像，下载头像
        else {
            if (TextUtils.isEmpty(User.getInstance().getAvatar())) {
                ImageLoader.getInstance().bindImage(avatarView, userProfile.getData().getHeadImage());
                User.getInstance().saveAvatar(userProfile.getData().getHeadImage());
            }
        }
    }

    /**
     * For the record matching elementRecordId, types 4 and 10 show the score level only when it is
     * non-empty, and type 5 shows "表现" plus the total score plus "分". A finish-evaluation
     * analytics event is then sent with course, class, lesson, the counts, the evaluation package
     * and replay data. This requires lessonRecord with its lesson set.
     */
    void showElementScore(List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> elementsList) {
        for (LessonRecordBean.DataBean.ElementsRecordsLazyBean element : elementsList) {
            if (element.getId() == elementRecordId) {
                if (elementType == 4 || elementType == 10) {
                    if (!TextUtils.isEmpty(element.getScoreLevel())) {
                        scoreText.setText(element.getScoreLevel());
                    }
                } else if (elementType == 5) {
                    scoreText.setText("表现" + element.getTotalScore() + "分");
                }
                //神策数据埋点
                SensorDataUtil.getInstance().sensorFinishEvaluation(courseId + "", SensorBean.getInstance().getCourseName(),
                        SensorBean.getInstance().getClassesID() + "", SensorBean.getInstance().getClassesName(),
                        lessonRecord.getData().getLessons().getId() + "", lessonRecord.getData().getLessons().getName(),
                        evaluationCount, rightCount,
                        element.getElement().getEvaluationPackage().getId() + "", element.getElement().getEvaluationPackage().getName(),
                        SensorBean.getInstance().getCurrentReplayCount(), SensorBean.getInstance().getTotalReplayCount(),
                        element.getCount(), SensorBean.getInstance().getProgressFrequency());
            }
        }
    }

    /**
     * Type 1 requests the scene variant of the lesson record, which includes element records and
     * scene data; any other type requests the plain record. Both replies go to
     * TestResultRecordCallback.
     */
    void loadLessonRecordByType(int type) {
        String url;
        if (type == 1) {
            //场景课元素
            url = "https://service.kidslearning.example/api/lessonrecord/elementRecordAndScene/" + lessonRecordId;
        } else {
            url = "https://service.kidslearning.example/api/lessonrecord/" + lessonRecordId;
        }
        HttpUtils.getRetrofit(this, url, null,
                User.getToken(),
                new TestResultRecordCallback(this));
    }

    /**
     * A null record or data finishes the screen. If the lesson is already answered, it jumps
     * straight to a report and returns. Otherwise it continues with the next element after the
     * tested evaluation.
     */
    void routeAfterResult(LessonRecordBean lessonRecord) {
        if (lessonRecord == null || lessonRecord.getData() == null) {
            finish();
            return;
        }
        lessonType = lessonRecord.getData().getLessons().getType();

        // Answered lessons: element type 5 opens the voice test report; a record type of
        // AppConstants.levelTwo or element type 4 opens the test report. Any other case opens
        // nothing but still returns.
        if (lessonRecord.getData().getIsAnswer() == 1) {
            if (elementType == 5) {
                skip(new String[]{"lessonRecordID",
                                "origin",
                                "certificateLilyCoin"},
                        new int[]{lessonRecordId,
                                20,
                                certificateLilyCoin},
                        new String[]{"certificateName",
                                "certificateUrl"},
                        new String[]{certificateName,
                                certificateUrl},
                        LessonVoiceTestReportActivity.class, -100, true);
            } else if (lessonRecord.getData().getType() == AppConstants.levelTwo || elementType == 4) {
                // elementRecordId is stored through SPUtil under "elementRecordID" before the
                // report opens.
                SPUtil.put("elementRecordID", elementRecordId);
                skip(new String[]{"ElementType",
                                "courseID",
                                "courseRecordID",
                                "lessonID",
                                "lessonRecordID",
                                "elementRecordID",
                                "origin",
                                "certificateLilyCoin"},
                        new int[]{lessonRecord.getData().getLessons().getType(),
                                courseId,
                                courseIdFalg,
                                lessonId,
                                lessonRecordId,
                                elementRecordId,
                                20,
                                certificateLilyCoin},
                        new String[]{"certificateName",
                                "certificateUrl"},
                        new String[]{certificateName,
                                certificateUrl},
                        LessonTestReportActivity.class, -100, true);
            }
            return;
        }

        List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> elementList = lessonRecord.getData().getElementsRecordsLazy();
        // 排序
        Collections.sort(elementList, (o1, o2) -> o1.getElement().getLevel() - o2.getElement().getLevel());
        // Matching here uses the element id against evaluationId, unlike playNextElement, which
        // matches record ids. The next element's type picks the route: 0 or 11 opens the video
        // player; 10, 1, 4 or 5 opens the loading screen; 12 opens the read-along player; -1 opens
        // lesson details as a scene.
        for (int i = 0; i < elementList.size(); i++) {
            if (elementList.get(i).getElement().getId() == evaluationId) {
                if ((i + 1) < elementList.size()) {
                    if (elementList.get(i + 1).getElement().getType() == 0 ||
                            elementList.get(i + 1).getElement().getType() == 11) {
                        Intent intent = new Intent(this, AliyunPlayerActivity.class);
                        LogUtil.log_I("dev", "Params.VIDEO:" + elementList.get(i + 1).getElement().getType());
                        //视频id
                        intent.putExtra("vid", elementList.get(i + 1).getElement().getVideo().getVid());
                        //视频ccid
                        intent.putExtra("ccVid", elementList.get(i + 1).getElement().getVideo().getCcVid());
                        intent.putExtra("name", elementList.get(i + 1).getElement().getVideo().getName());

                        intent.putExtra("Type", type);
                        intent.putExtra("videoId", elementList.get(i + 1).getElement().getVideo().getId());
                        intent.putExtra("videoID", elementList.get(i + 1).getElement().getId());
                        intent.putExtra("elementRecordID", elementList.get(i + 1).getId());
                        intent.putExtra("courseID", courseId);
                        intent.putExtra("lessonID", lessonId);
                        intent.putExtra("lessonRecordID", lessonRecordId);
                        //音乐素材
                        intent.putExtra("audioName", audioName);


                        //视频个数
                        intent.putExtra("videoCount", elementList.get(i + 1).getCount());
                        //元素类容器类型
                        intent.putExtra("elementType", elementList.get(i + 1).getElement().getType());
                        //课程阶段
                        intent.putExtra("courseStage", courseStageId);

                        startActivity(intent);
                        finish();
                        // break only leaves the loop, so loadElementDetails below still runs after
                        // the video player is started.
                        break;

                    }
                    else if (elementList.get(i + 1).getElement().getType() == 10 ||
                            elementList.get(i + 1).getElement().getType() == 1 ||
                            elementList.get(i + 1).getElement().getType() == 4 ||
                            elementList.get(i + 1).getElement().getType() == 5) {
                        skip(new String[]{"Type",
                                        "evaluationID",
                                        "courseID",
                                        "lessonRecordID",
                                        "elementRecordID",
                                        "lessonID"},
                                new int[]{type,
                                        elementList.get(i + 1).getElement().getId(),
                                        courseId,
                                        lessonRecordId,
                                        elementList.get(i + 1).getId(),
                                        lessonId},
                                LessonLoadingActivity.class, -100, true);
                        // return skips the loadElementDetails call at the end of this method.
                        return;
                    } else if (elementList.get(i + 1).getElement().getType() == 12) {
                        // The read-along path takes the first evaluation of the next element's
                        // evaluation package, so that package needs at least one evaluation.
                        Intent intent = new Intent(this, ReadVideoPlayerActivity.class);
                        intent.putExtra("elementRecordID", elementList.get(i + 1).getId());
                        intent.putExtra("Type", type);
                        intent.putExtra("videoID", elementList.get(i + 1).getElement().getId());
                        intent.putExtra("videoId", elementList.get(i + 1).getElement().getVideo().getId());
                        intent.putExtra("vid", elementList.get(i + 1).getElement().getVideo().getVid());
                        intent.putExtra("ccVid", elementList.get(i + 1).getElement().getVideo().getCcVid());
                        intent.putExtra("name", elementList.get(i + 1).getElement().getVideo().getName());
                        //跟读元素id
                        intent.putExtra("nextEvaluationID", elementList.get(i + 1).getElement().getEvaluationPackage().getEvaluations().get(0).getId());

                        intent.putExtra("courseID", courseId);
                        intent.putExtra("lessonID", lessonId);
                        intent.putExtra("courseRecordID", courseIdFalg);
                        intent.putExtra("lessonRecordID", lessonRecordId);
                        //音乐素材
                        intent.putExtra("audioName", audioName);
                        //视频个数
                        intent.putExtra("videoCount", elementList.get(i + 1).getCount());
                        //课程阶段
                        intent.putExtra("courseStage", courseStageId);
                        //元素类型
                        intent.putExtra("elementType", elementList.get(i + 1).getElement().getType());

                        intent.putExtra("count", elementList.get(i + 1).getCount());
                        intent.putExtra("status", elementList.get(i + 1).getStatus());

                        intent.putExtra("score", elementList.get(i + 1).getScore());
                        intent.putExtra("scoreLevel", elementList.get(i + 1).getScoreLevel());

                        //表现类评测进度
                        intent.putExtra("evaluationcurrent", elementList.get(i + 1).getEvaluationcurrent());
                        //表现类评测总数
                        intent.putExtra("evaluationtotal", elementList.get(i + 1).getEvaluationtotal());
                        //答对数量
                        intent.putExtra("rightCount", elementList.get(i + 1).getRightCount());
                        intent.putExtra("exRightCount", elementList.get(i + 1).getExRightCount());
                        intent.putExtra("audioCount", elementList.get(i + 1).getAudioCount());
                        intent.putExtra("audioStatus", elementList.get(i + 1).getAudioStatus());

                        //下一个元素下一个评测元素id
                        intent.putExtra("evaluationID", elementList.get(i + 1).getElement().getEvaluationPackage().getEvaluations().get(0).getId());
                        intent.putExtra("keyWordTxt", elementList.get(i + 1).getElement().getEvaluationPackage().getEvaluations().get(0).getKeyWordTxt());

                        startActivity(intent);
                        finish();
                    } else if (elementList.get(i + 1).getElement().getType() == -1) {
                        // Scene reading elements open lesson details with is_scene_detail true and
                        // the element's scene id as readingSceneId.
                        Intent intent = new Intent(this, LessonDetailsActivity.class);
                        intent.putExtra("Type", type);
                        intent.putExtra("elementRecordID", elementList.get(i + 1).getId());
                        intent.putExtra("videoID", elementList.get(i + 1).getElement().getId());

                        intent.putExtra("courseID", courseId);
                        intent.putExtra("lessonID", lessonId);
                        intent.putExtra("courseRecordID", courseIdFalg);
                        intent.putExtra("lessonRecordID", lessonRecordId);
                        //音乐素材
                        intent.putExtra("audioName", audioName);
                        //是否是场景课进入的 LessonDetailsActivity
                        intent.putExtra("is_scene_detail", true);
                        //阅读元素id
                        intent.putExtra("readingSceneId", elementList.get(i + 1).getElement().getSceneId());
                        //课程阶段
                        intent.putExtra("courseStage", courseStageId);

                        startActivity(intent);
                        finish();
                    }
                } else {
                    // The tested element is last. A report opens only if the last element's count
                    // is above 0; for example, a count of 2 with element type 5 opens the voice
                    // report. A count of 0 finishes the screen.
                    int size = elementList.size() - 1;
                    if (elementList.get(size).getCount() > 0) {
                        if (elementType == 5) {
                            skip(new String[]{"lessonRecordID",
                                            "origin",
                                            "certificateLilyCoin"},
                                    new int[]{lessonRecordId,
                                            20,
                                            certificateLilyCoin},
                                    new String[]{"certificateName",
                                            "certificateUrl"},
                                    new String[]{certificateName,
                                            certificateUrl},
                                    LessonVoiceTestReportActivity.class, -100, true);
                        } else if (lessonRecord.getData().getType() == AppConstants.levelTwo || elementType == 4) {
                            SPUtil.put("elementRecordID", elementRecordId);
                            skip(new String[]{"ElementType",
                                            "courseID",
                                            "courseRecordID",
                                            "lessonID",
                                            "lessonRecordID",
                                            "elementRecordID",
                                            "origin",
                                            "certificateLilyCoin"},
                                    new int[]{lessonRecord.getData().getLessons().getType(),
                                            courseId,
                                            courseIdFalg,
                                            lessonId,
                                            lessonRecordId,
                                            elementRecordId,
                                            20,
                                            certificateLilyCoin},
                                    new String[]{"certificateName",
                                            "certificateUrl"},
                                    new String[]{certificateName,
                                            certificateUrl},
                                    LessonTestReportActivity.class, -100, true);
                        }
                    } else {
                        finish();
                    }
                }
            }
        }
        // This runs for every path that did not return early, including ones that already started
        // another screen or called finish().
        loadElementDetails(evaluationId, elementList);
    }

    /**
     * On Lollipop and later, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent
     * status and navigation bar colours to take effect; older versions change nothing.
     */
    public void setTransparentBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Requests the reading records for a scene within this lesson record. SceneDetailCallback2
     * receives the element list and the scene id. No method in this class calls it.
     */
    final void loadReadingRecords(int sceneId, List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> elementsList) {
        HttpUtils.getString(this, "https://service.kidslearning.example/api/elementrecord/reading/" + sceneId + "/" + lessonRecordId, null, User.getToken(), new SceneDetailCallback2(this, elementsList, sceneId));
    }

    /**
     * Records the key with the instrumentation, then leaves handling to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonTestResultActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override below only brackets the superclass call with instrumentation hooks
     * and adds no behaviour of its own.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonTestResultActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonTestResultActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonTestResultActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonTestResultActivity.class.getName());
        super.onStop();
    }

}
