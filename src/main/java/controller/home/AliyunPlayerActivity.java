package controller.home;

import app.constants.AppConstants;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.util.HttpUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.AddRecordBean;
import model.Bean.CourseDetailsVideoBean;
import model.Bean.ElementMode;
import model.Bean.LessonRecordBean;
import model.Bean.MD5Bean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.NetworkUtils.NetworkMonitor;
import model.Utils.AppUtil;
import model.Utils.CountDownTimerUtils;
import model.Utils.DialogLoader;
import model.Utils.Formatter;
import model.Utils.LessonUtils;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import model.Utils.TimerUtil;
import model.Utils.ToastUtil;

import org.json.JSONObject;

import view.CommomDialog;
import view.ConfirmDialog;
import view.TipDialogBuilder;

@NBSInstrumented
public class AliyunPlayerActivity extends BaseActivity implements View.OnClickListener, TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    final String TAG = AliyunPlayerActivity.class.getSimpleName();
    SurfaceView surfaceView;
    LinearLayout videoInfoLl;
    TextView video_lace_btn;
    LinearLayout topBar;
    LinearLayout bottomBar;
    private ImageButton btnBack;
    private TextView tvTitle;
    private FrameLayout videoContainer;
    ImageView playPauseButton;
    SeekBar seekBar;
    ProgressBar loadingBar;
    private ProgressBar bufferBar;
    private TextView tvCurrentTime;
    private TextView tvDuration;
    private FrameLayout qualityPanel;
    private TextView hdButton;
    private TextView sdButton;
    TextView ldButton;
    private TextView fdButton;
    private TextView qualityToggle;
    /**
     * Last Aliyun state read by prepareVodPlayer and resumeIfPaused; resumeIfPaused resumes only
     * when it equals Paused.
     */
    private IAliyunVodPlayer.PlayerState vodPlayerState;
    ImageView video_lace_up;
    ImageView video_lace_down;
    /**
     * Play authorization string passed to AliyunPlayAuthBuilder.setPlayAuth in prepareVodPlayer
     * together with vid and the saved quality.
     */
    String playAuthToken;
    TextView loadingHint;
    /**
     * Holds the most recent countdown created by sensorCommonVideo; each call replaces it with a
     * new timer.
     */
    CountDownTimer hideTimer;
    AliyunVodPlayer vodPlayer;
    private AliyunPlayAuth playAuth;
    private AliyunPlayAuth.AliyunPlayAuthBuilder playAuthBuilder;
    /**
     * Two methods set it from the preference under progressKey: onPrepared uses the stored value
     * as is, and onVodPrepared uses it minus 8000 ms. The completion events subtract it from
     * currentPosition to get the watched span.
     */
    private long startPosition; // 开始播放位置
    private Activity activity;
    /**
     * Length of the current video in milliseconds, re-read from the active player on each progress
     * tick; onPause compares the live position with it before saving.
     */
    private int duration;
    private int videoWidth;
    private int videoHeight;
    /**
     * Preference key built in initView from lessonRecordId, elementRecordId, videoElementId and
     * vid. onStop stores progressState under it, so reopening the same element brings back a
     * pending loading or failed-submit dialog.
     */
    private String cacheKey;
    int courseStage;
    private String currentQuality; // 当前视频的清晰度
    /**
     * Preference key for the saved playback position. It includes videoCount, so each replay pass
     * has its own entry; checkPlayCount rebuilds it after incrementing videoCount. For example,
     * videoCount 1, lessonRecordId 12, elementRecordId 34 and videoElementId 5 concatenate to
     * "112345".
     */
    String progressKey;
    private String playerTypeKey;
    String vid;
    private String ccVid;
    int videoType;
    private String videoName;
    private int videoResourceId;
    int courseId;
    int elementRecordId;
    int lessonRecordId;
    int courseRecordId;
    int lessonId;
    int elementType;
    int videoElementId;
    private int nextElementId;
    String ccUserId;
    String ccKey;
    /**
     * How many full plays count as done. It stays 2 unless initView reads an override from
     * preferences for elementType 0 or 11; updateProgressTitle, checkPlayCount and
     * handleLessonRecord compare counts against it.
     */
    int allowedPlayCount = 2;
    /**
     * Cached submit state that initView switches on: -1 shows the loading dialog, 1 shows the
     * submit-failed dialog, and 0 loads the video. submitElementRecord puts it back to zeroCode
     * before sending.
     */
    int progressState = AppConstants.Codes.zeroCode;
    /**
     * Set once the mobile-data dialog or toast has been shown, so pauseForBackground toasts about
     * mobile data at most once per screen.
     */
    boolean dataTrafficWarned = false;
    private boolean firstFramePending = true; // 第一帧是否显示的标志位

    /**
     * Position in ms last read by updateProgressInfo; onPause and logout write it under
     * progressKey, and the sensor events report it divided by 1000.
     */
    int currentPosition;
    int seekPosition = 0;    //  seek的时间点
    private int videoCount = 0;
    /**
     * Player selector. initView tests for modeTwo to start the cc path; every other branch tests
     * modeOne for the Aliyun path and treats any other value as cc.
     */
    int playerType = AppConstants.Codes.modeTwo;

    private NetworkMonitor networkMonitor;

    String audioName = "";
    /**
     * Both fields are captured by handleUrlExpired from the Aliyun player just before it rebuilds
     * the play auth.
     */
    private IAliyunVodPlayer.PlayerState savedVodState = null;
    private long savedPosition = 0L;

    /**
     * True once a video has finished. While it is set, setPlaying restarts from seekTouchPosition
     * or 0 instead of pausing or resuming, and the cc branch of updateProgressInfo keeps
     * refreshing even though the player is not playing.
     */
    boolean completed = false;
    String userName;// 用户名
    String defaultUserName;
    TextView videoLine1;
    TextView videoUserName;
    TextView videoLine2;
    TextView videoTitle;
    /**
     * After the first cc onPrepared, startCcPlayer skips DRM and source setup and only refreshes
     * the UI and applies seekPosition.
     */
    private boolean ccPrepared = false;
    private boolean definitionSwitched = false;
    /**
     * Current cc definition, persisted under "CcPlayerCSelectionDefinition" by switchDefinition
     * and restored in startCcPlayer.
     */
    private int definition = DWMediaPlayer.NORMAL_DEFINITION;
    /**
     * The UI's play state. setPlaying assigns it before anything else, and the pause button and
     * pause dialog toggle it with setPlaying(!playing).
     */
    private boolean playing = true;
    private boolean prepared = false;
    /**
     * False between onPause or onStop and the next onResume; if cc preparation finishes while it
     * is false, onPrepared pauses the player straight away.
     */
    private boolean resumed = true;
    /**
     * cc position captured just before a definition switch. onPrepared seeks back to it and zeroes
     * it, and onCompletion skips its completion work while it is above zero.
     */
    private int switchPosition = 0;
    /**
     * Restart point used by setPlaying once completed is true; onCompletion and onVideoCompleted
     * reset it to 0.
     */
    int seekTouchPosition = 0;
    /**
     * Definition map returned by the cc player; updateDefinitionButtons checks its values to
     * choose which quality buttons to show.
     */
    private Map<String, Integer> definitions;
    /**
     * True while a play-count submission is pending. The back button refuses to leave while it is
     * set, and checkPlayCount clears it on every path.
     */
    volatile boolean submitting = false;
    /**
     * Extend type taken from the lesson record; the value 2 sends finished lessons to
     * loadLessonList instead of the report screens.
     */
    int lessonExtendType = AppConstants.Codes.invalidValue;
    /**
     * Message 0 is the one-second progress tick that scheduleProgressUpdate posts and
     * cancelProgressUpdate removes. onDestroy sets the field to null, and both helpers check for
     * null so late callbacks become no-ops.
     */
    private Handler progressHandler = new Handler(new AliyunPlayerMessageHandler(this));
    /**
     * Built from the TextureView when its texture becomes available, and handed again to the cc
     * player by startCcPlayer and switchDefinition after a reset.
     */
    private Surface surface;
    Animation hideBottomAnim;
    private Animation showBottomAnim;
    Animation hideTopAnim;
    private Animation showTopAnim;
    /**
     * Static, so the hidden or shown state of the bars is shared by every instance of this
     * activity in the process; showControls and hideControls keep it in step with the bars.
     */
    static boolean controlsHidden;
    /**
     * Prefix that every request body hashes with MD5 together with courseId and lessonRecordId to
     * form secretKey; for prefix "k", course 7 and record 12 the hashed text is "k712".
     */
    String secretPrefix;
    TextureView tvVideo;
    ConfirmDialog loadingDialog;
    DWMediaPlayer ccPlayer;
    /**
     * True while the position is within five seconds of the end; onResume resumes playback only
     * when it is set.
     */
    private boolean nearEnd = false;
    int lessonType;
    /**
     * The chained assignment also initializes lessonType, so both fields start at invalidValue;
     * updateSuspendRecord does nothing while suspendRecordId keeps that value.
     */
    int suspendRecordId = lessonType = AppConstants.Codes.invalidValue;
    /**
     * The pause button compares remainingPauses with maxPauses: equal means the first pause, which
     * shows no dialog; any lower positive value pauses and shows the count dialog; zero refuses
     * the pause.
     */
    int maxPauses = 3; // 设置视频暂停最大限制3次
    int remainingPauses = 3;

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Requested only when initView finds the cached user name empty; AliyunUserInfoCallback
        // receives the result.
        HttpUtils.getRetrofit(activity, "https://service.example/api/user", null, User.getToken(), new AliyunUserInfoCallback(this));
    }

    /**
     * Acts only when the timeout is for this screen's lesson. setPlaying(false) runs before the
     * players are released because it calls pause on them; after that both player fields are null
     * and the tick is cancelled.
     */
    @Override
    protected void courseTimeOut(int TimeOutVersion, int incomeLessonId, boolean isFromBackGround) {
        super.courseTimeOut(TimeOutVersion, incomeLessonId, isFromBackGround);
        if (lessonId == incomeLessonId) {
            AppUtil.showLessonTimeOut(this, TimeOutVersion, isFromBackGround);
            setPlaying(false); // 暂停播放
            vodPlayer.stop();
            vodPlayer.release();
            vodPlayer = null;
            cancelProgressUpdate();
            if (ccPlayer != null) {
                ccPlayer.stop();
                ccPlayer.release();
                ccPlayer = null;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sets up the whole screen: window flags, view lookups, both players, the intent extras,
     * preference keys, greeting, animations, and the first step of loading.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 应用运行时，保持屏幕高亮，不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);    // 设置surfaceview的透明度,防黑屏
        // Layout and view ids here are generated resource integers; the findViewById results below
        // give them their roles.
        setContentView(2131558440);
        loadingDialog = new ConfirmDialog(this);
        // loadingDialog is built before binding so that onResume can always call isShowing on it.
        ButterKnife.bind(this);
        LogUtil.log_E("playerlog------->", "版本:" + HttpUtil.SDK_VERSION);
        resumed = true;  // 唤起状态为true
        surfaceView = findViewById(2131362503);
        // 设置全屏模式
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        // The SurfaceView is stretched to fill its parent by editing its existing layout params
        // object in place.
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        loadingBar = findViewById(2131362087);
        bufferBar = findViewById(2131362131);
        seekBar = findViewById(2131362132);
        playPauseButton = findViewById(2131362130);
        videoContainer = findViewById(2131362128);
        btnBack = findViewById(2131362129);
        tvTitle = findViewById(2131362133);
        tvCurrentTime = findViewById(2131362135);
        tvDuration = findViewById(2131363768);
        bottomBar = findViewById(2131363883);
        topBar = findViewById(2131363890);
        loadingHint = findViewById(2131362086);
        qualityPanel = findViewById(2131363412);
        hdButton = findViewById(2131363886);
        sdButton = findViewById(2131363888);
        ldButton = findViewById(2131363887);
        fdButton = findViewById(2131363885);
        qualityToggle = findViewById(2131363884);
        // Both players are created whatever playerType is, because setListener registers callbacks
        // on both of them; the Aliyun network timeout is 4000 ms.
        vodPlayer = new AliyunVodPlayer(this);
        vodPlayer.setNetworkTimeout(4000);
        ccPlayer = new DWMediaPlayer();
        // Seeks on the cc player report to AliyunSeekCompleteListener; the seek branches in
        // onPrepared and startCcPlayer call seekTo without calling start.
        ccPlayer.setOnSeekCompleteListener(new AliyunSeekCompleteListener(this));
        Intent intent = getIntent();
        // Missing extras fall back to invalidValue, which later code treats as "no record".
        // "videoID" is the element id and "videoId" the video resource id; they are separate
        // extras.
        lessonId = intent.getIntExtra("lessonID", AppConstants.Codes.invalidValue);
        videoType = intent.getIntExtra("Type", AppConstants.Codes.invalidValue);
        vid = getIntent().getStringExtra("vid");
        ccVid = intent.getStringExtra("ccVid");
        videoName = intent.getStringExtra("name");
        audioName = intent.getStringExtra("audioName");
        videoElementId = intent.getIntExtra("videoID", AppConstants.Codes.invalidValue);
        videoResourceId = intent.getIntExtra("videoId", AppConstants.Codes.invalidValue);
        courseId = intent.getIntExtra("courseID", AppConstants.Codes.invalidValue);
        courseRecordId = intent.getIntExtra("courseRecordID", AppConstants.Codes.invalidValue);
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.Codes.invalidValue);
        elementRecordId = intent.getIntExtra("elementRecordID", AppConstants.Codes.invalidValue);
        videoCount = intent.getIntExtra("videoCount", 0);
        elementType = intent.getIntExtra("elementType", -100);
        courseStage = intent.getIntExtra("courseStage", AppConstants.Codes.invalidValue);
        // Only element types 0 and 11 read a play-count override from preferences; every other
        // type keeps the default of 2.
        if (elementType == 0) {
            allowedPlayCount = (int) SPUtil.get("firstTimeLastReplay", 2);
        } else if (elementType == 11) {
            allowedPlayCount = (int) SPUtil.get("firstTimePointRead", 2);
        }
        // The position key is computed once here and again in checkPlayCount when videoCount
        // changes.
        progressKey = String.valueOf(videoCount) + String.valueOf(lessonRecordId) +
                String.valueOf(elementRecordId) + String.valueOf(videoElementId);
        LogUtil.log_I("playerlog", TimerUtil.getTime() + "VideoCurrentPregress第一获取到的值为:" + progressKey);
        playerTypeKey = "VideoPlayerType";
        cacheKey = String.valueOf(lessonRecordId) + String.valueOf(elementRecordId) + String.valueOf(videoElementId) + vid;
        // Restores the submit state that onStop cached for this element, defaulting to zeroCode so
        // a first visit loads the video normally.
        progressState = SPUtil.getInt(cacheKey, AppConstants.Codes.zeroCode);
        // Starts the asynchronous secret-key request; secretPrefix feeds every secretKey hash
        // built later.
        fetchSecretKey();
        LogUtil.log_I("playerlog", "vid：" + vid);
        LogUtil.log_I("playerlog", "ccVid：" + ccVid);
        LogUtil.log_I("playerlog", "Type：" + videoType);
        LogUtil.log_I("playerlog", "videoId：" + videoResourceId);
        LogUtil.log_I("playerlog", "courseID：" + courseId);
        LogUtil.log_I("playerlog", "courseRecordID：" + courseRecordId);
        LogUtil.log_I("playerlog", "lessonRecordID：" + lessonRecordId);
        LogUtil.log_I("playerlog", "elementRecordID：" + elementRecordId);
        LogUtil.log_I("playerlog", "videoCount：" + videoCount);
        LogUtil.log_I("playerlog", "VideoPlayCount：" + allowedPlayCount);
        // 听课 单独隐藏或添加控件
        if (videoElementId == AppConstants.Codes.invalidValue) {
            bufferBar.setVisibility(View.GONE);
            seekBar.setVisibility(View.VISIBLE);
        } else {
            if (MyApplication.isDebugMode(getApplicationContext()) || videoType == AppConstants.Codes.typeThree) {
                bufferBar.setVisibility(View.GONE);
                seekBar.setVisibility(View.VISIBLE);
            } else {
                bufferBar.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.GONE);
            }
        }
        // The greeting strip needs a lesson record and a type other than 3 or 6. The greeting is
        // shown at once if the name is cached; otherwise it waits for the user-info request.
        if (lessonRecordId != AppConstants.Codes.invalidValue && videoType != 3 && videoType != 6) {
            userName = User.getInstance().getName();
            if (TextUtils.isEmpty(userName)) {
                // 获取用户信息
                getUserInfo();
            } else {
                showUserGreeting();
            }
        } else {
            videoInfoLl.setVisibility(View.GONE);
        }
        tvTitle.setText(videoName);
        // 初始化隐藏和显示控件的动画
        hideBottomAnim = AnimationUtils.loadAnimation(this, com.obdera.lilyenglish.R.anim.player_bottom_out);
        showBottomAnim = AnimationUtils.loadAnimation(this, com.obdera.lilyenglish.R.anim.player_bottom_in);
        hideTopAnim = AnimationUtils.loadAnimation(this, com.obdera.lilyenglish.R.anim.player_top_out);
        showTopAnim = AnimationUtils.loadAnimation(this, com.obdera.lilyenglish.R.anim.player_top_in);
        // 判断手机网络,然后播放
        if (getNetWorkType(this) == 1) {
            // 当前为数据流量，先提示用户
            dataTrafficWarned = true;
            new CommomDialog(this, 2131952388, "当前网络为数据流量,是否继续!", new AliyunLineDialogListener(this)).setTitle("提示").show();
        } else {
            // 如果弹出了提交失败的对话框，再回到该界面时进行重新提交
            switch (progressState) {
                case -1:
                    showLoadingDialog();
                    break;
                case 1:
                    showSubmitFailDialog();
                    break;
                case 0:
                    if (playerType == AppConstants.Codes.modeTwo) {
                        fetchCcPlayInfo();
                        ldButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.red));
                        videoLine1.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
                        videoLine2.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.red));
                        tvVideo.setVisibility(View.VISIBLE);
                        surfaceView.setVisibility(View.GONE);
                    } else {
                        getPlayInfo(vid);
                        videoLine1.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.red));
                        videoLine2.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
                        tvVideo.setVisibility(View.GONE);
                        surfaceView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
        video_lace_btn.setVisibility(View.GONE);
        // The monitor stays registered for the screen's whole life and is unregistered in
        // onDestroy; NetworkStateListener sends its events to pauseForBackground,
        // onNetworkRecovered and showWifiToast.
        networkMonitor = new NetworkMonitor(this);
        networkMonitor.setListener(new NetworkStateListener(this));
        networkMonitor.register();
        // 看元素模式
        logElementModes();
        // The same pause-record fetch runs again in handleElementRecords after each submission,
        // where only the typeThree test applies.
        if (videoResourceId != -11111 && videoType != AppConstants.Codes.typeThree) {
            fetchSuspendRecord();
        }
    }

    /**
     * Saves the last position under progressKey for whichever player is active, then pauses,
     * releases and nulls both players the same way courseTimeOut does.
     */
    @Override
    protected void logout() {
        super.logout();
        long progress = currentPosition;
        if (playerType == AppConstants.Codes.modeOne) {
            if (vodPlayer != null) {
                SPUtil.putLong(progressKey, progress);
            }
        } else {
            if (ccPlayer != null) {
                SPUtil.putLong(progressKey, progress);
            }
        }
        setPlaying(false);
        vodPlayer.stop();
        vodPlayer.release();
        vodPlayer = null;
        cancelProgressUpdate();
        if (ccPlayer != null) {
            ccPlayer.stop();
            ccPlayer.release();
            ccPlayer = null;
        }
    }

    /**
     * Runs when the network monitor reports mobile data only. It pauses the active player through
     * setPlaying, so the button and the sensor events stay in step, and toasts once unless the
     * startup dialog already warned.
     */
    private void pauseForBackground() {
        if (playerType == AppConstants.Codes.modeOne) {
            if (vodPlayer != null && vodPlayer.isPlaying()) {
                setPlaying(false);
            }
        } else {
            if (ccPlayer != null && ccPlayer.isPlaying()) {
                setPlaying(false);
            }
        }
        if (!dataTrafficWarned) {
            dataTrafficWarned = true;
            ToastUtil.show(this, "网络已切换至数据流量", Toast.LENGTH_SHORT);
        }
    }

    /**
     * firstFramePending is cleared only by the Aliyun first-frame callback, so this toast appears
     * only after an Aliyun video has shown a frame.
     */
    private void showWifiToast() {
        if (!firstFramePending) {
            ToastUtil.show(this, "网络已切换至Wi-Fi", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Receives the monitor's disconnected event and does nothing with it.
     */
    private void onNetworkRecovered() {
    }

    @Override
    public void onAttachedToWindow() {
        // The system-bar drawing flag is added before super attaches the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        super.onAttachedToWindow();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket every path through the switch, so any
        // early return would have to call onClickEventExit itself.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case 2131363875:    // 花边切换
                // Toggles the decorative borders above and below the video. setBounds is needed
                // because setCompoundDrawables draws a drawable only within bounds that have been
                // set.
                if (video_lace_up.getVisibility() == View.GONE) {
                    video_lace_btn.setText("无边");
                    Drawable drawable = getResources().getDrawable(2131232012);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    video_lace_btn.setCompoundDrawables(drawable, null, null, null);
                    video_lace_up.setVisibility(View.VISIBLE);
                    video_lace_down.setVisibility(View.VISIBLE);
                } else {
                    video_lace_btn.setText("花边");
                    Drawable drawable = getResources().getDrawable(2131231204);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    video_lace_btn.setCompoundDrawables(drawable, null, null, null);
                    video_lace_up.setVisibility(View.GONE);
                    video_lace_down.setVisibility(View.GONE);
                }
                break;
            // This id is the one bound to btnBack; leaving is refused while a play-count
            // submission is pending, so the result callback can still run on this screen.
            case 2131362129:
                if (!submitting) {
                    finish();
                } else {
                    ToastUtil.show(AliyunPlayerActivity.this, "数据提交中，请勿返回", Toast.LENGTH_SHORT);
                }
                break;
            // This id is the one bound to videoContainer. Clearing running animations first stops
            // a new show or hide from overlapping an unfinished one, and the quality panel is
            // closed on every tap.
            case 2131362128:
                // 避免点击隐藏/显示控件导致动画重叠
                topBar.clearAnimation();
                bottomBar.clearAnimation();
                // 隐藏/显示控件
                if (controlsHidden) {
                    showControls();
                } else {
                    hideControls();
                }
                if (qualityPanel.isShown()) {
                    qualityPanel.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, AliyunPlayerActivity.class.getName());
        // Back and Home key presses are consumed here, so the on-screen back button is the way out
        // and its submitting check applies.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shown when the cached submit state is -1; it pauses playback through setPlaying, and
     * AliyunPlayerDialogKeyListener handles its keys.
     */
    final void showLoadingDialog() {
        final DialogLoader loadingDialog = new DialogLoader.Builder(this).view(2131558600).style(2131951848).canTouchout(false).build();
        loadingDialog.show();
        setPlaying(false);
        loadingDialog.setOnKeyListener(new AliyunPlayerDialogKeyListener(this));
    }

    /**
     * Shown when the cached state is 1. It pauses the active player directly rather than through
     * setPlaying, so the playing flag and the button icon are left as they were.
     */
    final void showSubmitFailDialog() {
        final DialogLoader loadingDialog = new DialogLoader.Builder(this).view(2131558617).style(2131951848).canTouchout(false).build();
        loadingDialog.show();
        if (playerType == AppConstants.Codes.modeOne) {
            if (vodPlayer != null && vodPlayer.isPlaying()) {
                vodPlayer.pause();
            }
        } else {
            if (ccPlayer != null && ccPlayer.isPlaying()) {
                ccPlayer.pause();
            }
        }

        // The retry button logs the same course and record ids, then resends the play count with
        // submitElementRecord and closes the dialog.
        loadingDialog.addViewOnClick(2131362874, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Map<String, Object> params = new HashMap<>();
                params.put("coursesId", courseId);
                params.put("lessonRecordId", lessonRecordId);
                params.put("elementRecordId", elementRecordId);
                params.put("secretKey", MD5Util.MD5Encode(secretPrefix + courseId + lessonRecordId, "UTF-8"));
                JSONObject json = new JSONObject(params);
                String content = TimerUtil.getTime() + "答案提交失败网络问题弹出dialog点击后执行，会重新执行" +
                        "submitProgress()方法，本方法叫submitCountFail()-->视频类型 = "
                        + videoType
                        + "视频播放器类型 = " + playerType
                        + "josn = " + json;
                submitLogToAliyun(content);
                Log.e("playerlog--->", content);
                submitElementRecord();
                // 关闭对话框
                loadingDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        loadingDialog.setOnKeyListener(new AliyunPlayerBackKeyListener(this));
    }

    /**
     * 提交播放记录
     */
    private void submitElementRecord() {
        // Marks a submission as pending and sends the count with the element type. progressState
        // goes back to zero before the request, so onStop caches zero unless a callback changes it
        // again. typeThree videos use the free endpoint with SubmitProgressCallback; all others
        // use SubmitProgressCallback2.
        submitting = true;
        Map<String, Object> params = new HashMap<>();
        params.put("coursesId", courseId);
        params.put("lessonRecordId", lessonRecordId);
        params.put("elementRecordId", elementRecordId);
        params.put("type", elementType);
        params.put("secretKey", MD5Util.MD5Encode(secretPrefix + courseId + lessonRecordId, "UTF-8"));
        JSONObject json = new JSONObject(params);
        LogUtil.e("aliyunplayerasdf----", "json：" + NBSJSONObjectInstrumentation.toString(json));
        progressState = AppConstants.Codes.zeroCode;
        if (videoType == AppConstants.Codes.typeThree) {
            HttpUtils.putString(this, "https://service.example/api/elementrecord/free/addcount/", NBSJSONObjectInstrumentation.toString(json), User.getToken(), new SubmitProgressCallback(this, json));
        } else {
            HttpUtils.putString(this, "https://service.example/api/elementrecord/addcount/", NBSJSONObjectInstrumentation.toString(json), User.getToken(), new SubmitProgressCallback2(this, json));
        }
    }

    private void updateSuspendRecord() {
        // Skipped until a suspend record id has been set; it is called on the first pause and
        // whenever the pause dialog opens.
        if (suspendRecordId == AppConstants.Codes.invalidValue) return;
        HttpUtils.putString(this, "https://service.example/api/videos/updateVideoSuspendRecord/" + suspendRecordId, null, User.getToken(), new PauseCountCallback(this));
    }

    private void prepareVodAsync() {
        // 准备播放视频
        vodPlayer.prepareAsync(playAuth);
    }

    /**
     * 按保存的清晰度准备阿里云播放器
     */
    final void prepareVodPlayer() {
        // Builds a fresh play auth for vid and playAuthToken at the saved quality, highlights that
        // quality button, and starts preparation, which ends in onVodPrepared. An empty saved
        // quality falls back to "FD".
        vodPlayerState = vodPlayer.getPlayerState();
        playAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();    //取出当前保存的清晰度，进行同步
        final String firstQuality = SPUtil.getString("VideoCurrentQuality", "");
        String finalQuality;
        if (TextUtils.isEmpty(firstQuality)) {
            playAuthBuilder.setQuality("FD");
            finalQuality = "FD";
        } else {
            playAuthBuilder.setQuality(firstQuality);
            finalQuality = firstQuality;
        }
        highlightQuality(finalQuality);
        playAuthBuilder.setVid(vid);
        playAuthBuilder.setPlayAuth(playAuthToken);
        playAuth = playAuthBuilder.build();
        // 准备播放视频
        vodPlayer.prepareAsync(playAuth);
    }

    /**
     * Has two modes. Before the first prepare it sets the DRM port, source, surface and saved
     * definition, then calls prepareAsync, whose exceptions are discarded, and onPrepared
     * continues from there. Once prepared, it only restores the UI and the tick and seeks to
     * seekPosition; a seekPosition of 30000 against a 20000 ms video becomes seekTo(0).
     */
    final void startCcPlayer() {
        LogUtil.log_I("playerlog", "isCCPlayer:" + ccPrepared);
        if (!ccPrepared) {
            ccPlayer.setDRMServerPort(MyApplication.getDrmServerPort());
            ccPlayer.setVideoPlayInfo(ccVid, ccUserId, ccKey, "sampleApp", getApplicationContext());
            ccPlayer.setSurface(surface);
            MyApplication.getDRMServer().reset();
            definition = SPUtil.getInt("CcPlayerCSelectionDefinition", DWMediaPlayer.NORMAL_DEFINITION);
            ccPlayer.setDefaultDefinition(definition);
            highlightDefinition(definition);
            try {
                ccPlayer.prepareAsync();
            } catch (Exception e) {
            }
        } else {
            loadingBar.setVisibility(View.GONE);
            scheduleProgressUpdate();
            updateDefinitionButtons();
            if (seekPosition > 0) {
                int duration = ccPlayer.getDuration();
                if (seekPosition >= duration) {
                    seekPosition = 0;
                }
                ccPlayer.seekTo(seekPosition);
            }
            seekBar.setEnabled(true);
            playPauseButton.setImageResource(2131231794);
            highlightDefinition(definition);
        }
    }

    private void logElementModes() {
        // Debug log of every cached element mode; User.elementModes is also the list
        // updateProgressTitle scans and changes.
        LogUtil.log_I("playerlog", "elementModes:" + User.getInstance().elementModes.size());
        for (ElementMode mode : User.getInstance().elementModes) {
            LogUtil.log_I("playerlog", "id" + mode.getElementId());
            LogUtil.log_I("playerlog", "type" + mode.getElementType());
            LogUtil.log_I("playerlog", "count" + mode.getElementCount());
        }
    }

    /**
     * Removes the saved resume position so the next open starts from the beginning, and logs the
     * ids with the result of the removal. If no position is saved, nothing is logged.
     */
    final synchronized void clearProgressCache() {
        LogUtil.log_I("playerlog", "VideoCurrentPregress:" + SPUtil.contains(progressKey));
        if (SPUtil.contains(progressKey)) {
            boolean isSuccess = SPUtil.remove(progressKey);
            Map<String, Object> params = new HashMap<>();
            params.put("coursesId", courseId);
            params.put("lessonRecordId", lessonRecordId);
            params.put("elementRecordId", elementRecordId);
            params.put("secretKey", MD5Util.MD5Encode(secretPrefix + courseId + lessonRecordId, "UTF-8"));
            JSONObject json = new JSONObject(params);
            String content = TimerUtil.getTime() + "清除本地缓存:removeVideoProgress()-->视频类型 = "
                    + videoType + "视频播放器类型 = "
                    + playerType + "josn = "
                    + json + "isSuccess = "
                    + isSuccess;
            submitLogToAliyun(content);
            Log.e("playerlog--->", content);
            LogUtil.log_I("playerlog", "isSuccess:" + isSuccess);
        }
    }

    /**
     * Resumes the Aliyun player only if it reports Paused; the cc player resumes whenever it has
     * been prepared.
     */
    private void resumeIfPaused() {
        if (playerType == AppConstants.Codes.modeOne) {
            vodPlayerState = vodPlayer.getPlayerState();
            if (vodPlayerState == IAliyunVodPlayer.PlayerState.Paused) {
                setPlaying(true);
            }
        } else {
            if (prepared) {
                setPlaying(true);
            }
        }
    }

    /**
     * The Aliyun player is paused only if it is playing, while the cc path always calls
     * setPlaying(false), which also sends a pause sensor event.
     */
    private void pauseIfPlaying() {
        if (playerType == AppConstants.Codes.modeOne) {
            if (vodPlayer.isPlaying()) {
                setPlaying(false);
            }
        } else {
            setPlaying(false);
        }
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(AliyunPlayerActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        // The network-monitoring instrumentation brackets super.onResume, and the playback work
        // happens between the two calls.
        NBSAppInstrumentation.activityResumeBeginIns(AliyunPlayerActivity.class.getName());
        super.onResume();
        resumed = true;
        // Playback resumes only near the end, when the loading dialog is closed and the inherited
        // lesson tip dialog exists and is hidden. In every other case the video stays paused.
        if ((nearEnd && !loadingDialog.isShowing())) {
            if (lessonTipDialogBuilder != null && !lessonTipDialogBuilder.isShowing()) {
                resumeIfPaused();
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i("playerlog", "onPause()");
        resumed = false;
        // The position is captured before pausing. The Aliyun player saves and pauses when its
        // position is at most duration; the cc player does so only more than 50 ms before the end.
        // With duration 60000, a cc position of 59970 is neither saved nor paused.
        long saveData = currentPosition;
        if (playerType == AppConstants.Codes.modeOne) {
            if (vodPlayer != null && vodPlayer.getCurrentPosition() <= duration) {
                SPUtil.putLong(progressKey, saveData);
                pauseIfPlaying();
            }
        } else {
            if (ccPlayer != null && ccPlayer.getCurrentPosition() < duration - 50) {
                SPUtil.putLong(progressKey, saveData);
                pauseIfPlaying();
            }
            if (ccPlayer != null) {
                LogUtil.i("pauselog", "onPause()" + ccPlayer.getCurrentPosition() + "-----" + "duration" + duration);
            }
        }

    }

    /**
     * 当用户退出或关闭播放器的时候释放资源
     */
    @Override
    protected void onDestroy() {
        // 置为false
        resumed = false;
        // The Aliyun player is stopped and released but its field is kept; the cc player is
        // paused, stopped, released and set to null.
        if (vodPlayer != null) {
            vodPlayer.stop();
            vodPlayer.release();
            LogUtil.log_I("playerlog", "aliyun_onDestroy");
        }
        if (ccPlayer != null) {
            ccPlayer.pause();
            ccPlayer.stop();
            LogUtil.log_I("playerlog", "CC_onDestroy");
            ccPlayer.release();
            ccPlayer = null;
        }
        // The pending tick is removed and the handler set to null, so any callback that later
        // calls scheduleProgressUpdate finds null and schedules nothing.
        cancelProgressUpdate();
        progressHandler = null;
        networkMonitor.unregister();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(AliyunPlayerActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(AliyunPlayerActivity.class.getName());
        super.onStop();
        // Caches the submit state under cacheKey for the next visit, and cancels the shared
        // auto-hide countdown so it cannot hide the bars after the screen has stopped.
        resumed = false;
        // 将当前界面的提交状态缓存到本地
        SPUtil.putInt(cacheKey, progressState);
        //将倒计时销毁，否则界面关闭，计时器还在执行
        CountDownTimerUtils.getCountDownTimer().cancel();
        if (topBar != null && bottomBar != null) {
            //解决隐藏/显示view出现重叠
            topBar.clearAnimation();
            bottomBar.clearAnimation();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive system-UI flags are applied again each time the window regains focus, and
        // only on API 19 or later.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            // 沉浸式全屏
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion of the cc player. While a definition switch has stored switchPosition, the
        // completion work is skipped and only the positions are zeroed.
        seekTouchPosition = 0;  // 视频播放完成将SeekBar播放位置重置为0
        LogUtil.log_I("playerlog", "CC__onCompleted");
        if (switchPosition <= 0) {
            seekBar.setProgress(ccPlayer.getDuration());
            playing = false;
            playPauseButton.setImageResource(2131231808);
            completed = true;
            // 非付费视频不调用接口
            if (lessonRecordId == AppConstants.Codes.invalidValue) {
                clearProgressCache();
                long templateDuration = currentPosition - startPosition;
                if (templateDuration <= 0) {
                    templateDuration = 0;
                }
                SensorDataUtil.getInstance().sensorFinishWatchCourseVideo("-1", "-1", "-1", "-1", vid, videoName
                        , currentPosition, "-1", "-1"
                        , -1, duration, templateDuration);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("coursesId", courseId);
                params.put("lessonRecordId", lessonRecordId);
                params.put("elementRecordId", elementRecordId);
                params.put("secretKey", MD5Util.MD5Encode(secretPrefix + courseId + lessonRecordId, "UTF-8"));
                JSONObject json = new JSONObject(params);
                String content = TimerUtil.getTime() + "cc视频播放完成执行的方法:onCompletion()-->视频类型 = "
                        + videoType + "视频播放器类型 = "
                        + playerType + "josn = "
                        + json;
                submitLogToAliyun(content);
                Log.e("playerlog--->", content);
                // A paid video clears the player's media data and the saved position, then sends
                // the play count, whose result drives the replay-or-continue logic.
                ccPlayer.clearMediaData();
                clearProgressCache();
                submitElementRecord();
                LogUtil.log_I("playerlog", "CC执行onCompletion()到submitProgress结束");
            }
        }
        // Positions are zeroed on both paths so a later start or replay does not reuse a stale
        // seek target.
        currentPosition = 0;
        seekPosition = 0;

    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, int extra) {
        String content = TimerUtil.getTime() + "cc视频播放完成执行的方法" + ":onError()-->" + "what:" + what
                + ",extra--->" + extra;
        submitLogToAliyun(content);
        LogUtil.log_I("playerlog", "what:" + what + "," + extra);
        // The error is handled on the UI thread by PlayerErrorHandler. Returning true tells
        // MediaPlayer the error was handled, so it does not go on to call onCompletion.
        runOnUiThread(new PlayerErrorHandler(this, what));
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // The loading spinner follows the player's buffering start and end events. Returning false
        // marks these infos as unhandled.
        switch (what) {
            // 开始缓冲
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                loadingBar.setVisibility(View.VISIBLE);
                break;
            // 结束缓冲
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                loadingBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return false;
    }

    // 缓冲进度回调
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Marks the cc player ready and not finished, and reads the saved position so the start
        // point can be chosen in order: a definition-switch position first, then a requested
        // seekPosition, then a saved position over 2 s, else playback from the beginning.
        ccPrepared = true;
        prepared = true;
        completed = false;
        updateDefinitionButtons();
        startPosition = SPUtil.getLong(progressKey, AppConstants.Codes.startTime); // 此处是取本地存储的进度，进行播放
        loadingBar.setVisibility(View.GONE);
        seekBar.setEnabled(true);
        LogUtil.log_I("playerlog", "onPrepared-switchDefPos:" + switchPosition);
        // 是否需要进行清晰度切换
        if (switchPosition > 0) {
            hideLoading(); // 隐藏加载
            ccPlayer.seekTo(switchPosition);
            switchPosition = 0;
        } else {
            // 是否需要进行第一次位置设置
            if (seekPosition > 0) {
                hideLoading(); // 隐藏加载
                LogUtil.log_I("playerlog", "onPrepared-getDuration:" + ccPlayer.getDuration());
                // 如果跳转的时间点超出了播放器最大时间，则重置到0
                if (seekPosition / 1000 >= ccPlayer.getDuration() / 1000) {
                    seekPosition = 0;

                }
                ccPlayer.seekTo(seekPosition);
                seekPosition = 0;
            } else {
                // A saved position of 2000 ms or less, or the startTime default, starts from the
                // beginning instead of seeking.
                if (startPosition > 2000 && startPosition != AppConstants.Codes.startTime) {
                    ccPlayer.seekTo((int) startPosition);
                } else {
                    ccPlayer.start();
                }
            }
        }
        playPauseButton.setImageResource(2131231794);
        videoHeight = ccPlayer.getVideoHeight();
        videoWidth = ccPlayer.getVideoWidth();
        duration = ccPlayer.getDuration();
        tvDuration.setText(Formatter.formatTime(duration));
        updateProgressInfo();
        // If preparation finished while the screen was in the background, playback is paused at
        // once.
        if (!resumed) {
            if (ccPlayer.isPlaying()) {
                ccPlayer.pause();
            }
        }
        // Free viewing (no element id) reports -1 placeholders for course, class and lesson;
        // lesson videos report SensorBean's values and videoCount.
        if (videoElementId == AppConstants.Codes.invalidValue) {
            SensorDataUtil.getInstance().sensorStartWatchCourseVideo("-1", "-1", "-1", "-1", vid, videoName, startPosition / 1000, "-1", "-1", -1);
        }
        else {
            SensorDataUtil.getInstance().sensorStartWatchCourseVideo("" + SensorBean.getInstance().getCourseID(), SensorBean.getInstance().getCourseName(), "" + SensorBean.getInstance().getClassesID(),
                SensorBean.getInstance().getClassesName(), vid, videoName, startPosition / 1000, "" + SensorBean.getInstance().getLessonID(), SensorBean.getInstance().getLessonName(), videoCount);
        }
    }

    @Override
    protected void setListener() {
        // Registers every listener once. The Aliyun callbacks go through static listener classes
        // that hold this activity only through a WeakReference.
        super.setListener();
        videoContainer.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        vodPlayer.setOnCompletionListener(new VodCompletionListener(this));
        vodPlayer.setOnFirstFrameStartListener(new FirstFrameListener(this));
        vodPlayer.setOnPreparedListener(new VodPreparedListener(this));
        video_lace_btn.setOnClickListener(this);
        vodPlayer.setOnStoppedListner(new PlayerStoppedListener(this));
        vodPlayer.setOnLoadingListener(new AliyunLoadingListener(this));
        vodPlayer.setOnErrorListener(new VodErrorListener(this));
        vodPlayer.setOnUrlTimeExpiredListener(new UrlExpiredListener(this));
        vodPlayer.setOnChangeQualityListener(new ChangeQualityListener(this));
        tvVideo.setSurfaceTextureListener(this);
        // 播放/暂停按钮的点击事件
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Builds the same id JSON as the other logs purely for the log line; the pause
                // logic follows it.
                Map<String, Object> params = new HashMap<>();
                params.put("coursesId", courseId);
                params.put("lessonRecordId", lessonRecordId);
                params.put("elementRecordId", elementRecordId);
                params.put("secretKey", MD5Util.MD5Encode(secretPrefix + courseId + lessonRecordId, "UTF-8"));
                JSONObject json = new JSONObject(params);
                String content = TimerUtil.getTime() + "视频播放暂停按钮点击触发该日志:course_video_pause" +
                        ".onClick(View v)-->视频是否正在播放 = "
                        + playing
                        + "视频暂停机会 =" + remainingPauses
                        + "视频类型 = " + videoType
                        + "视频播放器类型 = " + playerType
                        + "josn = " + json;
                submitLogToAliyun(content);
                Log.e("playerlog--->", content);
                // Free or typeThree videos toggle freely. Lesson videos spend pause allowances:
                // the first pause, when remainingPauses equals maxPauses, records a suspend and
                // shows no dialog; later pauses also open the count dialog; at zero a toast
                // refuses the pause; a negative value leaves playback unchanged. Resuming is never
                // limited.
                if ((lessonRecordId == AppConstants.Codes.invalidValue) || (videoType == AppConstants.Codes.typeThree)) {
                    setPlaying(!playing);
                } else {
                    if (playing) {
                        if (remainingPauses > 0) {
                            if (remainingPauses == maxPauses) {
                                updateSuspendRecord();
                                // 暂停播放（第一次暂停不弹窗提示）
                                setPlaying(!playing);
                            } else {
                                // 暂停播放
                                setPlaying(!playing);
                                showPauseDialog();
                            }
                        } else if (remainingPauses == 0) {
                            ToastUtil.show(AliyunPlayerActivity.this, "暂停机会已全部使用完，请认真学习。", Toast.LENGTH_SHORT);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            NBSActionInstrumentation.onClickEventExit();
                            // The instrumentation exit calls are repeated before this early
                            // return, since the normal exit calls at the end would be skipped.
                            return;
                        }
                    } else {
                        // 继续播放
                        setPlaying(!playing);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        if (surfaceView != null) {
            surfaceView.getHolder().addCallback(new AliyunSurfaceCallback(this));
        }
        qualityToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opening the quality panel also hides the top and bottom bars so the two overlays
                // do not overlap.
                if (qualityPanel.isShown()) {
                    qualityPanel.setVisibility(View.GONE);
                } else {
                    qualityPanel.setVisibility(View.VISIBLE);
                    hideControls();

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        seekBar.setOnSeekBarChangeListener(new AliyunSeekBarListener(this));
        hdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // HD and FD exist only for the Aliyun player; on the cc path these buttons just
                // close the panel. The result arrives at onQualityChanged or handleQualityFail.
                if (playerType == AppConstants.Codes.modeOne) {
                    if (vodPlayer.getCurrentQuality().equals("HD")) {
                        ToastUtil.show(AliyunPlayerActivity.this, "已是超清状态", Toast.LENGTH_SHORT);
                    } else {
                        showLoading();
                        changeQuality("HD");
                    }
                }
                qualityPanel.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        sdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (playerType == AppConstants.Codes.modeOne) {
                    if (vodPlayer.getCurrentQuality().equals("SD")) {
                        ToastUtil.show(AliyunPlayerActivity.this, "已是高清状态", Toast.LENGTH_SHORT);
                    } else {
                        showLoading();
                        changeQuality("SD");
                    }
                } else {
                    // On the cc path SD maps to HIGH_DEFINITION. The current position is saved
                    // first so onPrepared can seek back to it after the player is rebuilt.
                    switchPosition = ccPlayer.getCurrentPosition();
                    showLoading();
                    switchDefinition(DWMediaPlayer.HIGH_DEFINITION);
                    definitionSwitched = true;
                }
                qualityPanel.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (playerType == AppConstants.Codes.modeOne) {
                    if (vodPlayer.getCurrentQuality().equals("LD")) {
                        ToastUtil.show(AliyunPlayerActivity.this, "已是标清状态", Toast.LENGTH_SHORT);
                    } else {
                        showLoading();
                        changeQuality("LD");
                    }
                } else {
                    // LD maps to the cc NORMAL_DEFINITION; the position is captured the same way
                    // as for SD, in the reverse order relative to showLoading.
                    showLoading();
                    switchPosition = ccPlayer.getCurrentPosition();
                    switchDefinition(DWMediaPlayer.NORMAL_DEFINITION);
                    definitionSwitched = true;
                }
                qualityPanel.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        fdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (playerType == AppConstants.Codes.modeOne) {
                    if (vodPlayer.getCurrentQuality().equals("FD")) {
                        ToastUtil.show(AliyunPlayerActivity.this, "已是流畅状态", Toast.LENGTH_SHORT);
                    } else {
                        showLoading();
                        changeQuality("FD");
                    }
                }
                qualityPanel.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }

        });
        // ***************************************CC播放
        // 设置缓冲监听
        ccPlayer.setOnBufferingUpdateListener(this);
        // 设置播放结束监听
        ccPlayer.setOnCompletionListener(this);
        // 设置播放错误监听
        ccPlayer.setOnErrorListener(this);
        // 设置视频信息的监听
        ccPlayer.setOnInfoListener(this);
        // 设置准备监听
        ccPlayer.setOnPreparedListener(this);
        // 视频播放失败的回调
        ccPlayer.setOnDreamWinErrorListener(new PlayErrorListener(this));
        // 线路切换按钮，3秒内只响应一次
        RxView.clicks(videoLine1).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new LineTwoSwitchConsumer(this));
        // The two line buttons go through throttleFirst, so only the first click within three
        // seconds reaches LineTwoSwitchConsumer or AliyunPlayerLineOneConsumer.
        RxView.clicks(videoLine2).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new AliyunPlayerLineOneConsumer(this));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // A new Surface wraps each texture and is kept in the surface field, so a later prepare or
        // definition reset can attach it to the cc player again.
        surface = new Surface(surfaceTexture);
        // 视频可以播放
        ccPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false means the TextureView does not release the SurfaceTexture itself when it
        // is destroyed.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * 启动间隔一秒的定时器
     */
    final void scheduleProgressUpdate() {
        // Removing any pending message 0 first keeps at most one tick queued, so repeated calls do
        // not speed up the one-second rhythm.
        if (progressHandler != null) {
            progressHandler.removeMessages(0);
            progressHandler.sendEmptyMessageDelayed(0, 1000L);
        }
    }

    /**
     * 停止播放
     */
    final void stopVodPlayer() {
        vodPlayer.stop();
    }

    /**
     * 暂停播放
     */
    final void pauseCcPlayer() {
        // Pauses only a cc player that exists and is playing; the playing flag and the button icon
        // are not changed.
        if (ccPlayer != null && ccPlayer.isPlaying()) {
            ccPlayer.pause();
        }
    }

    /**
     * 停止计时器
     */
    final void cancelProgressUpdate() {
        if (progressHandler != null) {
            progressHandler.removeMessages(0);

        }
    }

    /**
     * Aliyun's first frame: hides the spinner, refreshes progress, allows the Wi-Fi toast, and
     * starts the auto-hide countdown with connectTimeout milliseconds.
     */
    private void onFirstFrameStart2() {
        LogUtil.log_I("playerlog", "onFirstFrameStart");
        loadingBar.setVisibility(View.GONE);
        // 更新当前播放进度和时间
        updateProgressInfo();
        firstFramePending = false;
        setPlaybackButtons(AppConstants.Codes.connectTimeout);
        // All four quality buttons are hidden, then each is shown only if the media lists that
        // quality, so the panel offers only qualities that exist.
        List<String> supportQualities = vodPlayer.getMediaInfo().getQualities();
        fdButton.setVisibility(View.GONE);
        ldButton.setVisibility(View.GONE);
        sdButton.setVisibility(View.GONE);
        hdButton.setVisibility(View.GONE);
        // 如果存在对应的清晰度，才显示
        if (supportQualities.contains("FD")) {
            fdButton.setVisibility(View.VISIBLE);
        }
        if (supportQualities.contains("LD")) {
            ldButton.setVisibility(View.VISIBLE);
        }
        if (supportQualities.contains("SD")) {
            sdButton.setVisibility(View.VISIBLE);
        }
        if (supportQualities.contains("HD")) {
            hdButton.setVisibility(View.VISIBLE);
        }
        // 视频开始播放
        if (videoElementId == AppConstants.Codes.invalidValue) {
            //听课统计，视频开始
            SensorDataUtil.getInstance().sensorStartWatchCourseVideo("-1", "-1", "-1", "-1", vid, videoName, startPosition / 1000, "-1", "-1", -1);
        } else {
            SensorDataUtil.getInstance().sensorStartWatchCourseVideo("" + SensorBean.getInstance().getCourseID(), SensorBean.getInstance().getCourseName(), "" + SensorBean.getInstance().getClassesID(),
                SensorBean.getInstance().getClassesName(), vid, videoName, startPosition / 1000, "" + SensorBean.getInstance().getLessonID(), SensorBean.getInstance().getLessonName(), videoCount);
        }
    }

    private void onVodPrepared() {
        // Rewinds the saved position by 8 s so the viewer sees a little context: a saved 60000
        // gives 52000, while a saved 9000 gives 1000, which is not over 2000, so playback starts
        // from 0.
        startPosition = SPUtil.getLong(progressKey, AppConstants.Codes.startTime) - 8000L; // 此处是取本地存储的进度，进行播放
        loadingBar.setVisibility(View.GONE);
        seekBar.setEnabled(true);
        LogUtil.log_I("playerlog", "onPrepared-switchPosition:" + seekPosition);
        playPauseButton.setImageResource(2131231794);
        // 是否需要进行第一次位置设置
        if (seekPosition > 0) {
            hideLoading(); // 隐藏加载
            vodPlayer.pause();
            // 如果跳转的时间点超出了播放器最大时间，则重置到0
            if (seekPosition >= vodPlayer.getDuration()) {

                seekPosition = 0;
            }
            // 起始处回退5秒
            int complementSeconds = 5000;
            seekPosition = (seekPosition - complementSeconds) > 0 ? (seekPosition - complementSeconds) : 0;
            LogUtil.log_I("playerlog", "switchPosition:" + seekPosition);
            vodPlayer.seekTo(seekPosition);
            vodPlayer.start();
            seekPosition = 0;
        } else {
            if (startPosition > 2000L && startPosition != AppConstants.Codes.startTime) {
                vodPlayer.pause();
                vodPlayer.seekTo((int) startPosition);
                vodPlayer.start();
                // Only the saved-position branch reschedules the tick here; the other branches
                // leave it to updateProgressInfo, which schedules the next tick on every call.
                scheduleProgressUpdate();
            } else {
                vodPlayer.start();
            }
        }
    }

    /**
     * 更新视频播放的进度的相关方法
     */
    final void updateProgressInfo() {

        Map<String, Object> params = new HashMap<>();
        params.put("coursesId", courseId);
        params.put("lessonRecordId", lessonRecordId);
        params.put("elementRecordId", elementRecordId);
        params.put("secretKey", MD5Util.MD5Encode(secretPrefix + courseId + lessonRecordId, "UTF-8"));
        JSONObject json = new JSONObject(params);
        String content = TimerUtil.getTime() + "进度更新执行的方法:showVideoProgressInfo()-->视频类型 = "
                + videoType + "视频播放器类型 = "
                + playerType + "josn = "
                + json;
        // A log entry is submitted on every call, which means once per tick while the tick runs.
        submitLogToAliyun(content);
        // 只有当阿里云播放器处于播放、重播或完成的状态下才去获取播放进度
        if (playerType == AppConstants.Codes.modeOne && (vodPlayer.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Started) || vodPlayer.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Replay)
                || vodPlayer.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Completed))) {
            // Reads the Aliyun position only in Started, Replay or Completed states, when its
            // values are meaningful; otherwise the cc branch is tried instead.
            currentPosition = (int) vodPlayer.getCurrentPosition(); // 获取当前的播放位置
            tvCurrentTime.setText(Formatter.formatTime(currentPosition)); // 从录像开始到目前为止的时间
            // 获取的总的duration 也就是总时长
            duration = (int) vodPlayer.getDuration();
            // 更新视频的总时间
            tvDuration.setText(Formatter.formatTime(duration));
            // 获取当前视频的缓冲位置
            int bufferPosition = vodPlayer.getBufferingPosition();
            if (bufferBar.getVisibility() == View.VISIBLE) {
                bufferBar.setMax(duration);
                bufferBar.setSecondaryProgress(bufferPosition);
                bufferBar.setProgress(currentPosition);
            }
            if (loadingBar.isShown() || loadingHint.isShown()) {
                // 隐藏加载滚动条和加载文字提示
                loadingBar.setVisibility(View.GONE);
                loadingHint.setVisibility(View.GONE);
            }
            if (seekBar.getVisibility() == View.VISIBLE) {
                seekBar.setMax(duration); // SeekBar 的总时长
                // Secondary progress is clamped to duration so a buffer position past the end
                // cannot overflow the bar.
                seekBar.setSecondaryProgress(bufferPosition > duration ? duration : bufferPosition); // 获取当前视频的缓冲位置并设置到SeekBar中
                seekBar.setProgress(currentPosition); // 设置当前播放的位置
            }
            // 距离结束5秒内时更新提示
            if ((currentPosition >= duration - 5000) && duration > 0) {
                nearEnd = true;
                updateProgressTitle();
            } else {
                nearEnd = false;
            }

        } else if ((ccPlayer.isPlaying() || completed) && prepared) {
            // The cc values are read while it plays, or once it has completed after being
            // prepared, so the bar can still show the end position.
            currentPosition = ccPlayer.getCurrentPosition(); // 获取当前的播放位置
            tvCurrentTime.setText(Formatter.formatTime(currentPosition)); // 从录像开始到目前为止的时间
            // 获取的总的duration 也就是总时长
            duration = ccPlayer.getDuration();
            // 更新视频的总时间
            tvDuration.setText(Formatter.formatTime(duration));
            if (bufferBar.getVisibility() == View.VISIBLE) {
                bufferBar.setMax(duration);
                bufferBar.setProgress(currentPosition);
            }
            if (loadingBar.isShown() || loadingHint.isShown()) {
                // 隐藏加载滚动条和加载文字提示
                loadingBar.setVisibility(View.GONE);
                loadingHint.setVisibility(View.GONE);
            }
            if (seekBar.getVisibility() == View.VISIBLE) {
                seekBar.setMax(duration); // SeekBar 的总时长
                seekBar.setProgress(currentPosition); // 设置当前播放的位置
            }
            // 距离结束5秒内时更新提示
            if ((currentPosition >= duration - 5000) && duration > 0) {
                nearEnd = true;
                updateProgressTitle();
            } else {
                nearEnd = false;
            }
        }
        // The next tick is scheduled on every call, even when neither branch ran, so the loop
        // keeps going until cancelProgressUpdate is called.
        scheduleProgressUpdate();
    }

    private void updateProgressTitle() {
        // Finds the current element in User.elementModes and points at the one after it; if the
        // element is missing, elementNext stays -1 and only the replay message can apply.
        int elementNext = -1;
        for (int i = 0; i < User.getInstance().elementModes.size(); i++) {
            if (videoElementId == User.getInstance().elementModes.get(i).getElementId()) {
                elementNext = i + 1;
                LogUtil.log_I("playerlog", "elementNext:" + elementNext);
                break;
            }
        }
        // With allowedPlayCount 2, play 0 shows the "play again" message; from play 1 on, the
        // message depends on the next element.
        if (videoCount < allowedPlayCount - 1) {
            String string = "即将再次播放视频，" + User.getInstance().getName() + "小朋友要注意哟！";
            videoTitle.setText(string);
        } else if (elementNext < User.getInstance().elementModes.size() && elementNext >= 0) {
            // When the next element is type 0 and its count is under the limit, the replay message
            // is shown and the count of the current entry, at elementNext - 1, is raised by one.
            // This runs on each tick of the last five seconds.
            if (User.getInstance().elementModes.get(elementNext).getElementType() == 0) {
                //定义基础录音变量
                int basicRecordCount = User.getInstance().elementModes.get(elementNext).getElementCount();
                if (basicRecordCount < allowedPlayCount) {
                    String string = "即将再次播放视频，" + User.getInstance().getName() + "小朋友要注意哟！";
                    videoTitle.setText(string);
                    User.getInstance().elementModes.get(elementNext - 1).setElementCount(basicRecordCount + 1);
                }
            } else if (User.getInstance().elementModes.get(elementNext).getElementCount() != AppConstants.Codes.invalidValue
                    && User.getInstance().elementModes.get(elementNext).getElementCount() < SPUtil.getInt("EvaluationAllowCount", 2)) {
                //当前学习阶段是否为随堂评测
                if (courseStage != 6 && courseStage != 7 && courseStage != 8) {
                    String string = "即将开始随堂录音，" + User.getInstance().getName() + "小朋友加油哦！";
                    videoTitle.setText(string);
                } else {
                    String string = "即将开始学习下一个内容，" + User.getInstance().getName() + "小朋友加油哦！";
                    videoTitle.setText(string);
                }
            }
        }
    }

    /**
     * 显示播放控制按钮
     */
    private void showControls() {
        // Visibility is set before the animation is attached; controlsHidden records the state for
        // the tap toggle and setPlaybackButtons.
        topBar.setVisibility(View.VISIBLE);
        topBar.setAnimation(showTopAnim);
        bottomBar.setVisibility(View.VISIBLE);
        bottomBar.setAnimation(showBottomAnim);
        controlsHidden = false;
    }

    /**
     * 隐藏播放控制按钮
     */
    private void hideControls() {
        topBar.setVisibility(View.GONE);
        topBar.setAnimation(hideTopAnim);
        bottomBar.setVisibility(View.GONE);
        bottomBar.setAnimation(hideBottomAnim);
        controlsHidden = true;
    }

    /**
     * 更新player 暂停/开始播放按钮的显示标记
     *
     * @param isPlaying
     */
    final void setPlaying(boolean isPlaying) { // 根据不同的状态进行显示设置
        // playing is assigned first on every path. Before completion it pauses or resumes the
        // active player and sends a sensor event (flagOn for Aliyun, flagTwo for cc). After
        // completion either argument restarts playback from seekTouchPosition or 0.
        LogUtil.log_I("playerlog", "isPlaying:" + isPlaying);
        LogUtil.log_I("playerlog", "isCompleted:" + completed);
        playing = isPlaying;
        if (!completed) {
            if (!isPlaying) {
                if (playerType == AppConstants.Codes.modeOne) {
                    sensorPauseWatch(AppConstants.Codes.flagOn);
                    vodPlayer.pause();
                } else {
                    sensorPauseWatch(AppConstants.Codes.flagTwo);
                    ccPlayer.pause();
                }
                playPauseButton.setImageResource(2131231808);
            } else {
                if (playerType == AppConstants.Codes.modeOne) {
                    sensorContinueWatch(AppConstants.Codes.flagOn);
                    vodPlayer.start();
                } else {
                    sensorContinueWatch(AppConstants.Codes.flagTwo);
                    ccPlayer.start();
                }
                playPauseButton.setImageResource(2131231794);
            }
        } else {
            if (playerType == AppConstants.Codes.modeOne) {
                if (seekTouchPosition > 0) {
                    vodPlayer.seekTo(seekTouchPosition);
                    seekTouchPosition = 0;
                } else {
                    vodPlayer.seekTo(0);
                }
                // Aliyun restarts with replay() after seeking; the cc branch only seeks and
                // reschedules the tick.
                vodPlayer.replay();    // 设置为重播

                completed = false;
                playPauseButton.setImageResource(2131231794);
            } else {
                LogUtil.log_I("playerlog", "seekBarTouchPos:" + seekTouchPosition);
                if (seekTouchPosition > 0) {
                    ccPlayer.seekTo(seekTouchPosition);
                    seekTouchPosition = 0;
                } else {
                    ccPlayer.seekTo(0);
                }
                completed = false;
                playPauseButton.setImageResource(2131231794);
                scheduleProgressUpdate();
            }
        }
    }

    final void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingBar.setVisibility(View.GONE);
    }

    private void changeQuality(String quality) {
        // Asks the Aliyun player for a quality change; ChangeQualityListener delivers success or
        // failure.
        if (vodPlayer != null) {
            vodPlayer.changeQuality(quality);
        }
    }

    /**
     * 高亮当前清晰度按钮
     */
    private void highlightQuality(String quality) {
        // Paints the chosen quality red and the rest white and records it in currentQuality; a
        // string other than FD, LD, SD or HD changes nothing.
        if (quality.equals("FD")) {// 流畅
            fdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.red));
            ldButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
            sdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
            hdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
            currentQuality = "FD";
        } else if (quality.equals("LD")) {
            ldButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.red));
            fdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
            sdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
            hdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
            currentQuality = "LD";
        } else if (quality.equals("SD")) {
            ldButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
            fdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
            sdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.red));
            hdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
            currentQuality = "SD";
        } else if (quality.equals("HD")) {
            ldButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
            fdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
            sdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
            hdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.red));
            currentQuality = "HD";
        }
    }

    /**
     * 控件未隐藏时，启动倒计时
     *
     * @param millis 倒计时时长
     */
    private void setPlaybackButtons(int millis) {
        // Starts the shared countdown only while the bars are visible; when it ends,
        // AliyunControlsHideListener takes over, and onStop cancels it.
        if (!controlsHidden) {
            CountDownTimerUtils.getCountDownTimer().setMillisInFuture(millis).setCountDownInterval(1000L)
                    .setFinishDelegate(new AliyunControlsHideListener(this)).start();
        }
    }

    private void sensorContinueWatch(int stateCode) {
        // Position is reported in whole seconds by integer division, so 65432 ms becomes 65.
        SensorDataUtil.getInstance().sensorContinueWatchVideo("" + SensorBean.getInstance().getCourseID(), SensorBean.getInstance().getCourseName(), "" + SensorBean.getInstance().getClassesID(),
                SensorBean.getInstance().getClassesName(), vid, videoName, currentPosition / 1000, "" + SensorBean.getInstance().getLessonID(), SensorBean.getInstance().getLessonName(), stateCode);
    }

    private void sensorPauseWatch(int stateCode) {
        // Pause events also carry maxPauses and the current remainingPauses.
        SensorDataUtil.getInstance().sensorPauseWatchVideo("" + SensorBean.getInstance().getCourseID(), SensorBean.getInstance().getCourseName(), "" + SensorBean.getInstance().getClassesID(),
                SensorBean.getInstance().getClassesName(), vid, videoName, currentPosition / 1000,
                "" + SensorBean.getInstance().getLessonID(), SensorBean.getInstance().getLessonName(), maxPauses, remainingPauses, stateCode);
    }

    /**
     * 线路切换统计
     *
     * @param lineSituation
     */
    final void sensorChangeLine(int lineSituation) {
        // startPosition can be negative after the 8 s rewind in onVodPrepared, so it is floored at
        // 0 before TimerUtil converts it to a Date for the line-switch event.
        if (startPosition < 0L) {
            startPosition = 0L;
        }
        Date date = TimerUtil.longToDate(startPosition, "yyyy-MM-dd HH:mm:ss");
        SensorDataUtil.getInstance().sensorchangeVideoLine("" + SensorBean.getInstance().getCourseID(), SensorBean.getInstance().getCourseName(), "" + SensorBean.getInstance().getClassesID(),
                SensorBean.getInstance().getClassesName(), vid, videoName
                , date, "" + SensorBean.getInstance().getLessonID(), SensorBean.getInstance().getLessonName(), lineSituation);
    }

    final void fetchCcPlayInfo() {
        // Asks for the cc user id and key; CcKeyCallback handles the reply.
        HttpUtils.getString(this, "https://service.example/api/ccvideo/playinfo", null, User.getToken(), new CcKeyCallback(this));
    }

    /**
     * 点读笔视频获取场景是否上线
     */
    private void fetchSceneStatus() {
        // Asks whether the lesson has a scene; SceneCheckCallback handles the reply.
        // checkPlayCount calls this once the play limit is reached.
        HttpUtils.getString(this, "https://service.example/api/lessons/getLessonIsScene/" + (long) lessonId, null, User.getToken(), new SceneCheckCallback(this));
    }

    private void fetchSecretKey() {
        // Asks for the prefix used in secretKey hashes; AliyunSignKeyCallback handles the MD5Bean
        // reply.
        HttpUtils.getJson(this, MD5Bean.class, "https://service.example/api/common/secretkey", null, User.getToken(), new AliyunSignKeyCallback(this));
    }

    /**
     * Shows the greeting strip with the user's name and the account name, falling back to
     * defaultUserName when the cached username is empty.
     */
    final void showUserGreeting() {
        videoInfoLl.setVisibility(View.VISIBLE);
        String stringTemplate = "学习开始啦，" + userName + "小朋友加油哦！";
        videoTitle.setText(stringTemplate);
        String userNameTemplate;
        if (TextUtils.isEmpty(User.getInstance().getUsername())) {
            userNameTemplate = defaultUserName;
        } else {
            userNameTemplate = User.getInstance().getUsername();
        }
        if (userNameTemplate != null) {
            // 手机号中间四位打码
            userNameTemplate = userNameTemplate.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            videoUserName.setText(userNameTemplate);
        }
    }

    /**
     * 暂停提示对话框，显示剩余暂停次数
     */
    private void showPauseDialog() {
        // The text speaks of the allowance remaining after this pause: with maxPauses 3 and
        // remainingPauses 2 it says 2 used and 1 left, shown in red. When remainingPauses is 1 it
        // says all 3 are used.
        View dialogView = LayoutInflater.from(this).inflate(2131558626, null);
        TextView tvContent = (TextView) dialogView.findViewById(2131362191);
        TextView tvConfirm = (TextView) dialogView.findViewById(2131362187);
        tvContent.setText(Html.fromHtml(remainingPauses - 1 == 0
                ? "为了避免影响孩子的学习成效，请不要在学习过程中频繁使用暂停功能，您的"
                + maxPauses + "次暂停机会已用完。"
                : "为了避免影响孩子的学习成效，请不要在学习过程中频繁使用暂停功能，您已暂停"
                + (maxPauses - (remainingPauses - 1)) + "次，还有<font color='red'>" + (remainingPauses - 1)
                + "</font>次暂停机会。"));
        // A new dialog is built on each call, so isShowing is false and the dialog is shown and
        // the suspend record updated every time.
        final DialogLoader pauseDialog = new DialogLoader.Builder(this).style(2131951848).canTouchout(false).view(dialogView).build();
        if (!pauseDialog.isShowing()) {
            pauseDialog.show();
            updateSuspendRecord();
        }
        pauseDialog.setOnKeyListener(new AliyunBackKeyListener(this));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The video was paused before the dialog opened, so confirming resumes it through
                // setPlaying(!playing).
                setPlaying(!playing);
                pauseDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void fetchSuspendRecord() {
        // The path joins user id, video resource id and lesson record id with File.separator;
        // VideoPauseCallback handles the record.
        String path = User.getInstance().getUserId() + File.separator + videoResourceId + File.separator + lessonRecordId;
        HttpUtils.getRetrofit(this, "https://service.example/api/videos/getVideoSuspendRecord/" + path, null, User.getToken(), new VideoPauseCallback(this));
    }

    /**
     * 阿里云播放器播放完成
     */
    private void onVideoCompleted() {
        // Aliyun completion. Positions are zeroed and a final progress refresh runs, which in the
        // Completed state reads the player's end position again. The tick that refresh scheduled
        // is then cancelled.
        currentPosition = 0;
        seekPosition = 0;
        seekTouchPosition = 0;
        updateProgressInfo();
        cancelProgressUpdate();
        completed = true;
        // A free video clears its saved position, shows the play icon, and sends a finish event
        // with the watched span floored at 0.
        if (lessonRecordId == AppConstants.Codes.invalidValue) {
            clearProgressCache();
            playing = false;
            playPauseButton.setImageResource(2131231808);
            long templateDuration = currentPosition - startPosition;
            if (templateDuration <= 0) {
                templateDuration = 0;
            }
            SensorDataUtil.getInstance().sensorFinishWatchCourseVideo("-1", "-1", "-1", "-1", vid, videoName
                    , currentPosition, "-1", "-1"
                    , -1, duration, templateDuration);
        } else {
            // A paid video logs the ids and sends the play count; the reply decides whether the
            // video replays.
            Map<String, Object> params = new HashMap<>();
            params.put("coursesId", courseId);
            params.put("lessonRecordId", lessonRecordId);
            params.put("elementRecordId", elementRecordId);
            params.put("secretKey", MD5Util.MD5Encode(secretPrefix + courseId + lessonRecordId, "UTF-8"));
            JSONObject json = new JSONObject(params);
            String content = TimerUtil.getTime() + "aliyun视频播放完成执行的方法:onCompletion()-->视频类型 = "
                    + videoType + "视频播放器类型 = "
                    + playerType + "josn = "
                    + json;
            submitLogToAliyun(content);
            Log.e("playerlog--->", content);
            submitElementRecord();
            LogUtil.log_I("playerlog", "aliyun执行onCompletion()到submitProgress()结束");
        }
    }

    /**
     * Highlights and saves the new quality, pauses the player, and after 600 ms runs
     * AliyunRewindRunnable.
     */
    private void onQualityChanged(String finalQuality) {
        LogUtil.log_I("playerlog", "finalQuality:" + finalQuality);
        highlightQuality(finalQuality);
        hideLoading();
        SPUtil.putString("VideoCurrentQuality", currentQuality);
        vodPlayer.pause();
        new Handler().postDelayed(new AliyunRewindRunnable(this), 600L);
    }

    private void highlightDefinition(int definition) {
        // Any definition other than NORMAL is highlighted on the SD button, since the cc path
        // shows only LD and SD.
        if (definition == DWMediaPlayer.NORMAL_DEFINITION.intValue()) {
            ldButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.red));
            sdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
        } else {
            sdButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.red));
            ldButton.setTextColor(getResources().getColor(com.obdera.lilyenglish.R.color.white));
        }
    }

    /**
     * 切换CC播放器清晰度
     */
    private void switchDefinition(int newDefinition) {
        // Saves and applies the new definition, then pauses, stops and resets the player,
        // re-attaches the surface and resets the DRM server before selecting the definition. When
        // the player next reports prepared, onPrepared seeks to switchPosition.
        try {
            SPUtil.putInt("CcPlayerCSelectionDefinition", newDefinition);
            definition = newDefinition;
            highlightDefinition(definition);
            LogUtil.log_I("playerlog", "definition:" + newDefinition);
            ccPlayer.pause();
            ccPlayer.stop();
            ccPlayer.reset();
            ccPlayer.setSurface(surface);
            MyApplication.getDRMServer().reset();
            ccPlayer.setDefaultDefinition(newDefinition);
            ccPlayer.setDefinition(activity, newDefinition);
            showLoading();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    final void fetchLessonRecord(int isScene) {
        // An isScene of 1 picks the record endpoint that includes scene data; both replies go to
        // LessonRecordCallback3 and then handleLessonRecord.
        HttpUtils.getRetrofit(this,
                isScene == 1 ? "https://service.example/api/lessonrecord/elementRecordAndScene/" + lessonRecordId
                        : "https://service.example/api/lessonrecord/" + lessonRecordId, null, User.getToken(),
                new LessonRecordCallback3(this));
    }

    /**
     * 线路按钮点击后禁用，倒计时结束后恢复
     * (Named as the two line-switch consumers call it: it counts down on the other line's button
     * for 5 s, then restores its label.)
     */
    final void sensorCommonVideo(TextView lineView, String text) {
        // The line button stays disabled until CountdownTextTimer finishes its 5050 ms run in 1000
        // ms steps.
        lineView.setEnabled(false);
        hideTimer = new CountdownTextTimer(this, 5050L, 1000L, lineView, text);
        hideTimer.start();
    }

    private void handlePlayError(int errorCode, int vodErrorCode, String message) {
        // Stops the Aliyun player before telling the user that loading failed; both branches show
        // the same toast text.
        if (vodPlayer != null) {
            vodPlayer.stop();
        }
        if (errorCode == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode()
                && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            Toast.makeText(getApplicationContext(), "加载失败,请检查网络！", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(getApplicationContext(), "加载失败,请检查网络！", Toast.LENGTH_SHORT).show();
    }

    private void handleUrlExpired(String oldVid, String oldQuality) {
        // Keeps the position and state, builds a new play auth, then stops, seeks to the kept
        // position and prepares again.
        savedPosition = vodPlayer.getCurrentPosition();
        savedVodState = vodPlayer.getPlayerState();
        prepareVodPlayer();
        vodPlayer.stop();
        vodPlayer.seekTo((int) savedPosition);
        prepareVodAsync();
    }

    private void handleQualityFail(int code, String message) {
        // Clears the spinner that the quality button showed and tells the user this quality is
        // missing.
        hideLoading();
        ToastUtil.show(this, "视频无此清晰度", Toast.LENGTH_SHORT);
    }

    final void handleElementRecords(List<AddRecordBean.DataBean.ElementsRecordsLazyBean> list, int id) {
        // Refreshes pause allowances after each submission, then uses only the first record
        // matching this element to decide between replay and stop and to send the finish event. A
        // null list stops after the refresh.
        if (videoType != AppConstants.Codes.typeThree) {
            fetchSuspendRecord();
        }
        if (list == null) {
            return;
        }
        for (AddRecordBean.DataBean.ElementsRecordsLazyBean bean : list) {
            if (bean.getElement().getId() != videoElementId) {
                continue;
            }
            checkPlayCount(bean.getCount());
            long templateDuration = currentPosition - startPosition;
            if (templateDuration <= 0) {
                templateDuration = 0;
            }
            SensorDataUtil.getInstance().sensorFinishWatchCourseVideo("" + SensorBean.getInstance().getCourseID(),
                    SensorBean.getInstance().getCourseName(), "" + SensorBean.getInstance().getClassesID(),
                    SensorBean.getInstance().getClassesName(), vid, videoName, currentPosition, "" + SensorBean.getInstance().getLessonID(),
                    SensorBean.getInstance().getLessonName(), bean.getCount(), duration, templateDuration);
            break;
        }
    }

    /**
     * 根据课程记录决定播放结束后的跳转
     */
    final void handleLessonRecord(final LessonRecordBean bean) {
        // Copies the lesson's stage, ids and extend type into the fields that the dialogs below
        // pass on to the next screen.
        courseStage = bean.getData().getLessons().getCourseStage();
        lessonId = bean.getData().getLessons().getId();
        courseId = bean.getData().getCourseId();
        lessonExtendType = bean.getData().getLessons().getExtendType();
        int isAnswer = bean.getData().getIsAnswer();
        final List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> elementsRecordsLazy = bean.getData().getElementsRecordsLazy();
        // 按元素等级排序
        Collections.sort(elementsRecordsLazy,
                (first, second) -> Integer.compare(first.getElement().getLevel(), second.getElement().getLevel()));
        int evaluationAllowCount = SPUtil.getInt("EvaluationAllowCount", 2);
        int index = 0;
        // Only the entry for this video is handled; every branch inside returns or breaks after
        // it. If no entry matches, the loop ends and only the isAnswer checks after it run.
        while (index < elementsRecordsLazy.size()) {
            if (elementsRecordsLazy.get(index).getElement().getId() != videoElementId) {
                index++;
                continue;
            }
            // At this point nextElementId holds the matched element's own id; some branches below
            // overwrite it with the following element's id.
            nextElementId = elementsRecordsLazy.get(index).getElement().getId();
            final String audioPath = (String) elementsRecordsLazy.get(index).getElement().getVideo().getAudio();
            final String audioDescription = elementsRecordsLazy.get(index).getElement().getVideo().getName();
            final String lessonImagePath = LessonDetailsActivity.lessonImagePath;
            final Double videoDuration = (Double) elementsRecordsLazy.get(index).getElement().getVideo().getDuration();
            elementRecordId = elementsRecordsLazy.get(index).getId();
            final int audioCount = elementsRecordsLazy.get(index).getAudioCount();
            SensorBean.getInstance().setCount(elementsRecordsLazy.get(index).getCount());
            if (courseStage != 6 && courseStage != 7 && courseStage != 8) {
                String string = "即将播放随堂录音，" + User.getInstance().getName() + "小朋友加油哦！";
                videoTitle.setText(string);
            } else {
                String string = "即将开始学习下一个内容，" + User.getInstance().getName() + "小朋友加油哦！";
                videoTitle.setText(string);
            }
            // The isAnswer 0 path always returns. Stages other than 6, 7 and 8 go to the audio
            // lesson; those stages choose a screen by the next element's type, or by the lesson's
            // end.
            if (bean.getData().getIsAnswer() == 0) {
                if (courseStage != 6 && courseStage != 7 && courseStage != 8) {
                    TipDialogBuilder tipDialog = showElementTip(elementRecordId, 0);
                    tipDialog.setTitle("学习指导");
                    tipDialog.setFirstButton("休息一会", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            hideLessonTipDialog();
                            finish();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    tipDialog.setButtonsForType(8, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            hideLessonTipDialog();
                            skip(new String[]{"elementRecordId", "audioCount", "lessonRecordID", "courseID",
                                            "nextelid", "type"},
                                    new int[]{elementRecordId, audioCount, lessonRecordId, courseId,
                                            nextElementId, videoType},
                                    new String[]{"audioPath", "audioName", "audioDescription", "lessonImagePath",
                                            "duration"},
                                    new String[]{audioPath, audioName, audioDescription, lessonImagePath, "" + videoDuration.longValue()},
                                    LessonAudioActivity.class, -100, true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    tipDialog.setContent("视频已经完整的学习" + allowedPlayCount + "次了，快去收听随堂录音吧！");
                    return;
                }
                // Next-element types route as follows: -1 to LessonDetailsActivity as a scene
                // detail, 0 or 11 to a new player for that video, 1, 4, 5 or 10 to
                // LessonLoadingActivity, and 12 to ReadVideoPlayerActivity. Any other type returns
                // without a dialog.
                int nextIndex = index + 1;
                if (nextIndex < elementsRecordsLazy.size()) {
                    int type = elementsRecordsLazy.get(nextIndex).getElement().getType();
                    final int position = index;
                    if (type == -1) {
                        TipDialogBuilder tipDialog = showElementTip(elementRecordId, 0);
                        tipDialog.setTitle("学习指导");
                        tipDialog.setFirstButton("休息一会", new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                hideLessonTipDialog();
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        tipDialog.setButtonsForType(8, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                hideLessonTipDialog();
                                Intent intent = new Intent(AliyunPlayerActivity.this, LessonDetailsActivity.class);
                                intent.putExtra("Type", videoType);
                                intent.putExtra("elementRecordID", elementsRecordsLazy.get(position + 1).getId());
                                intent.putExtra("videoID", elementsRecordsLazy.get(position + 1).getElement().getId());
                                intent.putExtra("courseID", courseId);
                                intent.putExtra("lessonID", lessonId);
                                intent.putExtra("courseRecordID", courseRecordId);
                                intent.putExtra("lessonRecordID", lessonRecordId);
                                intent.putExtra("audioName", audioName);
                                intent.putExtra("is_scene_detail", true);
                                intent.putExtra("readingSceneId", elementsRecordsLazy.get(position + 1).getElement().getSceneId());
                                intent.putExtra("courseStage", courseStage);
                                startActivity(intent);
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        tipDialog.setContent("视频已经完整的学习" + allowedPlayCount + "次了，快去学习下一个吧！");
                    } else if (type == 0 || type == 11) {
                        TipDialogBuilder tipDialog = showElementTip(elementRecordId, 0);
                        tipDialog.setTitle("学习指导");
                        tipDialog.setFirstButton("休息一会", new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                hideLessonTipDialog();
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        tipDialog.setButtonsForType(8, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                hideLessonTipDialog();
                                Intent intent = new Intent(AliyunPlayerActivity.this, AliyunPlayerActivity.class);
                                intent.putExtra("elementRecordID", elementsRecordsLazy.get(position + 1).getId());
                                intent.putExtra("Type", videoType);
                                intent.putExtra("videoID", elementsRecordsLazy.get(position + 1).getElement().getId());
                                intent.putExtra("videoId", elementsRecordsLazy.get(position + 1).getElement().getVideo().getId());
                                intent.putExtra("vid", elementsRecordsLazy.get(position + 1).getElement().getVideo().getVid());
                                intent.putExtra("ccVid", elementsRecordsLazy.get(position + 1).getElement().getVideo().getCcVid());
                                intent.putExtra("name", elementsRecordsLazy.get(position + 1).getElement().getVideo().getName());
                                intent.putExtra("nextEvaluationID", -1);
                                intent.putExtra("courseID", courseId);
                                intent.putExtra("lessonID", lessonId);
                                intent.putExtra("courseRecordID", courseRecordId);
                                intent.putExtra("lessonRecordID", lessonRecordId);
                                intent.putExtra("audioName", audioName);
                                intent.putExtra("videoCount", elementsRecordsLazy.get(position + 1).getCount());
                                intent.putExtra("elementType", elementsRecordsLazy.get(position + 1).getElement().getType());
                                intent.putExtra("courseStage", courseStage);
                                startActivity(intent);
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        tipDialog.setContent("视频已经完整的学习" + allowedPlayCount + "次了，快去学习下一个吧！");
                    } else if (type == 1 || type == 4 || type == 5 || type == 10) {
                        TipDialogBuilder tipDialog = showElementTip(elementRecordId, 0);
                        tipDialog.setTitle("学习指导");
                        tipDialog.setFirstButton("休息一会", new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                hideLessonTipDialog();
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        tipDialog.setButtonsForType(8, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                hideLessonTipDialog();
                                skip(new String[]{"Type", "evaluationID", "courseID", "lessonRecordID",
                                                "elementRecordID", "lessonID"},
                                        new int[]{videoType,
                                                elementsRecordsLazy.get(position + 1).getElement().getId(), courseId,
                                                lessonRecordId,
                                                elementsRecordsLazy.get(position + 1).getId(), lessonId},
                                        LessonLoadingActivity.class, -100, true);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        tipDialog.setContent("视频已经完整的学习" + allowedPlayCount + "次了，快去学习下一个吧！");
                    } else if (type == 12) {
                        TipDialogBuilder tipDialog = showElementTip(elementRecordId, 0);
                        tipDialog.setTitle("学习指导");
                        tipDialog.setFirstButton("休息一会", new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                hideLessonTipDialog();
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        tipDialog.setButtonsForType(8, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                hideLessonTipDialog();
                                Intent intent = new Intent(AliyunPlayerActivity.this, ReadVideoPlayerActivity.class);
                                intent.putExtra("elementRecordID", elementsRecordsLazy.get(position + 1).getId());
                                intent.putExtra("Type", videoType);
                                intent.putExtra("videoID", elementsRecordsLazy.get(position + 1).getElement().getId());
                                intent.putExtra("videoId", elementsRecordsLazy.get(position + 1).getElement().getVideo().getId());
                                intent.putExtra("vid", elementsRecordsLazy.get(position + 1).getElement().getVideo().getVid());
                                intent.putExtra("ccVid", elementsRecordsLazy.get(position + 1).getElement().getVideo().getCcVid());
                                intent.putExtra("name", elementsRecordsLazy.get(position + 1).getElement().getVideo().getName());
                                // The type-12 route takes the evaluation ids and key words from
                                // the first evaluation of the next element's package, so that
                                // package must contain at least one evaluation.
                                intent.putExtra("nextEvaluationID",
                                        ((LessonRecordBean.DataBean.ElementsRecordsLazyBean.ElementBean.EvaluationPackageBean.EvaluationsBean) elementsRecordsLazy.get(position + 1)
                                                .getElement().getEvaluationPackage().getEvaluations().get(0)).getId());
                                intent.putExtra("courseID", courseId);
                                intent.putExtra("lessonID", lessonId);
                                intent.putExtra("courseRecordID", courseRecordId);
                                intent.putExtra("lessonRecordID", lessonRecordId);
                                intent.putExtra("audioName", audioName);
                                intent.putExtra("videoCount", elementsRecordsLazy.get(position + 1).getCount());
                                intent.putExtra("courseStage", courseStage);
                                intent.putExtra("elementType", elementsRecordsLazy.get(position + 1).getElement().getType());
                                intent.putExtra("count", elementsRecordsLazy.get(position + 1).getCount());
                                intent.putExtra("status", elementsRecordsLazy.get(position + 1).getStatus());
                                intent.putExtra("score", elementsRecordsLazy.get(position + 1).getScore());
                                intent.putExtra("scoreLevel", elementsRecordsLazy.get(position + 1).getScoreLevel());
                                intent.putExtra("evaluationcurrent", elementsRecordsLazy.get(position + 1).getEvaluationcurrent());
                                intent.putExtra("evaluationtotal", elementsRecordsLazy.get(position + 1).getEvaluationtotal());
                                intent.putExtra("rightCount", elementsRecordsLazy.get(position + 1).getRightCount());
                                intent.putExtra("exRightCount", elementsRecordsLazy.get(position + 1).getExRightCount());
                                intent.putExtra("audioCount", elementsRecordsLazy.get(position + 1).getAudioCount());
                                intent.putExtra("audioStatus", elementsRecordsLazy.get(position + 1).getAudioStatus());
                                intent.putExtra("evaluationID",
                                        ((LessonRecordBean.DataBean.ElementsRecordsLazyBean.ElementBean.EvaluationPackageBean.EvaluationsBean) elementsRecordsLazy.get(position + 1)
                                                .getElement().getEvaluationPackage().getEvaluations().get(0)).getId());
                                intent.putExtra("keyWordTxt",
                                        ((LessonRecordBean.DataBean.ElementsRecordsLazyBean.ElementBean.EvaluationPackageBean.EvaluationsBean) elementsRecordsLazy.get(position + 1)
                                                .getElement().getEvaluationPackage().getEvaluations().get(0)).getKeyWordTxt());
                                startActivity(intent);
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        tipDialog.setContent("视频已经完整的学习" + allowedPlayCount + "次了，快去学习下一个吧！");
                    }
                    return;
                }
                // 已是最后一个元素
                TipDialogBuilder tipDialog = showElementTip(elementRecordId, 0);
                tipDialog.setTitle("学习指导");
                tipDialog.setFirstButton("休息一会", new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        hideLessonTipDialog();
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                tipDialog.setButtonsForType(8, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        hideLessonTipDialog();
                        if (lessonExtendType == 2) {
                            loadLessonList(lessonId, courseId, courseRecordId, elementRecordId);
                        } else {
                            lessonType = bean.getData().getLessons().getType();
                            LogUtil.e(TAG, "跟读测评报告 元素结束");
                            if (lessonType == AppConstants.Codes.voiceLessonType.intValue()) {
                                skip(new String[]{"ReportType", "lessonRecordID", "origin"},
                                        new int[]{lessonType, lessonRecordId, 21},
                                        LessonVoiceTestReportActivity.class, -100, false);
                            } else {
                                skip(new String[]{"ElementType", "courseID", "courseRecordID", "lessonID",
                                                "lessonRecordID", "origin"},
                                        new int[]{lessonType, courseId, courseRecordId,
                                                lessonId, lessonRecordId, 21},
                                        LessonTestReportActivity.class, -100, false);
                            }
                            finish();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                tipDialog.setContent("视频已经完整的学习" + allowedPlayCount + "次了，快去学习下一个吧！");
                return;
            }
            // For stages other than 6, 7 and 8, a next element still under allowedPlayCount closes
            // this screen unless it is type 1, or type 0 or 4 below evaluationAllowCount. For
            // example, a type-5 next element closes it, while a type-0 element with count 1
            // against an allowance of 2 goes on.
            if (courseStage != 6 && courseStage != 7 && courseStage != 8) {
                int nextIndex = index + 1;
                if (nextIndex < elementsRecordsLazy.size()
                        && elementsRecordsLazy.get(nextIndex).getCount() < allowedPlayCount) {
                    if (elementsRecordsLazy.get(nextIndex).getElement().getType() != 1
                            && (elementsRecordsLazy.get(nextIndex).getElement().getType() != 0
                            && elementsRecordsLazy.get(nextIndex).getElement().getType() != 4
                            || elementsRecordsLazy.get(nextIndex).getCount() >= evaluationAllowCount)) {
                        nearEnd = false;
                        finish();
                    } else {
                        // typeThree goes straight to loading the next element. Otherwise, with
                        // isAnswer 1, a score under 70 offers the evaluation and any other score
                        // closes the screen; the score must parse as an integer.
                        if (videoType == AppConstants.Codes.typeThree) {
                            nextElementId = elementsRecordsLazy.get(nextIndex).getElement().getId();
                            elementRecordId = elementsRecordsLazy.get(nextIndex).getId();
                            SensorBean.getInstance().setCount(elementsRecordsLazy.get(nextIndex).getCount());
                            skip(new String[]{"Type", "evaluationID", "courseID", "lessonRecordID", "elementRecordID",
                                            "lessonID"}, new int[]{videoType, nextElementId, courseId, lessonRecordId, elementRecordId, lessonId},
                                    LessonLoadingActivity.class, -100, true);
                            return;
                        }
                        if (bean.getData().getIsAnswer() == 1) {
                            if (Integer.parseInt(elementsRecordsLazy.get(nextIndex).getScore()) < 70) {
                                elementRecordId = elementsRecordsLazy.get(nextIndex).getId();
                                nextElementId = elementsRecordsLazy.get(nextIndex).getElement().getId();
                                TipDialogBuilder tipDialog = showElementTip(elementRecordId, 0);
                                tipDialog.setTitle("学习指导");
                                tipDialog.setFirstButton("休息一会", new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        hideLessonTipDialog();
                                        nearEnd = false;
                                        finish();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });
                                tipDialog.setSecondButton("学习测评", new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        hideLessonTipDialog();
                                        skip(new String[]{"Type", "evaluationID", "courseID", "lessonRecordID",
                                                        "elementRecordID", "lessonID"},
                                                new int[]{videoType, nextElementId,
                                                        courseId, lessonRecordId,
                                                        elementRecordId, lessonId},
                                                LessonLoadingActivity.class, -100, true);
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });
                                tipDialog.setContent("测评已经解锁了，快去学习吧");
                                return;
                            }
                            nearEnd = false;
                            finish();
                        }
                    }
                } else {
                    nearEnd = false;
                    finish();
                }
            }
            // With isAnswer 1, a last element that has reached exactly allowedPlayCount goes to
            // the lesson list (extend type 2) or a report dialog, and one past the limit finishes.
            // An element that is not last always finishes.
            if (bean.getData().getIsAnswer() == 1) {
                if (index + 1 >= elementsRecordsLazy.size()) {
                    if (lessonExtendType == 2) {
                        if (elementsRecordsLazy.get(index).getCount() == allowedPlayCount) {
                            loadLessonList(lessonId, courseId, courseRecordId, elementsRecordsLazy.get(index).getId());
                        } else if (elementsRecordsLazy.get(index).getCount() > allowedPlayCount) {
                            finish();
                        }
                    } else if (elementsRecordsLazy.get(index).getCount() == allowedPlayCount) {
                        TipDialogBuilder tipDialog = showElementTip(elementRecordId, 0);
                        tipDialog.setTitle("学习指导");
                        tipDialog.setFirstButton("休息一会", new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                hideLessonTipDialog();
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        tipDialog.setButtonsForType(8, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                hideLessonTipDialog();
                                lessonType = bean.getData().getLessons().getType();
                                LogUtil.e(TAG, "跟读测评报告 元素结束");
                                if (lessonType == AppConstants.Codes.voiceLessonType.intValue()) {
                                    skip(new String[]{"ReportType", "lessonRecordID", "origin"},
                                            new int[]{lessonType, lessonRecordId, 21},
                                            LessonVoiceTestReportActivity.class, -100, false);
                                } else {
                                    skip(new String[]{"ElementType", "courseID", "courseRecordID", "lessonID",
                                                    "lessonRecordID", "origin"},
                                            new int[]{lessonType, courseId,
                                                    courseRecordId, lessonId,
                                                    lessonRecordId, 21}, LessonTestReportActivity.class, -100,
                                            false);
                                }
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        tipDialog.setContent("视频已经完整的学习" + allowedPlayCount + "次了，快去学习下一个吧！");
                    } else if (elementsRecordsLazy.get(index).getCount() > allowedPlayCount) {
                        finish();
                    }
                } else {
                    finish();
                }
            }
            break;
        }
        // isAnswer 0 reaches here only when no entry matched, because the matched path returns.
        // isAnswer 1 always ends by requesting the element detail, even after finish() has been
        // called above.
        if (isAnswer == 0) {
            TipDialogBuilder tipDialog = showElementTip(elementRecordId, 0);
            tipDialog.setTitle("学习指导");
            tipDialog.setFirstButton("休息一会", new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    hideLessonTipDialog();
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            tipDialog.setButtonsForType(8, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    hideLessonTipDialog();
                    fetchElementDetail(videoElementId, elementsRecordsLazy);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            tipDialog.setContent("视频已经完整的学习" + allowedPlayCount + "次了，快去学习下一个吧！");
        } else if (isAnswer == 1) {
            fetchElementDetail(videoElementId, elementsRecordsLazy);
        }
    }

    final void getPlayInfo(String videoVid) {
        // Free viewing (no lesson record) and lesson videos use different play-auth endpoints and
        // callbacks.
        if (lessonRecordId == AppConstants.Codes.invalidValue) {
            HttpUtils.getJson(this, CourseDetailsVideoBean.class, "https://service.example/api/freevideos/playauth/" + videoVid, null,
                    User.getToken(), new AliyunPlayAuthCallback(this));
        } else {
            HttpUtils.getJson(this, CourseDetailsVideoBean.class, "https://service.example/api/videos/playauth/" + videoVid, null,
                    User.getToken(), new VideoPlayAuthCallback(this));
        }
    }

    /**
     * 根据已播放次数决定重播还是结束
     */
    final void checkPlayCount(int count) {
        LogUtil.e("playerlog", "count:" + count);
        LogUtil.e("playerlog", "VideoPlayCount:" + allowedPlayCount);
        Map<String, Object> params = new HashMap<>();
        params.put("coursesId", courseId);
        params.put("lessonRecordId", lessonRecordId);
        params.put("elementRecordId", elementRecordId);
        params.put("secretKey", MD5Util.MD5Encode(secretPrefix + courseId + lessonRecordId, "UTF-8"));
        JSONObject json = new JSONObject(params);
        // Logs the decision inputs before choosing. Types other than typeLesson only clear
        // submitting and stop here.
        submitLogToAliyun(TimerUtil.getTime()
                + "是否跳转:isPlay(int count)-->视频类型 = " + videoType
                + "播放器类型 = " + playerType + "视频播放次数 = " + count
                + "视频允许播发次数 = " + allowedPlayCount + "json = " + json);
        int type = videoType;
        if (type != AppConstants.Codes.typeLesson) {
            submitting = false;
            return;
        }
        // Under the limit the video replays: with allowedPlayCount 2, count 1 raises videoCount
        // and rebuilds progressKey, so the new pass saves its position separately, and
        // LearningReminderTask is posted at once. A count of 2 stops playback and asks for the
        // scene status.
        if (count < allowedPlayCount && type != AppConstants.Codes.typeThree) {
            completed = false;
            videoCount++;
            progressKey = String.valueOf(videoCount) + String.valueOf(lessonRecordId) + String.valueOf(elementRecordId) + String.valueOf(videoElementId);
            playPauseButton.setImageResource(2131231794);
            Handler handler = new Handler();
            handler.postDelayed(new LearningReminderTask(this, handler, count), 0L);
        } else {
            if (playerType == AppConstants.Codes.modeOne) {
                vodPlayer.stop();
                playPauseButton.setImageResource(2131231808);
            } else {
                ccPlayer.pause();
                playPauseButton.setImageResource(2131231808);
            }
            fetchSceneStatus();
        }
        submitting = false;
    }

    private void fetchElementDetail(int elementId, List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> list) {
        // AliyunSceneCallback receives the sorted element list together with the reply.
        HttpUtils.getString(this, "https://service.example/api/elements/" + elementId, null, User.getToken(), new AliyunSceneCallback(this, list));
    }

    final void fetchReadingRecord(int elementId, List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> list) {
        HttpUtils.getString(this, "https://service.example/api/elementrecord/reading/" + elementId + "/" + lessonRecordId, null, User.getToken(),
                new SceneDetailCallback(this, list, elementId));
    }

    final void loadLessonList(int lessonId, int courseId, int courseRecordId, int elementRecordId) {
        // LessonStatusListener carries the element record, course and course record ids into the
        // lesson-list result.
        new LessonUtils().getLessonList(lessonId, courseId, courseRecordId, this, new LessonStatusListener(this, elementRecordId, courseId, courseRecordId));
    }

    /**
     * 根据CC视频支持的清晰度显示按钮
     */
    private void updateDefinitionButtons() {
        // cc videos offer only LD (NORMAL) and SD (HIGH), each shown only if the player's
        // definition map contains that value.
        definitions = ccPlayer.getDefinitions();
        ldButton.setVisibility(View.GONE);
        sdButton.setVisibility(View.GONE);
        fdButton.setVisibility(View.GONE);
        hdButton.setVisibility(View.GONE);
        if (definitions.containsValue(DWMediaPlayer.NORMAL_DEFINITION)) {
            ldButton.setVisibility(View.VISIBLE);
        }
        if (definitions.containsValue(DWMediaPlayer.HIGH_DEFINITION)) {
            sdButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the base class's creation
        // work is measured.
        NBSTraceEngine.startTracing(AliyunPlayerActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Each Aliyun callback class is static and holds the activity only weakly, so the player's
     * reference does not keep a finished screen in memory; once the activity is collected,
     * callbacks are dropped.
     */
    private static class VodCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
        private WeakReference<AliyunPlayerActivity> activityRef;

        public VodCompletionListener(AliyunPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            AliyunPlayerActivity activity = activityRef.get();
            if (activity != null) {
                activity.onVideoCompleted();
            }
        }
    }

    private static class FirstFrameListener implements IAliyunVodPlayer.OnFirstFrameStartListener {
        private WeakReference<AliyunPlayerActivity> activityRef;

        public FirstFrameListener(AliyunPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFirstFrameStart() {
            AliyunPlayerActivity activity = activityRef.get();
            if (activity != null) {
                activity.onFirstFrameStart2();
            }
        }
    }

    /**
     * Routes the Aliyun prepared event to onVodPrepared, which chooses the start position.
     */
    private static class VodPreparedListener implements IAliyunVodPlayer.OnPreparedListener {
        private WeakReference<AliyunPlayerActivity> activityRef;

        public VodPreparedListener(AliyunPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            AliyunPlayerActivity activity = activityRef.get();
            if (activity != null) {
                activity.onVodPrepared();
            }
        }
    }

    private static class VodErrorListener implements IAliyunVodPlayer.OnErrorListener {
        private WeakReference<AliyunPlayerActivity> activityRef;

        public VodErrorListener(AliyunPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onError(int errorCode, int vodErrorCode, String message) {
            AliyunPlayerActivity activity = activityRef.get();
            if (activity != null) {
                activity.handlePlayError(errorCode, vodErrorCode, message);
            }
        }
    }

    /**
     * Routes an expired play URL to handleUrlExpired, which re-authorizes and seeks back.
     */
    private static class UrlExpiredListener implements IAliyunVodPlayer.OnUrlTimeExpiredListener {
        private WeakReference<AliyunPlayerActivity> activityRef;

        public UrlExpiredListener(AliyunPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onUrlTimeExpired(String oldVid, String oldQuality) {
            AliyunPlayerActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleUrlExpired(oldVid, oldQuality);
            }
        }
    }

    /**
     * Sends quality-change success to onQualityChanged and failure to handleQualityFail.
     */
    private static class ChangeQualityListener implements IAliyunVodPlayer.OnChangeQualityListener {
        private WeakReference<AliyunPlayerActivity> activityRef;

        public ChangeQualityListener(AliyunPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onChangeQualitySuccess(String finalQuality) {
            AliyunPlayerActivity activity = activityRef.get();
            if (activity != null) {
                activity.onQualityChanged(finalQuality);
            }
        }

        @Override
        public void onChangeQualityFail(int i, String s) {
            AliyunPlayerActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleQualityFail(i, s);
            }
        }
    }

    /**
     * Maps network events: mobile data only pauses and warns, disconnection reaches the empty
     * onNetworkRecovered, and Wi-Fi only shows a toast.
     */
    private static class NetworkStateListener implements NetworkMonitor.NetworkListener {
        private WeakReference<AliyunPlayerActivity> activityRef;

        public NetworkStateListener(AliyunPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onMobileOnly() {
            AliyunPlayerActivity activity = activityRef.get();
            if (activity != null) {
                activity.pauseForBackground();
            }
        }

        @Override
        public void onDisconnected() {
            AliyunPlayerActivity activity = activityRef.get();
            if (activity != null) {
                activity.onNetworkRecovered();
            }
        }

        @Override
        public void onWifiOnly() {
            AliyunPlayerActivity activity = activityRef.get();
            if (activity != null) {
                activity.showWifiToast();
            }
        }
    }

}
