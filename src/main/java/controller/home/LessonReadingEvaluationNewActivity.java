/*
 * Runs one reading-evaluation element in which the learner reads each sentence aloud while a muted
 * video of it plays, then gets a score and moves on to the next sentence. The sentence list comes
 * from a package, sorted by level. The current index is kept in shared preferences so a reopened
 * page can resume where it stopped. For each sentence the flow is: request a play-auth token,
 * prepare the video, and on its first frame start the scoring core's recording, which stops when
 * the video completes. The core's JSON result is turned into a weighted score, submitted with PUT,
 * and shown in a result dialog whose buttons retry the sentence or move to the next one. A bound
 * audio service plays back the learner's own recording through a media controller, and its
 * completion callback also drives the question timer and the jump to the test-result screen.
 */
package controller.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.lanvatia.core.CoreType;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.pattern.Rank;
import com.jakewharton.rxbinding3.view.RxView;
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

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.CourseDetailsVideoBean;
import model.Bean.LessonIndexBean;
import model.Bean.LessonPackageBean;
import model.Bean.MD5Bean;
import model.Bean.User;
import model.Bean.VoiceKeyResult;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.DialogLoader;
import model.Utils.Formatter;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import model.Utils.ToastUtil;
import model.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import view.ConfirmDialog;
import view.CustomCircleProgressBar;
import view.LoadingDialog;
import view.RippleBackground;

/**
 * 课文朗读界面新
 */
@NBSInstrumented
public class LessonReadingEvaluationNewActivity extends VoiceBaseActivity implements ServiceConnection, MusicPlayer.PlayerListener {
    /**
     * Built in onServiceConnected from the service's media session token; used to pause playback
     * and to skip to the recorded answer.
     */
    MediaControllerCompat mediaController;
    /**
     * Result of bindService in showEvaluationProgress; onDestroy unbinds only when this is true,
     * so an unbound page never calls unbindService.
     */
    private boolean isConnected;

    private CustomCircleProgressBar grabProgress;
    private TextView grabMicText;

    /**
     * Views of the grab-microphone dialog. They are filled once, when showGrabMicDialog first
     * inflates that dialog, and are reused on later calls.
     */
    private RippleBackground rippleView;
    ImageView grabMicButton;
    /**
     * Set only when the service connects; stays null until then, which is why the volume keys and
     * pause paths check it first.
     */
    private AudioPlayerService playerService;
    /**
     * Player taken from the service; its completion callback reaches this activity through
     * onCompletion because setListener(this) is called on it.
     */
    private MusicPlayer recordManager;
    private Intent serviceIntent;
    private String packageName;
    /**
     * Both come from the starting intent and are passed on unchanged to the result screen by
     * finishElement.
     */
    private int evaluationId, elementType;
    /**
     * Video id of the current sentence. requestPlayAuth overwrites it from evaluations before each
     * token request, and preparePlayback reads it.
     */
    private String vid;
    /**
     * Built by preparePlayback from vid and the token. Once it is non-null, later prepares reuse
     * it through prepareAsync. The next button clears it so the next sentence gets a fresh build.
     */
    AliyunPlayAuth playAuth;
    private AliyunPlayAuth.AliyunPlayAuthBuilder playAuthBuilder;
    private IAliyunVodPlayer.PlayerState playerState;
    /**
     * The three UI states setPlayState understands. No state 2 is defined, and any other value
     * leaves only the default button visibility.
     */
    public static int STATE_READY = 1, STATE_FINISHED = 3, STATE_RECORDING = 4;
    /**
     * Static, so it holds the last state requested through setPlayState, before the passedKey
     * remap, and it is shared by every instance of the page.
     */
    public static int currentState;
    private DialogLoader recordDialog, resultDialog;
    DialogLoader loadingDialog;
    /**
     * Countdown of the recording window. It is always cancelled and nulled before a new one may
     * start, because startRecording only creates one when this is null.
     */
    private CountDownTimer recordTimer;
    /**
     * Sentences of the package, sorted by level in applyPackage. They are indexed by currentIndex
     * in requestPlayAuth, startCoreRecord and submitRecord.
     */
    List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> evaluations;
    /**
     * These last-result fields keep the most recent submission so the retry button in
     * showUploadError can resend the same values.
     */
    private String resultJson;
    String answerAudioUrl;
    double totalScore;
    private double fullHitRate;
    private int integrityScore, fluencyScore;
    private ImageView resultIcon, playStatusIcon;
    private TextView scoreText, tipText;
    private Button retryButton, nextButton;
    private Space spacer;
    LoadingDialog loadingHelper;
    private SurfaceView surfaceView;
    @BindView(R.id.progressBar)
    ProgressBar course_video_progressBar;
    @BindView(R.id.tv_progress_totle)
    TextView tv_progress_totle;
    @BindView(R.id.tv_progress_pro)
    TextView tv_progress_pro;
    @BindView(R.id.iv_reading_back)
    View iv_reading_back;
    @BindView(R.id.btn_reading_play)
    Button btn_reading_play;
    @BindView(R.id.voice_evaluation_playicon)
    ImageView voiceEvaluationPlayIcon;
    @BindView(R.id.voice_evaluation_title)
    TextView voiceEvaluationTitle;
    @BindView(R.id.cem_voice_evaluation)
    View pl_reading_con_play;
    @BindView(R.id.voice_evaluation_number)
    TextView voiceEvaluationNumber;
    @BindView(R.id.coverImg)
    ImageView coverImg;
    /**
     * Plain lookups done in initView, not bound through annotations.
     */
    TextView timer;
    LinearLayout timerGroup;



    /**
     * Aliyun video player. It is released and set to null by releaseResources, so later users must
     * check it for null.
     */
    AliyunVodPlayer videoPlayer;
    // 接收媒体会话的播放状态变化
    private MediaControllerCompat.Callback mediaCallback = new PlaybackStateCallback2(this);

    /**
     * Keys into shared preferences. recordedKey and progressKey are built in initView from the
     * lesson and element record ids; passedKey marks a sentence whose result still asks for a
     * retry.
     */
    String recordFilePath, passedKey, progressKey, replayKey, username;
    private String recordedKey;
    /**
     * Timer created in initQuestionTimer with the package interval. It is started after a
     * sentence's own-audio playback completes or when the next button is pressed.
     */
    CountDownTimer questionTimer;
    /**
     * Play-auth token for the current video. The error and expiry handlers clear it to an empty
     * string so the next play forces a fresh request.
     */
    String playAuthToken;
    int courseId;
    int lessonId;
    int count, status, evaluationScore;
    /**
     * minResumeIndex is the lowest stored progress value that initEvaluationState accepts for
     * resuming.
     */
    int courseRecordId, lessonRecordId, elementRecordId, minResumeIndex = 0;
    /**
     * Defaults apply until applyPackage replaces them with package values. intervalMillis is in
     * milliseconds, and initialState is read by startRecording.
     */
    private int intervalMillis = 2000, remainingReplays = 2, progressFrequency = 1, totalReplayCount = 2,
            initialState = 1;
    /**
     * currentIndex is zero-based, while the UI and the server get currentIndex + 1. totalCount is
     * the size of evaluations.
     */
    int currentIndex = 0, totalCount = 0, elementMode, partialCount, repeatStatus = 0;
    /**
     * wasPaused is set in onPause and checked in onResume and in the prepared listener. paused
     * blocks the loading dialog in submitRecord. cancelTimerOnPause decides whether
     * pauseEvaluation discards the question timer.
     */
    boolean paused = false,
            wasPaused = false,
            playerPrepared = false,
            hasRecorded = false,
            cancelTimerOnPause = false;
    /**
     * playPending asks the prepared listener to start the video as soon as preparation ends.
     * waitingForNext is true while the learner's own recording is being played back from the
     * result dialog.
     */
    private boolean playPending = false,
            waitingForNext = false;
    int recordAttempts = 0;

    /**
     * Holds the last core error id, in the form "errorid:" plus the id, set by onResultReceived.
     */
    public String errorMessage = "";

    /**
     * Fluency, integrity and audio url parsed from the last core result by parseResult and read
     * again in handleScoreResult.
     */
    private VoiceKeyResult voiceKeyResult;
    private JsonResult lastResult;
    JsonResult evaluationResult;
    boolean resultHandled = false;
    protected RecordFile recordFile;
    int certificateCoin;
    String certificateName;
    String certificateUrl;

    /**
     * Combined with elementRecordId and hashed in submitRecord to build the secretKey field of the
     * upload.
     */
    String secretSalt;
    /**
     * True when the shown result asks the learner to record again. exitPage then asks for
     * confirmation before leaving, and the retry button reads it to pick the next play state.
     */
    private boolean needRetry = false;
    private int passScore = 60, goodScore = 80;
    /**
     * Multipliers applied to the core's fluency and integrity in calculateScore. They default to
     * 0.5 each, so a perfect 100 on both gives 100.
     */
    double integrityWeight = 0.5, fluencyWeight = 0.5;
    int scoreThreshold = 55;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Only the service's LocalBinder is accepted; any other binder leaves playerService null.
        if (service instanceof AudioPlayerService.LocalBinder) {
            try {
                playerService = ((AudioPlayerService.LocalBinder) service).getService();
                // Wires the service's player and media session to this page. Later playback
                // controls depend on every step here succeeding; a RuntimeException only gets
                // logged.
                recordManager = playerService.getMediaManager();
                recordManager.setListener(this);
                playerService.setCallback(new PlayerServiceCallback(this));
                mediaController = new MediaControllerCompat(this, playerService.getMediaSession().getSessionToken());
                mediaController.registerCallback(mediaCallback);
            } catch (RuntimeException e) {
                e.printStackTrace();
                LogUtil.log_I("cxd", "RemoteException" + e);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    /**
     * Called by the base class when lesson time runs out.
     */
    @Override
    protected void courseTimeOut(int courseId, int courseRecordId, boolean isFinished) {
        super.courseTimeOut(courseId, courseRecordId, isFinished);
        // The timeout dialog appears only when this page's lessonRecordId equals the record id
        // passed in. Resources are released in every case.
        if (this.lessonRecordId == courseRecordId) {
            AppUtil.showLessonTimeOut(this, courseId, isFinished);
        }
        releaseResources();
    }

    /**
     * Reads the ids from the intent, derives the preference keys, starts the secret-key, progress
     * and settings requests, prepares the scoring core, and creates the video player with its
     * listeners.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Full screen and keep-screen-on stop the display from sleeping while the learner reads
        // along with the video.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_reading_evaluation_new);
        ButterKnife.bind(this);
        // These repeat what ButterKnife.bind already set from the same ids, so the fields hold the
        // same views either way.
        course_video_progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tv_progress_totle = (TextView) findViewById(R.id.tv_progress_totle);
        tv_progress_pro = (TextView) findViewById(R.id.tv_progress_pro);
        iv_reading_back = findViewById(R.id.iv_reading_back);
        btn_reading_play = (Button) findViewById(R.id.btn_reading_play);
        voiceEvaluationPlayIcon = (ImageView) findViewById(R.id.voice_evaluation_playicon);
        voiceEvaluationTitle = (TextView) findViewById(R.id.voice_evaluation_title);
        pl_reading_con_play = findViewById(R.id.cem_voice_evaluation);
        voiceEvaluationNumber = (TextView) findViewById(R.id.voice_evaluation_number);
        coverImg = (ImageView) findViewById(R.id.coverImg);
        timer = (TextView) findViewById(R.id.timer);
        timerGroup = (LinearLayout) findViewById(R.id.timerGroup);
        loadingHelper = new LoadingDialog(this);
        // Each missing extra falls back to AppConstants.invalidValue.
        Intent intent = getIntent();
        courseId = intent.getIntExtra("courseID", AppConstants.invalidValue);
        lessonId = intent.getIntExtra("lessonID", AppConstants.invalidValue);
        courseRecordId = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        elementRecordId = intent.getIntExtra("elementRecordID", AppConstants.invalidValue);
        evaluationId = intent.getIntExtra("evaluationID", AppConstants.invalidValue);
        elementType = intent.getIntExtra("ElementType", AppConstants.invalidValue);
        // Hardware volume keys act on the music stream, which is the stream onKeyDown adjusts as
        // well.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        username = (String) SPUtil.get("username", "");
        // The keys join the two ids as decimal strings. For example, lesson record 12 and element
        // record 345 give "12345isRecorded" and "12345evaluation_progress".
        recordedKey = String.valueOf(lessonRecordId) + String.valueOf(elementRecordId) + "isRecorded";
        progressKey = String.valueOf(lessonRecordId) + String.valueOf(elementRecordId) + "evaluation_progress";

        LogUtil.log_I("cxd", "elementRecordID:" + elementRecordId);
        // These requests run asynchronously, so the order of their responses is not fixed by this
        // sequence.
        fetchSecretKey();
        loadLessonProgress();
        createLoadingDialog();
        configureAIConfig();
        createCoreParam();

        vid = this.getIntent().getStringExtra("vid");
        loadSettings();
        surfaceView = (SurfaceView) findViewById(R.id.aliyunVodSurface);
        // The video surface is stretched to fill its parent before the player is created.
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoPlayer = new AliyunVodPlayer(this);
        // The network timeout is given in milliseconds, so 4000 is four seconds.
        videoPlayer.setNetworkTimeout(4000);
        setupSurfaceCallback();
        setupPlayerListeners();
    }


    @Override
    protected void logout() {
        super.logout();
        releaseResources();
    }

    /**
     * The base class handles the back press first; exitPage then may ask for confirmation when
     * needRetry is set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LessonReadingEvaluationNewActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Called when the service's player finishes playing. During own-answer playback
     * (waitingForNext) it only resets the play icon. Otherwise it saves the index and either
     * finishes the element or starts the question timer.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Skipped once the page is going away, so no dialog or screen switch is started on a dying
        // activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (waitingForNext) {
            playStatusIcon.setImageResource(R.mipmap.qs_course_sound_out_play_normal);
        } else {
            SPUtil.putInt(progressKey, currentIndex);
            // currentIndex equal to totalCount means every sentence is done; for 5 sentences that
            // is index 5.
            if (currentIndex >= totalCount) {
                questionTimer.cancel();
                finishElement();
            } else {
                questionTimer.start();
            }
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * The player may already be null if releaseResources ran earlier, hence the check. Callbacks
     * are unregistered before unbinding.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.stop();
            videoPlayer.release();
            LogUtil.log_I("yangchuan", "aliyun_onDestroy");
        }
        if (mediaController != null) {
            mediaController.unregisterCallback(mediaCallback);
        }
        // Unbinds only when bindService reported success.
        if (isConnected) {
            unbindService(this);
        }
    }

    @Override
    public void onError(MediaPlayer mp, int what, int extra) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    /**
     * Every key is consumed because true is always returned. The volume keys adjust the music
     * stream through the bound service and show the system volume UI, and every other key, back
     * included, does nothing here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonReadingEvaluationNewActivity.class.getName());
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (playerService != null) {
                    playerService.getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE,
                            AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (playerService != null) {
                    playerService.getAudioManager().adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Saves whether the current sentence was recorded, so initEvaluationState can read the flag
     * back on the next load.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pauseEvaluation();
        wasPaused = true;
        SPUtil.putBoolean(recordedKey, hasRecorded);
    }

    /**
     * After a pause the video is prepared again using whatever is already cached. With no token, a
     * new one is requested, but only once evaluations exist. With a token but no auth, the auth is
     * built. Otherwise the existing auth is prepared again.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonReadingEvaluationNewActivity.class.getName());
        super.onResume();
        if (wasPaused) {
            paused = false;
            playerPrepared = false;
            wasPaused = false;
            // The cover image stays visible until the first-frame listener hides it.
            if (TextUtils.isEmpty(playAuthToken)) {
                if (evaluations != null) {
                    requestPlayAuth();
                }
            } else {
                if (playAuth == null) {
                    preparePlayback(playAuthToken);
                    coverImg.setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.prepareAsync(playAuth);
                    coverImg.setVisibility(View.VISIBLE);
                }
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonReadingEvaluationNewActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * 语音播放
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonReadingEvaluationNewActivity.class.getName());
        super.onStart();
        // startService keeps the audio service alive on its own. This matters because
        // showEvaluationProgress binds with flags 0, which does not create the service.
        serviceIntent = new Intent(this, AudioPlayerService.class);
        startService(serviceIntent);
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Writing invalidValue clears the saved index, so a page that was only stopped starts from the
     * server's progress next time.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonReadingEvaluationNewActivity.class.getName());
        super.onStop();
        SPUtil.putInt(progressKey, AppConstants.invalidValue);
    }

    /**
     * 按钮事件设置
     */
    @SuppressLint("CheckResult")
    @Override
    protected void setListener() {
        // Both buttons drop clicks for three seconds after the first one. The back button is
        // refused while recording. The play button starts or prepares the video, depending on
        // whether a token and auth already exist and whether the player is prepared.
        super.setListener();
        RxView.clicks(iv_reading_back)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (isSpeaking) {
                        ToastUtil.show(LessonReadingEvaluationNewActivity.this, "正在录制答案，不可返回！", Toast.LENGTH_SHORT);
                    } else {
                        exitPage();
                    }
                });
        RxView.clicks(btn_reading_play)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The play icon is disabled until the first frame or a state change shows it
                    // again. playPending makes the prepared listener start the video.
                    if (!isSpeaking) {
                        voiceEvaluationPlayIcon.setEnabled(false);
                        if (TextUtils.isEmpty(playAuthToken)) {
                            requestPlayAuth();
                            playPending = true;
                        } else {
                            if (playAuth == null) {
                                paused = false;
                                playPending = true;
                                preparePlayback(playAuthToken);
                            } else {
                                if (playerPrepared) {
                                    videoPlayer.start();
                                } else {
                                    playPending = true;
                                    videoPlayer.prepareAsync(playAuth);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends a listen-to-own-voice start event with the course, class and element ids.
     */
    private void reportListenStart() {
        SensorDataUtil.getInstance().sensorStartListenSelfVoice(courseId + "",
                SensorBean.getInstance().getCourseName() + "",
                SensorBean.getInstance().getClassesID() + "",
                SensorBean.getInstance().getClassesName() + "",
                elementRecordId + "",
                SensorBean.getInstance().getEvaluationRecordId());
    }

    /**
     * Fetches the two self-reading settings. Each response goes to its own callback object.
     */
    private void loadSettings() {

        HttpUtils.getString(this, "https://api.school.example/api/sys/setting/?name=SYS_SETTING_SELFREADING_INTEGRITY", null, User.getToken(), new ReadingEvaluationCallback2(this));
        HttpUtils.getString(this, "https://api.school.example/api/sys/setting/?name=SYS_SETTING_SELFREADING_FLUENCY", null, User.getToken(), new LessonFluencyCallback(this));
    }

    /**
     * The extra 50 ms keeps the last one-second tick from being cut off. For example, an interval
     * of 2000 gives a 2050 ms timer with ticks every 1000 ms.
     */
    private void initQuestionTimer() {
        questionTimer = new EvaluationCountDownTimer(this,
                (intervalMillis + 50), 1000);
    }

    /**
     * Requests the element's progress as a LessonIndexBean. The response is handled by
     * LessonReadingIndexCallback.
     */
    private void loadLessonProgress() {
        HttpUtils.getJson(this, LessonIndexBean.class, "https://api.school.example/api/elementrecord/progress/" + elementRecordId, null, User.getToken(), new LessonReadingIndexCallback(this));
    }


    /**
     * Receives the scoring core's JSON. Four listed errId values go to handleSubmitError, and all
     * other output is parsed as a score.
     */
    public void onResultReceived(JsonResult jsonResult) {

        this.lastResult = jsonResult;
        String jsonText = this.lastResult.getJsonText();
        // Stays true when there is no errId, when the errId is not one of the four, or when the
        // JSON cannot be parsed. In those cases parseResult runs, and it resets the UI if parsing
        // fails.
        boolean requiresParsing = true;
        try {
            JSONObject contents = NBSJSONObjectInstrumentation.init(jsonText);
            if (contents.has("errId")) {//如果errID 出现错误  直接抢麦或者终止
                int errorId = (Integer) contents.get("errId");
                LogUtil.log_I("cxd", "errId:" + errorId);
                if (errorId == 41030 || errorId == 41031 || errorId == 60010 || errorId == 60014) {
                    requiresParsing = false;
                    try {
                        // A missing "error" field leaves the message empty, and handleSubmitError
                        // then falls through to the grab-mic dialog unless the id is 60010 or
                        // 60014.
                        String errorMsg = "";
                        try {
                            errorMsg = contents.getString("error");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        handleSubmitError(errorId, errorMsg);
                        errorMessage = "errorid:" + errorId;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (requiresParsing) {
            try {
                onRecordFinished(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only success triggers parsing. handleSubmitError calls this with false, which does nothing
     * here.
     */
    public void onRecordFinished(boolean isSuccess) {
        if (isSuccess) {
            parseResult();
        }
    }

    protected void configureAIConfig() {
        super.configureAIConfig();
        // Overrides the base core type for the core's creation. startCoreRecord switches it to
        // en_pred_score for each recording.
        coreType = CoreType.en_pict_exam;
    }


    /**
     * Reads result.fluency and result.integrity, plus the top-level audioUrl, into voiceKeyResult,
     * then hands them to calculateScore.
     */
    void parseResult() {
        String jsonText = this.lastResult.getJsonText();
        String strings;
        voiceKeyResult = new VoiceKeyResult();
        try {
            JSONObject rootJson = NBSJSONObjectInstrumentation.init(jsonText);
            // A result with no "result" object is dropped without any UI change.
            if (!rootJson.has("result")) {
                return;
            }
            JSONObject result = rootJson.getJSONObject("result");
            // A tipId of 10004 is shown as the "-1" recording-failed dialog, which asks the
            // learner to record again.
            if (result.has("info") && result.getJSONObject("info").getInt("tipId") == 10004) {
                showResultDialog("-1", 0);
                return;
            }
            int fluency = result.getInt("fluency");
            int integrity = result.getInt("integrity");
            voiceKeyResult.setFluency(fluency);
            voiceKeyResult.setIntegrity(integrity);

            strings = rootJson.getString("audioUrl");
            voiceKeyResult.setAudioUrl(strings);
            calculateScore(voiceKeyResult);
        } catch (Exception e) {
            // Any missing field or wrong type ends here: the loading dialog is closed and the page
            // returns to the finished state.
            e.printStackTrace();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            setPlayState(STATE_FINISHED);
        }
    }


    /**
     * isSpeaking is cleared first, so the back button and play button accept input again even if
     * no recording was running.
     */
    protected void stopRecording() {
        isSpeaking = false;
        // The core is stopped only when the engine exists and reports it is running.
        if (this.engine != null && this.engine.isRunning()) {
            coreService.recordStop(this.engine);
        }

        // Cancelling and nulling the timer lets the next startRecording create a fresh one.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    /**
     * Shows the upload-failure dialog. Its confirm button resends the saved last result through
     * submitRecord.
     */
    final void showUploadError(String result) {
        View errorView = this.getLayoutInflater().inflate(R.layout.dialog_upload_error, null);
        TextView msgView = errorView.findViewById(R.id.message_text);
        // With no network a fixed message is shown. Otherwise the server message is appended to
        // the text.
        if (!isNetworkAvailable(this)) {
            msgView.setText("当前网络不可用，请检查网络");
        } else {
            StringBuilder errorBuilder = new StringBuilder();
            errorBuilder.append("网络开小差啦，成绩没有上传成功哟! MSG:");
            errorBuilder.append(result);
            msgView.setText(errorBuilder.toString());
        }
        DialogLoader dialog = new DialogLoader.Builder(this).view(errorView).style(R.style.DialogTheme).canTouchout(false).build();
        dialog.show();
        dialog.addViewOnClick(R.id.error_confirm, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                submitRecord(totalScore, integrityScore, fluencyScore, answerAudioUrl, resultJson);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Returning true for the first back press consumes it, so the dialog cannot be closed with
        // the back key.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
    }

    /**
     * Shows the sentence number and marks the sentence as not recorded.
     */
    final void refreshProgress() {
        // Nothing is updated when the package holds no sentences.
        if (evaluations.size() < 1) {
            return;
        }
        // The number is clamped to totalCount. For 5 sentences, index 3 shows 4 and index 4 or 5
        // shows 5.
        int questionNumber = currentIndex + 1 >= totalCount ? totalCount : currentIndex + 1;

        voiceEvaluationNumber.setText(questionNumber + "/" + totalCount);
        voiceEvaluationTitle.setText("第" + questionNumber + "题");
        hasRecorded = false;
        // Saving the index here lets initEvaluationState resume on this sentence.
        SPUtil.putInt(progressKey, currentIndex);
        LogUtil.log_I("cxd", "CurrentEvaluationProgress:" + SPUtil.getInt(progressKey, AppConstants.invalidValue) + "//" + progressKey);
    }


    /**
     * Takes the package response and sets up the replay and interval values, the resume state, the
     * question timer and the first play-auth request.
     */
    void applyPackage(LessonPackageBean packageBean) {
        evaluations = packageBean.getData().getEvaluationPackage().getEvaluations();
        // Sentences are ordered by ascending level, so the index-based resume and upload refer to
        // this sorted order.
        Collections.sort(evaluations, (t1, t2) -> t1.getLevel() - t2.getLevel());
        packageName = packageBean.getData().getEvaluationPackage().getName();
        totalReplayCount = packageBean.getData().getEvaluationPackage().getReplayCount();
        progressFrequency = packageBean.getData().getEvaluationPackage().getProgressFrequency();
        // The interval arrives in seconds. For example, 1.5 becomes 1500 ms, and the cast drops
        // any fraction of a millisecond.
        intervalMillis = (int) (packageBean.getData().getEvaluationPackage().getIntervalTime() * 1000);
        int replays = (int) SPUtil.get(replayKey, AppConstants.invalidValue);
        // A stored count of 0 or more wins over the package value. invalidValue falls back to the
        // package replay count.
        if (replays >= 0) {
            remainingReplays = replays;
        } else {
            remainingReplays = packageBean.getData().getEvaluationPackage().getReplayCount();
        }
        // The state must be set before the timer and the auth request, because requestPlayAuth
        // reads evaluations at currentIndex.
        initEvaluationState(evaluations);
        initQuestionTimer();
        requestPlayAuth();
    }

    /**
     * 状态处理
     *
     * @param evaluations
     */
    private void initEvaluationState(List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> evaluations) {
        // Decides whether to resume from the locally saved index or to ask the server for
        // progress, and copies the replay settings into SensorBean.
        totalCount = evaluations.size();
        int progress = SPUtil.getInt(progressKey, AppConstants.invalidValue);// 用户进度
        hasRecorded = SPUtil.getBoolean(recordedKey);// 是否录音
        LogUtil.log_I("cxd", "isRecorded:" + hasRecorded);
        LogUtil.log_I("cxd", "evaluation_progress:" + progress + "/" + progressKey);
        // Resumes only when the saved index is valid and in range. For 5 sentences, 3 resumes at
        // index 3, while 5 or invalidValue goes to the server instead.
        if (progress != AppConstants.invalidValue && (progress < totalCount) && (progress >= minResumeIndex)) {
            currentIndex = progress;
            loadRecordProgress(evaluations);
        } else {
            fetchProgress();
        }

        SensorBean.getInstance().setTotalReplayCount(totalReplayCount);
        SensorBean.getInstance().setProgressFrequency(progressFrequency);
    }


    /**
     * Registers the surface callback only when the surface view was found.
     */
    private void setupSurfaceCallback() {
        if (null != surfaceView) {
            surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));
        }
    }

    /**
     * Ties recording to the video. The first frame starts recording and completion stops it.
     * Expiry and errors reset everything and request a new token, and preparation starts the video
     * when a start is pending.
     */
    private void setupPlayerListeners() {
        //首帧开始播放监听
        videoPlayer.setOnFirstFrameStartListener(() -> {
            // Any leftover recording timer is dropped so startRecording creates a new one sized to
            // this video.
            if (recordTimer != null) {
                recordTimer.cancel();
                recordTimer = null;
            }
            startEvaluation();
            voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
            coverImg.setVisibility(View.GONE);
        });
        //视频链接过期，重新获取播放凭证
        videoPlayer.setOnUrlTimeExpiredListener((vid, quality) -> {
            if (loadingHelper.isShowing()) {
                loadingHelper.dismiss();
            }
            // Resets the player and stops any running recording before the UI is set back to
            // finished.
            if (videoPlayer != null) {
                videoPlayer.reset();
                if (engine != null && engine.isRunning()) {
                    coreService.recordStop(engine);
                }
                if (recordTimer != null) {
                    recordTimer.cancel();
                    recordTimer = null;
                }
            }
            playerPrepared = false;
            isSpeaking = false;
            setPlayState(STATE_FINISHED);
            // Clearing the token forces requestPlayAuth to fetch a new one instead of reusing the
            // expired one.
            playAuthToken = "";
            requestPlayAuth();

            Toast.makeText(getApplicationContext(), "视频请求超时,请检查网络！", Toast.LENGTH_SHORT).show();

        });
        //播放完成后停止录音
        videoPlayer.setOnCompletionListener(() -> {
            // The recording window ends when the video ends.
            stopRecording();
        });
        //缓冲监听
        videoPlayer.setOnLoadingListener(new VodLoadingListener(this));
        //准备完成监听
        videoPlayer.setOnPreparedListener(() -> {
            tv_progress_totle.setText(Formatter.formatTime((int) videoPlayer.getDuration()));
            // Marks the player ready so the play button can call start directly.
            playerPrepared = true;
            if (loadingHelper.isShowing()) {
                loadingHelper.dismiss();
            }
            // The video always plays muted; the learner reads along without its sound.
            videoPlayer.setMuteMode(true);
            if (wasPaused) {
                wasPaused = false;
                coverImg.setVisibility(View.GONE);
                videoPlayer.start();
            } else if (playPending) {
                coverImg.setVisibility(View.GONE);
                videoPlayer.start();
                playPending = false;
            }
        });
        //视频加载错误，事件回调
        videoPlayer.setOnErrorListener((errorCode, Message, informationExtras) -> {
            // Handles a player error the same way as expiry: reset the player, stop recording,
            // clear the token and request a new one.
            if (loadingHelper.isShowing()) {
                loadingHelper.dismiss();
            }
            if (videoPlayer != null) {
                videoPlayer.reset();
                if (engine != null && engine.isRunning()) {
                    coreService.recordStop(engine);
                }
                if (recordTimer != null) {
                    recordTimer.cancel();
                    recordTimer = null;
                }
            }
            // An invalid-input error while storage permission is missing shows its own toast and
            // returns early, skipping the generic failure toast.
            if (errorCode == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode()) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "加载失败,请检查网络！", Toast.LENGTH_SHORT).show();
                    isSpeaking = false;
                    setPlayState(STATE_FINISHED);
                    playerPrepared = false;
                    playAuthToken = "";
                    requestPlayAuth();
                    return;
                }
            }

            isSpeaking = false;
            setPlayState(STATE_FINISHED);
            playerPrepared = false;
            playAuthToken = "";
            requestPlayAuth();

            Toast.makeText(getApplicationContext(), "视频加载加载失败,请检测网络！", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Requests the element details. The response is handled by LessonReadingEvaluationCallback.
     */
    final void loadElement() {
        HttpUtils.getRetrofit(this, "https://api.school.example/api/elements/" + evaluationId, null, User.getToken(), new LessonReadingEvaluationCallback(this));
    }

    /**
     * Shows the loading helper and requests a play-auth token for the current sentence's video.
     */
    final void requestPlayAuth() {
        loadingHelper.show();
        // Needs evaluations to be loaded and currentIndex below its size, or the get call throws.
        vid = evaluations.get(currentIndex).getVid();
        HttpUtils.getJson(this, CourseDetailsVideoBean.class, "https://api.school.example/api/videos/playauth/" + vid, null, User.getToken(), new ReadingVideoCallback(this));
    }

    /**
     * Starts recording when the video shows its first frame. Without a network connection, or if
     * recording fails to start, the player is reset instead.
     */
    final void startEvaluation() {
        // The permission request is asynchronous, and the code goes on to start recording without
        // waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                    1);
        }

        if (!isNetworkAvailable(this)) {
            resetPlayer();
            ToastUtil.show(this, "网络连接已断开", Toast.LENGTH_SHORT);
            return;
        } else {
            // When recording starts, the grab-mic dialog is closed, since the microphone is in use
            // again.
            if (startRecording()) {
                setPlayState(STATE_RECORDING);
                dismissRecordDialog();
            } else {
                resetPlayer();
            }
        }
    }

    /**
     * Starts the core recording and a countdown for the video's length. It returns false, after
     * resetting the player and showing a toast, when the core throws.
     */
    boolean startRecording() {
        recordAttempts = 0;
        try {
            startCoreRecord();
            isSpeaking = true;
            // The timer is created only when none exists, so a repeated call does not stack
            // timers.
            if (this.recordTimer == null) {
                int recordCount = initialState;
                //以视频总长度为计数器的时间长度，视频时长最大为180秒
                int i2 = (int) (videoPlayer.getDuration() / 1000);
                // The video duration in whole seconds is capped at 180. For example, 95,400 ms
                // gives 95 and 240,000 ms gives 180.
                if (i2 > 180) {
                    i2 = 180;
                }
                course_video_progressBar.setMax(i2);
                tv_progress_totle.setText(Formatter.formatTime(i2 * 1000));
                // The timer always runs for up to 180,000 ms in 1000 ms ticks; the capped seconds
                // value sets the progress bar.
                ReadingCountDownTimer recordCountDown = new ReadingCountDownTimer(this, 180000, 1000, i2);
                this.recordTimer = recordCountDown.start();
            }
            return true;
        } catch (Exception e) {
            LogUtil.log_I("cxd", "e:"+e);
            e.printStackTrace();
            // An exception whose message is exactly "audio_exist" gets the microphone-busy toast.
            // Every other failure gets the generic init toast.
            if ("audio_exist".equals(e.getMessage())) {
                resetPlayer();
                ToastUtil.show(this, "AudioRecord已被占用,请重试", Toast.LENGTH_SHORT);
            } else {
                resetPlayer();
                ToastUtil.show(this, "录制初始化失败,请重试", Toast.LENGTH_SHORT);
            }
            return false;
        }
    }

    /**
     * Stops a playing video and prepares it again, using the cached token or auth, so the learner
     * can press play again. Then it sets the finished state.
     */
    void resetPlayer() {
        if (videoPlayer != null) {
            // Reset happens only while the video is playing; a paused or prepared player is left
            // as it is.
            if (videoPlayer.isPlaying()) {
                videoPlayer.reset();
            }
        }
        // Uses the same three-way choice as onResume: request a token, build the auth, or prepare
        // again with the existing auth.
        if (TextUtils.isEmpty(playAuthToken)) {
            requestPlayAuth();
        } else {
            if (playAuth == null) {
                preparePlayback(playAuthToken);
            } else {
                videoPlayer.prepareAsync(playAuth);
            }
        }

        isSpeaking = false;
        setPlayState(STATE_FINISHED);
        playerPrepared = false;
    }

    /**
     * Builds a new upload-waiting dialog on each call, without storing it, so the only reference
     * to it is held by the dialog system.
     */
    final void showWaitingDialog() {
        DialogLoader waitingDialog = new DialogLoader.Builder(this).view(R.layout.loading_upload_dialog).style(R.style.DialogTheme).canTouchout(false).build();
        waitingDialog.show();
        waitingDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
    }

    /**
     * The loading dialog is built once here and shown and dismissed by the submit and parse paths.
     */
    private void createLoadingDialog() {
        loadingDialog = new DialogLoader.Builder(this).style(R.style.DialogTheme).canTouchout(false).view(2131558615).build();
        loadingDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
    }

    /**
     * Shows the grab-microphone dialog, built once and reused. It stops the recording countdown,
     * and its button plays a three-second grab animation before ReadingEvaluationRunnable runs.
     */
    void showGrabMicDialog() {
        if (recordDialog == null) {
            View grabMicView = this.getLayoutInflater().inflate(R.layout.dialog_grab_mic, null);
            rippleView = grabMicView.findViewById(R.id.ripple_view);
            grabProgress = grabMicView.findViewById(R.id.progress_bar);
            grabMicText = grabMicView.findViewById(R.id.grab_mic_text);
            grabMicButton = grabMicView.findViewById(R.id.grab_mic);
            recordDialog = new DialogLoader.Builder(this).view(grabMicView).style(R.style.DialogTheme).canTouchout(false).build();
        }
        // Each call puts the ripple and the text back to their first look, since a reused dialog
        // may still show the previous grab progress.
        rippleView.setVisibility(View.VISIBLE);
        rippleView.startRippleAnimation();
        grabMicText.setText("麦克风在其他小朋友手里，快去抢回来吧！");
        grabProgress.stopAnimation();
        grabProgress.setVisibility(View.INVISIBLE);
        // The recording countdown stops while the microphone is held elsewhere.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        // show is skipped when the dialog is already visible, so repeated errors do not open it
        // twice.
        if (!recordDialog.isShowing()) {
            recordDialog.show();
        }

        // The first back press is consumed, so only the grab button leaves this dialog's flow.
        recordDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        });
        // The button stays disabled while the 3-second animation runs; ReadingEvaluationRunnable is posted to
        // run after the same 3000 ms.
        grabMicButton.setOnClickListener(v -> {
            rippleView.stopRippleAnimation();
            rippleView.setVisibility(View.INVISIBLE);
            grabProgress.setVisibility(View.VISIBLE);
            grabMicText.setText("抢麦中");
            grabProgress.startAnimation(100, 3000);
            grabMicButton.setEnabled(false);
            reportMicContend();

            new Handler().postDelayed(new ReadingEvaluationRunnable(this), 3000);//抢麦中 3秒动画
        });
    }

    /**
     * Closes the grab-mic dialog only if it exists and is visible.
     */
    void dismissRecordDialog() {
        if (recordDialog != null && recordDialog.isShowing()) {
            recordDialog.dismiss();
        }
    }

    /**
     * Called from onPause. It pauses service playback, stops a running recording and the video,
     * resets the UI state, and cancels the timers.
     */
    final void pauseEvaluation() {
        // paused stays true until onResume, which keeps submitRecord from showing the loading
        // dialog while the page is hidden.
        paused = true;
        if (mediaController != null) {
            mediaController.getTransportControls().pause();
        }
        // Clearing the service player's data source drops any own-answer audio.
        if (recordManager != null) {
            recordManager.setDataSource(null);
        }
        // If a recording was running, the page goes to finished so the attempt must be started
        // again. Otherwise it goes back to ready.
        if (isSpeaking) {
            isSpeaking = false;
            stopRecording();

            // playerPrepared is cleared only when the video was really playing and gets reset.
            if (videoPlayer != null) {
                if (videoPlayer.isPlaying()) {
                    playerPrepared = false;
                    videoPlayer.reset();
                }
            }

            setPlayState(STATE_FINISHED);
        } else {
            setPlayState(STATE_READY);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The question timer is discarded only when cancelTimerOnPause is set. Otherwise it keeps
        // running across the pause.
        if (questionTimer != null) {
            if (cancelTimerOnPause) {
                questionTimer.cancel();
                questionTimer = null;
            }
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }

        // Own-answer playback is stopped as well, so the pause report is sent.
        if (waitingForNext) {
            stopPlayback();
        }
    }

    /**
     * Used for timeout and logout. It pauses, stops timers, releases the video player and stops
     * the core, leaving videoPlayer null for later checks.
     */
    private void releaseResources() {
        paused = true;
        if (mediaController != null) {
            mediaController.getTransportControls().pause();
        }
        if (recordManager != null) {
            recordManager.setDataSource(null);
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        // The player is released and then nulled, so onDestroy and setPlayState skip it
        // afterwards.
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        coreService.recordStop(engine);
    }

    /**
     * Sets the play button, icon and progress UI for one of the three states and records the
     * requested state in currentState.
     */
    public void setPlayState(int state) {
        currentState = state;

        //是否录音结束 评分
        if (state == STATE_FINISHED) {
            // When passedKey is set, a finished state is shown as ready, so the play button
            // returns without the replay icon.
            if ((boolean) SPUtil.get(passedKey, false)) {
                state = STATE_READY;
            }
        }
        // Default visibility before the branches: the play button shows and the icon hides. A
        // state outside the three keeps just this.
        btn_reading_play.setVisibility(View.VISIBLE);
        voiceEvaluationPlayIcon.setVisibility(View.GONE);
        if (state == STATE_READY) {
            voiceEvaluationPlayIcon.setVisibility(View.GONE);
            btn_reading_play.setVisibility(View.VISIBLE);

            tv_progress_pro.setText("00:00");
            course_video_progressBar.setProgress(0);
        } else if (state == STATE_FINISHED) {
            voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
            tv_progress_pro.setText("00:00");
            course_video_progressBar.setProgress(0);
            // The total time falls back to 0 when the player was already released.
            long duration = videoPlayer != null ? videoPlayer.getDuration() : 0;
            tv_progress_totle.setText(Formatter.formatTime((int) duration));
        } else if (state == STATE_RECORDING) {
            btn_reading_play.setVisibility(View.GONE);
            voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
            // The recording icon loops through three frames of 200 ms each, one 600 ms cycle,
            // until the state changes.
            AnimationDrawable animationDrawable = new AnimationDrawable();
            animationDrawable.addFrame(getResources().getDrawable(R.mipmap.qs_img_voice_02), 200);
            animationDrawable.addFrame(getResources().getDrawable(R.mipmap.qs_img_voice_01), 200);
            animationDrawable.addFrame(getResources().getDrawable(R.mipmap.qs_img_voice_00), 200);
            animationDrawable.setOneShot(false);
            voiceEvaluationPlayIcon.setImageDrawable(animationDrawable);
            animationDrawable.start();
        }
    }


    /**
     * Sends a re-record event with the 1-based sentence number.
     */
    private void reportReRecord() {
        SensorDataUtil.getInstance().sensorReRecord(courseId + "",
                SensorBean.getInstance().getCourseName(),
                SensorBean.getInstance().getClassesID() + "",
                SensorBean.getInstance().getClassesName(),
                elementRecordId + "",
                elementMode,
                partialCount,
                currentIndex + 1);
    }

    /**
     * Sends a microphone-contend event when the learner taps the grab button.
     */
    private void reportMicContend() {
        SensorDataUtil.getInstance().sensorContendMIC(courseId + "",
                SensorBean.getInstance().getCourseName(),
                SensorBean.getInstance().getClassesID() + "",
                SensorBean.getInstance().getClassesName(),
                elementRecordId + "",
                elementMode,
                partialCount,
                currentIndex + 1);
    }

    /**
     * Sends the progress event. submitRecord passes repeatStatus as the count here.
     */
    private void reportVoiceProgress(int rightCount) {
        SensorDataUtil.getInstance().sensorSendVoiceElementProgress(courseId + "",
                SensorBean.getInstance().getCourseName(),
                SensorBean.getInstance().getClassesID() + "",
                SensorBean.getInstance().getClassesName(),
                elementRecordId + "",
                elementMode,
                rightCount,
                partialCount,
                currentIndex + 1);
    }

    /**
     * Sends the pause-listening event when own-answer playback stops.
     */
    private void reportPauseListen() {
        SensorDataUtil.getInstance().sensorPauseListenSelfVoice(courseId + "",
                SensorBean.getInstance().getCourseName() + "",
                SensorBean.getInstance().getClassesID() + "",
                SensorBean.getInstance().getClassesName() + "",
                elementRecordId + "",
                SensorBean.getInstance().getEvaluationRecordId());
    }

    /**
     * Requests progress from the server when no usable local index exists. The response is handled
     * by LessonEvaluationProgressCallback.
     */
    private void fetchProgress() {
        HttpUtils.getString(this, "https://api.school.example/api/elementrecord/progress/" + elementRecordId, null, User.getToken(), new LessonEvaluationProgressCallback(this));
    }

    /**
     * Requests the same progress endpoint as fetchProgress but hands the sorted sentence list to
     * EvaluationRecordCallback2.
     */
    private void loadRecordProgress(List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> evaluations) {
        HttpUtils.getString(this, "https://api.school.example/api/elementrecord/progress/" + elementRecordId, null, User.getToken(), new EvaluationRecordCallback2(this, evaluations));
    }

    /**
     * Requests the secret key as an MD5Bean. The response is handled by SecretKeyCallback.
     */
    private void fetchSecretKey() {
        HttpUtils.getJson(this, MD5Bean.class, "https://api.school.example/api/common/secretkey", null, User.getToken(), new SecretKeyCallback(this));
    }


    @Override
    protected void startCore(CoreCreateParam createParam) {
        LogUtil.log_I("cxd", "coreCreateParam:" + createParam.getAppKey() + "/" + coreService);
        // LessonReadingEngineListener receives the core's init result. startCoreRecord needs
        // this.engine, which the base class holds.
        coreService.initCore(this, createParam, new LessonReadingEngineListener(this));
    }


    /**
     * Shows the clamped sentence number, binds the audio service and reports the evaluation start.
     */
    final void showEvaluationProgress() {
        int questionNumber = currentIndex + 1 >= totalCount ? totalCount : currentIndex + 1;
        String evaluationProgress = questionNumber + "/" + totalCount;
        voiceEvaluationNumber.setText(evaluationProgress);
        voiceEvaluationTitle.setText("第" + questionNumber + "题");
        serviceIntent = new Intent(this, AudioPlayerService.class);
        // Flags 0 binds without creating the service, so it relies on onStart having already
        // started it.
        isConnected = bindService(serviceIntent, this, 0);
        SensorDataUtil.getInstance().sensorStartEvaluation(courseId + "",
                SensorBean.getInstance().getCourseName(),
                SensorBean.getInstance().getClassesID() + "",
                SensorBean.getInstance().getClassesName(),
                SensorBean.getInstance().getLessonID() + "",
                SensorBean.getInstance().getLessonName(),
                totalCount,
                questionNumber,
                evaluationId + "",
                packageName,
                remainingReplays,
                totalReplayCount,
                SensorBean.getInstance().getCount(),
                progressFrequency);
    }

    /**
     * Clears the saved replay and progress keys and opens the test-result screen with the
     * element's ids and the certificate fields.
     */
    void finishElement() {
        SPUtil.remove(replayKey);
        SPUtil.remove(progressKey);
        // The key and value arrays are matched by position, so an entry added to one needs an
        // entry at the same place in the other.
        String[] intKeys = {
                "courseID",
                "lessonRecordID",
                "courseRecordID",
                "elementRecordID",
                "current_evaluation_count",
                "ElementType",
                "certificateLilyCoin",
                "evaluationID",
        };
        int[] intValues = {
                courseId,
                lessonRecordId,
                courseRecordId,
                elementRecordId,
                currentIndex + 1,
                elementType,
                certificateCoin,
                evaluationId
        };
        String[] strKeys = {"certificateName", "certificateUrl"};
        String[] strValues = {certificateName, certificateUrl};
        // current_evaluation_count gets currentIndex + 1, which is one more than totalCount when
        // the last sentence was finished through the next button.
        skip(intKeys, intValues, strKeys, strValues, LessonTestResultActivity.class, -100, true);
    }


    /**
     * Builds the play auth from the current vid and the token, sets cropping and buffering, and
     * starts async preparation. The prepared listener then continues.
     */
    final void preparePlayback(String token) {
        // Stores the player state as it was before this prepare.
        playerState = videoPlayer.getPlayerState();
        playAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        playAuthBuilder.setQuality("FD");//参数说明见文档描述
        playAuthBuilder.setVid(vid);
        playAuthBuilder.setPlayAuth(token);
        playAuth = playAuthBuilder.build();
        //设置视频画面的填充模式
        videoPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        // Caps buffering at 20,000 ms.
        videoPlayer.setMaxBufferDuration(20000);
        videoPlayer.prepareAsync(playAuth);
    }


    /**
     * Turns a "name:port/path" style address into an https mp3 link used for own-answer playback.
     * An empty or null url leaves recordFilePath as it was.
     */
    void buildRecordFilePath(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The url must contain ":" before "/" or substring throws.
            int index1 = url.indexOf(":");
            int index2 = url.indexOf("/");
            recordFilePath = "https://" + url.substring(0, index1) + url.substring(index2) + ".mp3";
            LogUtil.log_I("cxd", "RecordFilePath:" + recordFilePath);
        }
    }

    /**
     * Plays back the learner's recorded answer through the service. waitingForNext makes
     * onCompletion only reset the icon instead of moving on.
     */
    private void startPlayback() {
        // isRecording is used here to mean own-answer playback is active; the play icon's click
        // handler toggles on it.
        isRecording = true;
        waitingForNext = true;
        playStatusIcon.setImageResource(R.mipmap.qs_course_sound_out_play_press);
        // The data source is set before skipToNext so the service plays this file.
        recordManager.setDataSource(recordFilePath);
        mediaController.getTransportControls().skipToNext();

        reportListenStart();

    }

    /**
     * Pauses own-answer playback and reports it. It needs the service to be connected, since
     * mediaController is used directly.
     */
    private void stopPlayback() {
        isRecording = false;
        playStatusIcon.setImageResource(R.mipmap.qs_course_sound_out_play_normal);
        mediaController.getTransportControls().pause();

        reportPauseListen();
    }

    //核心参数设置
    public void startCoreRecord() {
        // Sets up the core for the current sentence and starts recording. RecordListener receives
        // the outcome.
        String rightTxt = evaluations.get(currentIndex).getRightTxt();
        LogUtil.i("cxd", "rightTxt:" + rightTxt);
        if (rightTxt == null || rightTxt.length() == 0) {
            ToastUtil.show(this, "录音答案不能为空", Toast.LENGTH_SHORT);
        }
        // The answer text is cleaned before scoring: U+FEFF characters are removed, the text goes
        // through isUpAndLow, and full-width characters become half-width.
        String answer_content = "" + Utils.full2Half(Utils.isUpAndLow(rightTxt.replaceAll("[\\uFEFF]", "")));

        // The prediction-score type replaces the type set in configureAIConfig for this recording.
        coreType = CoreType.en_pred_score;
        //构建Cube调用时的启动参数类
        CoreLaunchParam coreLaunchParam = new CoreLaunchParam(
                isOnline,
                coreType,
                answer_content,
                false);
        //详细结果
        coreLaunchParam.setClientParamsExtWordDetailsForEnPredScore(true);
        //朗读短句测试
        coreLaunchParam.setLmForEnPredScore(answer_content);
        //根据不同模式，我们可以进行一些精度配置
        coreLaunchParam.setPrecision(1.0f);
        //音量
        coreLaunchParam.setSoundIntensityEnable(true);
        // Rank 100 asks for scores on a 0–100 scale, which the weights in calculateScore assume.
        coreLaunchParam.getRequest().setRank(Rank.rank100);
        coreLaunchParam.getRequest().setAttachAudioUrl(true);//是否返回音频
        //开始录音
        coreService.recordStart(this, this.engine, -1, coreLaunchParam, new RecordListener(this));
    }

    /**
     * 错误信息转换 回调
     *
     * @param errorID
     * @param errorMsg
     */
    public void handleSubmitError(int errorID, String errorMsg) {
        // Turns a core error into a UI reaction: a network toast and player reset, a clock toast
        // and player reset, or the grab-mic dialog. Recording is stopped in every case.
        try {
            onRecordFinished(false);
            stopRecording();

            // Only these two ids get the network message; other ids from onResultReceived go on to
            // the message check.
            if (errorID == 60010 || errorID == 60014) {
                resetPlayer();
                ToastUtil.show(this, "您的网络信号太差了.请稍后再试.", Toast.LENGTH_SHORT);
            } else if (errorMsg.equals("unauthorized: timestamp expired")) {
                resetPlayer();
                ToastUtil.show(this, "设备时间不准确,请检查设备时间.", Toast.LENGTH_SHORT);
            } else {

                showGrabMicDialog();
            }
        } catch (Exception e) {
            ToastUtil.show(this, "抢麦异常:" + e, Toast.LENGTH_SHORT);
            e.printStackTrace();
        }

    }

    /**
     * Weights fluency and integrity into a total and maps it to a 2–5 tier. handleScoreResult then
     * submits it or shows the failure.
     */
    int calculateScore(VoiceKeyResult voiceKeyResult) {
        double dobulefluency;//流利度
        double dobuleintegrity;//完整
        int score;
        int integrity = voiceKeyResult.getIntegrity();
        int fluency = voiceKeyResult.getFluency();
        LogUtil.log_I("cxd", ":" + integrity + ":" + fluency);
        //流利
        dobulefluency = Utils.getTwoDecimal(Math.round(fluency * fluencyWeight));
        //完整
        dobuleintegrity = Utils.getTwoDecimal(integrity * integrityWeight);

        LogUtil.log_I("cxd", "," + "流利度:" + dobulefluency);

        //总分
        double total_score = Utils.getTwoDecimal(dobulefluency + dobuleintegrity);
        // Tiers: 85 or more gives 5, 75 up to 85 gives 4, 60 up to 75 gives 3, and anything lower,
        // zero included, gives 2. For example, fluency 90 and integrity 80 with weights 0.5 give
        // 45 + 40 = 85, which is tier 5.
        score = total_score >= 85 ? 5 : (total_score >= 75 && total_score < 85) ? 4 : (total_score >= 60 && total_score < 75) ? 3 : 2;
        // The returned tier is also passed on. Fluency is rounded to a whole number before the
        // two-decimal step, so fluency 71 at 0.5 gives 36.
        handleScoreResult(voiceKeyResult, score, dobuleintegrity, dobulefluency, total_score);
        return score;
    }

    /**
     * 根据评分结果 回调
     *
     * @param voiceKeyResult   评分结果
     * @param score            分数
     * @param dobuleintegrity  完整度
     * @param dobulefluency    流利度
     * @param total_score      总分
     */
    void handleScoreResult(VoiceKeyResult voiceKeyResult, int score, double dobuleintegrity, double dobulefluency, double total_score) {

        // Maps tiers 5, 4, 3 and 2 to their labels; this label goes only into the log text.
        String result_grade = score >= 5 ? "优" : (score == 4 ? "良" : (score == 3) ? "中" : (score == 2) ? "差" : "");

        String total_score_string = "总分:" + result_grade + "(分数:" + total_score + ")\n";
        String dobuleintegrity_string = total_score_string + "完整(驰声分数x" + integrityWeight + "):" + dobuleintegrity + "(驰声分数:" + voiceKeyResult.getIntegrity() + ")\n";
        String dobulefluency_report = dobuleintegrity_string + "流利(驰声分数x" + fluencyWeight + "):" + dobulefluency + "(驰声分数:" + voiceKeyResult.getFluency() + ")\n";

        LogUtil.log_I("cxd", "总分:" + result_grade + "(分数:" + total_score + ")");
        LogUtil.log_I("cxd", "流利(驰声分数x" + fluencyWeight + "):" + dobulefluency + "(驰声分数:" + voiceKeyResult.getFluency() + ")");

        try {
            // These values are read from the field set by parseResult, not from the parameter
            // passed in, so both must refer to the same result.
            int integrity = this.voiceKeyResult.getIntegrity();
            int fluency = this.voiceKeyResult.getFluency();
            double full_hitrate = this.voiceKeyResult.getFull_hitrate();
            String audioUrl = this.voiceKeyResult.getAudioUrl();
            String json = lastResult.getJsonText();
            //截断，不进用户结果向后端传递

            if (total_score <= 0) {
                // A total of zero or less counts as a failed recording: the sentence is marked
                // unrecorded and the generic failure dialog appears with an empty grade.
                hasRecorded = false;
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                showResultDialog("", 0);//显示0 录制失败 需要重选
            } else {
                //保存最后一次结果
                this.totalScore = total_score;
                // Saved before submitting, so showUploadError can resend exactly these values.
                this.integrityScore = integrity;
                this.fullHitRate = full_hitrate;
                this.fluencyScore = fluency;
                this.answerAudioUrl = audioUrl;
                this.resultJson = json;
                submitRecord(total_score, integrity, fluency, audioUrl, json);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

    }

    /**
     * 测评结果上传接口
     *
     * @param finalScore 最终的分数
     * @param integrity  完整度
     * @param fluency    流畅度
     * @param audioUrl
     * @param json
     */
    void submitRecord(double finalScore, int integrity, int fluency, String audioUrl, String json) {
        // Submits one sentence's result with PUT. SubmitProgressCallback3 handles the reply.
        if (!paused) {
            loadingDialog.show();
        }
        // The loading dialog is skipped while paused.
        reportVoiceProgress(repeatStatus);

        Map<String, Object> body = new HashMap<>();
        body.put("id", elementRecordId);
        // rightCount is always sent as 0. The sentence number is sent 1-based, so index 0 is sent
        // as 1.
        body.put("rightCount", 0);
        body.put("evaluationcurrent", currentIndex + 1);
        // secretKey is the MD5 of secretSalt followed by the element record id as text. For
        // example, salt "k" and id 7 hash "k7".
        body.put("secretKey", MD5Util.MD5Encode(secretSalt + elementRecordId, "UTF-8"));

        // The record list always holds exactly one entry, for the current sentence.
        JSONArray array = new JSONArray();
        Map<String, Object> record = new HashMap<>();
        record.put("evaluationId", evaluations.get(currentIndex).getId());
        record.put("score", finalScore);
        record.put("integrity", integrity);//完整
        record.put("repeatStatus", repeatStatus);
        record.put("fluency", fluency);//流利度
        record.put("answerAudioUrl", audioUrl);//音频链接
        record.put("lanvatiaDetail", json);//驰声返回结果
        array.put(new JSONObject(record));
        body.put("evaluationRecordList", array);
        LogUtil.i("ywm", "lanvatiaDetail---->" + json);
        JSONObject send = new JSONObject(body);
        LogUtil.log_I("cxd", "submit:" + NBSJSONObjectInstrumentation.toString(send));
        // The whole body is sent as one JSON string.
        HttpUtils.putString(this, "https://api.school.example/api/elementrecord/progress/", NBSJSONObjectInstrumentation.toString(send), User.getToken(), new SubmitProgressCallback3(this));
    }

    /**
     * 显示评分
     *
     * @param grade
     * @param dobuleintegrity
     */
    void showResultDialog(String grade, double dobuleintegrity) {

        // Builds a new result dialog for the given grade. Its buttons go to the next sentence or
        // prepare a retry, and the play icon toggles playback of the learner's own answer.
        if (loadingHelper != null && loadingHelper.isShowing()) {
            loadingHelper.dismiss();
        }

        // A non-empty grade starts with needRetry false; the two lower grades may set it true
        // below.
        if (!grade.equals("")) {
            needRetry = false;
        }

        // The views are inflated anew on each call, so the fields point at the latest dialog's
        // views.
        View resultDialogView = LayoutInflater.from(this).inflate(R.layout.new_dialog_test_result_reading, null);
        resultIcon = resultDialogView.findViewById(R.id.score_icon);
        retryButton = resultDialogView.findViewById(R.id.retry_button);
        nextButton = resultDialogView.findViewById(R.id.next_button);
        spacer = resultDialogView.findViewById(R.id.center_space);
        playStatusIcon = resultDialogView.findViewById(R.id.play_status_image);
        scoreText = resultDialogView.findViewById(R.id.score_text);
        tipText = resultDialogView.findViewById(R.id.tip_text);

        // Grades are matched both as words and as digits: Poor or 1, Average or 2, Good or 3,
        // Excellent or 4. "-1" and all other values, empty included, are failures.
        if (!grade.equals("Poor") && !grade.equals("1")) {
            if (!grade.equals("Average") && !grade.equals("2")) {
                if (!grade.equals("Good") && !grade.equals("3")) {
                    if (grade.equals("Excellent") || grade.equals("4")) {
                        resultIcon.setImageResource(R.mipmap.qs_quiz_results_icon_excellent);
                        playStatusIcon.setVisibility(View.VISIBLE);
                        if (grade.equals("Excellent")) {
                            scoreText.setText(grade);
                        } else {
                            scoreText.setText("表现+" + grade + "分");
                        }

                        // With the integrity value below 1, the learner may answer again or go on;
                        // at 1 or more, only next is offered.
                        if (dobuleintegrity < 1) {
                            tipText.setVisibility(View.GONE);
                            retryButton.setText("再答一次");
                            retryButton.setVisibility(View.VISIBLE);
                            nextButton.setVisibility(View.VISIBLE);
                            spacer.setVisibility(View.VISIBLE);
                        } else {
                            tipText.setVisibility(View.GONE);
                            retryButton.setVisibility(View.GONE);
                            spacer.setVisibility(View.GONE);
                            nextButton.setVisibility(View.VISIBLE);
                        }
                    } else if (grade.equals("-1")) {
                        // The "-1" grade means no voice was heard. Only the re-record button stays
                        // visible.
                        playStatusIcon.setVisibility(View.GONE);
                        resultIcon.setImageResource(R.mipmap.qs_img_lsjb_badge);
                        scoreText.setText("录音失败");
                        tipText.setVisibility(View.VISIBLE);
                        tipText.setText("我们无法听到您的声音，请再大点声，或检查下您的设备录音功能是否正常");
                        retryButton.setText("重新录制");
                        nextButton.setVisibility(View.GONE);
                        spacer.setVisibility(View.GONE);
                    } else {
                        // The generic failure is used for an empty grade and any unmatched text.
                        // Only re-record is offered.
                        playStatusIcon.setVisibility(View.GONE);
                        resultIcon.setImageResource(R.mipmap.qs_img_lsjb_badge);
                        scoreText.setText("录音失败");
                        tipText.setVisibility(View.VISIBLE);
                        tipText.setText("系统未能记录您的成绩，请重新录制”");
                        retryButton.setText("重新录制");
                        nextButton.setVisibility(View.GONE);
                        spacer.setVisibility(View.GONE);
                    }
                } else {
                    // Good or 3 uses the same layout as Excellent: the excellent icon, plus a
                    // retry option when the integrity value is below 1.
                    resultIcon.setImageResource(R.mipmap.qs_quiz_results_icon_excellent);
                    playStatusIcon.setVisibility(View.VISIBLE);
                    if (grade.equals("Good")) {
                        scoreText.setText(grade);
                    } else {
                        scoreText.setText("表现+" + grade + "分");
                    }

                    if (dobuleintegrity < 1) {
                        tipText.setVisibility(View.GONE);
                        retryButton.setText("再答一次");
                        retryButton.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.VISIBLE);
                        spacer.setVisibility(View.VISIBLE);
                    } else {
                        tipText.setVisibility(View.GONE);
                        retryButton.setVisibility(View.GONE);
                        spacer.setVisibility(View.GONE);
                        nextButton.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Average or 2 forces a retry when the integrity value is below 1, hiding next and
                // setting needRetry.
                resultIcon.setImageResource(R.mipmap.qs_quiz_results_icon_good);
                playStatusIcon.setVisibility(View.VISIBLE);

                if (grade.equals("Average")) {
                    scoreText.setText(grade);
                } else {
                    scoreText.setText("表现+" + grade + "分");
                }

                if (dobuleintegrity < 1) {
                    needRetry = true;
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setText("再录一次，成绩也许会更棒哦");
                    retryButton.setVisibility(View.VISIBLE);
                    retryButton.setText("再录一次");
                    nextButton.setVisibility(View.GONE);
                    spacer.setVisibility(View.GONE);
                } else {
                    tipText.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    spacer.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Poor or 1 behaves like Average: the good icon, with a forced retry when the
            // integrity value is below 1.
            resultIcon.setImageResource(R.mipmap.qs_quiz_results_icon_good);
            playStatusIcon.setVisibility(View.VISIBLE);

            if (grade.equals("Poor")) {
                scoreText.setText(grade);
            } else {
                scoreText.setText("表现+" + grade + "分");
            }

            if (dobuleintegrity < 1) {
                needRetry = true;
                tipText.setVisibility(View.VISIBLE);
                tipText.setText("再录一次，成绩也许会更棒哦");
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setText("再录一次");
                nextButton.setVisibility(View.GONE);
                spacer.setVisibility(View.GONE);
            } else {
                tipText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                spacer.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            }
        }

        // passedKey is set only when a retry is required for a real grade. setPlayState then shows
        // ready instead of finished.
        if (!needRetry || grade.equals("")) {
            SPUtil.remove(passedKey);
        } else {
            SPUtil.put(passedKey, true);
        }
        resultDialog = new DialogLoader.Builder(this).style(R.style.DialogTheme).canTouchout(false).view(resultDialogView).build();
        resultDialog.show();
        // The first back press is consumed so the result must be answered with a button.
        resultDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);

        // Moves to the next sentence. After the last one it opens the result screen; otherwise it
        // loads the next video and restarts the question timer.
        nextButton.setOnClickListener(v -> {
            resultDialog.dismiss();
            waitingForNext = false;
            stopPlayback();
            // The index is saved right after the increment, so a restart resumes on the new
            // sentence.
            currentIndex++;
            playerPrepared = false;
            SPUtil.putInt(progressKey, currentIndex);
            if (currentIndex >= totalCount) {
                questionTimer.cancel();
                finishElement();
            } else {
                // Clearing playAuth makes the next prepare rebuild it with the new sentence's vid.
                videoPlayer.reset();
                playAuth = null;
                requestPlayAuth();
                repeatStatus = 0;
                questionTimer.start();
            }
        });

        // Prepares the same sentence again, using the cached token or auth, and sets the play
        // state from the current needRetry.
        retryButton.setOnClickListener(v -> {
            voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);

            stopPlayback();
            refreshProgress();
            videoPlayer.reset();
            playerPrepared = false;
            loadingHelper.show();
            coverImg.setVisibility(View.VISIBLE);


            if (TextUtils.isEmpty(playAuthToken)) {
                requestPlayAuth();
            } else {
                if (playAuth == null) {
                    preparePlayback(playAuthToken);
                } else {
                    videoPlayer.prepareAsync(playAuth);
                }
            }

            // Ready means the learner must press play again. Finished shows the replay icon.
            if (needRetry) {
                setPlayState(STATE_READY);
            } else {
                setPlayState(STATE_FINISHED);
            }

            // After a retry of a real grade, needRetry stays true, so leaving the page asks for
            // confirmation.
            if (!grade.equals("")) {
                needRetry = true;
            }
            hasRecorded = false;
            resultDialog.dismiss();
            waitingForNext = false;
            reportReRecord();
        });

        // Toggles own-answer playback on each tap.
        playStatusIcon.setOnClickListener(v -> {
            if (!isRecording) {
                startPlayback();
            } else {
                stopPlayback();
            }
        });
    }


    /**
     * 需要重录时，退出前先弹窗确认
     */
    private void exitPage() {
        // While a retry is required, leaving goes through a confirmation dialog handled by
        // ReadingEvaluationDialogListener; otherwise the page closes at once.
        if (needRetry) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setListener(new ReadingEvaluationDialogListener(this));

            dialog.showMessage("通知", "当前操作可是会浪费本次作答机会哟", "休息一会", "继续学习");
        } else {
            finish();
        }
    }
}
