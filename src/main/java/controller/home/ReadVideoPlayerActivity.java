/*
 * Plays a lesson video and records the learner reading along with it, then scores the recording
 * and reports the result to the backend. initView reads the lesson values from the intent and sets
 * up the player, the headset receiver, the speech engine parameters and the loading dialog. It
 * also fetches a secret prefix, the follow-reading settings and a play token; onRestart repeats
 * most of this after onPause has stopped everything. Listener objects constructed with this
 * activity receive the player, engine, network and dialog events. A finished recording flows
 * through handleRecordResult, parseVoiceResult, computeScore and showScoreDetail, which either
 * submits the weighted score through submitProgress or offers a re-read when the score is zero.
 * The flags playReady, isLoading and isLeaving, plus vodPlayer and the inherited engine, are
 * shared across these steps and cleared by stopPlaybackAndRecord and releaseResources.
 */
package controller.home;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bumptech.glide.Glide;
import com.lanvatia.core.CoreType;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.pattern.Rank;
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

import java.util.HashMap;
import java.util.Map;

import model.Bean.CourseDetailsVideoBean;
import model.Bean.MD5Bean;
import model.Bean.User;
import model.Bean.VoiceKeyResult;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.DialogLoader;
import model.Utils.Formatter;
import model.Utils.HeadsetPlugReceiver;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.ToastUtil;
import model.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import view.CommomDialog;
import view.CustomCircleProgressBar;
import view.FollowRead0Dialog;
import view.ReadVideoPlayerTipDialog;
import view.RippleBackground;

/**
 * 播放视频
 */
@NBSInstrumented
public class ReadVideoPlayerActivity extends VoiceBaseActivity {

    @BindView(R.id.aliSurfaceView)
    SurfaceView aliSurfaceView;
    @BindView(R.id.iv_playerIcon)
    ImageView ivPlayer;
    @BindView(R.id.iv_mic)
    ImageView ivMic;
    @BindView(R.id.tv_start_record)
    TextView tvStartRecord;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.rpb_mic_bg)
    RippleBackground rpbMicBg;
    @BindView(R.id.rl_mic)
    RelativeLayout rlMic;
    @BindView(R.id.ll_duration_con)
    LinearLayout llDuration;
    @BindView(R.id.tv_video_current)
    TextView videoCurrentPositionTv;
    @BindView(R.id.tv_video_total)
    TextView videoTotalDurationTv;
    @BindView(R.id.loading_error_tv)
    TextView videoLoadErrorTv;
    @BindView(R.id.loading_progress_bar)
    ProgressBar videoLoadBar;
    @BindView(R.id.fl_video_loading_tip)
    FrameLayout loadTipFl;
    @BindView(R.id.video_title_ll)
    LinearLayout videoTitleLl;
    @BindView(R.id.video_back_img_iv)
    ImageView videoBackImg;
    @BindView(R.id.container_rl)
    RelativeLayout containerRl;
    @BindView(R.id.video_title)
    TextView videoTitleTv;
    @BindView(R.id.ll_start_container)
    LinearLayout llStart;
    @BindView(R.id.iv_first_frame)
    ImageView imgFirstFrame;
    ImageView ivEgg;

    /**
     * Recreated by initVodPlayer on every create and restart; releaseResources stops and releases
     * it but leaves the reference set.
     */
    AliyunVodPlayer vodPlayer;
    /**
     * Kept so initVodPlayer can remove the previous callback before adding a new one, leaving one
     * callback on the surface holder.
     */
    private SurfaceHolder.Callback surfaceCallback;

    private String title = ""; //视频标题
    String vid = ""; //视频vid
    String playAuthToken = ""; //音视频安全凭证
    private String videoUrl = "";
    private String coverUrl = "";

    private AliyunPlayAuth playAuth;
    private AliyunPlayAuth.AliyunPlayAuthBuilder playAuthBuilder;
    private IAliyunVodPlayer.PlayerState playerState;
    /**
     * Position from the previous updateProgress call; an unchanged value means playback did not
     * advance since the last tick, which pauses the progress animation.
     */
    private int lastPosition = 0; //获取视频的进度
    private int videoDuration = 0;
    /**
     * Concatenated with elementRecordId and MD5-hashed in submitProgress to form the request's
     * secretKey.
     */
    String secretPrefix = ""; //生成secretKey的前缀
    int isAnswer = 0;
    private String keyWordText = ""; //语音题需要跟读的文字

    /**
     * -11 is only the field default; initView overwrites it from the intent, falling back to
     * AppConstants.invalidValue.
     */
    int elementRecordId = -11; //测评记录的id
    int lessonId;

    final String TAG = ReadVideoPlayerActivity.class.getSimpleName();

    private int count;
    private int status;
    private String score;
    private String scoreLevel;
    private int evaluationId;
    int courseId;
    String audioName;
    int courseStage;
    private int evaluationCurrent;
    private int evaluationTotal;
    private int rightCount;
    private int exRightCount;
    private int audioCount;
    private int audioStatus;
    int elementType;

    int lessonRecordId;
    int courseRecordId;
    int type;


    /**
     * Gates the start controls: while false, a tap shows micTipDialog instead of preparing the
     * player.
     */
    boolean playReady = false;
    /**
     * While true, taps on the start controls are ignored; stopPlaybackAndRecord and
     * releaseResources reset it to false.
     */
    boolean isLoading = false;
    /**
     * Set by courseTimeOut and logout before resources are released.
     */
    boolean isLeaving = false;

    int fluencyBonus = 0;
    int integrityBonus = 0;
    int ratingBonus = 0;
    /** 音量: tempScoreA 为带 sound_intensity 的结果个数, tempScoreB 为其总和 */
    int tempScoreA = 0;
    int tempScoreB = 0;
    private int lowScoreLine = 60;
    private int highScoreLine = 80;
    /**
     * The default weights sum to 1.0 (0.4 + 0.4 + 0.2), so inputs out of 100 give a weighted sum
     * in the same 0–100 range that computeScore's 60/75/85 bands assume.
     */
    double integrityWeight = 0.4;
    double fluencyWeight = 0.4;
    private double rhythmWeight = 0.2;

    /**
     * 录播时间操作
     */
    Handler handler = new Handler();
    /**
     * The handler is created on the thread that builds the activity, so runnables posted to it run
     * on the UI thread, where the views it touches live.
     */
    Runnable progressRunnable = new ReadVideoTickRunnable(this);
    /**
     * Created by startProgressAnimation; updateProgress dereferences it, so an animation must have
     * been started before the first tick runs.
     */
    ObjectAnimator progressAnimator;
    private Unbinder unbinder;

    private RippleBackground micRipple;
    private CustomCircleProgressBar micProgressBar;
    ImageView micCloseBtn;
    private TextView micStatusTv;
    /**
     * Loading dialog built in initLoadingDialog; dismissed when scoring fails or the score is
     * zero.
     */
    DialogLoader evalLoader;
    /**
     * Built lazily by the first showMicOccupiedDialog call and reused on later calls.
     */
    private DialogLoader micLoader;
    private JsonResult recordResult; //测评原始数据
    private VoiceKeyResult keyResult; //关键信息

    private HeadsetPlugReceiver headsetReceiver;

    ReadVideoPlayerTipDialog micTipDialog;
    ReadVideoPlayerTipDialog listenTipDialog;
    ReadVideoPlayerTipDialog volumeTipDialog;

    private FollowRead0Dialog followReadDialog;

    @Override
    protected void courseTimeOut(int courseID, int lessionID, boolean isTimeOut) {
        super.courseTimeOut(courseID, lessionID, isTimeOut);
        // isLeaving is set for any timeout. Resources are dropped only when the timeout is for
        // this lesson; its dialog then closes the screen, and onDestroy drops the receiver.
        isLeaving = true;
        if (lessonId == lessionID) {
            AppUtil.showLessonTimeOut(this, courseID, isTimeOut);
            releaseResources();
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The window flags and setContentView must come before ButterKnife.bind, because binding
        // looks up the views of the inflated layout.
        super.initView(savedInstanceState);

        //全屏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //保持屏幕常亮
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_read_video_player);
        this.unbinder = ButterKnife.bind(this);


        //获取传递数据，如视频的标题，id等
        Intent intent = getIntent();
        // Integer extras fall back to AppConstants.invalidValue (isAnswer to 0). Missing string
        // extras come back null, and a null keyWordText makes startRecord refuse to record.
        title = intent.getStringExtra("name");
        lessonId = intent.getIntExtra("lessonID", AppConstants.invalidValue);
        vid = intent.getStringExtra("vid");
        elementRecordId = intent.getIntExtra("elementRecordID", AppConstants.invalidValue);
        LogUtil.e("elementRecordID", "" + elementRecordId);
        evaluationId = intent.getIntExtra("evaluationID", AppConstants.invalidValue);
        elementType = intent.getIntExtra("elementType", AppConstants.invalidValue);
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        type = intent.getIntExtra("Type", AppConstants.invalidValue);
        courseId = intent.getIntExtra("courseID", AppConstants.invalidValue);
        courseRecordId = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);
        audioName = intent.getStringExtra("audioName");
        courseStage = intent.getIntExtra("courseStage", AppConstants.invalidValue);
        count = intent.getIntExtra("count", AppConstants.invalidValue);
        status = intent.getIntExtra("status", AppConstants.invalidValue);
        score = intent.getStringExtra("score");
        scoreLevel = intent.getStringExtra("scoreLevel");
        evaluationCurrent = intent.getIntExtra("evaluationcurrent", AppConstants.invalidValue);
        evaluationTotal = intent.getIntExtra("evaluationtotal", AppConstants.invalidValue);
        rightCount = intent.getIntExtra("rightCount", AppConstants.invalidValue);
        exRightCount = intent.getIntExtra("exRightCount", AppConstants.invalidValue);
        audioCount = intent.getIntExtra("audioCount", AppConstants.invalidValue);
        audioStatus = intent.getIntExtra("audioStatus", AppConstants.invalidValue);
        keyWordText = intent.getStringExtra("keyWordTxt");
        isAnswer = intent.getIntExtra("isAnswer", 0);

        // Re-read prompt shown by showScoreDetail when the computed sum rounds down to 0.
        followReadDialog = new FollowRead0Dialog(ReadVideoPlayerActivity.this);


        LogUtil.e("socre", score + "--" + scoreLevel);

        videoTitleTv.setText(title);

        LogUtil.e(TAG, coreService.getSdkVersion());

        //提示框
        micTipDialog = new ReadVideoPlayerTipDialog(this, "系统检测你还没有外接耳机/话筒,快去安装吧!");
        listenTipDialog = new ReadVideoPlayerTipDialog(this, "老师没有听到你的声音哟,快来和老师一起阅读吧!");
        volumeTipDialog = new ReadVideoPlayerTipDialog(this, "声音太高了,不要超过老师的声音哟!");


        //初始化资源
        resetViews();
        registerHeadsetReceiver();
        initVodPlayer();
        fetchSecretKey();

        fetchFollowReadSettings();

        initCoreType();
        createCoreParam();

        initLoadingDialog();


        // When getNetWorkType reports 1, the dialog warns that mobile data is in use, and the next
        // step is left to ReadVideoDialogListener. Otherwise the surface is shown and the play
        // token is requested at once.
        if (getNetWorkType(this) ==1){
            new CommomDialog(this, R.style.dialog, "当前网络为数据流量,是否继续!",
                    new ReadVideoDialogListener(this)).setTitle("提示").show();
        }else {
            aliSurfaceView.setVisibility(View.VISIBLE);
            fetchPlayAuth(vid);
        }



    }

    @Override
    protected void logout() {
        // Marks the screen as leaving so later steps can tell the session is ending, then stops
        // the player and the engine.
        super.logout();
        isLeaving = true;
        releaseResources();
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver gets the last receiver registered; registerHeadsetReceiver keeps only
        // one registered at a time, so a single unregister is enough.
        super.onDestroy();
        unbinder.unbind();
        unregisterReceiver(headsetReceiver);
        releaseResources();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e(TAG, "onPause");
        // Cancels rather than stops the recording, so a half-finished reading is discarded when
        // the screen loses the foreground.
        stopPlaybackAndRecord(true);

    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ReadVideoPlayerActivity.class.getName());
        super.onRestart();
        LogUtil.e(TAG, "onRestart");
        // Rebuilds the same state as initView except the layout, dialogs and loading dialog.
        // Unlike initView, the play token is fetched without the mobile-data prompt.
        resetViews();
        registerHeadsetReceiver();
        initVodPlayer();
        fetchSecretKey();
        fetchFollowReadSettings();
        initCoreType();
        createCoreParam();
        fetchPlayAuth(vid);
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.video_back_img_iv, R.id.iv_playerIcon, R.id.rl_mic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_back_img_iv:
                finish();
                break;
            // The microphone (rl_mic) is the only start control shown before playback, since
            // resetViews hides iv_playerIcon.
            case R.id.rl_mic:
            case R.id.iv_playerIcon:
                // Ignored while loading. When not ready, the tip dialog tells the learner that no
                // external headset or microphone was detected.
                if (!isLoading) {
                    if (playReady) {
                        videoLoadBar.setVisibility(View.VISIBLE);
                        preparePlayer();
                    } else {
                        micTipDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus gain, because dialogs and other windows can bring the system
        // bars back. IMMERSIVE_STICKY needs API 19.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private void parseVoiceResult() {
        String json = recordResult.getJsonText();
        keyResult = new VoiceKeyResult();
        try {
            // Runs only after handleRecordResult found no blocking errId. Missing keys or a
            // non-object "result" throw here and are caught below, which dismisses evalLoader.
            JSONObject obj = NBSJSONObjectInstrumentation.init(json);
            // A response without "result" leaves keyResult empty and skips scoring entirely.
            if (!obj.has("result")){
                return;
            }
            int fluency = obj.getJSONObject("result").getInt("fluency"); //流畅得分
            int integrity = obj.getJSONObject("result").getInt("integrity"); //完整得分
            keyResult.setFluency(fluency);
            keyResult.setIntegrity(integrity);
            // audioUrl is read from the top level of the response, not from "result".
            String audioUrl = obj.getString("audioUrl");
            keyResult.setAudioUrl(audioUrl);

            // 评分计算
            computeScore(keyResult);

        } catch (Exception e) {
            e.printStackTrace();
            if (evalLoader != null && evalLoader.isShowing()) {
                evalLoader.dismiss();
            }
        }

    }



    private void dismissMicLoader() {
        if (micLoader != null && micLoader.isShowing()) {
            micLoader.dismiss();
        }
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // Shared by courseTimeOut, logout and onDestroy. Unlike stopPlaybackAndRecord, it also
        // releases the player and destroys the engine, and it leaves the views untouched.
        isLoading = false;

        if (handler != null) {
            handler.removeMessages(0);
        }
        if (vodPlayer != null) {
            vodPlayer.stop();
            vodPlayer.release();
        }

        if (engine != null && engine.isRunning()) {
            coreService.recordCancel(engine);
            engine.destory();
        }
    }

    final void fetchSecretKey() {
        HttpUtils.getJson(this, MD5Bean.class, "https://backend.example/api/common/secretkey",
                null, User.getToken(), new FollowReadVideoSecretKeyCallback(this));
    }

    final void initVodPlayer() {
        if (vodPlayer != null) {
            vodPlayer.release();
        }
        vodPlayer = new AliyunVodPlayer(this);
        // Network timeout of 4000 for the player's requests.
        vodPlayer.setNetworkTimeout(4000);
        SurfaceHolder surfaceHolder = aliSurfaceView.getHolder();
        // Without this removal, each restart would add one more surface callback to the same
        // holder.
        if (surfaceCallback != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        surfaceCallback = new ReadVideoSurfaceCallback(this);
        surfaceHolder.addCallback(surfaceCallback);
        vodPlayer.setOnPreparedListener(new ReadVideoPreparedListener(this));
        vodPlayer.setOnCompletionListener(new VideoCompletionListener(this));
        vodPlayer.setOnFirstFrameStartListener(new FirstFrameListener(this));
        vodPlayer.setOnErrorListener(new VideoErrorListener(this));
    }

    final void registerHeadsetReceiver() {
        // onRestart calls this again, so the previous receiver is unregistered first to avoid two
        // registrations of the headset action.
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
        }
        headsetReceiver = new HeadsetPlugReceiver(new ReadVideoHeadsetListener(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        registerReceiver(headsetReceiver, filter);
    }

    final void resetViews() {
        // Idle layout: the play icon is hidden, the mic with its ripple is the start control, and
        // the duration and progress bar are hidden. showRecordingState is the exact opposite of
        // this.
        ivPlayer.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.gray_play).into(ivPlayer);
        rlMic.setVisibility(View.VISIBLE);
        rpbMicBg.startRippleAnimation();
        tvStartRecord.setText("开始录音");
        llDuration.setVisibility(View.GONE);
        tvProgress.setVisibility(View.GONE);
    }

    /**
     * 准备播放
     */
    private void preparePlayer() {
        // Builds a fresh auth from vid and playAuthToken on every tap. Both must already be set,
        // or prepareAsync gets empty credentials.
        playerState = vodPlayer.getPlayerState();

        playAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        //设置视频清晰度为流畅
        playAuthBuilder.setQuality("FD");
        playAuthBuilder.setVid(vid);
        playAuthBuilder.setPlayAuth(playAuthToken);
        playAuth = playAuthBuilder.build();

        // Asynchronous: the result arrives through the prepared or error listener set in
        // initVodPlayer.
        vodPlayer.prepareAsync(playAuth);
    }

    final void fetchFollowReadSettings() {
        // The two settings requests are independent, and their callbacks may finish in either
        // order.
        HttpUtils.getString(this, "https://backend.example/api/sys/setting/?name=SYS_SETTING_FOLLOW_READING_INTEGRITY",
                null, User.getToken(), new ReadVideoHitRateCallback(this));

        HttpUtils.getString(this, "https://backend.example/api/sys/setting/?name=SYS_SETTING_FOLLOW_READING_FLUENCY",
                null, User.getToken(), new ReadVideoFluencyCallback(this));
    }

    private void showMicOccupiedDialog() {
        // The layout is inflated once, and its child views are cached in fields for later calls.
        if (micLoader == null) {
            View view = getLayoutInflater().inflate(R.layout.item_dialog_mic_occupied, null);
            micRipple = (RippleBackground) view.findViewById(R.id.mic_anim_bg);
            micProgressBar = (CustomCircleProgressBar) view.findViewById(R.id.mic_progress_bar);
            micStatusTv = (TextView) view.findViewById(R.id.mic_status_tv);
            micCloseBtn = (ImageView) view.findViewById(R.id.mic_close_btn);

            micLoader = new DialogLoader.Builder(this)
                    .style(R.style.custom_dialog_style)
                    .canTouchout(false)
                    .view(view).build();
        }
        // Each call resets the dialog to the "microphone is taken" state, undoing whatever a
        // previous close-button tap changed.
        micRipple.setVisibility(View.VISIBLE);
        micRipple.startRippleAnimation();
        micStatusTv.setText("麦克风在其他小朋友手里，快去抢回来吧！");
        micProgressBar.stopAnimation();
        micProgressBar.setVisibility(View.INVISIBLE);

        if (!micLoader.isShowing()) {
            micLoader.show();
        }

        // Both listeners are replaced on every call, so each show has exactly one of each.
        micLoader.setOnKeyListener(new VideoBackKeyListener(this));

        micCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                micRipple.stopRippleAnimation();
                micRipple.setVisibility(View.INVISIBLE);
                micProgressBar.setVisibility(View.VISIBLE);
                micStatusTv.setText("抢麦中");
                // The 3000 ms progress animation matches the delay before VideoResumeTask is
                // posted, so the circle fills just as the retry runs.
                micProgressBar.startAnimation(100, 3000);
                // Disabled so repeated taps cannot post several resume tasks.
                micCloseBtn.setEnabled(false);
                new Handler().postDelayed(new VideoResumeTask(ReadVideoPlayerActivity.this), 3000);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    final void checkAndStartRecord() {
        // 判断是否有录音权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // 申请录音权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    1);
            stopPlaybackAndRecord(true);
            return;
        }
        // 判断是否链接到网络
        if (!BaseActivity.isNetworkAvailable(this)) {
            ToastUtil.show(this, "网络连接已断开", Toast.LENGTH_SHORT);
            return;
        }

        // The recording layout is shown before the engine starts, and the mic dialog is closed
        // last, so a retry from showMicOccupiedDialog ends with the dialog gone.
        showRecordingState();
        startRecord();
        dismissMicLoader();
    }

    private void initLoadingDialog() {
        evalLoader = new DialogLoader.Builder(this)
                .style(R.style.custom_dialog_style)
                .canTouchout(false)
                .view(R.layout.item_dialog_loading_txt)
                .build();
        evalLoader.setOnKeyListener(new ReadVideoBackKeyListener(this));
    }

    final void updateProgress() {
        // Called once per tick. If the position has not moved since the last call (for example
        // while buffering), the progress bar animation pauses; otherwise it resumes. Animator
        // pause and resume exist only from API 19.
        int position = (int) vodPlayer.getCurrentPosition();
        if (lastPosition == position) {
            if (Build.VERSION.SDK_INT >= 19) progressAnimator.pause();
        } else {
            if (Build.VERSION.SDK_INT >= 19) progressAnimator.resume();
            lastPosition = position;
        }
        videoCurrentPositionTv.setText(Formatter.formatTime(position));
        LogUtil.e(TAG, vodPlayer.getCurrentPosition() + "-" + vodPlayer.getBufferingPosition() + "-" + vodPlayer.getCurrentPosition());
        LogUtil.e(TAG, Formatter.formatTime(position));
    }

    private void showRecordingState() {
        ivPlayer.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.record_playing).into(ivPlayer);
        rlMic.setVisibility(View.GONE);
        rpbMicBg.stopRippleAnimation();
        tvStartRecord.setText("请跟随当前进度进行朗读");
        llDuration.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
    }

    /**
     * 中止录音
     */
    protected void stopRecord() {
        if (engine != null && engine.isRunning()) {
            coreService.recordStop(engine);
        }
    }

    protected void initCoreType() {
        // Spoken-reading scoring mode; startRecord sets the same value again before each launch.
        coreType = CoreType.en_pred_score;
    }

    public void startRecord() {
        String rightTxt = keyWordText;
        LogUtil.e("cxd", "rightTxt:" + rightTxt);
        // With no target text, nothing is recorded; the learner only sees a toast.
        if(rightTxt==null || rightTxt.length()==0){
            ToastUtil.show(this, "录音答案不能为空", Toast.LENGTH_SHORT);
        }else {
            //预处理（全角转半角，大小写转换）
            String text = "" + Utils.full2Half(Utils.isUpAndLow(rightTxt.replaceAll("[\\uFEFF]","")));

            coreType = CoreType.en_pred_score;
            CoreLaunchParam coreParam = new CoreLaunchParam(isOnline, coreType, text, isVadLoad);
            // Word details, the sound-intensity figures summed into tempScoreA/B, a 0–100 rank,
            // and an attached audio URL are requested. That URL lets the response carry the
            // audioUrl read in parseVoiceResult.
            coreParam.setClientParamsExtWordDetailsForEnPredScore(true);
            coreParam.setLmForEnPredScore(text);
            coreParam.setPrecision(1.0f);
            coreParam.setSoundIntensityEnable(true);
            coreParam.getRequest().setRank(Rank.rank100);
            coreParam.getRequest().setAttachAudioUrl(true);
            coreService.recordStart(this, engine, -1L, coreParam,
                    new ReadVideoLaunchListener(this));
        }


    }

    void startProgressAnimation(int duration) {
        // With three evenly spaced keyframes (1, 0, 0), the bar shrinks to zero in the first half
        // of the duration and stays at zero for the second half. For example, 10000 ms reaches
        // zero at 5000 ms.
        progressAnimator = ObjectAnimator.ofFloat(tvProgress, "scaleX", 1.0f, 0.0f, 0.0f);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setRepeatCount(0);
        progressAnimator.start();
    }


    void stopPlaybackAndRecord(boolean cancel) {
        // Returns the screen to its idle state. cancel=true discards the recording through
        // recordCancel; false ends it with recordStop, the same call stopRecord makes.
        resetViews();
        isLoading = false;
        if (handler != null) {
            handler.removeMessages(0);
        }
        if (vodPlayer != null) {
            vodPlayer.stop();
        }

        if (engine != null && engine.isRunning()) {
            if (cancel) {
                coreService.recordCancel(engine);
            } else {
                coreService.recordStop(engine);
            }
        }
    }

    @Override
    protected void startCore(CoreCreateParam coreCreate) {
        // Engine setup is asynchronous; EngineInitListener receives the outcome.
        coreService.initCore(this, coreCreate, new EngineInitListener(this));
    }


    public void handleRecordResult(JsonResult result) {
        // Stored first, because parseVoiceResult and showScoreDetail read recordResult again
        // later.
        recordResult = result;
        String json = recordResult.getJsonText();

        boolean success = true;
        int errId = 0;
        try {
            JSONObject obj = NBSJSONObjectInstrumentation.init(json);
            if (obj.has("errId")) {
                errId = (int) obj.get("errId");
                LogUtil.log_I("cxd", "errId:" + errId);
                // Only these four errIds count as failures. Any other errId, or a response whose
                // JSON fails to parse, still goes on to scoring. The error text defaults to ""
                // when "error" is absent.
                if (errId == 41030 || errId == 41031 || errId == 60010 || errId == 60014) {
                    success = false;
                    String failInfo = "";
                    try {
                        failInfo = obj.getString("error");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handleRecordError(errId,failInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On failure, handleRecordError has already acted, and this toast adds the errId to the
        // message.
        if (success) {
            try {
                handleUploadResult(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(ReadVideoPlayerActivity.this, "上传失败:" + errId, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 获取视频播放凭证
     *
     * @param vid 视频的vid，每一个视频在阿里云点播都有的唯一 id
     */
    void fetchPlayAuth(String vid) {
        // The vid is appended as the last path segment. A null vid still builds a URL, ending in
        // "null".
        String url = "https://backend.example/api/videos/playauth/" + vid;
        HttpUtils.getJson(this, CourseDetailsVideoBean.class,
               url, null, User.getToken(), new ReadVideoAuthCallback(this));
    }

    public void handleRecordError(int errId , String failInfo) {
        // handleUploadResult(false) does no parsing, and the engine is stopped before the error is
        // handled. errIds 60010/60014 or an expired-timestamp message count as a weak network and
        // reset the screen. Any other listed error shows the microphone-taken dialog.
        try {
            handleUploadResult(false);
            stopRecord();
            if (errId == 60010 || errId == 60014) {
                Toast.makeText(ReadVideoPlayerActivity.this, "您的网络信号太差了.请稍后再试.", Toast.LENGTH_SHORT).show();
                stopPlaybackAndRecord(true);
            }else if (failInfo.equals("unauthorized: timestamp expired")){
                Toast.makeText(ReadVideoPlayerActivity.this, "您的网络信号太差了.请稍后再试.", Toast.LENGTH_SHORT).show();
                stopPlaybackAndRecord(true);
            } else {
                showMicOccupiedDialog();
            }
        } catch (Exception e) {
            ToastUtil.show(ReadVideoPlayerActivity.this, "抢麦异常:" + e, Toast.LENGTH_SHORT);
            e.printStackTrace();
        }

    }

    /**
     * 0分重读: 以同样的参数重新打开跟读页面, isFinish 为 true 时关闭当前页面
     */
    void jumpToTestActivity(boolean isFinish) {
        // All extras of the current intent are copied, so the new instance reads the same lesson,
        // record ids and target text.
        Intent intent = new Intent(this, ReadVideoPlayerActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    public void handleUploadResult(boolean uploadSuccess) {
        if (uploadSuccess) {
            parseVoiceResult();
        }
    }


    /**
     * 评分计算
     * 评分公式: R = (完整分 * 0.4 + 流利度分 * 0.4 + 节奏分 * 0.2 )
     */
    private int computeScore(VoiceKeyResult result) {
        // Example with the default weights and ratingBonus 0: integrity 90 gives 36, and fluency
        // 83 gives 33.2, which Math.round turns into 33. The sum of 69 falls in the 60–75 band, so
        // the score is 3.
        int integrity = result.getIntegrity();
        int fluency = result.getFluency();

        LogUtil.e(TAG, ":" + integrity + ":" + fluency);

        double fluencyDouble = Utils.getTwoDecimal(Math.round(fluency * fluencyWeight));
        double integrityDouble = Utils.getTwoDecimal(integrity * integrityWeight);
        double rateDouble = Utils.getTwoDecimal(ratingBonus * rhythmWeight);
        double sum = (fluencyDouble + integrityDouble + rateDouble);
        LogUtil.e("cxd", ",流利度:" + fluencyDouble);
        sum = Utils.getTwoDecimal(sum);
        int score = -1;

        // Bands: sum ≥ 85 gives 5, from 75 to below 85 gives 4, from 60 to below 75 gives 3, and
        // anything lower, including 0, gives 2.
        if (sum >= 85) {
            score = 5;
        } else if ((sum >= 75 && sum < 85)) {
            score = 4;
        } else if ((sum >= 60 && sum < 75)) {
            score = 3;
        } else {
            score = 2;
        }

        // 计算分数详细显示
        showScoreDetail(result, score, integrityDouble, fluencyDouble, sum);

        return score;
    }

    private void showScoreDetail(VoiceKeyResult result, int score, double integrityDouble, double fluencyDouble, double sum) {
        String level = "";
        // Maps 5 or more to 优, 4 to 良, 3 to 中 and 2 to 差; computeScore only produces 2 to 5.
        if (score >= 5) {
            level = "优";
        } else {
            if (score == 4) {
                level = "良";
            } else if (score == 3) {
                level = "中";
            } else if (score == 2) {
                level = "差";
            }
        }
        String info = "";
        info += "总分:" + level + "(分数:" + sum + ")" + "\n";
        info += "完整" + "(驰声分数x" + integrityWeight + "):" + integrityDouble + "(驰声分数:" + result.getIntegrity() + ")" + "\n";
        info += "流利" + "(驰声分数x" + fluencyWeight + "):" + fluencyDouble + "(驰声分数:" + result.getFluency() + ")" + "\n";


        LogUtil.e("cxd", "总分:" + level + "(分数:" + sum + ")");
        LogUtil.e("cxd", "流利" + "(驰声分数x" + fluencyWeight + "):" + fluencyDouble + "(驰声分数:" + result.getFluency() + ")");

        try {
            // Reads keyResult, the same object parseVoiceResult passed in as result, so it holds
            // the same values.
            int integrity = keyResult.getIntegrity();
            int fluency = keyResult.getFluency();
            keyResult.getFull_hitrate();
            String voiceUrl = keyResult.getAudioUrl();
            String alibabaUrl = recordResult.getJsonText();
            // The int cast truncates, so any sum below 1 counts as zero: the loader closes and the
            // re-read dialog opens instead of a submission.
            if ((int) sum > 0) {
                submitProgress(sum, integrity, fluency, voiceUrl, alibabaUrl);
            } else {
                if (evalLoader.isShowing()) {
                    evalLoader.dismiss();
                }
                followReadDialog.show();
                followReadDialog.setListener(new FollowReadDialogCallback(this));

            }
        } catch (Exception e) {
            e.printStackTrace();
            if (evalLoader != null && evalLoader.isShowing()) {
                evalLoader.dismiss();
            }
        }
    }

    /**
     * 为学生在这一课的得分或这一个测评的进度情况, 添加测评记录的id(elementRecordId)
     */

    private void submitProgress(double score, int integrity, int fluency, String audioUrl, String voiceDetail) {
        Map<String, Object> map = new HashMap<>();
        // Progress values passed in through the intent are echoed back unchanged; only the
        // evaluation record carries newly computed data.
        map.put("id", elementRecordId);
        map.put("count", count);
        map.put("status", status);
        // The top-level "score" is the string from the intent; the computed sum is sent only as
        // the evaluation record's score.
        map.put("score", this.score);
        map.put("scoreLevel", scoreLevel);
        map.put("type", elementType);
        map.put("evaluationcurrent", evaluationCurrent);
        map.put("evaluationtotal", evaluationTotal);
        map.put("exRightCount", exRightCount);
        map.put("audioCount", audioCount);
        map.put("audioStatus", audioStatus);


        // The key is the UTF-8 MD5 of secretPrefix followed by the record id; for example, id 42
        // hashes secretPrefix + "42".
        String prefix = secretPrefix + elementRecordId;
        String secretKey = MD5Util.MD5Encode(prefix, "UTF-8");
        map.put("secretKey", secretKey);

        JSONArray evaluationRecordList = new JSONArray();
        Map<String, Object> evaluationMap = new HashMap<>();
        evaluationMap.put("evaluationId", evaluationId);    //评测ID
        evaluationMap.put("score", score);                           //评测分数
        evaluationMap.put("answerAudioUrl", audioUrl);            //测评录音
        evaluationMap.put("lanvatiaDetail", voiceDetail);          //驰声评测内容
        evaluationRecordList.put(new JSONObject(evaluationMap));
        map.put("evaluationRecordList", evaluationRecordList);

        JSONObject json = new JSONObject(map);
        // 日志中不输出secretKey
        JSONObject logJson = new JSONObject(map);
        logJson.remove("secretKey");
        LogUtil.e("cxd", "submit:" + NBSJSONObjectInstrumentation.toString(logJson));

        // Sent as a PUT, with ReadVideoResultCallback handling the server's reply.
        HttpUtils.putString(this, "https://backend.example/api/elementrecord/progress/",
                NBSJSONObjectInstrumentation.toString(json), User.getToken(), new ReadVideoResultCallback(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tracing calls wrap the super call, so the instrumentation measures the whole of
        // onCreate, including the initView work done by the base class.
        NBSTraceEngine.startTracing(ReadVideoPlayerActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        NBSActionInstrumentation.onKeyDownAction(keyCode,ReadVideoPlayerActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // The begin and end calls around super.onResume time the resume step for the
        // instrumentation library.
        NBSAppInstrumentation.activityResumeBeginIns(ReadVideoPlayerActivity.class.getName());
        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The start and stop notifications let the instrumentation library track whether the app
        // is in the foreground.
        NBSApplicationStateMonitor.getInstance().activityStarted(ReadVideoPlayerActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ReadVideoPlayerActivity.class.getName());
        super.onStop();
    }
}
