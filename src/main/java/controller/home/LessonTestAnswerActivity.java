/*
 * Runs a timed listening test: it loads an evaluation package of questions, resumes saved
 * progress, plays each question's stem audio through a bound AudioPlayerService, then lets the
 * learner pick option A, B or C and plays a right or wrong clip. Network results arrive through
 * separate callback classes that receive this activity, and handleEvaluationData then hands the
 * sorted questions to initProgress, which either resumes through startEvaluation or submits final
 * progress. Binding the service leads to onServiceConnected, which starts playQuestion. After
 * that, onCompletion alternates between unlocking the answers when a stem ends and starting the
 * countdown and submitting progress when a feedback clip ends. The question index, question count
 * and remaining replays are static fields, and are also saved in SPUtil under keys built from
 * lessonRecordID, elementRecordID and cacheKeyId.
 */
package controller.home;

import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.AddProgressBean;
import model.Bean.LessonIndexBean;
import model.Bean.LessonPackageBean;
import model.Bean.MD5Bean;
import model.Bean.NoviceGuidanceBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.DialogLoader;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.NoviceGuidanceLoader;
import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import model.Utils.ToastUtil;

import org.json.JSONObject;

/**
 * Activity for one evaluation element. It is the click listener for every answer and replay
 * button, the ServiceConnection for AudioPlayerService, and the PlayerListener that is told when a
 * stem or feedback clip finishes or fails.
 */
@NBSInstrumented
public class LessonTestAnswerActivity extends BaseActivity implements View.OnClickListener, ServiceConnection, MusicPlayer
        .PlayerListener {
    /**
     * Temporary log-upload credentials. logToCloud requests a new token whenever any of the three
     * is empty, and uploads directly only when all three are set.
     */
    protected static String STS_AK;
    protected static String STS_SK;
    protected static String STS_TOKEN;
    /**
     * Lower bound for a saved question index to count as resumable in initProgress.
     */
    static int minIndex = 0;
    /**
     * Static, so the question count and current index are shared by every instance of this
     * activity in the process. audioIndex counts answered questions, so it is also the position of
     * the question on screen, and audioIndex == audioSize means the test is finished.
     */
    static int audioSize = 0;
    static int audioIndex = 0;
    /**
     * Compared with each answer's getName() in onAnswerChosen to find the chosen option.
     */
    private static String optionA = "A";
    private static String optionB = "B";
    private static String optionC = "C";
    /**
     * replayLeft is decremented on each stem replay and saved per user, while replayCount is the
     * package total used to draw the stars. Both default to 2 until a package is loaded.
     */
    private static int replayLeft = 2;
    private static int replayCount = 2;
    /**
     * Progress is submitted after every submitFrequency-th answer and after the last one. The
     * default of 5 is replaced only by a positive package value.
     */
    private static int submitFrequency = 5;
    /**
     * Only AppConstants.typeThree shows the exit button and the pause group and lets the back key
     * open the quit dialog.
     */
    private static int lessonType;
    String TAG = LessonTestAnswerActivity.class.getSimpleName();
    /**
     * Part of every persisted progress, right-count, stemCompleted and replay-count key, together
     * with lessonRecordID and elementRecordID.
     */
    int cacheKeyId;
    /**
     * Read from the intent. elementRecordID is also the id in the progress URL and in the
     * submitted body.
     */
    int lessonRecordID, elementRecordID;
    private int courseID;
    int courseRecordID;
    /**
     * Set to true when a stem starts in playQuestion or finishes in onCompletion, and reset to
     * false when an answer is chosen. onPause saves it, and onServiceConnected uses it to unlock
     * the answers without replaying the stem.
     */
    boolean stemCompleted = false;
    private TextView titleView;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.timer_group)
    LinearLayout timer_group;
    private ImageView stemImage;
    private ImageView questionImage;
    private ImageButton replayButton;
    private TextView progressText;
    @BindView(R.id.lesson_left_iv)
    ImageView lessonTestPause;
    ImageView characterView;
    private LinearLayout answerRowTwo;
    private ImageButton choiceB2;
    private ImageButton choiceA2;
    private ImageView markA2;
    private ImageView lockA2;
    private ImageView markB2;
    private ImageView lockB2;
    private LinearLayout answerRowThree;
    private ImageButton choiceA3;
    private ImageButton choiceB3;
    private ImageButton choiceC3;
    private ImageView markA3;
    private ImageView lockA3;
    private ImageView markB3;
    private ImageView lockB3;
    private ImageView markC3;
    private ImageView lockC3;
    private TextView progressLabel;
    private ImageView optionImageA;
    private ImageView optionImageB;
    private ImageButton choiceNewA;
    private ImageButton choiceNewB;
    private ImageView markNewA;
    private ImageView markNewB;
    private ImageView lockNewA;
    private ImageView lockNewB;
    private LinearLayout answerGroupOne;
    private LinearLayout answerGroupTwo;
    private LinearLayout answerGroupThree;
    private LinearLayout pauseGroup;
    FrameLayout loadingContainer;
    private ImageButton exitButton;
    private ImageView starImage1;
    private ImageView starImage2;
    private ImageView starImage3;
    private ImageView starImage4;
    private ImageView starImage5;
    DialogLoader submitDialog;
    /**
     * Countdown started after each feedback clip except the last one. It is built in
     * createAnswerTimer and is null until a package has been handled.
     */
    CountDownTimer answerTimer;
    private AudioPlayerService audioService;
    private MusicPlayer audioPlayer;
    MediaControllerCompat mediaController;
    private Intent audioServiceIntent;
    private int lessonID;
    private int evaluationID;
    private String cacheDir;
    private List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> evaluationList;
    private List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean.EvaluationAnswersBean> answerList;
    private String evaluationName;
    /**
     * isAnswer tells onCompletion whether the clip that just ended was answer feedback (true) or
     * the stem (false).
     */
    private boolean isAnswer = false;
    /**
     * True only after the stem has finished playing. Replay is refused while it is false, and
     * onResume and the quit dialog resume stem audio only while it is false.
     */
    private boolean canAnswer = false;
    /**
     * Milliseconds. The package value in seconds is multiplied by 1000, and createAnswerTimer adds
     * 50 ms.
     */
    private int intervalTime = 2000;
    private boolean isConnected = false;
    boolean isReplaying = false;
    boolean isStemReady = false;
    /**
     * While the pause dialog is open, onResume does not restart playback.
     */
    private boolean isDialogShowing = false;
    boolean isPaused = false;
    /**
     * Number of correct answers. It is saved after each correct choice and sent with every
     * progress submission.
     */
    int rightCount = 0;
    /**
     * A positive value is treated as a running countdown: onPause and the quit dialog cancel
     * answerTimer, and onResume and the continue button start it again.
     */
    long timerElapsed = 0;
    /**
     * Starts at -1 so the first submission for any index, including 0, goes through.
     */
    int lastSubmittedIndex = -1;
    private TextView dialogTitle;
    private TextView dialogMessage;
    private TextView continueButton;
    private TextView backButton;

    private DialogLoader exitDialog;
    private int certificateLilyCoin;
    private String certificateName;
    private String username;
    /**
     * Server-provided secret. submitProgress hashes it together with elementRecordID.
     */
    String secretKey;
    int elementScore;

    /**
     * Registered on the media controller in onServiceConnected and unregistered in onDestroy.
     */
    private MediaControllerCompat.Callback mediaCallback = new PlaybackStateCallback3(this);

    /**
     * Only onError appends to this builder, and it is never cleared, so each uploaded error log
     * also contains the earlier ones.
     */
    private StringBuilder logBuilder = new StringBuilder();

    /**
     * Requests the element data for evaluationID with the user token. The response goes to
     * LessonTestRequestCallback.
     */
    final void requestData() {
        LogUtil.log_I("cxd", "evaluationID：" + evaluationID);
        HttpUtils.getRetrofit(this, "https://service.school.example/api/elements/" + evaluationID, null, User.getToken
                (), new LessonTestRequestCallback(this));
    }

    /**
     * The timeout dialog appears only when the timed-out lesson is this one, but the answer
     * countdown is cancelled in either case.
     */
    @Override
    protected void courseTimeOut(int courseID, int lessonID, boolean noviceGuide) {
        super.courseTimeOut(courseID, lessonID, noviceGuide);
        if (this.lessonID == lessonID) {
            AppUtil.showLessonTimeOut(this, courseID, noviceGuide);
        }
        if (answerTimer != null) {
            answerTimer.cancel();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Fullscreen and keep-screen-on, so the display does not sleep while stems are playing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams
                .FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_lesson_test_answer_new);
        ButterKnife.bind(this);
        // Local directory prefix. Stem, feedback-audio and image file names from the package are
        // appended to it.
        cacheDir = getCacheDir(this, "element/");
        Intent intent = this.getIntent();
        // Any missing extra falls back to AppConstants.invalidValue.
        lessonID = intent.getIntExtra("lessonID", AppConstants.invalidValue);
        lessonType = intent.getIntExtra("Type", AppConstants.invalidValue);
        evaluationID = intent.getIntExtra("evaluationID", AppConstants.invalidValue);
        courseID = intent.getIntExtra("courseID", AppConstants.invalidValue);
        courseRecordID = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);
        lessonRecordID = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        elementRecordID = intent.getIntExtra("elementRecordID", AppConstants.invalidValue);
        // Adds the user name to the replay-count key, so remaining replays are stored per user.
        // The stemCompleted key does not include it.
        username = (String) SPUtil.get("username", "");
        LogUtil.log_I("cxd", "initView-stemCompleted:" + stemCompleted);
        LogUtil.log_I("cxd", "courseID:" + courseID);
        LogUtil.log_I("cxd", "lessonRecordID:" + lessonRecordID);
        LogUtil.log_I("cxd", "elementRecordID::" + elementRecordID);
        // Requested at start-up so secretKey can be set before submitProgress needs it.
        fetchSecretKey();

        // Hardware volume keys then act on the music stream used for playback.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        answerGroupOne = (LinearLayout) findViewById(R.id.lesson_test_answer_one);
        answerGroupTwo = (LinearLayout) findViewById(R.id.lesson_test_answer_three_new);
        exitButton = (ImageButton) findViewById(R.id.toolbar_back);
        titleView = (TextView) findViewById(R.id.sim_title_text);
        // The exit button stays in the layout but is invisible for other lesson types. onKeyDown
        // checks this visibility before opening the quit dialog.
        if (lessonType != AppConstants.typeThree) {
            exitButton.setVisibility(View.INVISIBLE);
        }
        stemImage = (ImageView) findViewById(R.id.lesson_test_stem_iv);
        questionImage = (ImageView) findViewById(R.id.lesson_test_question_iv);
        replayButton = (ImageButton) findViewById(R.id.lesson_test_replay);
        progressText = (TextView) findViewById(R.id.lesson_test_answer_progress);
        characterView = (ImageView) findViewById(R.id.lesson_test_character);

        answerRowTwo = (LinearLayout) findViewById(R.id.lesson_test_answer_two);
        choiceB2 = (ImageButton) findViewById(R.id.lesson_test_answer2_b);
        choiceA2 = (ImageButton) findViewById(R.id.lesson_test_answer2_a);
        markA2 = (ImageView) findViewById(R.id.lesson_test_answer2_a_mark);
        lockA2 = (ImageView) findViewById(R.id.lesson_test_answer2_a_lock);
        markB2 = (ImageView) findViewById(R.id.lesson_test_answer2_b_mark);
        lockB2 = (ImageView) findViewById(R.id.lesson_test_answer2_b_lock);

        answerRowThree = (LinearLayout) findViewById(R.id.lesson_test_answer_three);
        choiceA3 = (ImageButton) findViewById(R.id.lesson_test_answer3_a);
        choiceB3 = (ImageButton) findViewById(R.id.lesson_test_answer3_b);
        choiceC3 = (ImageButton) findViewById(R.id.lesson_test_answer3_c);
        markA3 = (ImageView) findViewById(R.id.lesson_test_answer3_a_mark);
        lockA3 = (ImageView) findViewById(R.id.lesson_test_answer3_a_lock);
        markB3 = (ImageView) findViewById(R.id.lesson_test_answer3_b_mark);
        lockB3 = (ImageView) findViewById(R.id.lesson_test_answer3_b_lock);
        markC3 = (ImageView) findViewById(R.id.lesson_test_answer3_c_mark);
        lockC3 = (ImageView) findViewById(R.id.lesson_test_answer3_c_lock);

        progressLabel = (TextView) findViewById(R.id.lesson_test_answer_progress_label);

        optionImageA = (ImageView) findViewById(R.id.lesson_test_option_iv_a);
        optionImageB = (ImageView) findViewById(R.id.lesson_test_option_iv_b);

        choiceNewA = (ImageButton) findViewById(R.id.lesson_test_answer2_a2);
        choiceNewB = (ImageButton) findViewById(R.id.lesson_test_answer2_b2);
        markNewA = (ImageView) findViewById(R.id.lesson_test_answer_new_a_mark);
        markNewB = (ImageView) findViewById(R.id.lesson_test_answer_new_b_mark);
        lockNewA = (ImageView) findViewById(R.id.lesson_test_answer_new_a_lock);
        lockNewB = (ImageView) findViewById(R.id.lesson_test_answer_new_b_lock);

        answerGroupThree = (LinearLayout) findViewById(R.id.lesson_test_answer_two_new);
        pauseGroup = (LinearLayout) findViewById(R.id.lesson_test_pause);
        loadingContainer = (FrameLayout) findViewById(R.id.loading_container_in_dialog);

        starImage1 = (ImageView) findViewById(R.id.star_image_1);
        starImage2 = (ImageView) findViewById(R.id.star_image_2);
        starImage3 = (ImageView) findViewById(R.id.star_image_3);
        starImage4 = (ImageView) findViewById(R.id.star_image_4);
        starImage5 = (ImageView) findViewById(R.id.star_image_5);


        // Starts the progress request that leads to handleEvaluationData and initProgress.
        loadLessonProgress();

        // The success dialog is built once here and shown by submitProgress when the last question
        // has been answered.
        initSubmitDialog();

        // typeThree uses the pause group and hides the separate pause icon. Other types do the
        // reverse.
        if (lessonType == AppConstants.typeThree) {
            pauseGroup.setVisibility(View.VISIBLE);
            lessonTestPause.setVisibility(View.GONE);
        } else {
            pauseGroup.setVisibility(View.GONE);
            lessonTestPause.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void logout() {
        super.logout();
        if (mediaController != null) {
            mediaController.getTransportControls().pause();
        }
        if (audioPlayer != null) {
            audioPlayer.setDataSource(null);
        }
        if (answerTimer != null) {
            answerTimer.cancel();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each answer button first disables the other options in its row so a second tap cannot
        // register. onAnswerChosen then locks every option.
        switch (v.getId()) {

            case R.id.lesson_test_answer2_a:
                choiceB2.setEnabled(false);
                onAnswerChosen(markA2, optionA);
                break;
            case R.id.lesson_test_answer2_b:
                choiceA2.setEnabled(false);
                onAnswerChosen(markB2, optionB);
                break;
            case R.id.lesson_test_answer3_a:
                choiceB3.setEnabled(false);
                choiceC3.setEnabled(false);

                onAnswerChosen(markA3, optionA);
                break;
            case R.id.lesson_test_answer3_b:
                choiceA3.setEnabled(false);
                choiceC3.setEnabled(false);
                onAnswerChosen(markB3, optionB);

                break;
            case R.id.lesson_test_answer3_c:
                choiceA3.setEnabled(false);
                choiceB3.setEnabled(false);

                onAnswerChosen(markC3, optionC);
                break;
            // For picture questions, tapping the picture or its button chooses the same option.
            case R.id.lesson_test_option_iv_a:
            case R.id.lesson_test_answer2_a2:
                choiceNewB.setEnabled(false);
                optionImageB.setClickable(false);
                onAnswerChosen(markNewA, optionA);
                break;
            case R.id.lesson_test_option_iv_b:
            case R.id.lesson_test_answer2_b2:
                choiceNewA.setEnabled(false);
                optionImageA.setClickable(false);
                onAnswerChosen(markNewB, optionB);
                break;
            // Replay works only after the stem has finished. For example, with replayCount 2 and
            // replayLeft 2, a tap locks the answers, drops replayLeft to 1, replays the stem and
            // redraws one empty and one full star. At 0 only a toast is shown, but the analytics
            // event, star redraw and save still run.
            case R.id.lesson_test_replay:
                if (canAnswer) {
                    if (replayLeft > 0) {
                        lockAnswers();
                        replayLeft--;
                        playQuestion();
                    } else {
                        ToastUtil.show(this, "您的次数已用完", Toast.LENGTH_SHORT);
                    }
                    SensorBean.getInstance().setCurrentReplayCount(replayLeft);
                    SensorDataUtil.getInstance().sensorReWatchEvaluation(SensorBean.getInstance().getCourseID() + "",
                            SensorBean.getInstance().getCourseName(), SensorBean.getInstance().getClassesID() + "",
                            SensorBean.getInstance().getClassesName(), SensorBean.getInstance().getLessonID() + "",
                            SensorBean.getInstance().getLessonName(), audioSize, audioIndex + 1, evaluationID + "",
                            evaluationName, replayLeft, replayCount);
                    updateStarImages(replayCount, replayLeft);
                    // Saves the remaining replays under the per-user key so handleEvaluationData
                    // restores them after a restart.
                    if (replayLeft >= 0) {
                        SPUtil.put(String.valueOf(lessonRecordID) + String.valueOf(elementRecordID) + String
                                .valueOf(cacheKeyId) + username + "stem_count", replayLeft);
                    }
                } else {
                    // Tapping replay before the stem has finished only shows a toast.
                    ToastUtil.show(this, "题干录音播放完成后才能重播", Toast.LENGTH_SHORT);
                }

                break;
            case R.id.toolbar_back:
                showQuitDialog();

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        StringBuilder logBuilder = new StringBuilder();
        try {
            // Late completions after the activity has begun closing are ignored.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (characterView != null) {
                Glide.with(this).load(R.drawable.character).into(characterView);
            }
            isReplaying = false;
            // setAnswersEnabled(true) runs before the branch, so the feedback branch must call
            // lockAnswers to disable the options again.
            setAnswersEnabled(true);
            logBuilder.append("----onCompletion():");
            logBuilder.append("isAnswer:").append(isAnswer);
            if (!isAnswer) {
                unlockAnswers();
                logBuilder.append(",stemCompleted:").append(stemCompleted);
                stemCompleted = true;
                canAnswer = true;
                isStemReady = false;
                LogUtil.log_I("cxd", "stemCompleted:" + stemCompleted);
            } else {
                lockAnswers();
                logBuilder.append(",LessonTestAnswerString").append(logBuilder);
                // Once every question is answered, no countdown is started. Otherwise the existing
                // timer is reused, or created if handleEvaluationData has not built one yet.
                if (audioIndex >= audioSize && audioIndex > 0) {
                    if (answerTimer != null) {
                        answerTimer.cancel();
                    }
                } else {
                    if (answerTimer != null) {
                        answerTimer.start();
                    } else {
                        createAnswerTimer();
                        answerTimer.start();
                    }
                }
                logBuilder.append(",audio_Index:").append(audioIndex).append(",audio_size").append(audioSize);
                if (audioIndex == audioSize && audioIndex > 0) {
                    submitProgress();
                } else if (audioIndex != audioSize && audioIndex % submitFrequency == 0 && audioIndex > 0) {
                    submitProgress();
                }
            }
        } finally {
            logToCloud(logBuilder.toString());
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaController != null) {
            mediaController.unregisterCallback(mediaCallback);
        }
        if (isConnected) {
            unbindService(this);
        }
        if (audioServiceIntent != null) {
            stopService(audioServiceIntent);
        }
        if (audioPlayer != null) {
            audioPlayer = null;
        }
        Glide.get(this).clearMemory();
        LogUtil.destoryAliyunLOG();
        super.onDestroy();
    }

    @Override
    public void onError(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            logBuilder.append("----onError():").append("what:").append(what).append(",extra:").append(extra);
        } finally {
            logToCloud(logBuilder.toString());
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        //加载进度
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonTestAnswerActivity.class.getName());
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (audioService != null) {
                    audioService.getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager
                            .ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (audioService != null) {
                    audioService.getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager
                            .ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                if (lessonType == AppConstants.typeThree) {
                    if (exitButton.getVisibility() == View.VISIBLE) {
                        showQuitDialog();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SPUtil.put(String.valueOf(lessonRecordID) + String.valueOf(elementRecordID) + String.valueOf(cacheKeyId) +
                "stemCompleted", stemCompleted);
        if (mediaController != null) {
            mediaController.getTransportControls().pause();
        }
        if (timerElapsed > 0) {
            answerTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonTestAnswerActivity.class.getName());
        super.onResume();
        LogUtil.log_I("cxd", "controllerCompat:" + mediaController);
        if (mediaController != null && !canAnswer && !isDialogShowing && !isPaused) {
            mediaController.getTransportControls().play();
        }
        if (timerElapsed > 0) {
            answerTimer.start();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Binders other than AudioPlayerService.LocalBinder are ignored, which leaves
        // audioService, audioPlayer and mediaController unset.
        if (iBinder instanceof AudioPlayerService.LocalBinder) {
            // Takes the player and media session from the service, listens for playback events,
            // then either restores the current question without audio or starts its stem.
            try {
                audioService = ((AudioPlayerService.LocalBinder) iBinder).getService();
                audioPlayer = audioService.getMediaManager();
                audioPlayer.setListener(this);
                mediaController = new MediaControllerCompat(this, audioService.getMediaSession()
                        .getSessionToken());
                mediaController.registerCallback(mediaCallback);
                LogUtil.log_I("cxd", "ServiceConnected-stemCompleted:" + stemCompleted);
                // When the stem had already been heard, the question's images are reloaded and the
                // answers unlocked, with no replay. If the package has not arrived yet, nothing
                // more is done.
                if (stemCompleted) {
                    if (evaluationList == null) {
                        return;
                    }
                    canAnswer = true;
                    if (audioIndex < audioSize) {
                        Glide.with(this).load(R.drawable.character).into(characterView);
                        // For type 1 questions the first two answers supply the picture options.
                        // Each image is given both a local cache path and a remote URL for the
                        // loader.
                        if (evaluationList.get(audioIndex).getType() == 1) {
                            String img_path_a = cacheDir + evaluationList.get(audioIndex).getEvaluationAnswers()
                                    .get(0).getImage();
                            String img_path_b = cacheDir + evaluationList.get(audioIndex).getEvaluationAnswers()
                                    .get(1).getImage();
                            String img_url_a = "http://evaluation.school.example/" + evaluationList.get(audioIndex)
                                    .getEvaluationAnswers().get(0).getImage();
                            String img_url_b = "http://evaluation.school.example/" + evaluationList.get(audioIndex)
                                    .getEvaluationAnswers().get(1).getImage();
                            ImageLoader.getInstance().loadImage(this, optionImageA, R.drawable
                                    .download_default_img, img_path_a, img_url_a);
                            ImageLoader.getInstance().loadImage(this, optionImageB, R.drawable
                                    .download_default_img, img_path_b, img_url_b);
                        } else {
                            String stem_path = cacheDir + evaluationList.get(audioIndex).getStemImage();
                            String stem_url = "http://evaluation.school.example/" + evaluationList.get(audioIndex)
                                    .getStemImage();
                            ImageLoader.getInstance().loadImage(this, stemImage, R.drawable
                                    .download_default_img, stem_path, stem_url);
                        }
                        unlockAnswers();
                        setAnswersEnabled(true);
                    }
                } else {
                    playQuestion();
                }

            } catch (RuntimeException e) {
                e.printStackTrace();
                LogUtil.log_E("cxd", "RemoteException" + e);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        StringBuilder logBuilder = new StringBuilder();
        try {
            logBuilder = logBuilder.append("----onServiceDisconnected():");
            logBuilder = logBuilder.append(componentName.describeContents());
            logBuilder = logBuilder.append(componentName.getShortClassName());
        } finally {
            logToCloud(logBuilder.toString());
        }
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonTestAnswerActivity.class.getName());
        super.onStart();
        audioServiceIntent = new Intent(this, AudioPlayerService.class);
        startService(audioServiceIntent);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume < (maxVolume / 8)) {
                ToastUtil.show(this, "调大音量才能听见哦!", Toast.LENGTH_LONG);
            }
        }

        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonTestAnswerActivity.class.getName());
        super.onStop();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    protected void setListener() {
        super.setListener();
        replayButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        choiceB2.setOnClickListener(this);
        choiceA2.setOnClickListener(this);
        choiceA3.setOnClickListener(this);
        choiceB3.setOnClickListener(this);
        choiceC3.setOnClickListener(this);

        optionImageA.setOnClickListener(this);
        optionImageB.setOnClickListener(this);
        choiceNewA.setOnClickListener(this);
        choiceNewB.setOnClickListener(this);

        lockAnswers();
        // throttleFirst passes the first pause-group tap and ignores further taps for 3 seconds.
        RxView.clicks(pauseGroup).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new LessonTestAnswerConsumer(this));
        NoviceGuidanceLoader.getInstance().setNotifyChanged(new LessonTestGuidanceListener(this));
        RxView.clicks(lessonTestPause).subscribe(new PauseClickConsumer(this));

    }


    /**
     * Fetches the server's saved index for this element record, handled by
     * LessonTestAnswerCallback.
     */
    private void loadLessonProgress() {
        int key = elementRecordID;
        HttpUtils.getJson(this, LessonIndexBean.class, "https://service.school.example/api/elementrecord/progress/" +
                key, null, User.getToken(), new LessonTestAnswerCallback(this));
    }

    /**
     * Same request as loadLessonProgress, but handled by LessonTestAnswerCallback2. initProgress
     * uses it when no usable local index exists.
     */
    private void loadProgressRetry() {
        int key = elementRecordID;
        HttpUtils.getJson(this, LessonIndexBean.class, "https://service.school.example/api/elementrecord/progress/" +
                key, null, User.getToken(), new LessonTestAnswerCallback2(this));
    }

    /**
     * Asks for guidance step 7 on tablets and step 6 otherwise, passed as the step query
     * parameter.
     */
    final void loadNoviceGuidance() {
        int step;
        if (BaseActivity.isPad(this)) {
            step = 7;
        } else {
            step = 6;
        }
        String parameters = "?step=" + step;
        HttpUtils.getJson(this, NoviceGuidanceBean.class,
                "https://service.school.example/api/noviceGuide/typeNoviceGuides" + parameters, null,
                User.getToken(), new NoviceGuidanceCallback3(this));
    }

    /**
     * The response is handled by Md5KeyCallback. secretKey is expected to be set before a
     * submission is hashed.
     */
    private void fetchSecretKey() {
        HttpUtils.getJson(this, MD5Bean.class, "https://service.school.example/api/common/secretkey", null,
                User.getToken(), new Md5KeyCallback(this));
    }

    /**
     * Hides all seven right/wrong marks, and does nothing if any of them has not been found yet.
     */
    final void hideAnswerMarks() {
        if (markA2 == null || markB2 == null || markA3 == null || markB3 == null || markNewA ==
                null || markNewB == null || markC3 == null) {
            return;
        }
        markA2.setVisibility(View.GONE);
        markB2.setVisibility(View.GONE);
        markA3.setVisibility(View.GONE);
        markB3.setVisibility(View.GONE);
        markC3.setVisibility(View.GONE);
        markNewA.setVisibility(View.GONE);
        markNewB.setVisibility(View.GONE);
    }


    /**
     * Shows every lock overlay and disables all inputs, but only when all seven lock views exist.
     */
    private void lockAnswers() {
        if (lockA2 != null && lockB2 != null && lockA3 != null && lockB3 != null && lockC3 !=
                null && lockNewA != null && lockNewB != null) {
            lockA2.setVisibility(View.VISIBLE);
            lockB2.setVisibility(View.VISIBLE);
            lockA3.setVisibility(View.VISIBLE);
            lockB3.setVisibility(View.VISIBLE);
            lockC3.setVisibility(View.VISIBLE);
            lockNewA.setVisibility(View.VISIBLE);
            lockNewB.setVisibility(View.VISIBLE);

            setAnswersEnabled(false);
        } else {
            String logMessage = "----setClickable():false----lock():lesson_test_answer2_a_lock:"
                    + lockA2 + ",lesson_test_answer2_b_lock:" + lockB2 + ",lesson_test_answer3_a_lock:" + lockA3 +
                    ",lesson_test_answer3_b_lock:" + lockB3 + ",lesson_test_answer3_c_lock" + lockC3 +
                    ",lesson_test_answer_new_a_lock" + lockNewA + ",lesson_test_answer_new_b_lock" + lockNewB;
        }
    }

    /**
     * Builds a new confirmation dialog on each call, and pauses both the countdown and the audio
     * while it is open. The back button saves stemCompleted and finishes the activity. The
     * continue button restarts the countdown if it was running, or otherwise resumes stem audio
     * when the stem is unfinished.
     */
    void showQuitDialog() {
        View exitView = LayoutInflater.from(LessonTestAnswerActivity.this).inflate(R.layout.dialog_layout_v2, null);
        dialogTitle = (TextView) exitView.findViewById(R.id.dialog_title);
        dialogTitle.setText("是否放弃测评返回？");
        dialogTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        dialogMessage = (TextView) exitView.findViewById(R.id.dialog_message);
        backButton = (TextView) exitView.findViewById(R.id.dialog_cancel_btn);
        backButton.setText("返回");
        continueButton = (TextView) exitView.findViewById(R.id.dialog_button);
        continueButton.setText("继续测试");
        exitDialog = new DialogLoader.Builder(LessonTestAnswerActivity.this).style(R.style
                .OffLineCacheDialog).canTouchout(false).view(exitView).build();
        dialogMessage.setText("测评题未完成");
        if (timerElapsed > 0) {
            answerTimer.cancel();
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,
                        this);
                SPUtil.put(String.valueOf(lessonRecordID) + String.valueOf(elementRecordID) + String.valueOf
                        (cacheKeyId) + "stemCompleted", stemCompleted);
                if (mediaController != null) {
                    mediaController = null;
                }
                finish();
                exitDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,
                        this);
                if (timerElapsed > 0) {
                    answerTimer.start();
                } else {
                    if (mediaController != null) {
                        if (!canAnswer) {
                            mediaController.getTransportControls().play();
                        }
                    }

                }

                exitDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        if (mediaController != null) {

            mediaController.getTransportControls().pause();
        }

        exitDialog.show();
    }

    /**
     * isDialogShowing stops onResume from restarting audio while this dialog is open. The continue
     * button resumes playback and the blinking character only when isStemReady is set.
     */
    final void showPausedDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.lesson_test_pause_dialog, null);
        TextView pauseContinueButton = (TextView) dialogView.findViewById(R.id
                .end_exit_dialog_continue_btn);
        DialogLoader pausedDialog = new DialogLoader.Builder(this).style(R.style
                .OffLineCacheDialog).canTouchout(false).view(dialogView).build();
        pausedDialog.show();
        isDialogShowing = true;
        pauseContinueButton.setOnClickListener(view -> {
            if (isStemReady) {
                mediaController.getTransportControls().play();
                Glide.with(this).load(R.drawable.character_blink).into(characterView);
            }
            pausedDialog.dismiss();
            isDialogShowing = false;
        });
        pausedDialog.setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * Progress text shows the 1-based question number, capped at the total. For example, with 10
     * questions, index 3 shows 4/10 and both 9 and 10 show 10/10. Bind flag 0 is enough because
     * onStart already started the service, and isConnected decides whether onDestroy unbinds.
     */
    final void startEvaluation() {
        int progress = audioIndex + 1 < audioSize ? audioIndex + 1 : audioSize;
        String progressString = progress + "/" + audioSize;
        progressText.setText(progressString);
        progressLabel.setText(progressString);
        updateQuestionLayout();
        audioServiceIntent = new Intent(this, AudioPlayerService.class);
        isConnected = bindService(audioServiceIntent, this, 0);
        LogUtil.log_I("cxd", "isConnected:" + isConnected);

        SensorDataUtil.getInstance().sensorStartEvaluation(courseID + "", SensorBean.getInstance()
                .getCourseName(), SensorBean.getInstance().getClassesID() + "", SensorBean.getInstance()
                .getClassesName(), SensorBean.getInstance().getLessonID() + "", SensorBean.getInstance()
                .getLessonName(), audioSize, progress, evaluationID + "", evaluationName, replayLeft, replayCount,
                SensorBean.getInstance().getCount(), submitFrequency);
    }

    /**
     * Shows the submit-failure dialog, with its key handling given to ReadingBackKeyListener.
     */
    final void showRetryDialog() {
        DialogLoader dialog = new DialogLoader.Builder(this).view(R.layout.dialog_submit_fail).style(R.style
                .OffLineCacheDialog).canTouchout(false).build();
        dialog.show();
        dialog.setOnKeyListener(new ReadingBackKeyListener(this));
    }

    private void initSubmitDialog() {
        submitDialog = new DialogLoader.Builder(this).style(R.style.OffLineCacheDialog).canTouchout(false).view
                (R.layout.dialog_submit_success).build();
    }

    /**
     * Sends analytics on every call, and shows the success dialog once the final question has been
     * answered. The request body carries the record id, the right count, the answered count and an
     * MD5 of secretKey followed by elementRecordID. For example, secretKey k and id 42 hash the
     * string k42. The body is sent with PUT.
     */
    private void submitProgress() {
        if (audioIndex == audioSize) {
            submitDialog.show();
        }

        SensorDataUtil.getInstance().sensorSendElementProgress(courseID + "", SensorBean.getInstance().getCourseName()
                , SensorBean.getInstance().getClassesID() + "", SensorBean.getInstance().getClassesName(),
                elementRecordID + "", cacheKeyId, elementScore, audioIndex, rightCount);

        // the same progress index is only sent once
        if (lastSubmittedIndex == audioIndex) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", elementRecordID);
        map.put("rightCount", rightCount);
        map.put("evaluationcurrent", audioIndex);
        lastSubmittedIndex = audioIndex;
        String secret = secretKey + elementRecordID;
        secret = MD5Util.MD5Encode(secret, "UTF-8");
        map.put("secretKey", secret);
        JSONObject json = new JSONObject(map);
        LogUtil.log_I("cxd", "json:" + NBSJSONObjectInstrumentation.toString(json));
        HttpUtils.putString(this, "https://service.school.example/api/elementrecord/progress/",
                NBSJSONObjectInstrumentation.toString(json), User.getToken(), new SubmitProgressCallback4(this));
    }

    /**
     * Loads the stem for the question at audioIndex. The data source is set before skipToNext so
     * the controller plays the new stem. After that, the answers stay unavailable until
     * onCompletion.
     */
    final void playQuestion() {
        StringBuilder logBuilder = new StringBuilder();
        try {
            LogUtil.log_I("cxd", "audio_Index:" + audioIndex);
            logBuilder.append("----testQuestion():");
            logBuilder.append("list_Evaluation:");
            if (evaluationList == null) {
                return;
            }
            logBuilder.append("," + evaluationList.size());
            logBuilder.append(",audio_Index:").append(audioIndex);
            logBuilder.append(",audio_size:").append(audioSize);
            // Nothing is played once every question has been answered.
            if (audioIndex >= audioSize) {
                return;
            }
            updateQuestionLayout();
            int progress = audioIndex + 1 < audioSize ? audioIndex + 1 : audioSize;
            String progressString = progress + "/" + audioSize;
            progressText.setText(progressString);
            progressLabel.setText(progressString);
            LogUtil.log_I("cxd", "testQuestion:" + audioIndex);
            String stemPath = cacheDir + evaluationList.get(audioIndex).getStemUrl();
            logBuilder.append(",stem_Path:").append(stemPath);
            audioPlayer.setDataSource(stemPath);
            mediaController.getTransportControls().skipToNext();
            ImageLoader.getInstance().bindImage(this, questionImage, R.drawable.test_answer_question);
            Glide.with(this).load(R.drawable.character_blink).into(characterView);
            if (evaluationList.get(audioIndex).getType() == 1) {
                String img_path_a = cacheDir + evaluationList.get(audioIndex).getEvaluationAnswers()
                        .get(0).getImage();
                String img_path_b = cacheDir + evaluationList.get(audioIndex).getEvaluationAnswers()
                        .get(1).getImage();
                String img_url_a = "http://evaluation.school.example/" + evaluationList.get(audioIndex)
                        .getEvaluationAnswers().get(0).getImage();
                String img_url_b = "http://evaluation.school.example/" + evaluationList.get(audioIndex)
                        .getEvaluationAnswers().get(1).getImage();
                ImageLoader.getInstance().loadImage(this, optionImageA, R.drawable
                        .download_default_img, img_path_a, img_url_a);
                ImageLoader.getInstance().loadImage(this, optionImageB, img_path_b, img_url_b);
            } else {
                String stem_url = "http://evaluation.school.example/" + evaluationList.get(audioIndex).getStemImage();
                String stem_path = cacheDir + evaluationList.get(audioIndex).getStemImage();
                ImageLoader.getInstance().loadImage(this, stemImage, R.drawable.download_default_img,
                        stem_path, stem_url);
            }

            stemCompleted = true;
            canAnswer = false;
            isAnswer = false;
            isReplaying = true;

            // new Handler() attaches to the calling thread's looper, here the main thread, and
            // EnableAnswerRunnable runs one second later.
            new Handler().postDelayed(new EnableAnswerRunnable(this), 1000L);
        } finally {
            logToCloud(logBuilder.toString());
        }

    }

    /**
     * Mirror of lockAnswers: hides every lock overlay and re-enables all inputs, again only when
     * all seven lock views exist.
     */
    private void unlockAnswers() {
        if (lockA2 != null && lockB2 != null && lockA3 != null && lockB3 != null && lockC3 !=
                null && lockNewA != null && lockNewB != null) {
            lockA2.setVisibility(View.GONE);
            lockB2.setVisibility(View.GONE);
            lockA3.setVisibility(View.GONE);
            lockB3.setVisibility(View.GONE);
            lockC3.setVisibility(View.GONE);
            lockNewA.setVisibility(View.GONE);
            lockNewB.setVisibility(View.GONE);
            setAnswersEnabled(true);
        } else {
            String logMessage = "----setClickable():true----unLock():lesson_test_answer2_a_lock:"
                    + lockA2 + ",lesson_test_answer2_b_lock:" + lockB2 + ",lesson_test_answer3_a_lock:" + lockA3 +
                    ",lesson_test_answer3_b_lock:" + lockB3 + ",lesson_test_answer3_c_lock" + lockC3 +
                    ",lesson_test_answer_new_a_lock" + lockNewA + ",lesson_test_answer_new_b_lock" + lockNewB;
        }
    }

    /**
     * Builds the countdown with a total of intervalTime + 50 ms and 1000 ms ticks, so the default
     * 2000 gives 2050 ms.
     */
    private void createAnswerTimer() {
        final StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("----createTimer():");
        answerTimer = new TestAnswerCountdownTimer(this, intervalTime + 50, 1000, logBuilder);
    }

    /**
     * Type 1 uses the picture layout with the progress label. Other types use the button layout,
     * with three buttons when the question has more than two answers and two otherwise.
     */
    private void updateQuestionLayout() {
        if (audioIndex >= audioSize) {
            return;
        }
        if (evaluationList.get(audioIndex).getType() == 1) {
            progressLabel.setVisibility(View.VISIBLE);
            answerGroupOne.setVisibility(View.GONE);
            answerGroupTwo.setVisibility(View.VISIBLE);
        } else {
            if (evaluationList.get(audioIndex).getEvaluationAnswers().size() > 2) {
                progressLabel.setVisibility(View.GONE);
                answerGroupOne.setVisibility(View.VISIBLE);
                answerGroupTwo.setVisibility(View.GONE);

                answerRowThree.setVisibility(View.VISIBLE);
                answerRowTwo.setVisibility(View.GONE);
            } else {
                progressLabel.setVisibility(View.GONE);
                answerGroupOne.setVisibility(View.VISIBLE);
                answerGroupTwo.setVisibility(View.GONE);

                answerRowThree.setVisibility(View.GONE);
                answerRowTwo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Logs locally first. If any STS credential is missing, the message travels with
     * StsTokenCallback until a token has been fetched. Otherwise it is uploaded through LogUtil.
     */
    final void logToCloud(String logMessage) {
        LogUtil.i("cxd", logMessage);
        if (TextUtils.isEmpty(STS_AK) || TextUtils.isEmpty(STS_SK) || TextUtils.isEmpty(STS_TOKEN)) {
            HttpUtils.getRetrofit(this, "https://service.school.example/api/common/aliSecurityToken", null,
                    User.getToken(), new StsTokenCallback(this, logMessage));
        } else {
            LogUtil.submitAliyunLOG(logMessage);

        }
    }

    /**
     * Sorts questions by ascending level and reads replay, frequency and interval settings, where
     * only positive frequency and interval values replace the defaults. For example, an interval
     * of 3 seconds becomes 3000 ms. A saved replay count of 0 or more wins over the package count,
     * so replays used before a restart stay used.
     */
    void handleEvaluationData(LessonPackageBean packageData) {
        evaluationList = packageData.getData().getEvaluationPackage().getEvaluations();
        Collections.sort(evaluationList, (lhs, rhs) -> lhs.getLevel() - rhs.getLevel());
        evaluationName = packageData.getData().getEvaluationPackage().getName();
        titleView.setText(evaluationName);
        replayCount = packageData.getData().getEvaluationPackage().getReplayCount();
        if (packageData.getData().getEvaluationPackage().getProgressFrequency() > 0) {
            submitFrequency = packageData.getData().getEvaluationPackage().getProgressFrequency();
        }
        if (packageData.getData().getEvaluationPackage().getIntervalTime() > 0) {
            intervalTime = (int) (packageData.getData().getEvaluationPackage().getIntervalTime() * 1000);
            LogUtil.log_I("cxd", "IntervalTime:" + intervalTime);
        }
        LogUtil.log_I("cxd", "Submit_Frequency:" + submitFrequency);
        int stem_count = (int) SPUtil.get(String.valueOf(lessonRecordID) + String.valueOf(elementRecordID) + String
                .valueOf(cacheKeyId) + username + "stem_count", AppConstants.invalidValue);
        if (stem_count >= 0) {
            replayLeft = stem_count;
            LogUtil.log_I("cxd", "count:" + stem_count);
        } else {
            replayLeft = packageData.getData().getEvaluationPackage().getReplayCount();
            LogUtil.log_I("cxd", "stem_count:" + replayLeft);
        }
        updateStarImages(replayCount, replayLeft);

        initProgress(evaluationList);
        // The countdown is built only after initProgress, so playback started from there sees it
        // ready by the time the first feedback clip ends.
        createAnswerTimer();
    }

    /**
     * A saved index from minIndex up to the last question resumes the test. A saved index at or
     * past audioSize means it is finished: the index is clamped to audioSize, rightCount is
     * clamped to it, and progress is submitted, for example saved 10 of 10 with rightCount 12
     * becomes 10. Any other value asks the server through loadProgressRetry.
     */
    private void initProgress(List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> evaluationList) {
        audioSize = evaluationList.size();
        int audioIndex_temp = SPUtil.getInt("evaluation_progress" + String.valueOf(lessonRecordID) +
                String.valueOf(elementRecordID) + String.valueOf(cacheKeyId), AppConstants.invalidValue);
        int audioRight_temp = SPUtil.getInt("evaluation_right_answer_count" + String.valueOf(lessonRecordID)
                + String.valueOf(elementRecordID) + String.valueOf(cacheKeyId), AppConstants.invalidValue);
        LogUtil.log_I("cxd", "audio_index-evaluation_right_answer_count:" + audioIndex_temp + "-" + audioRight_temp);
        if (audioRight_temp != AppConstants.invalidValue) {
            rightCount = audioRight_temp;
        }
        if (audioIndex_temp != AppConstants.invalidValue && audioIndex_temp < audioSize && audioIndex_temp >=
                minIndex) {
            audioIndex = audioIndex_temp;
            startEvaluation();
        } else if (audioIndex_temp >= audioSize) {
            audioIndex = audioSize;
            if (rightCount > audioIndex) {
                rightCount = audioIndex;
            }
            submitProgress();
            // This return skips the analytics setters below.
            return;
        } else {
            loadProgressRetry();
        }
        SensorBean.getInstance().setTotalReplayCount(replayCount);
        SensorBean.getInstance().setProgressFrequency(submitFrequency);
    }

    /**
     * Shows replayCount stars, for 0 to 5, with the remaining replays filled from the right. The
     * leftmost replayCount minus replayLeft stars are empty, so replayCount 3 with replayLeft 1
     * gives empty, empty, full. A replayCount outside 0 to 5 leaves the stars untouched.
     */
    private void updateStarImages(int replayCount, int replayLeft) {
        switch (replayCount) {
            case 0:
                starImage1.setVisibility(View.GONE);
                starImage2.setVisibility(View.GONE);
                starImage3.setVisibility(View.GONE);
                starImage4.setVisibility(View.GONE);
                starImage5.setVisibility(View.GONE);
                break;
            case 1:
                starImage1.setVisibility(View.VISIBLE);
                starImage2.setVisibility(View.GONE);
                starImage3.setVisibility(View.GONE);
                starImage4.setVisibility(View.GONE);
                starImage5.setVisibility(View.GONE);
                if (replayLeft == 1) {
                    starImage1.setImageResource(R.drawable.icon_star);
                } else {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                }
                break;
            case 2:
                starImage1.setVisibility(View.VISIBLE);
                starImage2.setVisibility(View.VISIBLE);
                starImage3.setVisibility(View.GONE);
                starImage4.setVisibility(View.GONE);
                starImage5.setVisibility(View.GONE);
                if (replayLeft == 2) {
                    starImage1.setImageResource(R.drawable.icon_star);
                    starImage2.setImageResource(R.drawable.icon_star);
                } else if (replayLeft == 1) {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star);
                } else {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star_none);
                }
                break;
            case 3:
                starImage1.setVisibility(View.VISIBLE);
                starImage2.setVisibility(View.VISIBLE);
                starImage3.setVisibility(View.VISIBLE);
                starImage4.setVisibility(View.GONE);
                starImage5.setVisibility(View.GONE);
                if (replayLeft == 3) {
                    starImage1.setImageResource(R.drawable.icon_star);
                    starImage2.setImageResource(R.drawable.icon_star);
                    starImage3.setImageResource(R.drawable.icon_star);
                } else if (replayLeft == 2) {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star);
                    starImage3.setImageResource(R.drawable.icon_star);
                } else if (replayLeft == 1) {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star_none);
                    starImage3.setImageResource(R.drawable.icon_star);
                } else {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star_none);
                    starImage3.setImageResource(R.drawable.icon_star_none);
                }
                break;
            case 4:
                starImage1.setVisibility(View.VISIBLE);
                starImage2.setVisibility(View.VISIBLE);
                starImage3.setVisibility(View.VISIBLE);
                starImage4.setVisibility(View.VISIBLE);
                starImage5.setVisibility(View.GONE);
                if (replayLeft == 4) {
                    starImage1.setImageResource(R.drawable.icon_star);
                    starImage2.setImageResource(R.drawable.icon_star);
                    starImage3.setImageResource(R.drawable.icon_star);
                    starImage4.setImageResource(R.drawable.icon_star);
                } else if (replayLeft == 3) {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star);
                    starImage3.setImageResource(R.drawable.icon_star);
                    starImage4.setImageResource(R.drawable.icon_star);
                } else if (replayLeft == 2) {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star_none);
                    starImage3.setImageResource(R.drawable.icon_star);
                    starImage4.setImageResource(R.drawable.icon_star);
                } else if (replayLeft == 1) {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star_none);
                    starImage3.setImageResource(R.drawable.icon_star_none);
                    starImage4.setImageResource(R.drawable.icon_star);
                } else {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star_none);
                    starImage3.setImageResource(R.drawable.icon_star_none);
                    starImage4.setImageResource(R.drawable.icon_star_none);
                }
                break;
            case 5:
                starImage1.setVisibility(View.VISIBLE);
                starImage2.setVisibility(View.VISIBLE);
                starImage3.setVisibility(View.VISIBLE);
                starImage4.setVisibility(View.VISIBLE);
                starImage5.setVisibility(View.VISIBLE);
                if (replayLeft == 5) {
                    starImage1.setImageResource(R.drawable.icon_star);
                    starImage2.setImageResource(R.drawable.icon_star);
                    starImage3.setImageResource(R.drawable.icon_star);
                    starImage4.setImageResource(R.drawable.icon_star);
                    starImage5.setImageResource(R.drawable.icon_star);
                } else if (replayLeft == 4) {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star);
                    starImage3.setImageResource(R.drawable.icon_star);
                    starImage4.setImageResource(R.drawable.icon_star);
                    starImage5.setImageResource(R.drawable.icon_star);
                } else if (replayLeft == 3) {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star_none);
                    starImage3.setImageResource(R.drawable.icon_star);
                    starImage4.setImageResource(R.drawable.icon_star);
                    starImage5.setImageResource(R.drawable.icon_star);
                } else if (replayLeft == 2) {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star_none);
                    starImage3.setImageResource(R.drawable.icon_star_none);
                    starImage4.setImageResource(R.drawable.icon_star);
                    starImage5.setImageResource(R.drawable.icon_star);
                } else if (replayLeft == 1) {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star_none);
                    starImage3.setImageResource(R.drawable.icon_star_none);
                    starImage4.setImageResource(R.drawable.icon_star_none);
                    starImage5.setImageResource(R.drawable.icon_star);
                } else {
                    starImage1.setImageResource(R.drawable.icon_star_none);
                    starImage2.setImageResource(R.drawable.icon_star_none);
                    starImage3.setImageResource(R.drawable.icon_star_none);
                    starImage4.setImageResource(R.drawable.icon_star_none);
                    starImage5.setImageResource(R.drawable.icon_star_none);
                }
                break;
        }
        LogUtil.log_I("cxd", "stemReplay");
    }

    /**
     * Toggles every answer control together, and the picture options also lose or regain
     * clickability.
     */
    private void setAnswersEnabled(boolean enabled) {
        choiceB2.setEnabled(enabled);
        choiceA2.setEnabled(enabled);
        choiceA3.setEnabled(enabled);
        choiceB3.setEnabled(enabled);
        choiceC3.setEnabled(enabled);
        choiceNewA.setEnabled(enabled);
        choiceNewB.setEnabled(enabled);
        optionImageA.setEnabled(enabled);
        optionImageB.setEnabled(enabled);
        optionImageA.setClickable(enabled);
        optionImageB.setClickable(enabled);
    }

    /**
     * Grades the chosen option for the current question and plays its feedback clip. audioIndex is
     * advanced and saved before grading, so a restart resumes at the next question. Answers are
     * searched from last to first for a matching name. If no name matches, no source or mark is
     * set, but skipToNext still runs. isAnswer becomes true so onCompletion treats the next
     * finished clip as feedback.
     */
    private void onAnswerChosen(ImageView markImage, String option) {
        StringBuilder logBuilder = new StringBuilder();
        try {
            LogUtil.log_I("LessonTestAnswerActivity", "audio_index:" + audioIndex);
            logBuilder.append("----testAnswer():");
            logBuilder.append("audio_Index:").append(audioIndex);
            logBuilder.append(",audio_size:").append(audioSize);
            if (audioIndex >= audioSize) {
                return;
            }
            String right_path = cacheDir + evaluationList.get(audioIndex).getRightUrl();
            String wrong_path = cacheDir + evaluationList.get(audioIndex).getWrongUrl();
            LogUtil.log_I("cxd", "right_Path:" + right_path);
            LogUtil.log_I("cxd", "wrong_Path:" + wrong_path);
            answerList = evaluationList.get(audioIndex).getEvaluationAnswers();
            stemCompleted = false;
            logBuilder.append(",stemCompleted:").append(stemCompleted);

            // The advanced index is what submitProgress and onCompletion compare with audioSize.
            audioIndex++;
            SPUtil.put("evaluation_progress" + String.valueOf(lessonRecordID) + String.valueOf
                    (elementRecordID) + String.valueOf(cacheKeyId), audioIndex);
            lockAnswers();
            int option_count = answerList.size();
            while (option_count > 0) {
                if (option.equals(answerList.get(option_count - 1).getName())) {
                    if (answerList.get(option_count - 1).isRight()) {
                        logBuilder.append(",right_Path:").append(right_path);
                        audioPlayer.setDataSource(right_path);
                        ImageLoader.getInstance().bindImage(this, markImage, R.drawable
                                .test_answer_right);
                        ImageLoader.getInstance().bindImage(this, questionImage, R.drawable
                                .test_answer_question_right);
                        markImage.setVisibility(View.VISIBLE);

                        // The count is saved at once so initProgress can restore it after a
                        // restart.
                        rightCount++;
                        SPUtil.put("evaluation_right_answer_count" + String.valueOf(lessonRecordID) +
                                String.valueOf(elementRecordID) + String.valueOf(cacheKeyId), rightCount);
                    } else {
                        logBuilder.append(",wrong_Path:").append(wrong_path);
                        audioPlayer.setDataSource(wrong_path);
                        ImageLoader.getInstance().bindImage(this, markImage, R.drawable
                                .test_answer_wrong);
                        ImageLoader.getInstance().bindImage(this, questionImage, R.drawable
                                .test_answer_question_wrong);
                        markImage.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                option_count--;
            }
            mediaController.getTransportControls().skipToNext();
            Glide.with(this).load(R.drawable.character_blink).into(characterView);
            isAnswer = true;
            canAnswer = false;
            isReplaying = true;
        } finally {
            logToCloud(logBuilder.toString());
        }
    }

    /**
     * Opens the result screen with the counts and any certificate details. A null response gives
     * an empty name and URL and an invalidValue coin total, and ElementType is fixed at 1.
     * Afterwards, every saved key for this element is removed so the next attempt starts fresh.
     */
    void openCertificate(AddProgressBean.DataBean.CertificateResponseBean certificateResponseBean) {
        String certificateUrl = certificateResponseBean != null ? certificateResponseBean
                .getImgUrl() : "";
        certificateLilyCoin = certificateResponseBean != null ? certificateResponseBean
                .getBillTotal() : AppConstants.invalidValue;
        certificateName = certificateResponseBean != null ? certificateResponseBean
                .getCertificateName() : "";
        String[] extraKeys = {"courseID", "lessonRecordID", "courseRecordID", "elementRecordID",
                "evaluationID", "current_evaluation_count", "current_right_count", "Type",
                "ElementType", "certificateLilyCoin"};
        int[] extraValues = {courseID, lessonRecordID, courseRecordID, elementRecordID, evaluationID,
                audioIndex, rightCount, lessonType, 1, certificateLilyCoin};
        String[] strKeys = {"certificateName", "certificateUrl"};
        String[] strValues = {certificateName, certificateUrl};
        skip(extraKeys, extraValues, strKeys, strValues, LessonTestResultActivity.class,
                -100, true);
        SPUtil.remove(String.valueOf(lessonRecordID) + String.valueOf(elementRecordID) + String.valueOf(cacheKeyId) +
                username + "stem_count");
        SPUtil.remove(String.valueOf(lessonRecordID) + String.valueOf(elementRecordID) + String.valueOf(cacheKeyId) +
                "stemCompleted");

        SPUtil.remove("evaluation_right_answer_count" + String.valueOf(lessonRecordID) + String.valueOf
                (elementRecordID) + String.valueOf(cacheKeyId));
        SPUtil.remove("evaluation_progress" + String.valueOf(lessonRecordID) + String.valueOf(elementRecordID)
                + String.valueOf(cacheKeyId));

    }

    /**
     * The offline text takes priority over the server message, and an empty message keeps the
     * layout's default text. The button retries submitProgress and closes the dialog.
     */
    void showNetworkErrorDialog(String message) {
        View customView = getLayoutInflater().inflate(R.layout.submit_progress_error_dialog, null);
        TextView errorView = (TextView) customView.findViewById(R.id.dialog_text);
        if (!isNetworkAvailable(this)) {
            errorView.setText("当前网络不可用，请检查网络");
        } else if (!TextUtils.isEmpty(message)) {
            errorView.setText(message);
        }
        DialogLoader dialog = new DialogLoader.Builder(this).view(customView).style(R.style.OffLineCacheDialog)
                .canTouchout(false).build();
        dialog.show();
        dialog.addViewOnClick(R.id.submit_progress_error_btn, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,
                        this);
                submitProgress();
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.setOnKeyListener(new TestAnswerKeyListener(this));
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        //准备播放
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LessonTestAnswerActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonTestAnswerActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
}
