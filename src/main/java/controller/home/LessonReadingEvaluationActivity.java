/*
 * Runs a read-aloud test, one question at a time: it plays each question's audio, records the
 * learner, scores the take with a speech engine, uploads the score, and after the last question
 * opens LessonTestResultActivity. On start it fetches a secret key, the saved progress and two
 * score settings, and it initialises the engine. Once the question package is applied and the
 * AudioPlayerService is bound, playback goes through the service's media controller, and
 * onPrepared and onCompletion move the screen between the ready, playing, replay and recording
 * states. An engine result flows through handleVoiceResult, parseVoiceResult, calculateScore,
 * logScoreDetails and submitEvaluationResult, and then the result dialog moves to the next
 * question. The per-question flags and currentIndex are shared by all of these callbacks, and
 * onPause saves them to SPUtil under keys built from the lesson and element record ids.
 */
package controller.home;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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

import com.aliyun.sls.android.sdk.model.Log;
import com.lanvatia.core.CoreType;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.pattern.Rank;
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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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
import view.RippleBackground;

/**
 * Reading evaluation screen. For each question it plays the stem through AudioPlayerService,
 * records the learner, scores the take with the Lanvatia engine and uploads the result. After the
 * last question it opens LessonTestResultActivity. The question index is saved in SPUtil under
 * per-record keys so a later visit can resume.
 */
@NBSInstrumented
public class LessonReadingEvaluationActivity extends VoiceBaseActivity implements ServiceConnection, MusicPlayer.PlayerListener {
    /**
     * The bound views below are filled by ButterKnife.bind in initView and then assigned again
     * through findViewById, so both paths set the same fields before any listener uses them.
     */
    @BindView(R.id.iv_reading_back)
    View iv_reading_back;
    @BindView(R.id.voice_evaluation_title)
    TextView voiceEvaluationTitle;
    @BindView(R.id.voice_evaluation_number)
    TextView voiceEvaluationNumber;
    @BindView(R.id.voice_ready_talk)
    Button voice_ready_talk;
    @BindView(R.id.course_video_progressBar)
    ProgressBar course_video_progressBar;
    @BindView(R.id.btn_reading_play)
    Button btn_reading_play;
    @BindView(R.id.tv_progress_pro)
    TextView tv_progress_pro;
    @BindView(R.id.timerGroup)
    LinearLayout timerGroup;
    @BindView(R.id.voice_evaluation_stem)
    Button voiceEvaluationStem;
    @BindView(R.id.voice_evaluation_play_status)
    TextView voiceEvaluationPlayStatus; //状态提示
    @BindView(R.id.voice_evaluation_play_icon)
    ImageView voiceEvaluationPlayIcon;
    @BindView(R.id.tv_progress_totle)
    TextView tv_progress_totle;
    @BindView(R.id.tv_questions)
    TextView tv_questions;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.pl_reading_con_play)
    View pl_reading_con_play;
    @BindView(R.id.pl_reading_con_replay)
    View pl_reading_con_replay;


    /**
     * True while the learner's own take is played back from the result dialog; onCompletion,
     * onPrepared and onPause check it first to tell that playback apart from question or answer
     * audio.
     */
    private boolean isRecordingAnswer;
    /**
     * The last raw result from the scoring engine; parseVoiceResult reads its JSON text, and
     * voiceKeyResult keeps the fluency, integrity and audio URL taken from it.
     */
    private JsonResult voiceResult;
    private VoiceKeyResult voiceKeyResult;
    /**
     * Set only in onServiceConnected from the bound service, so playNextStem and
     * playRecordedAnswer need the service connection before they run.
     */
    private MusicPlayer audioPlayerManager;
    ImageView micButton;
    private TextView micStatusText;
    private RippleBackground rippleBackground;
    private CustomCircleProgressBar micProgressBar;
    String username;
    ObjectAnimator scaleAnimator;
    ObjectAnimator pulseAnimator;
    /**
     * Sorted by EvaluationLevelComparator2 in applyEvaluationPackage; currentIndex indexes into
     * this list.
     */
    List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> evaluations;
    /**
     * Pause between questions in milliseconds; applyEvaluationPackage replaces it with 1000 times
     * the package interval, so an interval of 2.5 becomes 2500 ms.
     */
    private int intervalTime = 2000; //间隔时间
    CountDownTimer evaluationTimer;
    /**
     * Zero-based index of the current question. The screen shows currentIndex + 1, capped at
     * totalCount, and the upload sends the same number.
     */
    int currentIndex = 0;
    int totalCount = 0;
    /**
     * How many times the question audio may replay; applyEvaluationPackage takes a stored per-user
     * value when it is 0 or more, and otherwise the package replay count.
     */
    int stemReplayCount = 2;
    int replayCount = 2;
    private int progressFrequency = 1;
    /**
     * SPUtil keys for the saved screen state. recordedKey and evaluationProgressKey are built in
     * initView by joining the lesson record id, the element record id and a suffix; for example,
     * 12 and 34 give "1234evaluation_progress".
     */
    String recordingStateKey;
    String evaluationProgressKey;
    String stemCompletedKey;
    String answerStateKey;
    String recordFinishedKey;
    private String recordedKey;
    String answerPlayingKey;
    String scorePassedKey;
    /**
     * Sent as repeatStatus with each upload and set back to 0 when the learner moves to the next
     * question.
     */
    int repeatStatus = 0;
    int repeatCount;
    int elementRecordId;
    int lessonRecordId;
    int evaluationId;
    int startIndex = 0;
    private int elementType;
    int mediaType;
    /**
     * Per-question flags, cleared by showCurrentQuestion and written to SPUtil in onPause;
     * onCompletion sets isStemCompleted and isRecordFinished when the question audio ends.
     */
    boolean isStemCompleted = false;
    boolean isAnswerReady = false;
    boolean isRecordFinished = false;
    boolean isPlayingAnswer = false;
    String evaluationPackageName;
    boolean isRecorded = false;
    public String errorMessage = "";
    private CountDownTimer answerCountdownTimer;
    /**
     * Duration in milliseconds of the media last prepared, taken from MediaPlayer.getDuration in
     * onPrepared.
     */
    private volatile int audioDuration = 0;
    private CountDownTimer stemCountdownTimer;
    boolean isEvaluationTimerActive = false;
    private Log aliyunLog = new Log();
    int recordRetryCount = 0;
    private Button retryButton;
    private Button nextButton;
    private int stemLoopCount = 1;
    boolean isLeaving = false;
    private CountDownTimer recordTimer;
    private DialogLoader micDialog;
    private Space buttonSpacer;
    private ImageView recordToggleIcon;
    private TextView resultTitleText;
    private TextView resultDetailText;
    private ImageView resultIcon;
    private DialogLoader resultDialog;
    DialogLoader loadingDialog;
    private AudioPlayerService audioService;
    private Intent serviceIntent;
    private boolean isConnected;
    MediaControllerCompat mediaController;
    String recordFilePath;
    String secretKeyPrefix;

    /**
     * Once true, logScoreDetails makes no more uploads; retries from the upload-failure dialog
     * call submitEvaluationResult directly with the cached last* values.
     */
    boolean isScoreSubmitted = false;
    /**
     * Cache of the last submitted result, so the upload-failure dialog can resend exactly the same
     * payload.
     */
    private String lastJsonText;
    private String lastAudioUrl;
    private int lastFluency;
    private double lastFullHitRate;
    private int lastIntegrity;
    private double lastScore;

    private int lowScoreThreshold = 60;
    private int highScoreThreshold = 80;
    /**
     * Weights that calculateScore applies to the engine's integrity and fluency scores; with both
     * at 0.5 the total is the average of the two on a 100-point scale.
     */
    double integrityWeight = 0.5;
    double fluencyWeight = 0.5;

    /**
     * Screen states handled by setPlayState; currentState is static, so it holds the last
     * requested state for every instance of this activity.
     */
    public static int STATE_READY = 1;
    public static int STATE_PLAYING = 2;
    public static int STATE_REPLAY = 3;
    public static int STATE_RECORDING = 4;
    public static int STATE_REPLAY_ONLY = 5;
    public static int currentState = 0;

    int passScore = 55;
    protected RecordFile recordFile2;
    private String elementCacheDir;

    private boolean canRetry = false;
    /**
     * Registered on the media controller in onServiceConnected and unregistered in onDestroy.
     */
    private MediaControllerCompat.Callback mediaCallback = new PlaybackStateCallback(this);
    long lastStemTime = -1;
    long lastAnswerTime = -1;
    /**
     * Length of the question audio passed to startStemCountdown, in milliseconds.
     */
    private long stemDurationMs = 0;
    private int courseId;
    int courseRecordId;
    String certificateUrl;
    String certificateName;
    int certificateLilyCoin;

    /**
     * On a course timeout it shows the timeout notice only when the timed-out lesson is this one,
     * but it always stops the timers, the animators and the engine recording. If no answer
     * playback is running, it cancels either the question or the answer countdown, depending on
     * which one isPlayingAnswer says is active.
     */
    @Override
    protected void courseTimeOut(int val, int lessonIDReceived, boolean typeStatus) {
        super.courseTimeOut(val, lessonIDReceived, typeStatus);
        isLeaving = true;
        if (lessonRecordId == lessonIDReceived) {
            AppUtil.showLessonTimeOut(LessonReadingEvaluationActivity.this, val, typeStatus);
        }
        if (!isRecordingAnswer) {
            if (!isPlayingAnswer) {
                cancelStemTimer();
            } else {
                cancelAnswerTimer();
            }
        }
        // ObjectAnimator.pause exists only from API 19, which is why this check comes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (pulseAnimator != null && pulseAnimator.isRunning()) {
                pulseAnimator.pause();
            }
            if (scaleAnimator != null && scaleAnimator.isRunning()) {
                scaleAnimator.pause();
            }
        }
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (null != pulseAnimator) {
            pulseAnimator.cancel();
        }
        // Stops the engine recording whether or not one is running; stopRecording, by contrast,
        // checks engine.isRunning first.
        coreService.recordStop(engine);
        if (evaluationTimer != null) {
            evaluationTimer.cancel();
        }
    }

    /**
     * Sets fullscreen and keep-screen-on before inflating the layout, reads the ids from the
     * intent, builds the SPUtil keys, and then starts the asynchronous requests and the engine
     * setup. The requests can finish in any order.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_voice_evaluation);
        ButterKnife.bind(this);
        iv_reading_back = findViewById(R.id.iv_reading_back);
        voiceEvaluationTitle = (TextView) findViewById(R.id.voice_evaluation_title);
        voiceEvaluationNumber = (TextView) findViewById(R.id.voice_evaluation_number);
        voice_ready_talk = (Button) findViewById(R.id.voice_ready_talk);
        course_video_progressBar = (ProgressBar) findViewById(R.id.course_video_progressBar);
        btn_reading_play = (Button) findViewById(R.id.btn_reading_play);
        tv_progress_pro = (TextView) findViewById(R.id.tv_progress_pro);
        timerGroup = (LinearLayout) findViewById(R.id.timerGroup);
        voiceEvaluationStem = (Button) findViewById(R.id.voice_evaluation_stem);
        voiceEvaluationPlayStatus = (TextView) findViewById(R.id.voice_evaluation_play_status);
        voiceEvaluationPlayIcon = (ImageView) findViewById(R.id.voice_evaluation_play_icon);
        tv_progress_totle = (TextView) findViewById(R.id.tv_progress_totle);
        tv_questions = (TextView) findViewById(R.id.tv_questions);
        timer = (TextView) findViewById(R.id.timer);
        pl_reading_con_play = findViewById(R.id.pl_reading_con_play);
        pl_reading_con_replay = findViewById(R.id.pl_reading_con_replay);
        // Any missing extra becomes AppConstants.invalidValue, and the key strings below are built
        // from those values as they are.
        Intent intent = getIntent();
        courseId = intent.getIntExtra("courseID", AppConstants.invalidValue);
        courseRecordId = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        elementRecordId = intent.getIntExtra("elementRecordID", AppConstants.invalidValue);
        evaluationId = intent.getIntExtra("evaluationID", AppConstants.invalidValue);
        elementType = intent.getIntExtra("ElementType", AppConstants.invalidValue);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);// 音量键控制音乐声音
        username = (String) SPUtil.get("username", "");
        recordedKey = String.valueOf(lessonRecordId) + String.valueOf(elementRecordId) + "isRecorded";
        evaluationProgressKey = String.valueOf(lessonRecordId) + String.valueOf(elementRecordId) + "evaluation_progress";
        // Local folder holding each question's audio and text; question paths are appended to it
        // as plain strings.
        elementCacheDir = getCacheDir(LessonReadingEvaluationActivity.this, "element/");

        fetchSecretKey();
        fetchLessonProgress();
        initLoadingDialog();
        // Sets coreType to the picture-exam type for engine creation; startCoreRecording switches
        // it to en_pred_score before each recording.
        selectPictCoreType();
        createCoreParam();
        // Stays disabled until onCompletion reports the end of the question audio, so the learner
        // cannot answer before hearing it.
        voiceEvaluationPlayStatus.setEnabled(false);
        fetchScoreSettings();
        tv_questions.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_questions.setScrollbarFadingEnabled(false);
    }

    /**
     * On logout it pauses the service playback, clears the player source and stops the timers and
     * animators in the same way as courseTimeOut, but it does not stop the engine.
     */
    @Override
    protected void logout() {
        super.logout();
        isLeaving = true;
        if (null != mediaController) {
            mediaController.getTransportControls().pause();
        }
        if (null != audioPlayerManager) {
            audioPlayerManager.setDataSource(null);
        }
        if (!isRecordingAnswer) {
            if (!isPlayingAnswer) {
                cancelStemTimer();
            } else {
                cancelAnswerTimer();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (pulseAnimator != null && pulseAnimator.isRunning()) {
                pulseAnimator.pause();
            }
            if (scaleAnimator != null && scaleAnimator.isRunning()) {
                scaleAnimator.pause();
            }
        }
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (null != pulseAnimator) {
            pulseAnimator.cancel();
        }
        if (evaluationTimer != null) {
            evaluationTimer.cancel();
        }
    }


    /**
     * After the base handling, showExitConfirm either asks for confirmation (when canRetry is set)
     * or finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showExitConfirm();
    }


    /**
     * Handles the end of three kinds of playback. If the learner's take was playing, it resets the
     * toggle icon. If question audio ended, it enables answering and switches to the replay state.
     * If answer audio ended, it starts the interval timer or, after the last question, opens the
     * result page. Nothing is done once the activity is finishing or destroyed.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!isFinishing() && !isDestroyed()) {
            if (isRecordingAnswer) {
                recordToggleIcon.setImageResource(R.drawable.ic_evaluation_replay_play);
            } else if (!isPlayingAnswer) {
                LogUtil.log_I("ReadingEval", "isStemCompleted:" + isStemCompleted);
                isStemCompleted = true;
                isRecordFinished = true;
                voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
                voiceEvaluationPlayStatus.setText("点击回答");
                voiceEvaluationPlayStatus.setEnabled(true);
                // Clearing scorePassedKey keeps setPlayState from turning this STATE_REPLAY into
                // STATE_READY.
                SPUtil.remove(scorePassedKey);
                setPlayState(STATE_REPLAY);
            } else {
                isAnswerReady = false;
                // evaluationTimer is created in applyEvaluationPackage, so this path assumes the
                // package is already loaded.
                if (currentIndex < totalCount) {
                    evaluationTimer.start();
                } else {
                    evaluationTimer.cancel();
                    goToResultPage();
                }
            }
        }
    }

    /**
     * throttleFirst passes the first click and drops any others inside the window; for example, a
     * second tap on the question button 1 s after the first is ignored because its window is 2 s,
     * and the other buttons use 3 s.
     */
    @Override
    protected void setListener() {
        super.setListener();
        RxView.clicks(voiceEvaluationStem).throttleFirst(2, TimeUnit.SECONDS).subscribe(new ReplayConsumer(this));

        RxView.clicks(voiceEvaluationPlayStatus).throttleFirst(3, TimeUnit.SECONDS).subscribe(new ReadingEvaluationAcceptor(this));
        RxView.clicks(voiceEvaluationPlayIcon).throttleFirst(3, TimeUnit.SECONDS).subscribe(new ReadingEvaluationAcceptorLong(this));
        RxView.clicks(iv_reading_back).throttleFirst(3, TimeUnit.SECONDS).subscribe(new ReadingEvaluationRetryConsumer(this));
        RxView.clicks(voice_ready_talk).throttleFirst(3, TimeUnit.SECONDS).subscribe(new ReadingEvaluationRecordConsumer(this));
        RxView.clicks(btn_reading_play).throttleFirst(3, TimeUnit.SECONDS).subscribe(new ReadingEvaluationFinishConsumer(this));
    }

    /**
     * Builds a warning dialog that cannot be dismissed by touching outside it; keys go to
     * ReadingEvaluationKeyHandler.
     */
    final void showWarningDialog() {
        DialogLoader build = new DialogLoader.Builder(this).view(R.layout.dialog_warning).style(R.style.Dialog_ad).canTouchout(false).build();
        build.show();
        build.setOnKeyListener(new ReadingEvaluationKeyHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LessonReadingEvaluationActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The loading dialog cannot be cancelled by touching outside; its key events go to
     * ReadingEvalBackKeyListener. The scoring paths dismiss it on failure or on a zero score.
     */
    private void initLoadingDialog() {
        loadingDialog = new DialogLoader.Builder(this).style(R.style.Dialog_ad).canTouchout(false).view(R.layout.dialog_loading).build();
        loadingDialog.setOnKeyListener(new ReadingEvalBackKeyListener(this));
    }


    /**
     * Reports a microphone-grab attempt together with the course, class, element, media type,
     * repeat count and the one-based question number.
     */
    private void trackMicStart() {
        SensorDataUtil.getInstance().sensorContendMIC(courseId + "", SensorBean.getInstance().getCourseName(),
                SensorBean.getInstance().getClassesID() + "", SensorBean.getInstance().getClassesName(),
                elementRecordId + "", mediaType, repeatCount, currentIndex + 1);
    }

    private void trackReRecord() {
        SensorDataUtil.getInstance().sensorReRecord(courseId + "", SensorBean.getInstance().getCourseName(),
                SensorBean.getInstance().getClassesID() + "", SensorBean.getInstance().getClassesName(),
                elementRecordId + "", mediaType, repeatCount, currentIndex + 1);
    }

    /**
     * Does nothing when no list is loaded or every question is done. Otherwise it shows the
     * question, points the service player at the cached audio file and asks the media session to
     * skip to the next item; onPrepared then starts the countdown.
     */
    final void playNextStem() {
        if (evaluations == null || currentIndex >= totalCount) {
            return;
        }
        LogUtil.log_I("ReadingEval", "testQuestion" + "-audio_Index:" + currentIndex);
        showCurrentQuestion();
        String audioUrl = elementCacheDir + evaluations.get(currentIndex).getStemUrl();
        audioPlayerManager.setDataSource(audioUrl);
        mediaController.getTransportControls().skipToNext();
    }

    /**
     * Removes the saved progress keys so a later visit does not resume a finished test, then opens
     * the result screen with currentIndex + 1 as the count of answered questions and the
     * certificate data.
     */
    void goToResultPage() {
        SPUtil.remove(recordingStateKey);
        SPUtil.remove(evaluationProgressKey);
        SPUtil.remove(answerStateKey);
        skip(new String[]{"courseID", "lessonRecordID", "courseRecordID", "elementRecordID", "current_evaluation_count", "ElementType", "certificateLilyCoin", "evaluationID"},
                new int[]{courseId, lessonRecordId, courseRecordId, elementRecordId, currentIndex + 1, elementType, certificateLilyCoin, evaluationId},
                new String[]{"certificateName", "certificateUrl"}, new String[]{certificateName, certificateUrl}, LessonTestResultActivity.class, -100, true);
    }


    /**
     * Requests the secret key; the reply is handled by SignKeyCallback2.
     */
    private void fetchSecretKey() {
        HttpUtils.getJson(LessonReadingEvaluationActivity.this, MD5Bean.class, "https://service.example/api/common/secretkey", null, User.getToken(), new SignKeyCallback2(LessonReadingEvaluationActivity.this));
    }


    /**
     * Shows the question number, title, text and duration, and resets the per-question flags. The
     * shown number is capped at totalCount: with 5 questions, index 4 and index 5 both show "5/5".
     * The index is also saved so a later visit can resume here.
     */
    final void showCurrentQuestion() {
        if (evaluations.size() < 1) return;
        int showCount = currentIndex + 1 >= totalCount ? totalCount : currentIndex + 1;
        String progress = showCount + "/" + totalCount;
        voiceEvaluationNumber.setText(progress);
        voiceEvaluationTitle.setText("第" + showCount + "题");//标题
        // The question text comes from a cached local file; readTextFile returns a fixed
        // placeholder text when the file does not exist.
        String content = readTextFile(elementCacheDir + evaluations.get(currentIndex).getStemImage());
        tv_questions.setText(content);
        long evaluationsDuration = evaluations.get(currentIndex).getEvaluationsDuration();
        String formatTotleTime = Formatter.formatTime((int) evaluationsDuration);
        tv_progress_totle.setText(formatTotleTime);
        isPlayingAnswer = false;
        isRecorded = false;
        isAnswerReady = false;
        isStemCompleted = false;
        isRecordFinished = false;
        voiceEvaluationPlayStatus.setEnabled(false);
        SPUtil.putInt(evaluationProgressKey, currentIndex);
        LogUtil.log_I("ReadingEval", "CurrentEvaluationProgress:" + SPUtil.getInt(evaluationProgressKey, AppConstants.invalidValue) + "//" + evaluationProgressKey);
    }


    /**
     * Requests the element details by evaluationId; ReadingEvaluationCallback handles the reply.
     */
    final void fetchElementInfo() {
        String elementInfoUrl = "https://service.example/api/elements/" + evaluationId;
        HttpUtils.getRetrofit(LessonReadingEvaluationActivity.this, elementInfoUrl, null,
                User.getToken(), new ReadingEvaluationCallback(LessonReadingEvaluationActivity.this));
    }

    private void trackStartListening() {
        SensorDataUtil.getInstance().sensorStartListenSelfVoice(courseId + "", "" + SensorBean.getInstance().getCourseName(),
                SensorBean.getInstance().getClassesID() + "", "" + SensorBean.getInstance().getClassesName(),
                elementRecordId + "", SensorBean.getInstance().getEvaluationRecordId());
    }


    /**
     * Plays the learner's take from recordFilePath through the same service player. Setting
     * isRecordingAnswer makes onPrepared skip the countdowns and makes onCompletion only reset the
     * toggle icon.
     */
    private void playRecordedAnswer() {
        isRecording = true;
        isRecordingAnswer = true;
        recordToggleIcon.setImageResource(R.drawable.ic_evaluation_replay_pause);
        audioPlayerManager.setDataSource(recordFilePath);
        mediaController.getTransportControls().skipToNext();
        trackStartListening();
    }

    /**
     * Pauses the service player and resets the toggle icon. The next and retry buttons also call
     * it, so it needs the result dialog's recordToggleIcon to have been created.
     */
    private void pausePlayback() {
        isRecording = false;
        recordToggleIcon.setImageResource(R.drawable.ic_evaluation_replay_play);
        mediaController.getTransportControls().pause();
        trackPauseListening();
    }

    /**
     * Fetches the two score settings by name; their callbacks are LessonHitRateCallback and
     * LessonReadingFluencyCallback.
     */
    private void fetchScoreSettings() {
        HttpUtils.getString(LessonReadingEvaluationActivity.this, "https://service.example/api/sys/setting/?name=SYS_SETTING_SELFREADING_INTEGRITY", null, User.getToken(), new LessonHitRateCallback(this));
        HttpUtils.getString(LessonReadingEvaluationActivity.this, "https://service.example/api/sys/setting/?name=SYS_SETTING_SELFREADING_FLUENCY", null, User.getToken(), new LessonReadingFluencyCallback(this));
    }

    /**
     * Shows the "microphone busy" dialog. The view is inflated only on the first call and reused
     * after that; each call restarts the ripple, hides the progress ring and cancels the record
     * countdown. Tapping the grab button runs a 3-second progress ring and then posts
     * LessonReadingEvaluationRunnable after the same delay.
     */
    private void showMicBusyDialog() {
        if (micDialog == null) {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_mic_busy, null);
            rippleBackground = dialogView.findViewById(R.id.ripple_container);
            micProgressBar = dialogView.findViewById(R.id.mic_progress_bar);
            micStatusText = dialogView.findViewById(R.id.tv_mic_status);
            micButton = dialogView.findViewById(R.id.iv_abandon);
            micDialog = new DialogLoader.Builder(LessonReadingEvaluationActivity.this)
                    .style(R.style.Dialog_ad)
                    .canTouchout(false)
                    .view(dialogView).build();
        }

        rippleBackground.setVisibility(View.VISIBLE);
        rippleBackground.startRippleAnimation();
        micStatusText.setText("麦克风在其他小朋友手里，快去抢回来吧！");
        voiceEvaluationPlayStatus.setText("等待录音");
        micProgressBar.stopAnimation();
        micProgressBar.setVisibility(View.INVISIBLE);
        if (recordTimer != null) {
            recordTimer.cancel();
        }

        if (!micDialog.isShowing()) {
            micDialog.show();
        }
        micDialog.setOnKeyListener(new LessonReadingKeyListener2(this));
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                rippleBackground.stopRippleAnimation();
                rippleBackground.setVisibility(View.INVISIBLE);
                //进度条动画
                micProgressBar.setVisibility(View.VISIBLE);
                micStatusText.setText("抢麦中");
                // One value drives both the progress animation and the delayed runnable, so the
                // ring finishes just as the runnable fires.
                int timeLenght = 3000;
                micProgressBar.startAnimation(100, timeLenght);
                micButton.setEnabled(false);
                //上报麦克风抢麦
                trackMicStart();
                new Handler().postDelayed(new LessonReadingEvaluationRunnable(LessonReadingEvaluationActivity.this), timeLenght);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Starts the engine recording and, only when none exists, a countdown that limits the
     * recording length. The limit is the question duration in whole seconds plus 50, at most 180:
     * 45000 ms gives 95 s, while 150000 ms gives 200 and is capped at 180. It returns false after
     * showing a toast if startup throws.
     */
    private boolean startRecording() {
        recordRetryCount = 0;
        try {
            startCoreRecording();
            isRecordFinished = false;
            isSpeaking = true;
            if (recordTimer == null) {
                int countTimes = stemLoopCount;
                // The long division drops the fraction before the 50 s margin is added, so 45999
                // ms also gives 95.
                countTimes = (int) (evaluations.get(currentIndex).getEvaluationsDuration() / 1000 + 50);
                if (countTimes > 180) {//设置180秒上限
                    countTimes = 180;
                }
                course_video_progressBar.setMax(countTimes);
                tv_progress_totle.setText(Formatter.formatTime(countTimes * 1000));
                recordTimer = new ReadingEvaluationCountdownTimer(this, countTimes * 1000, 1000).start();
            }

            return true;
        } catch (Exception e) {
            LogUtil.log_I("ReadingEval", "e:" + e);
            e.printStackTrace();
            if (e.getMessage().equals("audio_exist")) {
                ToastUtil.show(this, "AudioRecord已被占用,请重试", Toast.LENGTH_SHORT);
            } else {
                ToastUtil.show(this, "录制初始化失败,请重试", Toast.LENGTH_SHORT);
            }
            return false;
        }
    }

    /**
     * requestPermissions only shows the system prompt and returns at once, so this call goes
     * straight on to the network check. Recording starts only with a working network; on success
     * the screen switches to the recording state and any microphone-busy dialog closes.
     */
    final void startRecordingFlow() {
        if (ContextCompat.checkSelfPermission(LessonReadingEvaluationActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LessonReadingEvaluationActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
        if (!BaseActivity.isNetworkAvailable(LessonReadingEvaluationActivity.this)) {
            ToastUtil.show(LessonReadingEvaluationActivity.this, "网络连接已断开", Toast.LENGTH_SHORT);
            return;
        }
        if (startRecording()) {
            setPlayState(LessonReadingEvaluationActivity.STATE_RECORDING);
            dismissMicDialog();
        }
    }

    /**
     * 开始闯关
     */
    final void startEvaluationSession() {
        // Shows the resumed question number, capped at totalCount, and binds the player service.
        // Flag 0 means the bind does not create the service, so it relies on the service already
        // started in onStart; onServiceConnected continues the flow.
        int retryIndex = currentIndex + 1 > totalCount ? totalCount : currentIndex + 1;
        String progress = retryIndex + "/" + totalCount;
        voiceEvaluationNumber.setText(progress);
        voiceEvaluationTitle.setText("第" + retryIndex + "题");
        serviceIntent = new Intent(LessonReadingEvaluationActivity.this, AudioPlayerService.class);
        isConnected = bindService(serviceIntent, this, 0);
        //上报开始测试
        SensorDataUtil.getInstance().sensorStartEvaluation(courseId + "", SensorBean.getInstance().getCourseName(),
                SensorBean.getInstance().getClassesID() + "", SensorBean.getInstance().getClassesName(),
                SensorBean.getInstance().getLessonID() + "", SensorBean.getInstance().getLessonName(),
                totalCount, retryIndex, evaluationId + "", evaluationPackageName, stemReplayCount, replayCount,
                SensorBean.getInstance().getCount(), progressFrequency);
    }

    /**
     * Stops the answer-audio countdown if one exists; the timer object itself is kept.
     */
    final void cancelAnswerTimer() {
        if (answerCountdownTimer != null) {
            answerCountdownTimer.cancel();
        }
    }


    private void trackPauseListening() {
        SensorDataUtil.getInstance().sensorPauseListenSelfVoice(courseId + "", "" + SensorBean.getInstance().getCourseName(),
                SensorBean.getInstance().getClassesID() + "", "" + SensorBean.getInstance().getClassesName(),
                elementRecordId + "", SensorBean.getInstance().getEvaluationRecordId());
    }

    /**
     * Stops the question-audio countdown if one exists; the timer object itself is kept.
     */
    final void cancelStemTimer() {
        if (stemCountdownTimer != null) {
            stemCountdownTimer.cancel();
        }
    }


    /**
     * The interval timer runs 50 ms longer than the configured gap and ticks each second; with
     * 2000 ms it lasts 2050 ms. The next-question button and onCompletion restart it between
     * questions.
     */
    private void createEvaluationTimer() {
        //题间隔时间
        evaluationTimer = new ReadingEvaluationTimer(this, intervalTime + 50, 1000);
    }

    /**
     * Reads the element's progress from the server; ReadingIndexCallback handles the reply.
     */
    private void fetchLessonProgress() {
        int elementRecordId = this.elementRecordId;
        String url = "https://service.example/api/elementrecord/progress/" + elementRecordId;
        HttpUtils.getJson(LessonReadingEvaluationActivity.this, LessonIndexBean.class, url, null, User.getToken(), new ReadingIndexCallback(this));
    }

    /**
     * Same progress endpoint, read as a string for EvaluationProgressCallback; loadEvaluationList
     * uses this path when there is no usable local index.
     */
    private void updateLessonProgress() {
        String apiUrl = "https://service.example/api/elementrecord/progress/" + elementRecordId;
        HttpUtils.getString(LessonReadingEvaluationActivity.this, apiUrl, null, User.getToken(), new EvaluationProgressCallback(this));
    }

    private void dismissMicDialog() {
        if (micDialog != null && micDialog.isShowing()) {
            micDialog.dismiss();
        }
    }


    void setRecordFilePath(String recordId) {
        if (!TextUtils.isEmpty(recordId)) {
            int colonIndex = recordId.indexOf(":");
            int fileIndex = recordId.indexOf("/");
            recordFilePath = "https://" + recordId.substring(0, colonIndex) + recordId.substring(fileIndex) + ".mp3";
            LogUtil.log_I("ReadingEval", "RecordFilePath:" + recordFilePath);
        }
    }


    /**
     * Reads fluency and integrity from the "result" object and audioUrl from the top level, then
     * scores them. When there is no "result" key it returns without scoring. A JSON error closes
     * the loading dialog and returns the screen to the replay state.
     */
    private void parseVoiceResult() {
        String mJsonText = voiceResult.getJsonText();
        voiceKeyResult = new VoiceKeyResult();
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(mJsonText);
            if (!json.has("result")) {
                return;
            }
            int fluency = (int) json.getJSONObject("result").getInt("fluency");
            int integrity = (int) json.getJSONObject("result").getInt("integrity");
            voiceKeyResult.setFluency(fluency);
            voiceKeyResult.setIntegrity(integrity);
            String recordAudioUrl = json.getString("audioUrl");
            voiceKeyResult.setAudioUrl(recordAudioUrl);
            calculateScore(voiceKeyResult);

        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            setPlayState(STATE_REPLAY);
        }
    }

    /**
     * Asks for confirmation only while canRetry is true, which showResultDialog sets for low
     * results; otherwise it leaves at once.
     */
    final void showExitConfirm() {
        if (canRetry) {
            final ConfirmDialog dialog = new ConfirmDialog(LessonReadingEvaluationActivity.this);
            dialog.setListener(new ReadingExitConfirmListener(this));
            dialog.showMessage("通知", "当前操作可是会浪费本次作答机会哟", "休息一会", "继续学习");
        } else {
            finish();
        }
    }


    /**
     * Sends the question's expected text to the engine as both the reference and the language
     * model. Before that it strips U+FEFF and passes the text through Utils.isUpAndLow and
     * Utils.full2Half. The request sets precision 1, a 100-point scale and an attached audio URL,
     * and results arrive through ReadingLaunchListener.
     */
    public void startCoreRecording() {

        String rightTxt = evaluations.get(currentIndex).getRightTxt();
        LogUtil.i("ReadingEval", "rightTxt:" + rightTxt);
        if (rightTxt == null || rightTxt.length() == 0) {
            ToastUtil.show(LessonReadingEvaluationActivity.this, "录音答案不能为空", Toast.LENGTH_SHORT);
        }
        rightTxt = Utils.isUpAndLow(rightTxt.replaceAll("[\\uFEFF]", "")); // 去掉 BOM 字符
        rightTxt = Utils.full2Half(rightTxt);
        String oneWord = rightTxt + "";
        coreType = CoreType.en_pred_score;
        CoreLaunchParam launchParam = new CoreLaunchParam(isOnline, coreType, oneWord, isVadLoad);

        launchParam.setClientParamsExtWordDetailsForEnPredScore(true);
        String lm = "" + oneWord;
        launchParam.setLmForEnPredScore(lm);

        // 精度
        launchParam.setPrecision(1F);

        // 100分制
        launchParam.getRequest().setRank(Rank.rank100);

        // 返回结果中附带录音地址
        launchParam.getRequest().setAttachAudioUrl(true);

        // run engine
        coreService.recordStart(LessonReadingEvaluationActivity.this, engine, -1, launchParam, new ReadingLaunchListener(this));

    }


    /**
     * Stops the engine only if it is running, and drops recordTimer so that the next
     * startRecording creates a new countdown, since startRecording builds one only when the field
     * is null.
     */
    protected void stopRecording() {
        isSpeaking = false;

        if (engine != null && engine.isRunning()) {
            coreService.recordStop(engine);
        }

        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (voiceEvaluationPlayStatus != null && !isFinishing()) {
            voiceEvaluationPlayStatus.setText("录制完成");
        }
        if (null != pulseAnimator) {
            pulseAnimator.cancel();
        }
    }

    protected void selectPictCoreType() {
        coreType = CoreType.en_pict_exam;
    }

    /**
     * Resumes at the saved index only when it is set, below totalCount and at least startIndex;
     * with 5 questions a saved 3 resumes at question 4, while a saved 5 falls back to the server
     * progress. Because onStop writes invalidValue to this key, a saved index survives only when
     * no onStop has run since the last write.
     */
    private void loadEvaluationList(List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> results) {
        this.totalCount = results.size();
        int previousProgress = SPUtil.getInt(evaluationProgressKey, AppConstants.invalidValue);
        isRecorded = SPUtil.getBoolean(recordedKey);
        LogUtil.log_I("ReadingEval", "isRecorded:" + isRecorded);
        LogUtil.log_I("ReadingEval", "evaluation_progress:" + previousProgress + "/" + evaluationProgressKey);
        if (previousProgress != AppConstants.invalidValue && previousProgress < totalCount && previousProgress >= startIndex) {
            currentIndex = previousProgress;
            // When an answer was pending, the server progress is checked with this list before
            // going on; otherwise the service is bound directly.
            if (isAnswerReady) {
                fetchEvaluationProgress(results);
            } else {
                startEvaluationSession();
            }

        } else {
            updateLessonProgress();
        }
        SensorBean.getInstance().setTotalReplayCount(replayCount);
        SensorBean.getInstance().setProgressFrequency(progressFrequency);
    }

    /**
     * Applies a downloaded package: sorts the questions, reads the replay count, progress
     * frequency and interval, picks the question replay count, resumes or requests progress, and
     * finally builds the interval timer. The stored replay-count key also includes mediaType and
     * username, so it is kept per user.
     */
    void applyEvaluationPackage(LessonPackageBean bean) {
        this.evaluations = bean.getData().getEvaluationPackage().getEvaluations();
        Collections.sort(evaluations, new EvaluationLevelComparator2(this));
        evaluationPackageName = bean.getData().getEvaluationPackage().getName();
        replayCount = bean.getData().getEvaluationPackage().getReplayCount();
        progressFrequency = bean.getData().getEvaluationPackage().getProgressFrequency();
        intervalTime = (int) (1000 * bean.getData().getEvaluationPackage().getIntervalTime()); //间隔时间
        int stemCount = (Integer) SPUtil.get(String.valueOf(lessonRecordId) + String.valueOf(elementRecordId) + String.valueOf(mediaType) + username + "stem_count", AppConstants.invalidValue);
        if (stemCount >= 0) {
            stemReplayCount = stemCount;
        } else {
            stemReplayCount = bean.getData().getEvaluationPackage().getReplayCount();
        }
        logStemReplay(replayCount, stemReplayCount);
        loadEvaluationList(evaluations);
        createEvaluationTimer();
    }

    /**
     * The message depends on whether the network is up right now. Pressing OK resends the cached
     * last* values unchanged and closes the dialog.
     */
    final void showUploadFailedDialog(String message) {
        View dialogView = getLayoutInflater().inflate(R.layout.fragment_upload_failed, null);
        TextView tvUploadFailed = dialogView.findViewById(R.id.tv_msg);
        if (BaseActivity.isNetworkAvailable(LessonReadingEvaluationActivity.this)) {
            tvUploadFailed.setText("网络开小差啦，成绩没有上传成功哟! MSG:" + message);
        } else {
            tvUploadFailed.setText("当前网络不可用，请检查网络");
        }
        DialogLoader loader = new DialogLoader.Builder(this).view(dialogView).style(R.style.Dialog_ad).canTouchout(false).build();
        loader.show();
        loader.addViewOnClick(R.id.btn_ok, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                submitEvaluationResult(lastScore, lastIntegrity, lastFluency, lastAudioUrl, lastJsonText);
                loader.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        loader.setOnKeyListener(new ReadingEvaluationBackKeyListener(this));
    }


    /**
     * Reports each upload together with the repeat flag and the one-based question number.
     */
    private void trackSendProgress(int isRepeat) {
        SensorDataUtil.getInstance().sensorSendVoiceElementProgress(courseId + "", SensorBean.getInstance().getCourseName(),
                SensorBean.getInstance().getClassesID() + "", SensorBean.getInstance().getClassesName(),
                elementRecordId + "", mediaType, isRepeat, repeatCount, currentIndex + 1);
    }


    /**
     * Resets the elapsed label and shows the given total. onPrepared passes twice the media
     * duration here, and for question audio startStemCountdown then replaces the total with the
     * single duration.
     */
    private void showTotalDuration(int elapsedTime) {
        tv_progress_pro.setText("00:00");
        tv_progress_totle.setText(Formatter.formatTime(elapsedTime));
    }

    /**
     * Returns the whole file with "\n" after every line, including the last, using the platform
     * default charset. A missing file returns a fixed placeholder text, and a directory or a read
     * error returns an empty string.
     */
    public static String readTextFile(String fileName) {
        String res = "";
        File file = new File(fileName);
        // 判断文件是否存在
        if (!file.exists()) {
            return "资源文件不存在";
        }
        if (file.isDirectory()) { // 判断选择的是否是文件
            android.util.Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                // 分行读取
                while ((line = buffreader.readLine()) != null) {
                    res += line + "\n";
                }
                instream.close();
            } catch (FileNotFoundException e) {
                android.util.Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                android.util.Log.d("TestFile", e.getMessage());
            }
        }
        return res;
    }

    /**
     * Checks the server progress before resuming a pending answer; EvaluationRecordCallback
     * receives the same question list.
     */
    private void fetchEvaluationProgress(List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> results) {
        String url = "https://service.example/api/elementrecord/progress/" + elementRecordId;
        HttpUtils.getString(LessonReadingEvaluationActivity.this, url, null, User.getToken(), new EvaluationRecordCallback(this, results));
    }

    /**
     * Creates the engine with the given parameters; EngineInitListener2 is told when it is ready.
     */
    @Override
    protected void startCore(CoreCreateParam coreCreateParam) {
        LogUtil.log_I("ReadingEval", "coreCreateParam:" + coreCreateParam.getAppKey() + "/" + coreService);
        coreService.initCore(LessonReadingEvaluationActivity.this, coreCreateParam, new EngineInitListener2(this));
    }

    /**
     * Writes a fixed log line; the counts passed in are not used.
     */
    void logStemReplay(int replayCount, int stemReplayCount) {
        LogUtil.log_I("ReadingEval", "stemReplay");
    }

    /**
     * Parses and scores only when the result is final; false is a no-op.
     */
    public void onVoiceResultReady(boolean isFinal) {
        if (isFinal) {
            parseVoiceResult();
        }
    }

    /**
     * Stores the result and looks for an errId. Four specific ids mark the result as non-final:
     * they go to onVoiceErrorCode and are noted in errorMessage. Any other result, with or without
     * an errId, is parsed and scored. JSON parse errors are logged and the result is still treated
     * as final.
     */
    public void handleVoiceResult(JsonResult jsonResult) {
        boolean isFinal = true;
        voiceResult = jsonResult;
        String mJsonText = voiceResult.getJsonText();
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(mJsonText);
            if (json.has("errId")) {
                int errId = (int) json.get("errId");
                LogUtil.log_I("ReadingEval", "errId:" + errId);
                if (errId == 41030 || errId == 41031 || errId == 60010 || errId == 60014) {
                    isFinal = false;
                    String errorMsg = "";
                    try {
                        errorMsg = json.getString("error");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    onVoiceErrorCode(errId, errorMsg);
                    errorMessage = "errorid:" + errId;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (isFinal) {
                onVoiceResultReady(isFinal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the question-audio countdown that ticks every second, sets the progress bar maximum
     * to the duration in milliseconds, and shows the playing state.
     */
    private void startStemCountdown(long totalDuration) {
        this.stemDurationMs = totalDuration;
        stemCountdownTimer = new ReadingCountdownTimer(this, totalDuration, 1000);
        stemCountdownTimer.start();
        tv_progress_totle.setText(Formatter.formatTime((int) totalDuration));
        course_video_progressBar.setMax((int) totalDuration);
        setPlayState(LessonReadingEvaluationActivity.STATE_PLAYING);
    }


    /**
     * Stops recording, then chooses a message. Two of the ids get a network toast; an error
     * message exactly equal to the expired-timestamp text gets a device-time toast; the rest open
     * the microphone-busy dialog. Any exception becomes a toast.
     */
    public void onVoiceErrorCode(int errorCode, String msg) {
        try {
            onVoiceResultReady(false);
            stopRecording();
            if (errorCode == 60010 || errorCode == 60014) {
                ToastUtil.show(LessonReadingEvaluationActivity.this, "您的网络信号太差了.请稍后再试.", Toast.LENGTH_SHORT);
            } else {
                if (msg.equals("unauthorized: timestamp expired")) {
                    ToastUtil.show(LessonReadingEvaluationActivity.this, "设备时间不准确,请检查设备时间.", Toast.LENGTH_SHORT);
                } else {
                    //处理抢麦情况
                    showMicBusyDialog();
                }

            }
        } catch (Exception e) {
            ToastUtil.show(LessonReadingEvaluationActivity.this, "抢麦异常:" + e, Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }


    /**
     * Total = round(fluency × fluencyWeight) + integrity × integrityWeight. With 80 integrity, 71
     * fluency and both weights at 0.5, that is round(35.5) = 36 plus 40.0, for a total of 76 and
     * grade 4. Grades are 5 for 85 or more, 4 for 75 up to 85, 3 for 60 up to 75 and 2 below 60,
     * so grade 1 is never returned.
     */
    int calculateScore(VoiceKeyResult voiceResult) {
        int gradeLevel = 0;
        int integrity_core = voiceResult.getIntegrity();
        int fluency_core = voiceResult.getFluency();
        LogUtil.log_I("ReadingEval", ":" + integrity_core + ":" + fluency_core);
        // Only the fluency share is rounded to a whole number; the integrity share keeps its
        // fraction.
        double v = (Math.round(fluency_core * fluencyWeight));
        double integrityValue = integrity_core * integrityWeight;
        v = Utils.getTwoDecimal(v);
        integrityValue = Utils.getTwoDecimal(integrityValue);

        LogUtil.log_I("ReadingEval", ",流利度:" + v);
        double score = Utils.getTwoDecimal(v + integrityValue);

        if (score >= 85) {
            gradeLevel = 5;
        } else if (score >= 75 && score < 85) {
            gradeLevel = 4;
        } else if (score >= 60 && score < 75) {
            gradeLevel = 3;
        } else {
            gradeLevel = 2;
        }
        logScoreDetails(voiceResult, gradeLevel, integrityValue, v, score);
        return gradeLevel;
    }

    /**
     * Logs the grade breakdown and then decides the outcome. A total of 0 or less resets
     * isRecorded, closes the loading dialog and opens the failure dialog with an empty title. A
     * positive total is cached and uploaded the first time only. It reads the field
     * voiceKeyResult, which parseVoiceResult set to the same object it passed here.
     */
    private void logScoreDetails(VoiceKeyResult result, int gradeLevel, double integrityValue, double v, double score) {
        String gradeText = "";
        if (gradeLevel >= 5) {
            gradeText = "优";
        } else if (gradeLevel == 4) {
            gradeText = "良";
        } else if (gradeLevel == 3) {
            gradeText = "中";
        } else if (gradeLevel == 2) {
            gradeText = "差";
        }
        String detailInfo = "总分:" + gradeText + "(分数:" + score + ")" + "\n";
        detailInfo += "完整(驰声分数x" + integrityWeight + "):" + integrityValue + "(驰声分数:" + result.getIntegrity() + ")" + "\n";
        detailInfo += "流利(驰声分数x" + fluencyWeight + "):" + v + "(驰声分数:" + result.getFluency() + ")" + "\n";

        LogUtil.log_I("ReadingEval", "总分:" + gradeText + "(分数:" + score + ")");
        LogUtil.log_I("ReadingEval", "流利(驰声分数x" + fluencyWeight + "):" + v + "(驰声分数:" + result.getFluency() + ")");
        try {
            int integrity = voiceKeyResult.getIntegrity();
            int fluency = voiceKeyResult.getFluency();
            double full_hitrate = voiceKeyResult.getFull_hitrate();
            String recordAudioUrl = voiceKeyResult.getAudioUrl();
            String mJsonText = voiceResult.getJsonText();
            if (score <= 0.0) {
                isRecorded = false;
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                showResultDialog("", 0);
            } else if (!isScoreSubmitted) {
                lastScore = score;
                lastIntegrity = integrity;
                lastFullHitRate = full_hitrate;
                lastFluency = fluency;
                lastAudioUrl = recordAudioUrl;
                lastJsonText = mJsonText;
                submitEvaluationResult(score, integrity, fluency, recordAudioUrl, mJsonText);
                isScoreSubmitted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 发送评估结果
     */
    void submitEvaluationResult(double score, int integrity, int fluency, String recordAudioUrl, String mJsonText) {
        // Builds the upload: the element record id, rightCount 0, the one-based question number
        // and a key made by MD5 of the secret prefix followed by the decimal record id. It also
        // adds a list with one entry holding this question's id, score, integrity, fluency, repeat
        // status, audio URL and raw engine JSON, and sends it all as a PUT, with the reply going
        // to SubmitProgressCallback5.
        trackSendProgress(repeatStatus);
        final Map paramsValue = new HashMap();
        paramsValue.put("id", elementRecordId);
        paramsValue.put("rightCount", 0);
        paramsValue.put("evaluationcurrent", currentIndex + 1);
        paramsValue.put("secretKey", MD5Util.MD5Encode(secretKeyPrefix + elementRecordId, "UTF-8"));
        JSONArray paramsResultsArray = new JSONArray();
        Map<String, Object> resultsMap = new HashMap<>();
        resultsMap.put("evaluationId", evaluations.get(currentIndex).getId());
        resultsMap.put("score", score);
        resultsMap.put("integrity", integrity);
        resultsMap.put("repeatStatus", repeatStatus);
        resultsMap.put("fluency", fluency);
        resultsMap.put("answerAudioUrl", recordAudioUrl);
        resultsMap.put("lanvatiaDetail", mJsonText);
        paramsResultsArray.put(new JSONObject(resultsMap));
        paramsValue.put("evaluationRecordList", paramsResultsArray);
        JSONObject paramsTest = new JSONObject(paramsValue);
        // 日志中不输出签名
        LogUtil.log_I("ReadingEval", "submit:" + paramsResultsArray);
        HttpUtils.putString(LessonReadingEvaluationActivity.this, "https://service.example/api/elementrecord/progress/", NBSJSONObjectInstrumentation.toString(paramsTest), User.getToken(), new SubmitProgressCallback5(this));
    }

    /**
     * Builds a new result dialog on every call. Titles may be words or the strings "1" to "4":
     * Poor and Average (or 1 and 2) get the level-one badge, Good and Excellent (or 3 and 4) the
     * level-two badge, and anything else, including "", shows the recording-failed layout. With a
     * score below 1, levels one and two show only the retry button and set canRetry, while levels
     * three and four show both buttons.
     */
    void showResultDialog(String resultTitle, double score) {
        // A real title first clears canRetry, so only the low-level branches below can set it
        // again for this dialog.
        if (!resultTitle.equals("")) {
            canRetry = false;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.view_recognition_evaluation_result, null);
        resultIcon = view.findViewById(R.id.iv_evaluation_result);
        retryButton = view.findViewById(R.id.btn_evaluation_retry);
        nextButton = view.findViewById(R.id.btn_evaluation_next);
        buttonSpacer = view.findViewById(R.id.space_buttons);
        recordToggleIcon = view.findViewById(R.id.iv_replay_record);
        resultTitleText = view.findViewById(R.id.tv_evaluation_result);
        resultDetailText = view.findViewById(R.id.tv_evaluation_detail);
        if (resultTitle.equals("Poor") || resultTitle.equals("1")) {
            resultIcon.setImageResource(R.drawable.ic_badge_level_one);
            recordToggleIcon.setVisibility(View.VISIBLE);
            if (resultTitle.equals("Poor")) {
                resultTitleText.setText(resultTitle);
            } else {
                resultTitleText.setText("表现+" + resultTitle + "分");
            }
            if (score < 1) {
                canRetry = true;
                resultDetailText.setVisibility(View.VISIBLE);
                resultDetailText.setText("再录一次，成绩也许会更棒哦");
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setText("再录一次");
                nextButton.setVisibility(View.GONE);
                buttonSpacer.setVisibility(View.GONE);
            } else {
                resultDetailText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                buttonSpacer.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            }

        } else if (resultTitle.equals("Average") || resultTitle.equals("2")) {
            resultIcon.setImageResource(R.drawable.ic_badge_level_one);
            recordToggleIcon.setVisibility(View.VISIBLE);
            if (resultTitle.equals("Average")) {
                resultTitleText.setText(resultTitle);
            } else {
                resultTitleText.setText("表现+" + resultTitle + "分");
            }
            if (score < 1) {
                canRetry = true;
                resultDetailText.setVisibility(View.VISIBLE);
                resultDetailText.setText("再录一次，成绩也许会更棒哦");
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setText("再录一次");
                nextButton.setVisibility(View.GONE);
                buttonSpacer.setVisibility(View.GONE);
            } else {
                resultDetailText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                buttonSpacer.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            }
        } else if (resultTitle.equals("Good") || resultTitle.equals("3")) {
            resultIcon.setImageResource(R.drawable.ic_badge_level_two);
            recordToggleIcon.setVisibility(View.VISIBLE);
            if (resultTitle.equals("Good")) {
                resultTitleText.setText(resultTitle);
            } else {
                resultTitleText.setText("表现+" + resultTitle + "分");
            }
            if (score < 1) {
                resultDetailText.setVisibility(View.GONE);
                retryButton.setText("再答一次");
                retryButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                buttonSpacer.setVisibility(View.VISIBLE);
            } else {
                resultDetailText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                buttonSpacer.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            }
        } else if (resultTitle.equals("Excellent") || resultTitle.equals("4")) {
            resultIcon.setImageResource(R.drawable.ic_badge_level_two);
            recordToggleIcon.setVisibility(View.VISIBLE);
            if (resultTitle.equals("Excellent")) {
                resultTitleText.setText(resultTitle);
            } else {
                resultTitleText.setText("表现+" + resultTitle + "分");
            }
            if (score < 1) {
                resultDetailText.setVisibility(View.GONE);
                retryButton.setText("再答一次");
                retryButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                buttonSpacer.setVisibility(View.VISIBLE);
            } else {
                resultDetailText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                buttonSpacer.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            }
        } else {
            recordToggleIcon.setVisibility(View.GONE);
            resultIcon.setImageResource(R.drawable.ic_badge_zero);
            resultTitleText.setText("录音失败");
            resultDetailText.setVisibility(View.VISIBLE);
            resultDetailText.setText("我们无法听到您的声音，请再大点声，或检查下您的设备录音功能是否正常");
            retryButton.setText("重新录制");
            nextButton.setVisibility(View.GONE);
            buttonSpacer.setVisibility(View.GONE);
        }
        // Saving scorePassedKey makes setPlayState show STATE_READY in place of STATE_REPLAY until
        // onCompletion removes it.
        if (canRetry && !resultTitle.equals("")) {
            SPUtil.put(scorePassedKey, true);
        } else {
            SPUtil.remove(scorePassedKey);
        }

        resultDialog = new DialogLoader.Builder(LessonReadingEvaluationActivity.this)
                .style(R.style.Dialog_ad)
                .canTouchout(false)
                .view(view).build();

        resultDialog.show();
        resultDialog.setOnKeyListener(new LessonReadingKeyListener(this));

        // Moves to the next question: stops answer playback, saves the new index and either starts
        // the interval timer or, after the last question, opens the result page. repeatStatus is
        // reset so the next upload starts unrepeated.
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                resultDialog.dismiss();
                isRecordingAnswer = false;
                pausePlayback();
                currentIndex++;
                isAnswerReady = false;
                SPUtil.putInt(evaluationProgressKey, currentIndex);
                if (currentIndex >= totalCount) {
                    evaluationTimer.cancel();
                    goToResultPage();
                } else {
                    repeatStatus = 0;
                    evaluationTimer.start();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Redisplays the current question, which clears the per-question flags, then chooses READY
        // when canRetry is set and REPLAY otherwise. Only after that choice does it set canRetry
        // for titled results, so the choice uses the value from the dialog.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
                voiceEvaluationPlayStatus.setText("点击回答");
                showCurrentQuestion();
                if (canRetry) {
                    setPlayState(STATE_READY);
                } else {
                    setPlayState(STATE_REPLAY);
                }
                if (!resultTitle.equals("")) {
                    canRetry = true;
                }
                voiceEvaluationPlayStatus.setEnabled(true);
                isRecordFinished = true;
                isRecorded = false;
                resultDialog.dismiss();
                isRecordingAnswer = false;
                pausePlayback();
                trackReRecord();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Toggles playback of the learner's take; the inherited isRecording flag tracks whether
        // that playback is active.
        recordToggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (!isRecording) {
                    playRecordedAnswer();
                } else {
                    pausePlayback();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Marks the answer as no longer pending, saves the index and starts a countdown over the
     * answer audio that ticks every second.
     */
    private void startAnswerCountdown(long totalDuration) {
        isAnswerReady = false;
        SPUtil.putInt(evaluationProgressKey, currentIndex);
        answerCountdownTimer = new AnswerPlayCountDownTimer(this, totalDuration, 1000);
        answerCountdownTimer.start();

    }

    /**
     * currentState keeps the requested value even when the saved pass flag turns STATE_REPLAY into
     * STATE_READY; for example, requesting 3 with the flag set shows the ready controls while
     * currentState stays 3.
     */
    public void setPlayState(int loadState) {
        currentState = loadState;
        if (loadState == STATE_REPLAY && (boolean) SPUtil.get(scorePassedKey, false)) {
            loadState = STATE_READY;
        }
        // Every control is hidden first, so each state shows only what its branch turns on, and
        // STATE_PLAYING leaves them all hidden.
        pl_reading_con_play.setVisibility(View.GONE);
        pl_reading_con_replay.setVisibility(View.GONE);
        btn_reading_play.setVisibility(View.GONE);
        voiceEvaluationPlayIcon.setVisibility(View.GONE);
        if (loadState == STATE_READY) {
            pl_reading_con_play.setVisibility(View.VISIBLE);
            btn_reading_play.setVisibility(View.VISIBLE);
            tv_progress_pro.setText("00:00");
            course_video_progressBar.setProgress(0);
        } else if (loadState == STATE_PLAYING) {

        } else if (loadState == STATE_REPLAY) {
            pl_reading_con_replay.setVisibility(View.VISIBLE);
            tv_progress_pro.setText("00:00");
            course_video_progressBar.setProgress(0);
            // The replay state reads evaluations.get(currentIndex), so it needs the question list
            // to be loaded.
            long evaluationsDuration = evaluations.get(currentIndex).getEvaluationsDuration();
            String formatTotleTime = Formatter.formatTime((int) evaluationsDuration);
            tv_progress_totle.setText(formatTotleTime);
        } else if (loadState == STATE_REPLAY_ONLY) {
            pl_reading_con_replay.setVisibility(View.VISIBLE);
        } else if (loadState == STATE_RECORDING) {
            pl_reading_con_play.setVisibility(View.VISIBLE);
            voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
            // Three frames of 200 ms each loop for a 600 ms recording blink.
            AnimationDrawable animationDrawable = new AnimationDrawable();
            animationDrawable.addFrame(getResources().getDrawable(R.drawable.ic_recording_gray), 200);
            animationDrawable.addFrame(getResources().getDrawable(R.drawable.ic_recording_red), 200);
            animationDrawable.addFrame(getResources().getDrawable(R.drawable.ic_recording_white), 200);
            animationDrawable.setOneShot(false);
            voiceEvaluationPlayIcon.setImageDrawable(animationDrawable);
            animationDrawable.start();
        }
    }

    /**
     * Starting the service here keeps it running apart from the binding, which
     * startEvaluationSession makes without the auto-create flag.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonReadingEvaluationActivity.class.getName());
        super.onStart();
        serviceIntent = new Intent(LessonReadingEvaluationActivity.this, AudioPlayerService.class);
        startService(serviceIntent);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonReadingEvaluationActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    /**
     * Ignores binders of any other type. It keeps the player, makes this activity its listener and
     * attaches the media controller. If an answer was pending, it only restores the question text;
     * otherwise it shows the current question in the ready state. Runtime errors during this setup
     * are logged and swallowed.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (!(service instanceof AudioPlayerService.LocalBinder)) {
            return;
        }
        try {
            audioService = ((AudioPlayerService.LocalBinder) service).getService();
            audioPlayerManager = audioService.getMediaManager();
            audioPlayerManager.setListener(this);
            mediaController = new MediaControllerCompat(this, audioService.getMediaSession().getSessionToken());
            mediaController.registerCallback(mediaCallback);
            if (isAnswerReady) {
                if (evaluations == null) {
                    return;
                }
                if (currentIndex < totalCount) {
                    String stemUrl = elementCacheDir + evaluations.get(currentIndex).getStemImage();
                    String url = "http://evaluation.example/" + evaluations.get(currentIndex).getStemImage();
                    String content = readTextFile(stemUrl);
                    tv_questions.setText(content); //显示题目
                }
            } else {
                showCurrentQuestion();
                setPlayState(STATE_READY);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            LogUtil.log_I("ReadingEval", "RemoteException" + e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    /**
     * Pauses playback that is in progress. A recording in progress is stopped and the screen lands
     * in the replay state, so the learner answers again after returning; otherwise the ready state
     * is shown. The timers and animators stop, and the five flags are saved for the next visit.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaController != null && mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            mediaController.getTransportControls().pause();
        }
        if (isSpeaking) {
            voiceEvaluationPlayIcon.setVisibility(View.GONE);
            voiceEvaluationPlayStatus.setEnabled(false);
            isLeaving = true;
            isSpeaking = false;
            stopRecording();
            isRecordFinished = true;
            setPlayState(STATE_REPLAY);
        } else {
            setPlayState(STATE_READY);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            isLeaving = true;
            loadingDialog.dismiss();
        }
        if (isEvaluationTimerActive) {
            evaluationTimer.cancel();
        }
        if (isRecordingAnswer) {
            pausePlayback();
        } else {
            if (!isPlayingAnswer) {
                cancelStemTimer();
            } else {
                cancelAnswerTimer();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (pulseAnimator != null && pulseAnimator.isRunning()) {
                pulseAnimator.pause();
            }
            if (scaleAnimator != null && scaleAnimator.isRunning()) {
                scaleAnimator.pause();
            }
        }
        SPUtil.putBoolean(answerStateKey, isAnswerReady);
        LogUtil.log_I("ReadingEval", answerStateKey + ";" + isAnswerReady);
        SPUtil.putBoolean(stemCompletedKey, isStemCompleted);
        SPUtil.putBoolean(recordedKey, isRecorded);
        SPUtil.putBoolean(answerPlayingKey, isPlayingAnswer);
        SPUtil.putBoolean(recordFinishedKey, isRecordFinished);
    }

    /**
     * For question audio and answer audio it shows twice the duration as the total and starts the
     * matching countdown; playback of the learner's take starts no countdown.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        audioDuration = mp.getDuration();
        if (!isRecordingAnswer) {
            if (!isPlayingAnswer) {
                showTotalDuration(audioDuration * 2);
                startStemCountdown(audioDuration);
            } else {
                showTotalDuration(audioDuration * 2);
                startAnswerCountdown(audioDuration);
            }
        }
        LogUtil.log_I("ReadingEval", "CurrentDuration:" + mp.getDuration());
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onError(MediaPlayer mp, int what, int extra) {

    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonReadingEvaluationActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Overwrites the saved question index with invalidValue, so a fresh start after a stop falls
     * back to the server progress in loadEvaluationList.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonReadingEvaluationActivity.class.getName());
        super.onStop();
        SPUtil.putInt(evaluationProgressKey, AppConstants.invalidValue);
    }

    /**
     * Unbinds only when bindService reported success, since unbinding a connection that was never
     * bound throws.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaController != null) {
            mediaController.unregisterCallback(mediaCallback);
        }
        if (isConnected) {
            unbindService(this);
        }
    }


    /**
     * Volume keys adjust the music stream through the service's AudioManager with a sound and the
     * volume panel, and do nothing before the service is bound. Every key, including back, returns
     * true without calling super, so this activity consumes all key-down events.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonReadingEvaluationActivity.class.getName());
        switch (keyCode) {

            case KeyEvent.KEYCODE_VOLUME_UP:
                //音量增大
                if (audioService != null) {
                    audioService.getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                }
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                //音量减小
                if (audioService != null) {
                    audioService.getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return true;
    }


}
