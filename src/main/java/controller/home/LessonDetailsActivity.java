/*
 * Shows one lesson's elements in a horizontal list and sends the learner on to the loading,
 * evaluation or reading screen for the element they pick. initView reads the launch extras into
 * fields, many of them static, and then starts a chain of requests. That chain runs
 * requestLessonIsScene, then requestLessonElements, then setElementRecords, then
 * requestLessonRecord, then updateElementRecords, with the element list mapped before any record
 * is merged into it. recordMap is the state the two mapping steps share, and the adapter is
 * refilled from it. checkResourcesAndStart decides whether an evaluation can start now or its
 * files must be loaded first. onRestart runs the same request chain again.
 */
package controller.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.adapters.LessonDetailRVAdapter;

import app.constants.AppConfig;
import app.constants.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.ElementMode;
import model.Bean.ElementRelatedRecord;
import model.Bean.LessonElementBean;
import model.Bean.LessonPackageBean;
import model.Bean.LessonRecordBean;
import model.Bean.NoviceGuidanceBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.DialogLoader;
import model.Utils.FileUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import model.Utils.ToastUtil;

import view.HorizontalRecyclerView;
import view.TipDialogBuilder;

/**
 * Besides the per-screen views, this activity keeps its lesson identifiers in static fields and
 * its newest instance in instance, so they can be read without holding a reference to the
 * activity.
 */
@NBSInstrumented
public class LessonDetailsActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = LessonDetailsActivity.class.getSimpleName();

    private ImageButton backButton;
    private HorizontalRecyclerView recyclerView;
    TextView lessonTitle;
    LinearLayout audioButton;
    LinearLayout listenButton;
    /**
     * These static ids are written by initView from the intent extras, so every instance shares
     * one copy and the most recently initialized screen wins. courseTimeOut and the password
     * dialog compare against or forward lessonID.
     */
    public static int lessonType;
    public static int spareInt;
    public static int courseID;
    public static int lessonID;
    public static int lessonRecordID;
    public static int courseRecordID;
    public static String lessonImagePath;
    LinearLayout readingLayout;
    public LessonDetailRVAdapter adapter;
    /**
     * Recomputed on every updateElementRecords call: it starts true and any unfinished element, or
     * any element of type 3 or 6, turns it false.
     */
    private boolean isAllDone = false;
    /**
     * The number of allowed attempts; it defaults to 2 when the "AllowCount" extra is absent and
     * is only passed into the adapter constructor.
     */
    private int allowCount;
    private EditText passwordEdit;
    private ImageView backgroundImage;

    LinearLayout introLayout;
    LinearLayout titleLayout;
    ImageView leftArrow;
    ImageView rightArrow;
    TextView titleLabel;
    HorizontalScrollView horizontalScroll;
    FrameLayout scrollFrame;
    private FrameLayout bottomContainer;
    private FrameLayout recordContainer;
    private LinearLayout evaluationLayout;
    private LinearLayout testLayout;
    private ImageView coverImage;
    private ImageView checkIcon;
    private LinearLayout reportContainer;
    private TextView segmentCountText;
    private TextView lessonTips;
    private TextView lockTips;
    private TextView progressText;
    private LinearLayout reportLayout;
    private TextView scoreText;
    private TextView reportTitle;
    private TextView indexText;

    int screenWidth;
    private ImageView lockIcon;
    private RelativeLayout lockItemLayout;
    private ImageView doneIcon;
    ImageView playIcon;

    private ImageView ratingIcon;
    private FrameLayout ratingLayout;

    private ImageView closeButton;
    private TextView confirmButton;

    /**
     * Replaced with a fresh list on each collectRelatedRecords call, so it always holds the latest
     * snapshot of recordMap's values.
     */
    private List<ElementRelatedRecord> relatedRecords;
    private Bitmap bitmapCache;

    /**
     * When 1, updateElementRecords attaches records by list position instead of looking them up by
     * element id.
     */
    int sceneMode = 0;
    int isAllAnswered = 0;
    /**
     * Once true, startLessonLoading launches nothing more, and checkResourcesAndStart skips the
     * evaluation screen, for the rest of this instance's life.
     */
    boolean isNavigating = false;
    /**
     * Holds the last list index whose record has count 0 and status 1. A value above 0 triggers a
     * delayed scroll after the adapter is filled.
     */
    int locationIndex = 0;
    boolean isSceneDetail = false;
    /**
     * Keeps the report item from being added to reportContainer more than once, even though
     * showRatingView inflates a fresh item view on every call.
     */
    private boolean reportAdded = false;
    int elementId;
    int elementRecordID;
    private int evaluationCount = 0;
    private int segmentCount = 0;

    /**
     * Picks the destination in startEvaluationActivity. Types 4 and 5 open voice evaluation, 10
     * opens reading, and anything else, including the invalid default, opens the test-answer
     * screen.
     */
    int elementType = AppConstants.invalidValue;
    /**
     * A LinkedHashMap keeps insertion order, and insertion follows the level-sorted elements, so
     * the adapter sees elements in level order. Keys are element ids or scene ids, and a key
     * ending in "-" marks the extra record added for a video element.
     */
    Map<String, ElementRelatedRecord> recordMap = new LinkedHashMap<>();
    String readingVersion;
    int readingSceneId;
    int courseStage;
    boolean lessonLoaded;
    String elementCachePath;
    boolean statusFlag = false;
    int ordinal;
    int evaluationID;
    String audioName;
    int index;

    private int totalElements = 0;

    private DialogLoader loadingDialog;

    /**
     * A default hint that updateElementRecords replaces with the name of the first record with
     * status 1 when the lesson is not fully done.
     */
    String hintMessage = "请学习解锁元素";

    /**
     * Stays at its previous value when the record list has no type 1 elements, because the loop
     * below only assigns it for those.
     */
    boolean allAudioDone = false;
    public static LessonDetailsActivity instance;
    int elementMode;

    /**
     * The base class handles the timeout first. The dialog is shown only when the event's lesson
     * matches the one this screen shows, so timeouts for other lessons are ignored here.
     */
    @Override
    protected void courseTimeOut(int courseID, int lessonID, boolean isTimeOut) {
        super.courseTimeOut(courseID, lessonID, isTimeOut);
        if (LessonDetailsActivity.lessonID == lessonID) {
            AppUtil.showLessonTimeOut(this, courseID, isTimeOut);
        }
    }

    /**
     * The extras must be read before the adapter is built, because allowCount and lessonRecordID
     * go into its constructor. The views must be bound before setBottomVisibility, which touches
     * four of them. The network request comes last so its callbacks find every view ready.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        instance = this;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lesson_details);
        MyApplication.getInstance().addActivity(this);
        Intent intent = getIntent();
        // 1.获取上次页面传过来的数据
        lessonType = intent.getIntExtra("Type", AppConstants.invalidValue);
        courseID = intent.getIntExtra("courseID", 0);
        lessonID = intent.getIntExtra("lessonID", 0);
        lessonRecordID = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        lessonImagePath = intent.getStringExtra("lessonImagePath");
        allowCount = intent.getIntExtra("AllowCount", 2);
        courseRecordID = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);
        isSceneDetail = getIntent().getBooleanExtra("is_scene_detail", false);
        readingSceneId = intent.getIntExtra("readingSceneId", AppConstants.invalidValue);
        courseStage = intent.getIntExtra("courseStage", AppConstants.invalidValue);
        isAllAnswered = getIntent().getIntExtra("isAllAnswer", AppConstants.invalidValue);
        lessonTipDialogBuilder = new TipDialogBuilder();
        LogUtil.log_I("cxd", "courseID:" + courseID);
        LogUtil.log_I("cxd", "lessonID:" + lessonID);
        LogUtil.log_I("cxd", "lessonRecordID：" + lessonRecordID);
        LogUtil.log_I("cxd", "lessonImagePath：" + lessonImagePath);
        LogUtil.log_I("cxd", "courseRecordID：" + courseRecordID);
        // 2.先显示界面，再通过网络获取数据填充
        readingLayout = findViewById(R.id.ll_new_english_reading);
        backButton = findViewById(R.id.ib_back);
        backButton.setImageResource(R.mipmap.ic_back_white);
        horizontalScroll = findViewById(R.id.scroll_view);
        audioButton = findViewById(R.id.ll_bottom_audio_btn);
        listenButton = findViewById(R.id.ll_listen);
        titleLayout = findViewById(R.id.fl_type3_title);
        leftArrow = findViewById(R.id.iv_next);
        rightArrow = findViewById(R.id.iv_next_evaluation);
        titleLabel = findViewById(R.id.tv_type3_title);
        backgroundImage = findViewById(R.id.iv_bg);
        reportContainer = findViewById(R.id.ll_report_content);
        if (AppConfig.enableLog) {
            ImageLoader.getInstance().bindImage(this, backgroundImage, R.mipmap.lesson_details_bg);
        }

        // 当课程类型为三的时候，听环节隐藏
        if (lessonType == AppConstants.typeThree) {
            listenButton.setVisibility(View.GONE);
        }
        lessonTitle = findViewById(R.id.tv_lesson_detail);
        lessonTitle.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));

        adapter = new LessonDetailRVAdapter(this, allowCount, lessonRecordID);
        recyclerView = findViewById(R.id.rv_new_lesson_detail);
        recyclerView.setAdapter(adapter);
        // Item clicks, evaluation, audio, play, score and item events from the list are each
        // routed to a separate handler object that is given this activity.
        adapter.setClickListener(new LessonDetailItemClickHandler(this));
        adapter.setEvaluateListener(new LessonAudioSkipListener(this));
        adapter.setAudioListener(new SceneJumpListener(this));
        adapter.setPlayListener(new ElementClickHandler(this));
        adapter.setScoreListener(new ReportNavigator(this));
        adapter.setItemListener(new LessonDetailItemListener(this));
        scrollFrame = findViewById(R.id.fl_parent);
        introLayout = findViewById(R.id.ll_content);
        bottomContainer = findViewById(R.id.fl_scene_bottom);
        recordContainer = findViewById(R.id.cl_bottom_record);
        coverImage = findViewById(R.id.iv_cover_image);
        evaluationLayout = findViewById(R.id.cl_bottom_evaluation);
        testLayout = findViewById(R.id.cl_bottom_test);
        ImageLoader.getInstance().bindImage(this, coverImage, R.mipmap.cover_place_holder, R.mipmap.ic_cover_place_holder_error);
        // The first flag wins, so this shows the record container and hides the evaluation and
        // test panels until data arrives.
        setBottomVisibility(true, false, false);

        // Scene-detail launches fetch the reading record directly. Other launches first ask
        // whether the lesson is a scene lesson, and that answer picks the element endpoint later.
        if (isSceneDetail) {
            requestReadingRecord();
        } else {
            requestLessonIsScene();
        }
    }

    /**
     * 透明化状态栏
     */
    public void setWindowTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The immersive flags are applied again every time the window regains focus, for example after
     * a dialog closes, so the bars hide again. The transparent bars are then set on top.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        setWindowTransparent();
    }

    /**
     * Only the back button has an action here. The other views get their behaviour from the
     * throttled RxView subscriptions in setListener.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The enter and exit instrumentation calls bracket the switch, so every handled click is
        // timed and tracked, whichever branch runs.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ib_back:  // 返回
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The cached bitmap is released only if one was ever stored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmapCache != null) {
            bitmapCache.recycle();
        }
    }

    /**
     * Coming back from a child screen resets the bottom bar and repeats the same request chain as
     * initView, so progress made on that screen shows up in the list.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonDetailsActivity.class.getName());
        super.onRestart();
        LogUtil.e(TAG, "onRestart");
        setBottomVisibility(true, false, false);
        if (isSceneDetail) {
            requestReadingRecord();
        } else {
            requestLessonIsScene();
        }
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Each throttleFirst(3, SECONDS) stream lets only the first click in any three-second window
     * through, so a fast double tap cannot launch a screen or request twice.
     */
    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);


        RxView.clicks(listenButton)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new LeaderBoardConsumer(this));

        RxView.clicks(audioButton)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new LessonDetailsSkipConsumer(this));


        RxView.clicks(titleLayout)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new LessonDetailsRefreshConsumer(this));

        RxView.clicks(readingLayout)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new LessonDetailsNextAction(this));

        RxView.clicks(introLayout)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new GuidanceConsumer(this));

    }

    /**
     * Fetches the element's package through the Retrofit helper. The response goes to a
     * LessonPackageCallback bound to this activity.
     */
    final void requestElementDetail(int elementID) {
        HttpUtils.getRetrofit(this, "https://service.lessons.example/api/elements/" + elementID, null, User.getToken(), new LessonPackageCallback(this));
    }

    /**
     * Makes the reading panel visible before the request. The path is built from readingSceneId
     * and lessonRecordID, so both must have been set by initView.
     */
    private void requestReadingRecord() {

        readingLayout.setVisibility(View.VISIBLE);
        HttpUtils.getString(this, "https://service.lessons.example/api/elementrecord/reading/" + readingSceneId + "/" + lessonRecordID, null, User.getToken(), new LessonDetailsCallback2(this));
    }

    /**
     * Sends an analytics event with course, class and lesson ids and names from the SensorBean
     * singleton. Appending "" turns the numeric ids into strings.
     */
    final void sensorCourseAudioList2() {
        SensorDataUtil.getInstance().sensorCourseAudioList(SensorBean.getInstance().getCourseID() + "", SensorBean.getInstance().getCourseName(), SensorBean.getInstance().getClassesID() + "", SensorBean.getInstance().getClassesName(), SensorBean.getInstance().getLessonID() + "", SensorBean.getInstance().getLessonName());
    }

    final void sensorCheckTaskList2() {
        SensorDataUtil.getInstance().sensorCheckTaskList(SensorBean.getInstance().getCourseID() + "", SensorBean.getInstance().getCourseName(), SensorBean.getInstance().getClassesID() + "", SensorBean.getInstance().getClassesName(), SensorBean.getInstance().getLessonID() + "", SensorBean.getInstance().getLessonName());
    }

    /**
     * Builds a dialog from share_view and asks for the login password. Only an exact match with
     * the stored password opens LessonDetailChineseActivity and closes the dialog. The dialog is
     * kept in loadingDialog so both button handlers can dismiss it.
     */
    final void showPasswordDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.share_view, null);
        confirmButton = view.findViewById(R.id.tv_sure);
        closeButton = view.findViewById(R.id.iv_close);
        passwordEdit = view.findViewById(R.id.edit_share_password);
        loadingDialog = new DialogLoader.Builder(this).style(R.style.progressDialogStyle).view(view).build();
        loadingDialog.show();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                loadingDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The stored password may be null. equals on a non-empty entry then returns false,
                // so the wrong-password branch runs.
                String userPassword = (String) SPUtil.get("password", null);
                // In debug mode the field is filled with the stored password before it is read, so
                // confirm always passes when a password is stored.
                if (BaseActivity.isDebugMode(LessonDetailsActivity.this)) {
                    passwordEdit.setText(userPassword);
                }
                String enteredPassword = passwordEdit.getText().toString();
                if (TextUtils.isEmpty(enteredPassword)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // Flag value 2 is InputMethodManager.HIDE_NOT_ALWAYS. The keyboard is
                        // closed before the toast so the message is not covered.
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
                    }
                    ToastUtil.show(LessonDetailsActivity.this, "请输入您的登录密码", Toast.LENGTH_SHORT);
                } else if (enteredPassword.equals(userPassword)) {
                    // The dialog is dismissed only after the jump, and only on a match. An empty
                    // or wrong entry leaves it open so the user can try again.
                    skip("lessonID", LessonDetailsActivity.lessonID, LessonDetailChineseActivity.class, -100, false);
                    loadingDialog.dismiss();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
                    }
                    ToastUtil.show(LessonDetailsActivity.this, "密码错误，请输入登录密码", Toast.LENGTH_SHORT);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The isNavigating check makes this a one-shot launch. Later calls from checkResourcesAndStart
     * do nothing once the loading screen has been started.
     */
    private void startLessonLoading() {
        if (!isNavigating) {
            isNavigating = true;
            Intent intent = new Intent(this, LessonLoadingActivity.class);
            intent.putExtra("evaluationID", evaluationID);
            intent.putExtra("Type", lessonType);
            intent.putExtra("courseID", courseID);
            intent.putExtra("lessonID", lessonID);
            intent.putExtra("elementId", elementId);
            intent.putExtra("audioName", audioName);
            intent.putExtra("courseStage", courseStage);
            intent.putExtra("courseRecordID", courseRecordID);
            intent.putExtra("lessonRecordID", lessonRecordID);
            intent.putExtra("elementRecordID", elementRecordID);
            startActivity(intent);
        }
    }

    /**
     * Voice types 4 and 5 get isVadLoad false, while reading type 10 gets true plus audio and
     * element extras. A non-empty readingVersion selects the new reading screen. Every branch then
     * receives the same lesson and record ids.
     */
    private void startEvaluationActivity() {
        Intent intent;
        if (elementType == 4 || elementType == 5) {
            intent = new Intent(LessonDetailsActivity.this, LessonVoiceEvaluationActivity.class);
            intent.putExtra("ElementType", elementType);
            intent.putExtra("isOnline", true);
            intent.putExtra("isVadLoad", false);
        } else if (elementType == 10) {
            if (readingVersion != null && !readingVersion.equals("")) {
                intent = new Intent(LessonDetailsActivity.this, LessonReadingEvaluationNewActivity.class);
            } else {
                intent = new Intent(LessonDetailsActivity.this, LessonReadingEvaluationActivity.class);
            }
            intent.putExtra("ElementType", elementType);
            intent.putExtra("isOnline", true);
            intent.putExtra("isVadLoad", true);
            intent.putExtra("audioName", audioName);
            intent.putExtra("courseStage", courseStage);
            intent.putExtra("elementId", elementId);
        } else {
            intent = new Intent(LessonDetailsActivity.this, LessonTestAnswerActivity.class);
        }
        intent.putExtra("Type", lessonType);
        intent.putExtra("courseID", courseID);
        intent.putExtra("courseRecordID", courseRecordID);
        intent.putExtra("evaluationID", evaluationID);
        intent.putExtra("lessonRecordID", lessonRecordID);
        intent.putExtra("elementRecordID", elementRecordID);
        intent.putExtra("lessonID", lessonID);
        startActivity(intent);
    }

    /**
     * Tablets ask for step 5 and phones for step 2 of the guidance list. The parsed
     * NoviceGuidanceBean goes to NoviceGuidanceCallback.
     */
    final void requestNoviceGuidance() {
        String camera = isPad(this) ? "?step=5" : "?step=2";
        HttpUtils.getJson(this, NoviceGuidanceBean.class, "https://service.lessons.example/api/noviceGuide/typeNoviceGuides" + camera, null, User.getToken(), new NoviceGuidanceCallback(this));
    }

    /**
     * Static like the ids above, so one lesson record is shared by all instances and by any code
     * that reads it.
     */
    public static LessonRecordBean lessonRecord;

    String readingSoundUrl;

    /**
     * The answer decides whether the element request uses the scene endpoint.
     */
    private void requestLessonIsScene() {
        HttpUtils.getString(this, "https://service.lessons.example/api/lessons/getLessonIsScene/" + (long) lessonID, null, User.getToken(), new LessonSceneCallback(this));
    }

    /**
     * Besides returning the decoded resource's width and height, this refreshes screenWidth from
     * the current display metrics as a side effect.
     */
    final int[] getImageSize(int resId) {
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), resId);
        return new int[]{bitmap.getWidth(), bitmap.getHeight()};
    }

    /**
     * isScene == 1 selects the endpoint that also returns scenes. The same flag is handed to
     * LessonDetailsCallback so later steps know which form the data takes.
     */
    final void requestLessonElements(int isScene) {
        HttpUtils.getString(this, isScene == 1 ? "https://service.lessons.example/api/lessons/elementAndScene/" + lessonID : "https://service.lessons.example/api/lessons/" + lessonID, null, User.getToken(), new LessonDetailsCallback(this, isScene));
    }

    /**
     * Called only at the end of setElementRecords, so recordMap already holds the elements when
     * the records arrive.
     */
    private void requestLessonRecord(int isScene) {
        HttpUtils.getRetrofit(this, isScene == 1 ? "https://service.lessons.example/api/lessonrecord/elementRecordAndScene/" + lessonRecordID : "https://service.lessons.example/api/lessonrecord/" + lessonRecordID, null, User.getToken(), new LessonRecordCallback2(this));
    }

    /**
     * Evaluations are checked in ascending level. For each one, the stem image, stem audio,
     * right-answer and wrong-answer files must exist under zipExtractPath, and the first missing
     * file sends the user to the loading screen and ends the loop. For example, with three
     * evaluations where the second lacks its wrong-answer file, the loop stops at index 1 and
     * loads.
     */
    void checkResourcesAndStart(LessonPackageBean lessonPackageBean, String zipExtractPath) {
        List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> evaluationsBeans = lessonPackageBean.getData().getEvaluationPackage().getEvaluations();
        Collections.sort(evaluationsBeans, new Comparator<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean>() {
            @Override
            public int compare(LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean o1, LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean o2) {
                return o1.getLevel() - o2.getLevel();
            }
        });

        for (int i = 0; i < evaluationsBeans.size(); i++) {
            String stemImage = evaluationsBeans.get(i).getStemImage();
            // Each check pairs the extraction directory with a file name taken from the evaluation
            // bean.
            String image_path = zipExtractPath + File.separator;
            File image = new File(image_path);
            if (!FileUtils.isFileExists(image, stemImage)) {
                LogUtil.log_I("cxd", "image_path");
                startLessonLoading();
                break;
            } else {
                String stemUrl = evaluationsBeans.get(i).getStemUrl();
                String stem_path = zipExtractPath + File.separator;
                File stem = new File(stem_path);
                if (!FileUtils.isFileExists(stem, stemUrl)) {
                    LogUtil.log_I("cxd", "stem_path");
                    startLessonLoading();
                    break;
                } else {
                    String rightUrl = evaluationsBeans.get(i).getRightUrl();
                    String right_path = zipExtractPath + File.separator;
                    File right = new File(right_path);
                    if (!FileUtils.isFileExists(right, rightUrl)) {
                        LogUtil.log_I("cxd", "right_path");
                        startLessonLoading();
                        break;
                    } else {
                        String wrongUrl = evaluationsBeans.get(i).getWrongUrl();
                        String wrong_path = zipExtractPath + File.separator;
                        File wrong = new File(wrong_path);
                        if (!FileUtils.isFileExists(wrong, wrongUrl)) {
                            LogUtil.log_I("cxd", "wrong_path");
                            startLessonLoading();
                            break;
                        } else {
                            // The first evaluation whose files all exist and which carries a vid
                            // decides the outcome alone. If the value stored under that vid equals
                            // the vid, the evaluation starts, otherwise loading starts, and later
                            // evaluations are never examined.
                            String vid = evaluationsBeans.get(i).getVid();
                            if (!TextUtils.isEmpty(vid)) {
                                String adminVid = SPUtil.getString(vid, "");
                                if (vid.equals(adminVid)) {
                                    LogUtil.log_I("zfk--->vid2:", "vid2");
                                    startEvaluationActivity();
                                } else {
                                    LogUtil.log_I("zfk--->vid1", "vid1");
                                    startLessonLoading();
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }

        // The evaluation starts only when every file was found and no vid forced a decision. If
        // the loading screen was launched above, isNavigating blocks this.
        if (!isNavigating) {
            startEvaluationActivity();
        }
    }

    /**
     * The flags are checked in order and the first true one wins, so (false, true, true) shows
     * only the evaluation panel. All false hides the whole bottom area.
     */
    void setBottomVisibility(boolean showABR, boolean showNAP, boolean showABRR) {
        if (showABR) {
            bottomContainer.setVisibility(View.VISIBLE);
            recordContainer.setVisibility(View.VISIBLE);
            evaluationLayout.setVisibility(View.GONE);
            testLayout.setVisibility(View.GONE);
        } else if (showNAP) {
            bottomContainer.setVisibility(View.VISIBLE);
            recordContainer.setVisibility(View.GONE);
            evaluationLayout.setVisibility(View.VISIBLE);
            testLayout.setVisibility(View.GONE);
        } else if (showABRR) {
            bottomContainer.setVisibility(View.VISIBLE);
            recordContainer.setVisibility(View.GONE);
            evaluationLayout.setVisibility(View.GONE);
            testLayout.setVisibility(View.VISIBLE);

        } else {
            bottomContainer.setVisibility(View.GONE);
            recordContainer.setVisibility(View.GONE);
            evaluationLayout.setVisibility(View.GONE);
            testLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server for a single named setting. Its value is handled by SettingCallback.
     */
    public void requestChineseMainIdeaSetting() {
        HttpUtils.getString(this, "https://service.lessons.example/api/sys/setting/?name=SYS_SETTING_CHINESE_MAINIDEA_SHOW", null, User.getToken(), new SettingCallback(this));
    }


    /**
     * Type 2 switches to the reading panel and hides both audio buttons. Type 3 hides the title
     * and reading panels and shows the buttons only for scene lessons. Any other type leaves the
     * layout untouched.
     */
    void updateLayoutByType(int courseType, int scene) {
        switch (courseType) {
            case 1:
                requestChineseMainIdeaSetting();
                break;
            case 2:
                audioButton.setVisibility(View.GONE);
                listenButton.setVisibility(View.GONE);
                readingLayout.setVisibility(View.VISIBLE);
                requestChineseMainIdeaSetting();
                break;
            case 3:
                titleLayout.setVisibility(View.GONE);
                readingLayout.setVisibility(View.GONE);
                if (scene == 1) {
                    audioButton.setVisibility(View.VISIBLE);
                    listenButton.setVisibility(View.VISIBLE);
                }
                break;
        }

    }


    /**
     * The map and counters are reset first, so a repeat call after onRestart rebuilds them instead
     * of adding to them. Elements are sorted with LessonLevelComparator before they are inserted,
     * which fixes the order the adapter will show.
     */
    void setElementRecords(List<LessonElementBean.DataBean.ElementsLazyBean> elements, int type, int scene) {
        Collections.sort(elements, new LessonLevelComparator(this));
        recordMap.clear();
        evaluationCount = 0;
        segmentCount = 0;
        for (int i = 0; i < elements.size(); i++) {
            ElementRelatedRecord elementRecord = new ElementRelatedRecord();
            if(scene == 1) {
                // In scene mode an element with sceneId 12 is stored under "12", and one with
                // sceneId 0 under its own id. Elements sharing a scene id overwrite each other,
                // leaving one entry per scene.
                if (elements.get(i).getSceneId() > 0){ // sceneId > 0 时使用场景id作为key
                    elementRecord.setLessonName(String.valueOf(elements.get(i).getSceneId()));
                }else {
                    elementRecord.setLessonName(String.valueOf(elements.get(i).getId()));
                }
            }else {
                elementRecord.setLessonName(String.valueOf(elements.get(i).getId()));
            }
            elementRecord.setElementsBean(elements.get(i));
            recordMap.put(elementRecord.getLessonName(), elementRecord);
            // The extra video record is skipped for type-three lessons and for types 6, 7 and 8.
            // Its key is the main key plus "-", so both entries sit next to each other in the map.
            if (elements.get(i).getType() == 0 && lessonType != AppConstants.typeThree && type != 6 && type != 7 && type != 8) {
                // 视频元素额外添加一条随堂记录，key 以 "-" 结尾
                ElementRelatedRecord suiTangVideoRecord = new ElementRelatedRecord();
                suiTangVideoRecord.setLessonName(elementRecord.getLessonName() + "-");
                suiTangVideoRecord.setElementsBean(elements.get(i));
                suiTangVideoRecord.setSuiTang(true);
                recordMap.put(suiTangVideoRecord.getLessonName(), suiTangVideoRecord);
            }
            if (elements.get(i).getType() == 3) {
                listenButton.setVisibility(View.GONE);
            }
            if (elements.get(i).getType() == 1) {
                evaluationCount++;
            }
            if (elements.get(i).getType() == 0) {
                segmentCount++;
            }
        }
        // The report item shows totalElements + 1 as its position, after the last element.
        totalElements = elements.size();
        requestLessonRecord(scene);
    }

    /**
     * Copies the map's values in insertion order. The same list is also kept in relatedRecords.
     */
    private List<ElementRelatedRecord> collectRelatedRecords(Map<String, ElementRelatedRecord> map) {
        relatedRecords = new ArrayList<>();
        for (Map.Entry<String, ElementRelatedRecord> entry : map.entrySet()) {
            relatedRecords.add(entry.getValue());
        }
        return relatedRecords;
    }



    /**
     * Records are sorted by element level, matching the order used for recordMap. In sceneMode 1
     * they are assigned by position to a snapshot of the map taken before the loop, so the map
     * must hold at least as many entries as there are records. Completion, the hint text, the list
     * scroll and the progress panel are all derived from this record list.
     */
    void updateElementRecords(List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> elementRecordBeans, int scene) {
        Collections.sort(elementRecordBeans, new Comparator<LessonRecordBean.DataBean.ElementsRecordsLazyBean>() {
            @Override
            public int compare(LessonRecordBean.DataBean.ElementsRecordsLazyBean o1, LessonRecordBean.DataBean.ElementsRecordsLazyBean o2) {
                return Long.compare(o1.getElement().getLevel(), o2.getElement().getLevel());
            }
        });

        isAllDone = true;
        // The user's element modes are rebuilt from scratch. Only element types 0, 1 and 4 are
        // added back below.
        User.getInstance().elementModes.clear();
        List<ElementRelatedRecord> recordList = collectRelatedRecords(recordMap);
        for (int i = 0; i < elementRecordBeans.size(); i++) {
            String recordKey = String.valueOf(elementRecordBeans.get(i).getElement().getId());
            ElementRelatedRecord elementRecord = recordMap.get(recordKey);
            ElementRelatedRecord suiTangRecord = recordMap.get(recordKey + "-");
            if (sceneMode == 1) {
                recordList.get(i).setElementsRecordsLazyBean(elementRecordBeans.get(i));
                recordMap.put(recordList.get(i).getLessonName(), recordList.get(i));
            } else {
                // A video's main entry and its "-" entry receive the same record bean, so both
                // show the same progress.
                if (elementRecord != null) {
                    elementRecord.setElementsRecordsLazyBean(elementRecordBeans.get(i));
                    recordMap.put(recordKey, elementRecord);
                }
                if (suiTangRecord != null) {
                    suiTangRecord.setElementsRecordsLazyBean(elementRecordBeans.get(i));
                    recordMap.put(recordKey + "-", suiTangRecord);
                }
            }
            if (elementRecordBeans.get(i).getCount() <= 0) {
                isAllDone = false;
            }
            if (elementRecordBeans.get(i).getElement().getType() == 0) {
                ElementMode mode = new ElementMode();
                mode.setElementId(elementRecordBeans.get(i).getElement().getId());
                mode.setElementType(0);
                mode.setElementCount(elementRecordBeans.get(i).getCount());
                User.getInstance().elementModes.add(mode);
            } else if (elementRecordBeans.get(i).getElement().getType() == 1 || elementRecordBeans.get(i).getElement().getType() == 4) {
                ElementMode mode = new ElementMode();
                mode.setElementId(elementRecordBeans.get(i).getElement().getId());
                mode.setElementType(elementRecordBeans.get(i).getElement().getType());
                mode.setElementCount(elementRecordBeans.get(i).getCount());
                User.getInstance().elementModes.add(mode);
            }
            // No break here, so the last matching index is kept. For example, if indices 2 and 5
            // both match, the list scrolls to 5.
            if (elementRecordBeans.get(i).getCount() == 0 && elementRecordBeans.get(i).getStatus() == 1) {
                locationIndex = i;
            }

            // Types 3 and 6 hide both audio buttons and keep the lesson from counting as all done,
            // even when every count is positive.
            if (elementRecordBeans.get(i).getElement().getType() == 3 || elementRecordBeans.get(i).getElement().getType() == 6) {
                listenButton.setVisibility(View.GONE);
                audioButton.setVisibility(View.GONE);
                isAllDone = false;
            }
        }

        // Only the first record with status 1 is used. A type other than 0 or 1 stops the search
        // without changing the hint.
        if (!isAllDone) {
            for (int i = 0; i < elementRecordBeans.size(); i++) {
                if (elementRecordBeans.get(i).getStatus() == 1) {
                    if (elementRecordBeans.get(i).getElement().getType() == 0) {
                        hintMessage = "请学习" + elementRecordBeans.get(i).getElement().getVideo().getName() + "视频";
                    } else if (elementRecordBeans.get(i).getElement().getType() == 1) {
                        hintMessage = "请学习" + elementRecordBeans.get(i).getElement().getEvaluationPackage().getName() + "测评";
                    }
                    break;
                }
            }
        }
        LogUtil.log_I("cxd", "isShow:" + isAllDone);
        // The adapter is cleared before the scene type and data are set, so no rows from the
        // previous load remain.
        adapter.clearData();
        adapter.setSceneType(courseStage);
        adapter.setData(collectRelatedRecords(recordMap), isAllDone, lessonType, scene);
        if (isAllDone) {
            if (lessonType == AppConstants.typeThree) {
                listenButton.setVisibility(View.GONE);
                audioButton.setVisibility(View.GONE);
            } else if (isSceneDetail) {
                listenButton.setVisibility(View.GONE);
                audioButton.setVisibility(View.GONE);
            } else {
                listenButton.setVisibility(View.VISIBLE);
                audioButton.setVisibility(View.VISIBLE);
            }
        }


        // 类型为1的元素是否都已完成
        for (LessonRecordBean.DataBean.ElementsRecordsLazyBean bean : elementRecordBeans) {
            if (bean.getElement().getType() == 1) {
                if (bean.getCount() > 0) {
                    allAudioDone = true;
                } else {
                    allAudioDone = false;
                    break;
                }
            }
        }


        // The progress panel is updated only outside the boxed modes and mode 6, and never for
        // type-three lessons.
        if ((elementMode != AppConstants.boxedTwo && elementMode != AppConstants.boxedOne && elementMode != 6) && lessonType != AppConstants.typeThree) {
            if (isAllDone) {
                int finishedCount = 0;
                int totalCount = 0;

                for (LessonRecordBean.DataBean.ElementsRecordsLazyBean bean : elementRecordBeans) {
                    if (bean.getElement().getType() == 0) {
                        totalCount++;
                        if (bean.getAudioCount() > 0) {
                            finishedCount++;
                        }
                    }
                }

                // These views exist only after showRatingView has inflated the item. Before that,
                // doneIcon is null and this block is skipped.
                if (doneIcon != null) {
                    doneIcon.setVisibility(View.GONE);
                    playIcon.setVisibility(View.GONE);
                    checkIcon.setVisibility(View.VISIBLE);
                    // With three video segments of which two have audio, the text reports 2
                    // segments and the check icon stays visible. With 3 of 3, or with no video
                    // segments at all (0 of 0), the completed text shows and the icon hides.
                    if (finishedCount < totalCount && totalCount != 0) {
                        String progressMessage = "已听录音:" + finishedCount + "段";
                        progressText.setText(progressMessage);
                        checkIcon.setVisibility(View.VISIBLE);
                    } else if (finishedCount == totalCount) {
                        progressText.setText("学习已完成");
                        checkIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
        LogUtil.log_I("cxd", "Location_Index:" + locationIndex);
        // Calling getImageSize here also updates screenWidth as a side effect of the log line.
        LogUtil.log_I("cxd", "getAdapterDisplay:" + getImageSize(R.mipmap.test_evaluation_que)[0]);
        // The 500 ms delay runs the scroll after the newly set adapter data has had time to lay
        // out.
        if (locationIndex > 0 && lessonType != AppConstants.typeThree) {
            // 延时执行
            new Handler().postDelayed(new LessonScrollRunnable(this), 500L);
        }


    }

    /**
     * Each call inflates a new item and rebinds every field to it, so the progress code in
     * updateElementRecords always updates the newest item. For type three it becomes the report
     * item, added to the container once. Otherwise it is set up as the recording item but not
     * added here.
     */
    void showRatingView(int courseType) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.lily_locker_item, null);
        segmentCountText = itemView.findViewById(R.id.tv_segment_count);
        playIcon = itemView.findViewById(R.id.tv_play);
        ratingLayout = itemView.findViewById(R.id.fl_rating_layout);
        indexText = itemView.findViewById(R.id.tv_index);
        ratingIcon = itemView.findViewById(R.id.iv_rating_icon);
        doneIcon = itemView.findViewById(R.id.tv_done);
        reportTitle = itemView.findViewById(R.id.tv_title);
        scoreText = itemView.findViewById(R.id.tv_report_score);
        reportLayout = itemView.findViewById(R.id.fl_report_layout);
        progressText = itemView.findViewById(R.id.tv_progress);
        lockTips = itemView.findViewById(R.id.tv_lock_tip);
        lessonTips = itemView.findViewById(R.id.tv_count);
        lockItemLayout = itemView.findViewById(R.id.rl_count);
        lockIcon = itemView.findViewById(R.id.iv_lock);
        checkIcon = itemView.findViewById(R.id.iv_check_icon);
        segmentCountText.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
        ratingLayout.setVisibility(View.GONE);
        ratingIcon.setVisibility(View.GONE);
        doneIcon.setVisibility(View.GONE);
        lockTips.setVisibility(View.GONE);
        lessonTips.setVisibility(View.GONE);
        if (courseType == AppConstants.typeThree) {
            reportTitle.setText("获得测评报告");
            lockIcon.setImageResource(R.mipmap.ic_evaluation_lock);
            reportLayout.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.GONE);
            // With six elements the report item shows 7, one past the last element.
            indexText.setText(String.valueOf(totalElements + 1));
            scoreText.setText("请做完" + evaluationCount + "套测评题");
            if (!reportAdded) {
                reportAdded = true;
                reportContainer.addView(itemView);
            }
        } else {
            reportLayout.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
            doneIcon.setVisibility(View.VISIBLE);
            segmentCountText.setVisibility(View.VISIBLE);
            segmentCountText.setText("共" + segmentCount + "段");
            reportTitle.setText("随堂录音");
            lockIcon.setImageResource(R.mipmap.ic_sign_lock);
            progressText.setVisibility(View.VISIBLE);
            progressText.setText("请先完成解锁内容");
        }

        // Clicks on the lock row go through the same three-second throttle as the other buttons.
        // They are handled with the course type this item was built for.
        RxView.clicks(lockItemLayout)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new LessonDetailsClickAction(this, courseType));
    }

    /**
     * Starts tracing before the base onCreate so the whole creation, including initView, falls
     * inside the trace.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LessonDetailsActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Key presses are recorded and then handled as usual by the base activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonDetailsActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The resume instrumentation calls bracket the base onResume so its duration is measured.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonDetailsActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The activity is reported as started before the base onStart runs.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonDetailsActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The activity is reported as stopped before the base onStop runs.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonDetailsActivity.class.getName());
        super.onStop();
    }


}
