/*
 * Runs a spoken-answer quiz. For each question in a downloaded evaluation package, it plays a stem
 * audio clip, records the user's answer through the speech-scoring core, scores the JSON the core
 * returns, uploads the score and then plays an answer clip before moving on. Clips play through
 * AudioPlayerService, reached over a service binding and driven by a MediaControllerCompat.
 * MediaPlayer callbacks (onPrepared, onCompletion) move the shared flags stemFinished,
 * answerReady, isPlayingAnswer and inQuestion from one phase to the next. The question index and
 * phase flags are written to SPUtil under per-record keys, so a paused or reopened screen resumes
 * at the same question. initView builds those keys, then fires the network requests, then prepares
 * the scoring core; bindPlayerService binds the player once the package and a usable progress
 * index are known.
 */
package controller.home;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.aliyun.sls.android.sdk.model.Log;
import com.bumptech.glide.Glide;
import com.lanvatia.core.CoreService;
import com.lanvatia.core.CoreType;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.pattern.LmText;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.pattern.RefText;
import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.HitsInfo;
import model.Bean.LessonIndexBean;
import model.Bean.LessonPackageBean;
import model.Bean.MD5Bean;
import model.Bean.User;
import model.Bean.VoiceKeyResult;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.DialogLoader;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import model.Utils.TimerUtil;
import model.Utils.ToastUtil;
import model.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import view.CustomCircleProgressBar;
import view.RippleBackground;

/**
 * Implements ServiceConnection to receive the player binder, and MusicPlayer.PlayerListener so
 * that preparation, completion and error events of every clip arrive in this activity.
 */
@NBSInstrumented
public class LessonVoiceEvaluationActivity extends VoiceBaseActivity implements ServiceConnection, MusicPlayer.PlayerListener {

    /**
     * Shows "current/total"; showCurrentStem and bindPlayerService both clamp the current number
     * so it never exceeds the total.
     */
    TextView voiceEvaluationNumber;

    /**
     * Stem picture for the current question, loaded by ImageLoader from the element cache path
     * with the remote URL as the second source.
     */
    ImageView voiceEvaluationIv;

    /**
     * Ripple shown only while recording: onRecordClick starts it, and onPause stops and hides it
     * when a recording is interrupted.
     */
    RippleBackground voiceEvaluationHalf;

    /**
     * Ripple that invites the user to answer; it is shown when a stem clip completes or the user
     * retries, and hidden when recording starts or an answer clip plays.
     */
    RippleBackground voiceEvaluationShrink;

    /**
     * Status text that doubles as the record button (clicks go to LessonVoiceRecordConsumer,
     * throttled to one per 3 seconds); it stays disabled while a stem plays.
     */
    TextView voiceEvaluationPlayStatus;

    /**
     * Animated image loaded through Glide, visible while a stem or answer clip is playing and
     * hidden when the stem completes.
     */
    ImageView voiceEvaluationPlaying;

    LinearLayout voiceEvaluationReplayGroup;

    /**
     * Stem replay button; clicks are throttled to one per 2 seconds and handled by
     * LessonVoiceReplayConsumer.
     */
    ImageButton voiceEvaluationStem;

    /**
     * Clicks go to VoiceEvaluationSubmitAction; the icon is visible only while an answer may be
     * given.
     */
    ImageView voiceEvaluationPlayIcon;
    ImageView voiceEvaluationDumpty;
    TextView voiceEvaluationTitle;
    /**
     * Its scaleX is animated between 0 and 1 to act as a progress bar for clips and recordings.
     */
    TextView voiceEvaluationProgress;

    TextView timer;

    LinearLayout timerGroup;

    /**
     * Concatenated with elementRecordId and hashed in submitRecord to build the secretKey sent
     * with each result.
     */
    String secretSeed;

    /**
     * Prefix joined to the relative file names in each evaluation bean, so stem audio, answer
     * audio and stem images are all read from this one directory.
     */
    private String elementCacheDir;
    //总共五颗心
    ImageView heartOne;
    ImageView heartTwo;
    ImageView heartThree;
    ImageView heartFour;
    ImageView heartFive;

    //当前题目号
    int currentIndex = 0;
    //总评测数
    int totalCount = 0;

    //题干播放次数
    int stemCount = 2;
    //回放次数
    int replayCount = 2;

    /**
     * Taken from the package in onPackageLoaded and only reported to analytics.
     */
    private int progressFrequency = 1;

    /**
     * Gap between questions in milliseconds; onPackageLoaded sets it from the package interval in
     * seconds × 1000, so 2.5 s becomes 2500 ms.
     */
    private int intervalMs = 2000;

    /**
     * Timer for the pause between questions; it exists only after initEvaluationTimer runs in
     * onPackageLoaded.
     */
    CountDownTimer evaluationTimer;
    /**
     * Result of bindService; onDestroy unbinds only when this is true.
     */
    private boolean bindSuccess;
    /**
     * SPUtil key of the saved stem count; goToResult removes it so the next attempt starts from
     * the package value.
     */
    String lastKey;

    /**
     * Sent as repeatStatus with each submitted result and analytics event; playAnswerAudio resets
     * it to 0 for the next question.
     */
    int repeatCount = 0;

    /**
     * Lowest saved index onEvaluationsLoaded will accept before falling back to the server
     * progress.
     */
    int minProgress = 0;

    /**
     * Phase flags: stemFinished turns true when a stem clip completes and false when a new stem or
     * an answer clip starts.
     */
    boolean stemFinished = false;
    /**
     * True from showCurrentStem until the answer timer starts or the answer clip completes.
     * onServiceConnected then restores only the stem image instead of replaying the stem audio.
     */
    boolean inQuestion = false;
    /**
     * True while the user may start recording; set when the stem completes or on retry, cleared
     * when recording starts.
     */
    boolean answerReady = false;
    String questionKey;
    /**
     * Decides whether onPrepared and onCompletion treat the current clip as a stem or as an
     * answer, and which countdown is cancelled or resumed.
     */
    boolean isPlayingAnswer = false;
    String stemFinishedKey;
    String answerReadyKey;
    String playingAnswerKey;
    /**
     * Written to SPUtil under recordedKey on pause and read back in onEvaluationsLoaded; cleared
     * for each new stem and on a retry or zero score.
     */
    boolean isRecorded = false;

    /**
     * The two record ids are joined as text before the suffix, so lesson record 12 and element
     * record 345 give "12345isRecorded".
     */
    private String recordedKey;

    /**
     * Holds the current question index in SPUtil; built like recordedKey with its own suffix.
     */
    private String progressKey;

    /**
     * Set to "errorid:" plus the id when onJsonResult routes a result to handleRecognitionError.
     */
    public String errorMessage = "";

    /**
     * The two certificate fields and lilyCoin are handed to the result screen by goToResult.
     */
    String certificateName;
    String certificateUrl;
    int lilyCoin;

    /**
     * Length in milliseconds of the clip most recently prepared, read from the MediaPlayer in
     * onPrepared.
     */
    private volatile int duration = 0;
    protected RecordFile recordFile3;
    /**
     * Reference text for the scoring core, rebuilt by prepareRecordParams for every recording.
     */
    protected RefText refText;
    /**
     * While true, onResume restarts evaluationTimer, onPause cancels it, and a paused stem is not
     * resumed.
     */
    boolean isEvaluating = false;

    //阿里云日志统计
    private Log aliyunLog = new Log();

    /**
     * Reset to 0 each time startRecording runs.
     */
    int recordFailCount = 0;
    /**
     * 1 for short reference texts and 2 for texts of 20 or more words; it chooses a 40 s or 60 s
     * recording limit.
     */
    private int lengthLevel = 1;
    String packageName;

    /**
     * The record and element ids come from the launching Intent and default to
     * AppConstants.invalidValue when an extra is absent.
     */
    private int courseId;
    private int lessonId;
    int courseRecordId;
    int lessonRecordId;
    int elementRecordId;
    private int elementType;

    String userName;

    /**
     * Stem and answer countdowns match the clip duration; pause, logout and timeout cancel them,
     * and onResume rebuilds them from stemRemainMs or answerRemainMs.
     */
    private CountDownTimer stemTimer;
    private CountDownTimer answerTimer;
    /**
     * Set by logout and courseTimeOut; onPause then skips showing the load dialog while it stops a
     * recording.
     */
    boolean isLeaving = false;
    /**
     * True while the user's own recording is the active source. onCompletion then only resets the
     * play icon, and pause or leave paths leave the stem and answer timers alone.
     */
    boolean isPlayingRecord = false;
    /**
     * Toggle state of the result dialog's play button: startPlayRecord sets it and stopPlayRecord
     * clears it.
     */
    boolean isPlayingVoice = false;
    int retryCount;

    int evaluationId;
    /**
     * evaluationPackageId and sensorTrial are only passed to the analytics calls.
     */
    int evaluationPackageId;
    int sensorTrial;
    /**
     * Copies of the last submitted result, kept so the submit-error dialog can send the same
     * values again.
     */
    private double finalScore;
    private int integrityScore;
    private int fluencyScore;
    private double fullHitRate;
    private String hitWords;
    private String answerAudioUrl;
    private String lanvatiaDetail;
    /**
     * After the first submit saveResult sets this, and later positive scores are not submitted
     * while it stays true.
     */
    boolean resultSaved = false;

    private int lowScore = 60;

    private int highScore = 80;

    /**
     * With the default weight 0.0 the integrity part adds nothing to the total score.
     */
    private double integrityWeight = 0.0;
    double fluencyWeight = 0.5;//流利度权重
    double hitRateWeight = 0.5;//命中权重
    /**
     * playAnswerAudio compares it with 55 for element type 4 to choose between the right and wrong
     * answer clip.
     */
    int passScore = 55;
    /**
     * Registered on mediaController in onServiceConnected and unregistered in onDestroy.
     */
    private MediaControllerCompat.Callback mediaCallback = new VoicePlaybackStateCallback(this);

    /**
     * Questions of the package, sorted in onPackageLoaded; null until then, and playStemAudio and
     * onServiceConnected return early while it is null.
     */
    List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> evaluations;
    MediaControllerCompat mediaController;

    /**
     * Remaining stem and answer countdown time; -1 means nothing to resume, and onResume restarts
     * a timer only for values above 0.
     */
    long stemRemainMs = -1L;
    long answerRemainMs = -1L;
    private AudioPlayerService playerService;
    private MusicPlayer playerController;
    private Intent serviceIntent;

    /**
     * Shrink runs while recording, grow while a clip plays; both are paused on pause, logout and
     * timeout and resumed in onResume.
     */
    ObjectAnimator progressShrinkAnimator;
    ObjectAnimator progressGrowAnimator;

    /**
     * The mic-busy dialog and its views are built once, on the first showMicBusyDialog call, and
     * reused afterwards.
     */
    private DialogLoader grabDialog;
    private CountDownTimer recordTimer;
    private RippleBackground grabRipple;
    private TextView grabStatus;
    ImageView grabButton;
    private CustomCircleProgressBar grabProgress;
    /**
     * The result dialog and its views are inflated anew on every showResultDialog call, replacing
     * the previous references.
     */
    private DialogLoader resultDialog;
    private ImageView resultIcon;
    private Button retryButton;
    private Button nextButton;
    private ImageView resultPlayButton;
    private TextView resultTitle;
    private TextView resultHint;
    private Space resultSpacer;
    /**
     * Blocking dialog shown when a recording is cut off by onPause and dismissed in saveResult on
     * a zero score.
     */
    DialogLoader loadDialog;

    private VoiceKeyResult voiceKeyResult;
    private JsonResult jsonResult;
    /**
     * Lower-cased keywords split on "|" in prepareRecordParams and passed to the core as exam
     * keywords.
     */
    private String[] keywords;

    /**
     * Playable address of the user's recording, set by parseRecordFilePath and used by
     * startPlayRecord.
     */
    String recordFilePath;

    /**
     * Parses only when acceptVoice is true; handleRecognitionError passes false, so for those
     * errors this call does nothing.
     */
    public void parseResultIfReady(boolean acceptVoice) {
        if (acceptVoice) {
            parseKeywordResult();
        }
    }

    /**
     * Stores the core's result and checks it for an errId. For the four listed ids it skips
     * scoring and hands the error to handleRecognitionError. Any other errId, or none at all,
     * still goes on to keyword parsing and scoring.
     */
    public void onJsonResult(JsonResult jsonResult) {
        this.jsonResult = jsonResult;
        String resultText = this.jsonResult.getJsonText();
        boolean shouldParse = true;
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(resultText);
            if (jsonObject.has("errId")) {
                // The errId is cast to Integer, so this check expects an integral JSON value.
                int errId = (Integer) jsonObject.get("errId");
                LogUtil.log_I("kmp", "errId:" + errId);
                if (errId == 41030 || errId == 41031 || errId == 60010 || errId == 60014) {
                    shouldParse = false;
                    try {
                        String errorText;
                        try {
                            // A missing "error" field leaves an empty text, which sends ids 41030
                            // and 41031 to the mic-busy dialog in handleRecognitionError.
                            errorText = jsonObject.getString("error");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            errorText = "";
                        }
                        handleRecognitionError(errId, errorText);
                        errorMessage = "errorid:" + errId;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Parsing failures only print a stack trace, so a bad result leaves the question waiting
        // for another attempt.
        if (shouldParse) {
            try {
                parseResultIfReady(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Stops recording first, which clears isSpeaking, the record timer and the shrink animation.
     * Ids 60010 and 60014 then show a weak-network toast. A timestamp-expired error text shows a
     * device-time toast, and every other case opens the mic-busy dialog. Any exception in these
     * steps is shown as a toast with the exception text.
     */
    public void handleRecognitionError(int errId, String s) {
        try {
            parseResultIfReady(false);
            stopRecording();
            if (errId == 60010 || errId == 60014) {
                ToastUtil.show(this, "您的网络信号太差了.请稍后再试.", Toast.LENGTH_SHORT);
            } else {
                if (s.equals("unauthorized: timestamp expired")) {
                    ToastUtil.show(this, "设备时间不准确,请检查设备时间.", Toast.LENGTH_SHORT);
                } else {
                    showMicBusyDialog();
                }

            }
        } catch (Exception e) {
            ToastUtil.show(this, "抢麦异常:" + e, Toast.LENGTH_SHORT);
            e.printStackTrace();
        }

    }


    /**
     * Reads the ids from the Intent, builds the SPUtil keys, then starts the secret-key and
     * progress requests, the load dialog and the scoring core. The views must be bound before any
     * of them are touched, which is why ButterKnife.bind comes right after setContentView. The
     * record button stays disabled until a stem clip completes.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(2131558545);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonID", AppConstants.invalidValue);
        courseId = intent.getIntExtra("courseID", AppConstants.invalidValue);
        courseRecordId = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        elementRecordId = intent.getIntExtra("elementRecordID", AppConstants.invalidValue);
        evaluationId = intent.getIntExtra("evaluationID", AppConstants.invalidValue);
        elementType = intent.getIntExtra("ElementType", AppConstants.invalidValue);
        // Makes the hardware volume keys adjust the music stream that the player uses.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        userName = (String) SPUtil.get("username", "");
        // The keys depend on lessonRecordId and elementRecordId, so they must be built after the
        // Intent extras are read.
        recordedKey = String.valueOf(lessonRecordId) + String.valueOf(elementRecordId) + "isRecorded";
        progressKey = String.valueOf(lessonRecordId) + String.valueOf(elementRecordId) + "evaluation_progress";
        elementCacheDir = getCacheDir(LessonVoiceEvaluationActivity.this, "element/");
        requestSecretKey();
        requestProgress();
        initLoadDialog();
        //初始化录音,类,参数初始化
        initCoreType();
        createCoreParam();
        voiceEvaluationPlayStatus.setEnabled(false);
        Glide.with(LessonVoiceEvaluationActivity.this).load(Integer.valueOf(2131231811)).into(voiceEvaluationPlaying);
        Glide.with(LessonVoiceEvaluationActivity.this).load(Integer.valueOf(2131231338)).into(voiceEvaluationDumpty);
        // Fetches the hit-rate and fluency settings; the responses go to their own callbacks.
        loadScoreSettings();

    }

    /**
     * Marks the screen as leaving and stops playback by pausing and clearing the data source. It
     * then cancels the phase timer, pauses the progress animations and cancels the record and
     * evaluation timers.
     */
    @Override
    protected void logout() {
        super.logout();
        isLeaving = true;
        if (mediaController != null) {
            mediaController.getTransportControls().pause();
        }
        if (playerController != null) {
            playerController.setDataSource((String) null);
        }
        // While the user's recording is playing, no stem or answer timer is running, so neither is
        // cancelled.
        if (!isPlayingRecord) {
            if (!isPlayingAnswer) {
                cancelStemTimer();
            } else {
                cancelAnswerTimer();
            }
        }
        // Animator pause, resume and isPaused exist from API 19 (KITKAT), so these calls are
        // guarded by the SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (progressShrinkAnimator != null) {
                if (progressShrinkAnimator.isRunning()) {
                    progressShrinkAnimator.pause();
                }

            }
            if (progressGrowAnimator != null) {
                if (progressGrowAnimator.isRunning()) {
                    progressGrowAnimator.pause();
                }
            }
        }
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        // Setting recordTimer to null lets startRecording build a fresh timer later, because it
        // creates one only when the field is null.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (progressShrinkAnimator != null) {
            progressShrinkAnimator.cancel();
        }

        if (evaluationTimer != null) {
            evaluationTimer.cancel();
        }
    }

    /**
     * Restarts a paused stem clip when the stem has not finished and no question gap is running.
     * It restarts the gap timer, resumes the stem or answer countdown from the saved remaining
     * time, and resumes paused progress animations.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonVoiceEvaluationActivity.class.getName());
        super.onResume();
        if (mediaController != null) {
            if (mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED && !stemFinished && !isEvaluating) {
                mediaController.getTransportControls().play();
            }
        }
        LogUtil.log_I("kmp", "isAnswer:" + isPlayingAnswer + "/isRecording" + isSpeaking);
        if (isEvaluating) {
            // CountDownTimer.start begins again from the full length, so the gap restarts at
            // intervalMs + 50 rather than where it stopped.
            evaluationTimer.start();
        }
        // Timers are rebuilt only when nothing is being recorded or replayed; for example
        // stemRemainMs 3000 gives a new 3000 ms stem countdown ticking each second.
        if (!isSpeaking && !isPlayingRecord) {
            if (!isPlayingAnswer) {
                if (stemRemainMs > 0) {
                    startStemTimer(stemRemainMs);
                    submitLogToAliyun(TimerUtil.getTime() + "MediaPlayer播放题干onResume:isAnswer-->" + isPlayingAnswer);
                }
            } else {
                if (answerRemainMs > 0) {
                    startAnswerTimer(answerRemainMs);
                    submitLogToAliyun(TimerUtil.getTime() + "MediaPlayer播放题干onResume:isAnswer-->" + isPlayingAnswer);
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (progressShrinkAnimator != null) {
                if (progressShrinkAnimator.isPaused()) {
                    progressShrinkAnimator.resume();
                }

            }
            if (progressGrowAnimator != null) {
                if (progressGrowAnimator.isPaused()) {
                    progressGrowAnimator.resume();
                }
            }
        }

        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Pauses playing audio and cuts off any recording, showing the load dialog unless the screen
     * is leaving. It stops the user's playback or cancels the phase timer, pauses animations, and
     * finally persists the phase flags.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaController != null) {
            if (mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                mediaController.getTransportControls().pause();
            }
        }
        // A recording cannot continue in the background, so its UI is reset and stopRecording ends
        // it.
        if (isSpeaking) {
            voiceEvaluationPlayIcon.setVisibility(View.GONE);
            voiceEvaluationPlayStatus.setEnabled(false);
            voiceEvaluationHalf.stopRippleAnimation();
            voiceEvaluationHalf.setVisibility(View.GONE);
            if (!isLeaving) {
                loadDialog.show();
            }

            stopRecording();
        }

        if (isEvaluating) {
            evaluationTimer.cancel();
        }
        if (isPlayingRecord) {
            stopPlayRecord();
        } else {
            if (!isPlayingAnswer) {
                cancelStemTimer();
            } else {
                cancelAnswerTimer();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (progressShrinkAnimator != null) {
                if (progressShrinkAnimator.isRunning()) {
                    progressShrinkAnimator.pause();
                }
            }
            if (progressGrowAnimator != null) {
                if (progressGrowAnimator.isRunning()) {
                    progressGrowAnimator.pause();
                }
            }
        }

        // The flags go to SPUtil under their keys, so the values stored are those of the moment
        // the screen was paused.
        SPUtil.putBoolean(questionKey, inQuestion);
        LogUtil.log_I("kmp", questionKey + ";" + inQuestion);
        SPUtil.putBoolean(stemFinishedKey, stemFinished);
        SPUtil.putBoolean(recordedKey, isRecorded);
        SPUtil.putBoolean(playingAnswerKey, isPlayingAnswer);
        SPUtil.putBoolean(answerReadyKey, answerReady);

    }

    /**
     * Same teardown as logout, plus it stops the scoring engine if it is running. The timeout
     * dialog appears only when the timed-out lesson is the one shown here.
     */
    @Override
    protected void courseTimeOut(int courseId, int lessonId, boolean isGuide) {
        super.courseTimeOut(courseId, lessonId, isGuide);
        isLeaving = true;
        if (this.lessonId == lessonId) {
            AppUtil.showLessonTimeOut(LessonVoiceEvaluationActivity.this, courseId, isGuide);
        }
        if (!isPlayingRecord) {
            if (!isPlayingAnswer) {
                cancelStemTimer();
            } else {
                cancelAnswerTimer();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (progressShrinkAnimator != null) {
                if (progressShrinkAnimator.isRunning()) {
                    progressShrinkAnimator.pause();
                }

            }
            if (progressGrowAnimator != null) {
                if (progressGrowAnimator.isRunning()) {
                    progressGrowAnimator.pause();
                }
            }
        }
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (progressShrinkAnimator != null) {
            progressShrinkAnimator.cancel();
        }
        if (engine != null && engine.isRunning()) {
            coreService.recordStop(engine);
        }

        if (evaluationTimer != null) {
            evaluationTimer.cancel();
        }
    }

    /**
     * Unregisters the media callback, unbinds only if binding succeeded, and stops the service
     * started in onStart.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaController != null) {
            mediaController.unregisterCallback(mediaCallback);
        }
        if (bindSuccess) {
            unbindService(this);
        }
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }

        if (playerService != null) {
            playerService = null;
        }

    }

    /**
     * Moves the quiz on when a clip ends; nothing happens once the activity is finishing or
     * destroyed. The end of the user's own recording only resets the play icon. The end of a stem
     * makes the screen ready to answer. The end of an answer either opens the result screen or
     * starts the gap timer.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (isPlayingRecord) {
            resultPlayButton.setImageResource(2131231841);
        } else {
            if (!isPlayingAnswer) {
                if (voiceEvaluationPlaying != null) {
                    voiceEvaluationPlaying.setVisibility(View.GONE);
                }
                LogUtil.log_I("kmp", "isStemCompleted:" + stemFinished);
                stemFinished = true;
                answerReady = true;
                voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
                voiceEvaluationShrink.startRippleAnimation();
                voiceEvaluationShrink.setVisibility(View.VISIBLE);
                voiceEvaluationPlayStatus.setText("点击回答");
                voiceEvaluationPlayStatus.setEnabled(true);
                Glide.with(LessonVoiceEvaluationActivity.this).load(Integer.valueOf(2131231016)).into(voiceEvaluationDumpty);
            } else {
                inQuestion = false;
                // playAnswerAudio has already advanced currentIndex, so with 3 questions the third
                // answer leaves currentIndex at 3 and the result screen opens.
                if (currentIndex >= totalCount) {
                    evaluationTimer.cancel();
                    goToResult();
                } else {
                    evaluationTimer.start();
                }
            }
        }
    }

    /**
     * Playback errors are only logged locally and sent with submitLogToAliyun; the quiz state is
     * left as it is.
     */
    @Override
    public void onError(MediaPlayer mp, int what, int extra) {
        LogUtil.log_E("rtb", "what:" + what + "---extra：" + extra);
        submitLogToAliyun(TimerUtil.getTime() + "MediaPlayer:onError()-->what:" + what + ",extra--->" + extra);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /**
     * Stores the clip length, then for stems and answers starts a grow animation over twice that
     * length and a countdown of exactly that length. A 4000 ms clip gives an 8000 ms animation and
     * a 4000 ms timer. The user's own recording gets neither.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        duration = mp.getDuration();
        if (!isPlayingRecord) {
            if (!isPlayingAnswer) {
                animateProgressGrow(duration * 2);
                startStemTimer(duration);
            } else {
                animateProgressGrow(duration * 2);
                startAnswerTimer(duration);
            }
        }
        LogUtil.log_I("kmp", "CurrentDuration:" + mp.getDuration());
    }

    /**
     * Drops Glide's memory cache when the UI is hidden, and passes every trim level on to Glide.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(LessonVoiceEvaluationActivity.this).clearMemory();
        }
        Glide.get(LessonVoiceEvaluationActivity.this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(LessonVoiceEvaluationActivity.this).clearMemory();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonVoiceEvaluationActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Starts AudioPlayerService on each start. bindPlayerService binds with flags 0, without
     * BIND_AUTO_CREATE, so the connection only arrives for a service that has been started this
     * way.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonVoiceEvaluationActivity.class.getName());
        super.onStart();
        Intent intent = new Intent(this, AudioPlayerService.class);
        serviceIntent = intent;
        startService(intent);
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonVoiceEvaluationActivity.class.getName());
        super.onStop();
    }

    /**
     * Throttling drops repeated taps, so a double tap cannot start two replays, recordings or
     * submits.
     */
    @Override
    protected void setListener() {
        super.setListener();
        RxView.clicks(voiceEvaluationStem).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new LessonVoiceReplayConsumer(this));
        RxView.clicks(voiceEvaluationPlayStatus).throttleFirst(3L, TimeUnit.SECONDS).
                subscribe(new LessonVoiceRecordConsumer(LessonVoiceEvaluationActivity.this));
        RxView.clicks(voiceEvaluationPlayIcon).throttleFirst(3L, TimeUnit.SECONDS).
                subscribe(new VoiceEvaluationSubmitAction(LessonVoiceEvaluationActivity.this));
    }

    /**
     * Fetches the hit-rate and the fluency setting with two separate requests, each answered by
     * its own callback.
     */
    private void loadScoreSettings() {
        String url = "https://service.app.example/api/sys/setting/?name=SYS_SETTING_HITRATE";
        HttpUtils.getString(this, url, null, User.getToken(), new HitRateCallback(this));
        String url2 = "https://service.app.example/api/sys/setting/?name=SYS_SETTING_FLUENCY";
        HttpUtils.getString(this, url2, null, User.getToken(), new FluencyCallback(this));
    }

    /**
     * Takes the player and its media session from the binder, registers this activity as the
     * player listener, and connects a MediaControllerCompat. Mid-question, it only reloads the
     * current stem image; otherwise it starts the stem clip for currentIndex. Runtime failures are
     * logged instead of thrown.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service instanceof AudioPlayerService.LocalBinder) {
            try {
                //获取服务
                playerService = ((AudioPlayerService.LocalBinder) service).getService();
                playerController = playerService.getMediaManager();
                playerController.setListener(this);
                mediaController = new MediaControllerCompat(LessonVoiceEvaluationActivity.this, playerService.getMediaSession().getSessionToken());
                mediaController.registerCallback(mediaCallback);
                if (inQuestion) {
                    if (evaluations == null) {
                        return;
                    }
                    // The index check keeps a finished package from reading past the end of
                    // evaluations.
                    if (currentIndex < totalCount) {
                        String path = elementCacheDir + evaluations.get(currentIndex).getStemImage();
                        String url = "http://evaluation.app.example/" + evaluations.get(currentIndex).getStemImage();
                        ImageLoader.getInstance().loadImage(LessonVoiceEvaluationActivity.this, voiceEvaluationIv, 2131230837, path, url);
                    }
                } else {
                    playStemAudio();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                LogUtil.log_I("kmp", "RemoteException" + e);
                submitLogToAliyun(TimerUtil.getTime() + "MediaPlayer播放题干 onServiceConnected:RemoteException-->" + e);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LessonVoiceEvaluationActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Requests the element package for evaluationId; LessonPackageCallback3 handles the response.
     */
    final void requestElementDownload() {
        String URL = "https://service.app.example/api/elements/" + evaluationId;
        LogUtil.i("kmprtb", "USER_SEND_LESSON_DOWNLOAD_URL:" + URL);
        HttpUtils.getRetrofit(LessonVoiceEvaluationActivity.this, URL, null, User.getToken(), new LessonPackageCallback3(this));
    }

    /**
     * Back-confirmation dialog that cannot be dismissed by touching outside; its key handling goes
     * to VoiceEvaluationBackKeyListener2.
     */
    final void showBackDialog() {
        DialogLoader backDialog = new DialogLoader.Builder(LessonVoiceEvaluationActivity.this).view(2131558600).
                style(2131951848).canTouchout(false).build();
        backDialog.show();
        backDialog.setOnKeyListener(new VoiceEvaluationBackKeyListener2(LessonVoiceEvaluationActivity.this));
    }

    /**
     * Built once in initView so that onPause and saveResult can show and dismiss the same dialog.
     */
    private void initLoadDialog() {
        loadDialog = new DialogLoader.Builder(LessonVoiceEvaluationActivity.this).style(2131951848).
                canTouchout(false).view(2131558615).build();
        loadDialog.setOnKeyListener(new VoiceEvaluationKeyListener(LessonVoiceEvaluationActivity.this));
    }

    /**
     * Plays the user's recording through the shared player with the same setDataSource and
     * skipToNext pair used for stems and answers. The play button image changes, and the start is
     * reported to analytics.
     */
    private void startPlayRecord() {
        isPlayingVoice = true;
        isPlayingRecord = true;
        resultPlayButton.setImageResource(2131231840);
        playerController.setDataSource(recordFilePath);
        mediaController.getTransportControls().skipToNext();
        trackStartListen();
    }

    /**
     * Leaves isPlayingRecord as it is; the result dialog buttons clear it themselves before
     * calling this.
     */
    private void stopPlayRecord() {
        isPlayingVoice = false;
        resultPlayButton.setImageResource(2131231841);
        mediaController.getTransportControls().pause();
        trackPauseListen();
    }

    /**
     * Null-safe because the stem timer exists only after the first stem clip has been prepared.
     */
    final void cancelStemTimer() {
        if (stemTimer != null) {
            stemTimer.cancel();
        }
    }

    final void cancelAnswerTimer() {
        if (answerTimer != null) {
            answerTimer.cancel();
        }
    }

    /**
     * Volume keys adjust the music stream through the service's AudioManager with the system UI
     * shown. Every key, back included, is consumed by returning true, so the back key does not
     * close this screen from here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonVoiceEvaluationActivity.class.getName());
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (playerService != null) {
                    playerService.getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (playerService != null) {
                    playerService.getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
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
     * Plays the answer clip and advances currentIndex at once, before the clip ends, so
     * onCompletion can compare the index with totalCount. Element type 4 with passScore 55 or more
     * plays the right clip, below 55 the wrong one; other types always play the right clip. It
     * also resets repeatCount and switches the UI to answer playback.
     */
    final void playAnswerAudio() {
        if (currentIndex >= totalCount) {
            return;
        }
        String replayPath;
        if (elementType == 4) {
            if (passScore >= 55) {
                replayPath = elementCacheDir + evaluations.get(currentIndex).getRightUrl();
            } else {
                replayPath = elementCacheDir + evaluations.get(currentIndex).getWrongUrl();
            }
        } else {
            replayPath = elementCacheDir + evaluations.get(currentIndex).getRightUrl();
        }
        File replayFile = new File(replayPath);
        LogUtil.log_I("kmp", "tanswer_Path:" + replayPath);
        if (!replayFile.exists()) {
            showDownloadError();
        }
        playerController.setDataSource(replayPath);
        mediaController.getTransportControls().skipToNext();
        Glide.with(LessonVoiceEvaluationActivity.this).load(Integer.valueOf(2131231171)).into(voiceEvaluationDumpty);
        currentIndex++;
        repeatCount = 0;
        isPlayingAnswer = true;
        stemFinished = false;
        voiceEvaluationPlaying.setVisibility(View.VISIBLE);
        voiceEvaluationPlayIcon.setVisibility(View.GONE);
        voiceEvaluationShrink.stopRippleAnimation();
        voiceEvaluationShrink.setVisibility(View.GONE);
        voiceEvaluationPlayStatus.setEnabled(false);
        voiceEvaluationPlayStatus.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog text depends on network availability; its button submits the cached result values
     * again and closes the dialog.
     */
    void showSubmitError(String msg) {
        View view = getLayoutInflater().inflate(2131558617, null);
        TextView errorContent = (TextView) view.findViewById(2131363644);
        if (!BaseActivity.isNetworkAvailable(LessonVoiceEvaluationActivity.this)) {
            errorContent.setText("当前网络不可用，请检查网络");
        } else {
            errorContent.setText("网络开小差啦，成绩没有上传成功哟! MSG:" + msg);
        }
        final DialogLoader submitErrorDialog = new DialogLoader.Builder(LessonVoiceEvaluationActivity.this).view(view).style(2131951848).
                canTouchout(false).build();
        submitErrorDialog.show();
        submitErrorDialog.addViewOnClick(2131362874, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                submitRecord(finalScore, integrityScore, fluencyScore, fullHitRate, hitWords, answerAudioUrl, lanvatiaDetail);
                submitErrorDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        submitErrorDialog.setOnKeyListener(new VoiceEvaluationDismissKeyListener(LessonVoiceEvaluationActivity.this));
    }

    /**
     * Clears the saved stem count, progress and question keys so a new attempt starts fresh, then
     * opens the result screen. current_evaluation_count is currentIndex + 1 at a point where
     * currentIndex already equals totalCount.
     */
    private void goToResult() {
        SPUtil.remove(lastKey);
        SPUtil.remove(progressKey);
        SPUtil.remove(questionKey);
        String[] info = new String[]{"courseID", "lessonRecordID", "courseRecordID", "elementRecordID", "current_evaluation_count", "ElementType", "certificateLilyCoin", "evaluationID"};
        int[] value = new int[]{courseId, lessonRecordId, courseRecordId, elementRecordId, currentIndex + 1, elementType, lilyCoin, evaluationId};

        String[] certificateInfos = new String[]{"certificateName", "certificateUrl"};
        String[] certificates = new String[]{certificateName, certificateUrl};
        skip(info, value, certificateInfos, certificates, LessonTestResultActivity.class, -100, true);
    }

    /**
     * Analytics: start of listening to one's own recording, with course and class data from
     * SensorBean.
     */
    private void trackStartListen() {
        SensorDataUtil.getInstance().sensorStartListenSelfVoice("" + courseId, "" + SensorBean.getInstance().getCourseName(),
                "" + SensorBean.getInstance().getClassesID(), "" + SensorBean.getInstance().getClassesName(), "" + elementRecordId, SensorBean.getInstance().getEvaluationRecordId());
    }

    /**
     * Analytics: pause of listening to one's own recording.
     */
    private void trackPauseListen() {
        SensorDataUtil.getInstance().sensorPauseListenSelfVoice("" + courseId, "" + SensorBean.getInstance().getCourseName(),
                "" + SensorBean.getInstance().getClassesID(), "" + SensorBean.getInstance().getClassesName(), "" + elementRecordId, SensorBean.getInstance().getEvaluationRecordId());
    }

    /**
     * Analytics: mic-contend tap; the question number is sent 1-based as currentIndex + 1.
     */
    private void trackMicContend() {
        SensorDataUtil.getInstance().sensorContendMIC("" + courseId, SensorBean.getInstance().getCourseName(),
                "" + SensorBean.getInstance().getClassesID(), SensorBean.getInstance().getClassesName(), "" + elementRecordId, evaluationPackageId, sensorTrial, currentIndex + 1);
    }

    /**
     * Analytics: re-record chosen from the result dialog.
     */
    private void trackReRecord() {
        SensorDataUtil.getInstance().sensorReRecord("" + courseId, SensorBean.getInstance().getCourseName(),
                "" + SensorBean.getInstance().getClassesID(), SensorBean.getInstance().getClassesName(), "" + elementRecordId, evaluationPackageId, sensorTrial, currentIndex + 1);
    }

    /**
     * Analytics: per-question progress with the given repeat status, sent from submitRecord.
     */
    private void trackProgress(int repeatStatus) {
        SensorDataUtil.getInstance().sensorSendVoiceElementProgress("" + courseId, SensorBean.getInstance().getCourseName(),
                "" + SensorBean.getInstance().getClassesID(), SensorBean.getInstance().getClassesName(), "" + elementRecordId, evaluationPackageId, repeatStatus, sensorTrial, currentIndex + 1);
    }

    /**
     * Shows the current question and plays its stem clip from the element cache; does nothing when
     * evaluations is null or every question is done.
     */
    final void playStemAudio() {
        if (evaluations == null) {
            return;
        }
        if (currentIndex < totalCount) {
            LogUtil.log_I("kmp", "testQuestion-audio_Index:" + currentIndex);
            showCurrentStem();

            String replayPath = elementCacheDir + evaluations.get(currentIndex).getStemUrl();
            File replayFile = new File(replayPath);
            LogUtil.log_I("kmp", "tanswer_Path:" + replayPath);
            if (!replayFile.exists()) {
                showDownloadError();
            }
            playerController.setDataSource(replayPath);
            mediaController.getTransportControls().skipToNext();
        }
    }

    /**
     * Non-cancellable dialog whose button sends the same ids to LessonLoadingActivity to download
     * again and then finishes this screen.
     */
    private void showDownloadError() {
        final DialogLoader downloadError = new DialogLoader.Builder(LessonVoiceEvaluationActivity.this).view(2131558616).
                style(2131951848).canTouchout(false).build();
        downloadError.show();
        downloadError.addViewOnClick(2131362874, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                skip(new String[]{"Type", "evaluationID", "courseID", "lessonRecordID", "elementRecordID", "lessonID"},
                        new int[]{elementType, evaluationId, courseId, lessonRecordId, elementRecordId, lessonId},
                        LessonLoadingActivity.class, -100, true);
                downloadError.dismiss();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        downloadError.setOnKeyListener(new VoiceEvaluationBackKeyListener(LessonVoiceEvaluationActivity.this));
    }

    /**
     * Resets every phase flag for a new question and saves currentIndex under progressKey, so a
     * restart returns to this question. Index 4 of 5 shows "5/5"; an index past the end is clamped
     * to show the total.
     */
    private void showCurrentStem() {
        int showIndex = currentIndex + 1;
        if (showIndex > totalCount) {
            showIndex = totalCount;
        }
        voiceEvaluationNumber.setText(showIndex + "/" + totalCount);
        String url = "http://evaluation.app.example/" + evaluations.get(currentIndex).getStemImage();
        String path = elementCacheDir + evaluations.get(currentIndex).getStemImage();
        ImageLoader.getInstance().loadImage(LessonVoiceEvaluationActivity.this, voiceEvaluationIv, 2131230837, path, url);
        Glide.with(LessonVoiceEvaluationActivity.this).load(Integer.valueOf(2131231338)).into(voiceEvaluationDumpty);
        isPlayingAnswer = false;
        isRecorded = false;
        inQuestion = true;
        this.stemFinished = false;
        answerReady = false;
        voiceEvaluationPlayStatus.setEnabled(false);
        voiceEvaluationPlayStatus.setVisibility(View.VISIBLE);
        voiceEvaluationPlaying.setVisibility(View.VISIBLE);
        SPUtil.putInt(progressKey, currentIndex);
        LogUtil.log_I("kmp", "CurrentEvaluationProgress:" + SPUtil.getInt(progressKey, AppConstants.invalidValue) + "//" + progressKey);
    }

    /**
     * The first argument (0 to 5) sets how many hearts are visible; other values leave visibility
     * unchanged. The second sets how many of them, counted from the right, use one image while the
     * rest use the other. For 4 and 2, hearts three and four use the first image, hearts one and
     * two the second, and heart five is hidden. A second value equal to the first marks all
     * visible hearts; 0 or any out-of-range value marks none.
     */
    void showHearts(int stemReplayCurrent, int quality) {
        switch (stemReplayCurrent) {
            case 5:
                heartOne.setVisibility(View.VISIBLE);
                heartTwo.setVisibility(View.VISIBLE);
                heartThree.setVisibility(View.VISIBLE);
                heartFour.setVisibility(View.VISIBLE);
                heartFive.setVisibility(View.VISIBLE);
                if (quality == 5) {
                    heartOne.setImageResource(2131231855);
                    heartTwo.setImageResource(2131231855);
                    heartThree.setImageResource(2131231855);
                    heartFour.setImageResource(2131231855);
                    heartFive.setImageResource(2131231855);
                } else if (quality == 4) {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231855);
                    heartThree.setImageResource(2131231855);
                    heartFour.setImageResource(2131231855);
                    heartFive.setImageResource(2131231855);
                } else if (quality == 3) {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231148);
                    heartThree.setImageResource(2131231855);
                    heartFour.setImageResource(2131231855);
                    heartFive.setImageResource(2131231855);
                } else if (quality == 2) {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231148);
                    heartThree.setImageResource(2131231148);
                    heartFour.setImageResource(2131231855);
                    heartFive.setImageResource(2131231855);
                } else if (quality == 1) {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231148);
                    heartThree.setImageResource(2131231148);
                    heartFour.setImageResource(2131231148);
                    heartFive.setImageResource(2131231855);
                } else {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231148);
                    heartThree.setImageResource(2131231148);
                    heartFour.setImageResource(2131231148);
                    heartFive.setImageResource(2131231148);
                }
                break;
            case 4:
                heartOne.setVisibility(View.VISIBLE);
                heartTwo.setVisibility(View.VISIBLE);
                heartThree.setVisibility(View.VISIBLE);
                heartFour.setVisibility(View.VISIBLE);
                heartFive.setVisibility(View.GONE);
                if (quality == 4) {
                    heartOne.setImageResource(2131231855);
                    heartTwo.setImageResource(2131231855);
                    heartThree.setImageResource(2131231855);
                    heartFour.setImageResource(2131231855);
                } else if (quality == 3) {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231855);
                    heartThree.setImageResource(2131231855);
                    heartFour.setImageResource(2131231855);
                } else if (quality == 2) {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231148);
                    heartThree.setImageResource(2131231855);
                    heartFour.setImageResource(2131231855);
                } else if (quality == 1) {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231148);
                    heartThree.setImageResource(2131231148);
                    heartFour.setImageResource(2131231855);
                } else {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231148);
                    heartThree.setImageResource(2131231148);
                    heartFour.setImageResource(2131231148);
                }
                break;
            case 3:
                heartOne.setVisibility(View.VISIBLE);
                heartTwo.setVisibility(View.VISIBLE);
                heartThree.setVisibility(View.VISIBLE);
                heartFour.setVisibility(View.GONE);
                heartFive.setVisibility(View.GONE);
                if (quality == 3) {
                    heartOne.setImageResource(2131231855);
                    heartTwo.setImageResource(2131231855);
                    heartThree.setImageResource(2131231855);
                } else if (quality == 2) {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231855);
                    heartThree.setImageResource(2131231855);
                } else if (quality == 1) {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231148);
                    heartThree.setImageResource(2131231855);
                } else {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231148);
                    heartThree.setImageResource(2131231148);
                }
                break;
            case 2:
                heartOne.setVisibility(View.VISIBLE);
                heartTwo.setVisibility(View.VISIBLE);
                heartThree.setVisibility(View.GONE);
                heartFour.setVisibility(View.GONE);
                heartFive.setVisibility(View.GONE);
                if (quality == 2) {
                    heartOne.setImageResource(2131231855);
                    heartTwo.setImageResource(2131231855);
                } else if (quality == 1) {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231855);
                } else {
                    heartOne.setImageResource(2131231148);
                    heartTwo.setImageResource(2131231148);
                }
                break;
            case 1:
                heartOne.setVisibility(View.VISIBLE);
                heartTwo.setVisibility(View.GONE);
                heartThree.setVisibility(View.GONE);
                heartFour.setVisibility(View.GONE);
                heartFive.setVisibility(View.GONE);
                if (quality == 1) {
                    heartOne.setImageResource(2131231855);
                } else {
                    heartOne.setImageResource(2131231148);
                }
                break;
            case 0:
                heartOne.setVisibility(View.GONE);
                heartTwo.setVisibility(View.GONE);
                heartThree.setVisibility(View.GONE);
                heartFour.setVisibility(View.GONE);
                heartFive.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        LogUtil.log_I("kmp", "stemReplay");
    }

    /**
     * Requests the secret key used when results are submitted; EvaluationSignKeyCallback handles
     * the reply.
     */
    private void requestSecretKey() {
        String TEST = "https://service.app.example/api/common/secretkey";
        HttpUtils.getJson(this, MD5Bean.class, TEST, null, User.getToken(), new EvaluationSignKeyCallback(this));
    }

    /**
     * meterInfo is either a word or its digit, and each pair shares one layout. Below a score of
     * 1, levels 1 and 2 offer only a retry; levels 3 to 5 show both retry and next with a spacer
     * between them. From a score of 1, only next is shown. "interrupt"/"6" and any other value,
     * including an empty string, show a recording-failed layout. For example ("3", 0.5) gives the
     * title "表现+3分" with retry and next.
     */
    void showResultDialog(String meterInfo, final double score) {
        View dialogView = LayoutInflater.from(this).inflate(2131558635, null);
        resultIcon = (ImageView) dialogView.findViewById(2131362197);
        retryButton = (Button) dialogView.findViewById(2131362200);
        nextButton = (Button) dialogView.findViewById(2131362199);
        resultSpacer = (Space) dialogView.findViewById(2131362201);
        resultPlayButton = (ImageView) dialogView.findViewById(2131363437);
        resultTitle = (TextView) dialogView.findViewById(2131362196);
        resultHint = (TextView) dialogView.findViewById(2131362198);
        switch (meterInfo) {
            case "Poor":
            case "1":
                resultIcon.setImageResource(2131231097);
                resultPlayButton.setVisibility(View.VISIBLE);
                if (meterInfo.equals("Poor")) {
                    resultTitle.setText("加油");
                } else {
                    resultTitle.setText("表现+" + meterInfo + "分");
                }
                if (score < 1) {
                    resultHint.setVisibility(View.VISIBLE);
                    resultHint.setText("再答一次，成绩也许会更棒哦");
                    retryButton.setVisibility(View.VISIBLE);
                    retryButton.setText("再答一次");
                    nextButton.setVisibility(View.GONE);
                    resultSpacer.setVisibility(View.GONE);
                } else {
                    resultHint.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    resultSpacer.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }

                break;
            case "Average":
            case "2":
                resultIcon.setImageResource(2131231097);
                resultPlayButton.setVisibility(View.VISIBLE);
                if (meterInfo.equals("Average")) {
                    resultTitle.setText(meterInfo);
                } else {
                    resultTitle.setText("表现+" + meterInfo + "分");
                }
                if (score < 1) {
                    resultHint.setVisibility(View.VISIBLE);
                    resultHint.setText("再答一次，成绩也许会更棒哦");
                    retryButton.setVisibility(View.VISIBLE);
                    retryButton.setText("再答一次");
                    nextButton.setVisibility(View.GONE);
                    resultSpacer.setVisibility(View.GONE);
                } else {
                    resultHint.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    resultSpacer.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }
                break;
            case "Good":
            case "3":
                resultIcon.setImageResource(2131231263);
                resultPlayButton.setVisibility(View.VISIBLE);
                if (meterInfo.equals("Good")) {
                    resultTitle.setText(meterInfo);
                } else {
                    resultTitle.setText("表现+" + meterInfo + "分");
                }
                if (score < 1) {
                    resultHint.setVisibility(View.GONE);
                    retryButton.setText("再答一次");
                    retryButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    resultSpacer.setVisibility(View.VISIBLE);
                } else {
                    resultHint.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    resultSpacer.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }

                break;
            case "Great":
            case "4":
                resultIcon.setImageResource(2131231263);
                resultPlayButton.setVisibility(View.VISIBLE);
                if (meterInfo.equals("Great")) {
                    resultTitle.setText(meterInfo);
                } else {
                    resultTitle.setText("表现+" + meterInfo + "分");
                }
                if (score < 1) {
                    resultHint.setVisibility(View.GONE);
                    retryButton.setText("再答一次");
                    retryButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    resultSpacer.setVisibility(View.VISIBLE);
                } else {
                    resultHint.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    resultSpacer.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }
                break;
            case "Fantastic":
            case "5":
                resultIcon.setImageResource(2131231263);
                resultPlayButton.setVisibility(View.VISIBLE);
                if (meterInfo.equals("Fantastic")) {
                    resultTitle.setText(meterInfo);
                } else {
                    resultTitle.setText("表现+" + meterInfo + "分");
                }
                if (score < 1) {
                    resultHint.setVisibility(View.GONE);
                    retryButton.setText("再答一次");
                    retryButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    resultSpacer.setVisibility(View.VISIBLE);
                } else {
                    resultHint.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    resultSpacer.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }
                break;
            case "interrupt":
            case "6":
                resultPlayButton.setVisibility(View.GONE);
                resultIcon.setImageResource(2131231999);
                resultTitle.setText("录音失败");
                resultHint.setVisibility(View.VISIBLE);
                resultHint.setText("录音被打断，请重新录制");
                retryButton.setText("重新录制");
                nextButton.setVisibility(View.GONE);
                resultSpacer.setVisibility(View.GONE);
                break;
            default:
                resultPlayButton.setVisibility(View.GONE);
                resultIcon.setImageResource(2131231999);
                resultTitle.setText("录音失败");
                resultHint.setVisibility(View.VISIBLE);
                resultHint.setText("我们无法听到您的声音，请再大点声，或检查下您的设备录音功能是否正常");
                retryButton.setText("重新录制");
                nextButton.setVisibility(View.GONE);
                resultSpacer.setVisibility(View.GONE);
                break;
        }
        resultDialog = new DialogLoader.Builder(LessonVoiceEvaluationActivity.this).style(2131951848).
                canTouchout(false).view(dialogView).build();
        resultDialog.show();
        resultDialog.setOnKeyListener(new VoiceEvaluationDialogKeyListener(LessonVoiceEvaluationActivity.this));
        // Next closes the dialog, stops any playback of the recording and plays the answer clip,
        // which also advances to the next question.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                resultDialog.dismiss();
                isPlayingRecord = false;
                stopPlayRecord();
                playAnswerAudio();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Retry restores the ready-to-answer state on the same question without advancing
        // currentIndex.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                voiceEvaluationPlayIcon.setVisibility(View.VISIBLE);
                voiceEvaluationShrink.startRippleAnimation();
                voiceEvaluationShrink.setVisibility(View.VISIBLE);
                voiceEvaluationPlayStatus.setText("点击回答");
                voiceEvaluationPlayStatus.setEnabled(true);
                answerReady = true;
                isRecorded = false;
                resultDialog.dismiss();
                isPlayingRecord = false;
                stopPlayRecord();
                trackReRecord();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Toggles playback of the user's recording based on isPlayingVoice.
        resultPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (!isPlayingVoice) {
                    startPlayRecord();
                } else {
                    stopPlayRecord();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Resets the mic-busy dialog to its waiting state each time and cancels any running record
     * timer. The grab button shows a 3-second progress and disables itself; after 3000 ms
     * VoiceEvalEnableRunnable runs.
     */
    private void showMicBusyDialog() {
        if (grabDialog == null) {
            View dialogView = getLayoutInflater().inflate(2131558607, null);
            grabRipple = (RippleBackground) dialogView.findViewById(2131362362);
            grabProgress = (CustomCircleProgressBar) dialogView.findViewById(2131362361);
            grabStatus = (TextView) dialogView.findViewById(2131362363);
            grabButton = (ImageView) dialogView.findViewById(2131362360);

            grabDialog = new DialogLoader.Builder(LessonVoiceEvaluationActivity.this).style(2131951848).
                    canTouchout(false).view(dialogView).build();
        }

        grabRipple.setVisibility(View.VISIBLE);
        grabRipple.startRippleAnimation();
        grabStatus.setText("麦克风在其他小朋友手里，快去抢回来吧！");
        voiceEvaluationPlayStatus.setText("等待录音");
        grabProgress.stopAnimation();
        grabProgress.setVisibility(View.INVISIBLE);
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        if (!grabDialog.isShowing()) {
            grabDialog.show();
        }
        grabDialog.setOnKeyListener(new VoiceEvalKeyListener(LessonVoiceEvaluationActivity.this));
        grabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                grabRipple.stopRippleAnimation();
                grabRipple.setVisibility(View.INVISIBLE);
                grabProgress.setVisibility(View.VISIBLE);
                grabStatus.setText("抢麦中");
                grabProgress.startAnimation(100, 3000);
                grabButton.setEnabled(false);
                trackMicContend();
                new Handler().postDelayed(new VoiceEvalEnableRunnable(LessonVoiceEvaluationActivity.this), 3000L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Requests the record permission when it is missing. The request is asynchronous, so the same
     * click goes on to check the network and call startRecording. The recording UI switches, and
     * the mic-busy dialog closes, only when startRecording returns true.
     */
    final void onRecordClick() {
        if (ContextCompat.checkSelfPermission(LessonVoiceEvaluationActivity.this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            //没有权限,申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
        if (!BaseActivity.isNetworkAvailable(LessonVoiceEvaluationActivity.this)) {
            ToastUtil.show(this, "网络连接已断开", Toast.LENGTH_SHORT);
        } else {
            if (startRecording()) {
                voiceEvaluationShrink.stopRippleAnimation();
                voiceEvaluationShrink.setVisibility(View.GONE);
                voiceEvaluationHalf.startRippleAnimation();
                voiceEvaluationHalf.setVisibility(View.VISIBLE);
                Glide.with(LessonVoiceEvaluationActivity.this).load(Integer.valueOf(2131231337)).into(voiceEvaluationDumpty);
                dismissMicBusyDialog();
            }
        }
    }

    /**
     * Safe to call when the dialog was never built or is already hidden.
     */
    private void dismissMicBusyDialog() {
        if (grabDialog != null && grabDialog.isShowing()) {
            grabDialog.dismiss();
        }
    }

    /**
     * Starts the core recording and marks the user as speaking. A new record timer and shrink
     * animation are built only when no timer exists. A 40 s limit gives a 40000 ms timer and an
     * 80000 ms animation. Any exception shows a toast, with a specific message for "audio_exist",
     * and returns false so the caller leaves the UI unchanged.
     */
    private boolean startRecording() {
        recordFailCount = 0;
        try {
            prepareRecordParams();
            answerReady = false;
            isSpeaking = true;
            if (recordTimer == null) {
                int maxTime;
                if (lengthLevel == 1) {
                    maxTime = 40;
                } else {
                    maxTime = 60;
                }
                recordTimer = new VoiceEvaluationCountDownTimer2(LessonVoiceEvaluationActivity.this, maxTime * 1000, 1000L);
                recordTimer.start();
                animateProgressShrink(maxTime * 2 * 1000);
            }
            return true;
        } catch (Exception e) {
            LogUtil.log_I("kmp", "e:" + e);
            e.printStackTrace();
            if ("audio_exist".equals(e.getMessage())) {
                ToastUtil.show(this, "AudioRecord已被占用,请重试", Toast.LENGTH_SHORT);
            } else {
                ToastUtil.show(this, "录制初始化失败,请重试", Toast.LENGTH_SHORT);
            }
            return false;
        }
    }

    /**
     * The extra 50 ms runs the gap just past the package interval: 2000 ms becomes a 2050 ms timer
     * ticking each second.
     */
    private void initEvaluationTimer() {
        evaluationTimer = new VoiceEvaluationCountDownTimer(LessonVoiceEvaluationActivity.this, (intervalMs + 50), 1000L);
    }

    /**
     * Shows the question number, then binds to the started player service; onServiceConnected
     * continues the flow. A failed bind is reported by toast and log. It also sends the
     * evaluation-start analytics event with the package counts.
     */
    final void bindPlayerService() {
        int showIndex = currentIndex + 1;
        if (showIndex > totalCount) {
            showIndex = totalCount;
        }
        voiceEvaluationNumber.setText(showIndex + "/" + totalCount);
        serviceIntent = new Intent(LessonVoiceEvaluationActivity.this, AudioPlayerService.class);
        bindSuccess = bindService(serviceIntent, this, 0);
        if (!bindSuccess) {
            ToastUtil.show(this, "bindService 失败", Toast.LENGTH_SHORT);
            submitLogToAliyun(TimerUtil.getTime() + "bindService 失败");
        }

        SensorDataUtil.getInstance().sensorStartEvaluation("" + courseId, SensorBean.getInstance().getCourseName(),
                "" + SensorBean.getInstance().getClassesID(), SensorBean.getInstance().getClassesName(), "" + SensorBean.getInstance().getLessonID(), SensorBean.getInstance().getLessonName(),
                totalCount, showIndex, "" + evaluationId, packageName, stemCount, replayCount, SensorBean.getInstance().getCount(), progressFrequency);
    }

    /**
     * Every recording uses the picture-exam core type; prepareRecordParams sets it again before
     * each start.
     */
    protected void initCoreType() {
        coreType = CoreType.en_pict_exam;

    }

    /**
     * Reads the questions and package settings, sorts the questions, and picks the stem count from
     * SPUtil or the package. It then draws the hearts, resolves the progress index, and builds the
     * gap timer. initEvaluationTimer runs last, so the gap timer does not exist while
     * onEvaluationsLoaded runs.
     */
    void onPackageLoaded(LessonPackageBean bean) {
        evaluations = bean.getData().getEvaluationPackage().getEvaluations();
        // Questions are played in the order set by EvaluationLevelComparator.
        Collections.sort(evaluations, new EvaluationLevelComparator(this));
        packageName = bean.getData().getEvaluationPackage().getName();
        voiceEvaluationTitle.setText(packageName);
        replayCount = bean.getData().getEvaluationPackage().getReplayCount();
        progressFrequency = bean.getData().getEvaluationPackage().getProgressFrequency();
        // The interval arrives in seconds and is truncated to whole milliseconds by the int cast.
        intervalMs = (int) (bean.getData().getEvaluationPackage().getIntervalTime() * 1000);
        int savedStemCount = (Integer) SPUtil.get(lastKey, AppConstants.invalidValue);
        // A stored count of zero or more takes priority over the package's replay count. It is
        // keyed by lesson record, element record, attempt count and user name (lastKey).
        if (savedStemCount >= 0) {
            stemCount = savedStemCount;
        } else {
            stemCount = bean.getData().getEvaluationPackage().getReplayCount();
        }
        // The replay count sets how many hearts are visible, and the stem count how many of them
        // are marked.
        showHearts(replayCount, stemCount);
        onEvaluationsLoaded(evaluations);
        initEvaluationTimer();
    }

    /**
     * Uses the locally saved index when it lies in [minProgress, totalCount); with 5 questions, a
     * saved 2 resumes at question 3, and a saved 5 or none asks the server through
     * requestProgress2. With a usable index, mid-question it first reports progress to the server;
     * otherwise it binds the player directly.
     */
    private void onEvaluationsLoaded(List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> result1) {
        totalCount = result1.size();
        int record = SPUtil.getInt(progressKey, AppConstants.invalidValue);
        isRecorded = SPUtil.getBoolean(recordedKey);
        LogUtil.log_I("kmp", "isRecorded:" + isRecorded);
        LogUtil.log_I("kmp", "evaluation_progress:" + record + "/" + progressKey);
        if (record != AppConstants.invalidValue && record < totalCount && record >= minProgress) {
            currentIndex = record;
            if (inQuestion) {
                submitProgressThenLoad(result1);
            } else {
                bindPlayerService();
            }
        } else {
            requestProgress2();
        }
        SensorBean.getInstance().setTotalReplayCount(replayCount);
        SensorBean.getInstance().setProgressFrequency(progressFrequency);
    }

    /**
     * Fetches the server progress and passes the question list to VoiceEvaluationCallback along
     * with the response.
     */
    private void submitProgressThenLoad(List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> list) {
        HttpUtils.getString(this, "https://service.app.example/api/elementrecord/progress/" + elementRecordId, null,
                User.getToken(), new VoiceEvaluationCallback(this, list));
    }

    /**
     * Progress request started from initView; the reply is parsed as LessonIndexBean.
     */
    private void requestProgress() {
        HttpUtils.getJson(LessonVoiceEvaluationActivity.this,
                LessonIndexBean.class, "https://service.app.example/api/elementrecord/progress/" + elementRecordId, null,
                User.getToken(), new LessonVoiceEvaluationCallback(this));
    }

    /**
     * Same progress endpoint as a plain string, used when no usable local index exists.
     */
    private void requestProgress2() {
        HttpUtils.getString(LessonVoiceEvaluationActivity.this, "https://service.app.example/api/elementrecord/progress/" + elementRecordId,
                null, User.getToken(), new LessonVoiceEvaluationCallback2(this));
    }

    /**
     * Reads result.details.fluency.score × 25 as the fluency, so 3.2 becomes 80. It collects each
     * keyword's hit count and word, fixes integrity at 0, and reads audioUrl. The hit rate is the
     * share of keywords with at least one hit, rounded to two decimals: 3 of 4 gives 0.75. A
     * parsing failure returns before any scoring.
     */
    private void parseKeywordResult() {
        String resultText = jsonResult.getJsonText();
        voiceKeyResult = new VoiceKeyResult();
        double keywordCount;
        double hitCount;
        try {
            JSONObject resultJson = NBSJSONObjectInstrumentation.init(resultText);
            double fluency = resultJson.getJSONObject("result").getJSONObject("details").getJSONObject("fluency")
                    .getDouble("score") * 25.0;
            JSONArray itemArray = resultJson.getJSONObject("result").getJSONObject("details").getJSONObject("keywords")
                    .getJSONArray("item_info");
            List<HitsInfo> hitsInfos = new ArrayList<>();
            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject item = itemArray.getJSONObject(i);
                HitsInfo info = new HitsInfo();
                info.setHits(item.getInt("hits"));
                info.setWords(item.getString("char"));
                hitsInfos.add(info);
            }
            voiceKeyResult.setListHitWorldInfos(hitsInfos);
            voiceKeyResult.setFluency((int) fluency);
            voiceKeyResult.setIntegrity(0);
            String audioUrl = resultJson.getString("audioUrl");
            voiceKeyResult.setAudioUrl(audioUrl);
            keywordCount = hitsInfos.size();
            hitCount = 0.0;
            for (int i = 0; i < hitsInfos.size(); i++) {
                if (hitsInfos.get(i).getHits() >= 1) {
                    hitCount += 1.0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            double hitRate = Utils.getTwoDecimal(hitCount / keywordCount);
            LogUtil.log_I("kmp", "hitrate1:" + hitRate);
            voiceKeyResult.setFull_hitrate(hitRate);
            calculateScore(voiceKeyResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Weighted total of hit rate, fluency and integrity mapped to a 2..5 level
    private int calculateScore(VoiceKeyResult result) {
        // With hit rate 0.75 and weight 0.5, round(37.5) gives 38; fluency 80 × 0.5 adds 40, and
        // integrity adds 0, for a total of 78. That falls in [75, 85) and gives level 4. A total
        // of 85 or more is level 5, 60 to below 75 is level 3, and anything lower is level 2.
        double hitRate = result.getFull_hitrate();
        int integrity = result.getIntegrity();
        int fluency = result.getFluency();
        LogUtil.log_I("kmp", hitRate + ":" + integrity + ":" + fluency);
        double hitScore = Utils.getTwoDecimal(Math.round(hitRate * 100.0 * hitRateWeight));
        double fluencyPart = Utils.getTwoDecimal(Math.round(fluency * fluencyWeight));
        double integrityPart = Utils.getTwoDecimal(integrity * integrityWeight);
        LogUtil.log_I("kmp", "---命中得分" + hitScore + ",流利度:" + fluencyPart);
        double totalScore = Utils.getTwoDecimal(hitScore + fluencyPart + integrityPart);
        int level;
        if (totalScore >= 85.0) {
            level = 5;
        } else if (totalScore >= 75.0 && totalScore < 85.0) {
            level = 4;
        } else if (totalScore >= 60.0 && totalScore < 75.0) {
            level = 3;
        } else {
            level = 2;
        }
        saveResult(result, level, integrityPart, (int) fluencyPart, hitScore, totalScore);
        return level;
    }

    /**
     * Maps the level to a grade and logs the breakdown. It joins hit words with "|", so hits on
     * "cat" and "dog" give "cat|dog". A score of 0 or less clears isRecorded and shows the failed
     * dialog through the empty-meter branch. The first positive score is submitted and cached for
     * a resend.
     */
    private void saveResult(VoiceKeyResult result, int level, double integrityPart, int fluencyPart, double hitScore, double score) {
        String grade;
        if (level >= 5) {
            grade = "优";
        } else if (level == 4) {
            grade = "良";
        } else if (level == 3) {
            grade = "中";
        } else if (level == 2) {
            grade = "差";
        } else {
            grade = "";
        }
        String scoreDetail = "总分:" + grade + "(分数:" + score + ")\n";
        scoreDetail = scoreDetail + "完整(驰声分数x" + integrityWeight + "):" + integrityPart + "(驰声分数:"
                + result.getIntegrity() + ")\n";
        scoreDetail = scoreDetail + "流利(驰声分数x" + fluencyWeight + "):" + fluencyPart + "(驰声分数:"
                + result.getFluency() + ")\n";
        scoreDetail = scoreDetail + "命中分(词命中比例x" + hitRateWeight + "):" + hitScore + "\n";
        LogUtil.log_I("kmp", "总分:" + grade + "(分数:" + score + ")");
        LogUtil.log_I("kmp", "命中(驰声分数x" + hitRateWeight + "):" + hitScore);
        LogUtil.log_I("kmp", "流利(驰声分数x" + fluencyWeight + "):" + fluencyPart + "(驰声分数:"
                + result.getFluency() + ")");
        try {
            int integrity = voiceKeyResult.getIntegrity();
            int fluency = voiceKeyResult.getFluency();
            String hitWord = "";
            try {
                if (voiceKeyResult.getListHitWorldInfos() != null && voiceKeyResult.getListHitWorldInfos().size() > 0) {
                    for (int i = 0; i < voiceKeyResult.getListHitWorldInfos().size(); i++) {
                        if (((HitsInfo) voiceKeyResult.getListHitWorldInfos().get(i)).getHits() >= 1) {
                            hitWord = hitWord + ((HitsInfo) voiceKeyResult.getListHitWorldInfos().get(i)).getWords() + "|";
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The trailing "|" is removed only when at least one word was appended.
            if (!TextUtils.isEmpty(hitWord) || hitWord.length() > 0) {
                hitWord = hitWord.substring(0, hitWord.length() - 1);
            }
            LogUtil.log_I("kmp", "hitWord:" + hitWord);
            double hitRate = voiceKeyResult.getFull_hitrate();
            String audioUrl = voiceKeyResult.getAudioUrl();
            String detail = jsonResult.getJsonText();
            if (score <= 0.0) {
                isRecorded = false;
                if (loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                showResultDialog("", 0.0);
            } else if (!resultSaved) {
                submitRecord(score, integrity, fluency, hitRate, hitWord, audioUrl, detail);
                resultSaved = true;
                finalScore = score;
                integrityScore = integrity;
                fullHitRate = hitRate;
                fluencyScore = fluency;
                hitWords = hitWord;
                answerAudioUrl = audioUrl;
                lanvatiaDetail = detail;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the PUT body: the element record id, the 1-based question number, an MD5 secretKey of
     * secretSeed plus elementRecordId, and a one-entry evaluationRecordList for the current
     * question. It reads evaluations at currentIndex, so it must run before playAnswerAudio
     * advances the index.
     */
    private void submitRecord(double score, int integrity, int fluency, double fullHitRate, String hitWords, String answerAudioUrl, String lanvatiaDetail) {
        trackProgress(repeatCount);
        Map<String, Object> params = new HashMap<>();
        //整个评测set元素id
        params.put("id", elementRecordId);
        params.put("rightCount", 0);
        params.put("evaluationcurrent", currentIndex + 1);
        String sha1 = MD5Util.MD5Encode(secretSeed + elementRecordId, "UTF-8");
        params.put("secretKey", sha1);
        CoreService.getInstance().getSdkVersion();
        JSONArray paramsArray = new JSONArray();
        Map evaluationMap = new HashMap();
        evaluationMap.put("evaluationId", evaluations.get(currentIndex).getId());
        evaluationMap.put("score", score);
        evaluationMap.put("integrity", integrity);
        evaluationMap.put("repeatStatus", repeatCount);
        evaluationMap.put("fluency", fluency);
        evaluationMap.put("hitRate", fullHitRate);
        evaluationMap.put("hitWord", hitWords);
        evaluationMap.put("answerAudioUrl", answerAudioUrl);
        evaluationMap.put("lanvatiaDetail", lanvatiaDetail);
        paramsArray.put(new JSONObject(evaluationMap));
        params.put("evaluationRecordList", paramsArray);
        JSONObject finalRecord = new JSONObject(params);
        LogUtil.log_I("kmp", "submit:" + NBSJSONObjectInstrumentation.toString(finalRecord));
        HttpUtils.putString(LessonVoiceEvaluationActivity.this, "https://service.app.example/api/elementrecord/progress/",
                NBSJSONObjectInstrumentation.toString(finalRecord), User.getToken(), new VoiceEvaluationResultCallback(this));
    }

    // Turns the recorder's "host:.../path" into the playable mp3 address
    void parseRecordFilePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            int colonIndex = path.indexOf(":");
            int slashIndex = path.indexOf("/");
            recordFilePath = "https://" + path.substring(0, colonIndex) + path.substring(slashIndex) + ".mp3";
            LogUtil.log_I("kmp", "RecordFilePath:" + recordFilePath);
        }
    }

    /**
     * Creates the scoring core with the given parameters; engine events go to
     * LessonVoiceEngineListener.
     */
    @Override
    protected void startCore(CoreCreateParam param) {
        LogUtil.log_I("kmp", "coreCreateParam:" + coreService);
        coreService.initCore(this, param, new LessonVoiceEngineListener(this));
    }

    /**
     * The keyframes 1, 0, 0 reach 0 at half the duration and then hold. Since startRecording
     * passes twice the limit, a 40 s limit gives an 80000 ms run and an empty bar after 40 s.
     */
    private void animateProgressShrink(int durationMs) {
        progressShrinkAnimator = ObjectAnimator.ofFloat(voiceEvaluationProgress, "scaleX", 1.0F, 0.0F, 0.0F);
        progressShrinkAnimator.setDuration(durationMs);
        progressShrinkAnimator.setInterpolator(new LinearInterpolator());
        progressShrinkAnimator.setRepeatCount(0);
        progressShrinkAnimator.start();
    }

    /**
     * Keyframes 0, 1, 1 fill the bar at half the duration; onPrepared passes twice the clip
     * length, so a 4000 ms clip fills it at 4000 ms and then holds.
     */
    private void animateProgressGrow(int durationMs) {
        progressGrowAnimator = ObjectAnimator.ofFloat(voiceEvaluationProgress, "scaleX", 0.0F, 1.0F, 1.0F);
        progressGrowAnimator.setDuration(durationMs);
        progressGrowAnimator.setInterpolator(new LinearInterpolator());
        progressGrowAnimator.setRepeatCount(0);
        progressGrowAnimator.start();
    }

    /**
     * Each call replaces the previous stem timer; cancelStemTimer stops only the latest one.
     */
    private void startStemTimer(long duration) {
        stemTimer = new VoiceCountDownTimer(LessonVoiceEvaluationActivity.this, duration, 1000L);
        stemTimer.start();
    }

    /**
     * Clears inQuestion and saves currentIndex. playAnswerAudio has already advanced the index, so
     * a restart resumes at the next question.
     */
    private void startAnswerTimer(long duration) {
        inQuestion = false;
        SPUtil.putInt(progressKey, currentIndex);
        answerTimer = new AnswerCountDownTimer(LessonVoiceEvaluationActivity.this, duration, 1000L);
        answerTimer.start();
    }

    /**
     * Normalises the reference text: lower case, U+FEFF removed, half-width characters. Splitting
     * on single spaces counts the words, and 20 or more selects the 60 s limit, so "i like red
     * apples" (4 words) keeps 40 s. The text is sent twice as language-model entries with answers
     * "1.0" and "2.0", alongside the cleaned "|"-separated keywords. Scoring uses rank 100 with
     * VAD and sound intensity enabled, and results go to VoiceEvaluationListener. The empty-text
     * toasts do not stop the method.
     */
    public void prepareRecordParams() {
        String rightTxt = evaluations.get(currentIndex).getRightTxt();
        LogUtil.i("kmp", "rightTxt:" + rightTxt);
        if (rightTxt == null || rightTxt.length() == 0) {
            ToastUtil.show(this, "录音答案不能为空", Toast.LENGTH_SHORT);
        }
        String keyWord = evaluations.get(currentIndex).getKeyWordTxt().trim();
        LogUtil.i("kmp", "keyWord:" + keyWord);
        if (keyWord == null || keyWord.length() == 0) {
            ToastUtil.show(this, "录音关键词不能为空", Toast.LENGTH_SHORT);
        }
        if (TextUtils.isEmpty(rightTxt)) {
            rightTxt = "";
        }
        String s = rightTxt.toLowerCase();
        if (TextUtils.isEmpty(keyWord)) {
            keyWord = "";
        }
        String s1 = keyWord.toLowerCase();
        String s2 = s.replaceAll("[\\uFEFF]", "");
        String s3 = toHalfWidth(s2);
        int length = s3.split(" ").length;
        if (length >= 20) {
            lengthLevel = 2;
        } else {
            lengthLevel = 1;
        }
        keywords = s1.split("\\|");
        for (String currentCenterWords : keywords) {
            LogUtil.log_I("kmp", "CenterWorlds:" + currentCenterWords);
        }
        coreType = CoreType.en_pict_exam;
        List<LmText> lmText = new ArrayList<>();
        LmText lmText1 = new LmText();
        lmText1.setText(s3);
        lmText1.setAnswer("1.0");
        LmText lmText2 = new LmText();
        lmText2.setText(s3);
        lmText2.setAnswer("2.0");
        lmText.add(lmText1);
        lmText.add(lmText2);
        boolean isVad = isVadLoad;
        refText = new RefText(null, null, lmText, null, null);
        CoreLaunchParam param = new CoreLaunchParam(isOnline, coreType, refText, isVad);
        JSONArray array = new JSONArray();
        for (String keyWorld : keywords) {
            array.put(keyWorld.trim().replaceAll("[\\uFEFF]", ""));
        }
        param.getRequest().setExamKeyWords(array);
        param.getRequest().setRank(Rank.rank100);
        param.toString();
        param.setVadEnable(true);
        param.setSoundIntensityEnable(true);
        coreService.recordStart(LessonVoiceEvaluationActivity.this, engine, -1L, param, new VoiceEvaluationListener(this));
    }

    /**
     * Clears isSpeaking, stops the engine if it is running, and drops the record timer so the next
     * recording builds a new one. It sets the done text unless the activity is finishing, and
     * cancels the shrink animation.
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
        if (progressShrinkAnimator != null) {
            progressShrinkAnimator.cancel();
        }
    }

}
