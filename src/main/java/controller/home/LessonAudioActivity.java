/*
 * Plays one lesson's recorded classroom audio through a bound ExoPlayer service and drives the
 * screen's play button, seek bar, rotating cover image and resume prompt. initView reads the
 * intent extras, queues a media item in the shared MediaUtils.mediaItems list and starts the
 * service; onStart then binds to it, and onServiceConnected takes its player and sets the repeat
 * mode from the listen count. togglePlayback is the main play/pause path: it seeks to the saved
 * position and updates the icon, the rotation and audio focus. The timeout, logout, back,
 * exit-dialog and destroy paths each release the player and stop the service. handleElementRecords
 * picks the lesson element that follows this one and opens a video or evaluation screen for it.
 */
package controller.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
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
import app.constants.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import model.Bean.LessonListBean;
import model.Bean.LessonRecordBean;
import model.Bean.MD5Bean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.DialogLoader;
import model.Utils.ImageLoader;
import model.Utils.LessonUtils;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;

import org.json.JSONObject;

import view.CommomDialog;
import view.ConfirmDialog;

@NBSInstrumented
public class LessonAudioActivity extends BaseActivity implements ServiceConnection {
    String TAG = "cxd";

    /**
     * Read from the "firsVideoReplay" preference with a default of 2. In onServiceConnected, once
     * audioCount reaches it, repeat is turned off and the repeat checkbox is left for the user.
     * Below it, the checkbox stays checked and locked, and the back button asks before leaving.
     */
    int replayThreshold;
    /**
     * Owned by ExoPlayerService and assigned only in onServiceConnected. It stays null until the
     * bind completes, which is why togglePlayback returns early on null.
     */
    SimpleExoPlayer player;
    ExoPlayerService playerService;
    /**
     * Requested play state, written by togglePlayback, updatePlayState and updatePlayIcon. The
     * play button flips it, and courseTimeOut reads it to decide whether to pause.
     */
    volatile boolean isPlaying = false;
    /**
     * Result of bindService in onStart. onDestroy unbinds only when this is true, because
     * unbinding a connection that never bound would throw.
     */
    private boolean isConnected;
    volatile boolean isPrepared = false;
    volatile boolean isSeekEnabled = false;
    volatile boolean isBuffering = false;
    volatile boolean isFinished = false;
    /**
     * Built in bindLessonInfo during initView, before any lifecycle or play call can reach it.
     * Callers still null-check it because a timeout or destroy may come first.
     */
    private ObjectAnimator rotateAnimator;
    /**
     * Created and acquired in acquireLocks and released only in releaseLocks from onDestroy, so
     * Wi-Fi stays in high-performance mode for the whole screen.
     */
    private WifiManager.WifiLock wifiLock;
    /**
     * Acquired with a 60-second timeout, so it covers only the start of playback and may already
     * be released by the time releaseLocks runs.
     */
    private PowerManager.WakeLock wakeLock;

    ConfirmDialog loadingDialog;
    @BindView(R.id.lesson_detail_back) ImageButton lesson_detail_back;
    @BindView(R.id.progress_bar) ProgressBar progress_bar;
    @BindView(R.id.course_video_totalDuration) TextView totalDuration;
    @BindView(R.id.course_video_progressBar) ProgressBar courseVideoProgressBar;
    @BindView(R.id.course_video_currentPosition) TextView currentPosition;
    @BindView(R.id.course_video_seekBar) SeekBar course_video_seekBar;
    @BindView(R.id.record_classroom_control) ImageView record_classroom_control;
    @BindView(R.id.record_classroom_tip_view) LinearLayout recordTipLayout;
    @BindView(R.id.record_classroom_tip) TextView recordRoomTip;
    @BindView(R.id.record_classroom_time) TextView recordRoomTime;
    @BindView(R.id.record_play_mode) CheckBox record_play_mode;
    @BindView(R.id.record_classroom_image) ImageView record_classroom_image;
    @BindView(R.id.record_classroom_count) TextView record_classroom_count;
    @BindView(R.id.record_classroom_title) TextView record_classroom_title;
    @BindView(R.id.record_classroom_description) TextView record_classroom_description;

    private int lessonRecordId;
    private int lessonId;
    private String audioPath;
    private String audioName;
    private String audioDescription, lessonImagePath;
    /**
     * Total length in milliseconds, taken from the "duration" string extra. The seek bar and
     * progress bar use it in whole seconds.
     */
    private long duration;
    int audioCount, audioType, courseId, courseRecordId, elementRecordId;
    /**
     * Key under which User stores and reads the playback position. It is the path with a file
     * separator in front, e.g. "a/b.mp3" becomes "/a/b.mp3".
     */
    String localAudioPath;
    private String audioUrl;
    /**
     * Attached to the service's player in onServiceConnected so that player events reach this
     * activity.
     */
    private Player.EventListener playerListener = new LessonAudioPlayerListener(this);

    /**
     * Started in restorePlaybackProgress and cancelled in hideRecordTip once playback starts.
     */
    CountDownTimer tipTimer;
    private AudioManager audioManager;
    /**
     * Passed with every focus request made in requestAudioFocus.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener3(this);

    private boolean isPendingExit = false;
    private TextView resumeButton, exitButton;
    private List<LessonListBean.DataBean.UnitsLazyBean.LessonsBean> lessonList = new ArrayList<>();
    /**
     * Created lazily on the first updateProgress call, so it binds to the looper of the thread
     * that first starts playback.
     */
    Handler progressHandler;
    /**
     * Prefix of the string hashed into the secretKey field that addRecordCount sends.
     */
    String secretSalt;
    /**
     * Element id from the "nextelid" extra. handleElementRecords looks for it and then routes to
     * the element that follows it.
     */
    int nextElementId;

    @Override
    protected void courseTimeOut(int classesID, int lessonId, boolean isPast) {
        super.courseTimeOut(classesID, lessonId, isPast);
        // Only a matching lesson id shows the timeout notice, pauses and tears down the shared
        // media list, player, animation and service.
        if (this.lessonId == lessonId) {
            AppUtil.showLessonTimeOut(LessonAudioActivity.this, classesID, isPast);
            if (isPlaying) {
                // Pausing through togglePlayback also swaps the icon and pauses the rotation
                // before the player is released below.
                togglePlayback(false);
            }
            if (MediaUtils.mediaItems != null && MediaUtils.mediaItems.size() > 0) {
                MediaUtils.mediaItems.clear();
            }
            if (player != null) {
                player.release();
            }
            if (rotateAnimator != null) {
                rotateAnimator.end();
            }
            if (playerService != null) {
                playerService.stopSelf();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The window is made fullscreen before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lesson_detail_audio);
        loadingDialog = new ConfirmDialog(this);
        // Binding has to follow setContentView, because the injected views only exist after
        // inflation.
        ButterKnife.bind(this);
        acquireLocks();

        Intent intent = getIntent();
        audioType = intent.getIntExtra("Type", AppConstants.invalidValue);
        courseId = intent.getIntExtra("courseID", AppConstants.invalidValue);
        // The course record id and lesson id come from static fields of LessonDetailsActivity, not
        // from this intent. courseTimeOut compares lessonId against its argument.
        courseRecordId = LessonDetailsActivity.courseRecordID;
        audioPath = intent.getStringExtra("audioPath");
        audioName = intent.getStringExtra("audioName");
        audioDescription = intent.getStringExtra("audioDescription");
        lessonImagePath = intent.getStringExtra("lessonImagePath");
        elementRecordId = intent.getIntExtra("elementRecordId", AppConstants.invalidValue);
        audioCount = intent.getIntExtra("audioCount", 0);
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        lessonId = LessonDetailsActivity.lessonID;
        record_classroom_count.setText("*您一共听了" + audioCount + "次随堂录音了*");
        // Long.parseLong throws if the "duration" extra is missing or not numeric, and this line
        // runs before any playback is set up.
        duration = Long.parseLong(intent.getStringExtra("duration"));
        replayThreshold = SPUtil.getInt("firsVideoReplay", 2);
        nextElementId = intent.getIntExtra("nextelid", AppConstants.invalidValue);
        audioType = intent.getIntExtra("type", AppConstants.invalidValue);
        // The bars count whole seconds, so a duration of 185000 ms gives a maximum of 185. The
        // fraction of a second is dropped.
        courseVideoProgressBar.setMax((int) (duration / 1000));
        course_video_seekBar.setMax((int) (duration / 1000));
        // Seeking by hand is allowed only in debug builds of the app. In other builds the bar only
        // displays progress.
        if (MyApplication.isDebugMode(getApplicationContext())) {
            course_video_seekBar.setEnabled(true);
        } else {
            course_video_seekBar.setEnabled(false);
        }
        audioUrl = "https://video.lessonhost.example/" + audioPath;
        localAudioPath = File.separator + audioPath;
        LogUtil.log_I(TAG, "audioUri:" + audioUrl);
        // With no path, an error dialog is shown, the spinner is hidden and both controls are
        // disabled. playAudio is skipped, so no service is started, the bind in onStart never
        // connects, and player stays null.
        if (TextUtils.isEmpty(audioPath)) {
            new CommomDialog(this, 2131952388, "音频资源获取失败", new LessonAudioDialogListener2(this)).setTitle("提示").show();
            progress_bar.setVisibility(View.GONE);
            record_play_mode.setEnabled(false);
            course_video_seekBar.setEnabled(false);
        } else {
            playAudio(audioUrl);
        }
        // Only the seek bar stays visible from here on. Both bars still receive the restored
        // progress.
        courseVideoProgressBar.setVisibility(View.GONE);
        course_video_seekBar.setVisibility(View.VISIBLE);
        // bindLessonInfo must run before anything that touches rotateAnimator, because it creates
        // the animator. The resume prompt and the secret key request follow it.
        bindLessonInfo();
        restorePlaybackProgress();
        fetchSecretKey();

    }

    /**
     * Logging out pauses and releases the player, empties the shared media list, ends the rotation
     * and stops the service. This is the same teardown as courseTimeOut, without the lesson check.
     */
    @Override
    protected void logout() {
        super.logout();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if (MediaUtils.mediaItems != null && MediaUtils.mediaItems.size() > 0) {
            MediaUtils.mediaItems.clear();
        }
        if (player != null) {
            player.release();
        }
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }
        if (playerService != null) {
            playerService.stopSelf();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LessonAudioActivity.class.getName());
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Locks are released first. The shared list is emptied and the player released before
     * unbinding, and unbinding happens only if the earlier bindService succeeded.
     */
    @Override
    protected void onDestroy() {
        LogUtil.log_I(TAG, "onDestroy()");
        super.onDestroy();
        releaseLocks();
        if (MediaUtils.mediaItems != null && MediaUtils.mediaItems.size() > 0) {
            MediaUtils.mediaItems.clear();
        }
        if (player != null) {
            player.release();
        }
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }
        if (isConnected) {
            unbindService(this);
        }
    }

    /**
     * Returns true for every key, so no key reaches the default handling, including ones not
     * listed here. The volume keys are replaced by direct adjustments to the music stream that
     * show the system volume UI and play a sound.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonAudioActivity.class.getName());
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND
                    );
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND
                    );
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                // The back key asks for confirmation only when the audio has been listened to
                // fewer than once and a path exists. Otherwise it stops the player and service and
                // closes the screen.
                if (audioCount < 1 && !TextUtils.isEmpty(audioPath)) {
                    showExitDialog();
                } else {
                    if (player != null) {
                        player.setPlayWhenReady(false);
                        player.release();
                    }
                    if (playerService != null) {
                        playerService.stopSelf();
                    }
                    finish();
                }
                break;
        }
        return true;
    }


    /**
     * Resumes the cover rotation that onStop paused. Animator pause and resume need API 19, so
     * older devices skip both.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonAudioActivity.class.getName());
        super.onResume();
        if (rotateAnimator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && rotateAnimator.isPaused()) {
                rotateAnimator.resume();
            }

        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonAudioActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Binders of any other type are ignored, leaving player null.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service instanceof ExoPlayerService.LocalBinder) {
            playerService = ((ExoPlayerService.LocalBinder) service).getService();
            player = playerService.getPlayer();
            // Listens to the shared player from here on, so player events now reach this screen.
            player.addListener(playerListener);
            if (audioCount >= replayThreshold) {
                // repeat off
                player.setRepeatMode(0);
                record_play_mode.setChecked(false);
            } else {
                record_play_mode.setChecked(true);
                record_play_mode.setClickable(false);
                record_play_mode.setEnabled(false);
            }
            progress_bar.setVisibility(View.GONE);
            // The total time label uses the intent's duration, not the player's, so it is correct
            // before the media is prepared.
            totalDuration.setText(formatTime((int) duration));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    /**
     * Flag 0 means the bind does not create the service. The connection only arrives once the
     * service exists, and playAudio starts it in initView.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonAudioActivity.class.getName());
        super.onStart();
        Intent intent = new Intent(this, ExoPlayerService.class);
        isConnected = bindService(intent, this, 0);
        NBSAppInstrumentation.activityStartEndIns();
    }


    /**
     * Only the rotation is paused. Playback itself keeps running in the service while the screen
     * is stopped.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonAudioActivity.class.getName());
        LogUtil.log_I(TAG, "onStop()");
        super.onStop();
        if (rotateAnimator != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && rotateAnimator.isRunning()) {
                rotateAnimator.pause();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * The on-screen back button compares audioCount with replayThreshold, while the back key in
     * onKeyDown compares it with 1, so the two can disagree about showing the exit dialog.
     */
    @Override
    protected void setListener() {
        super.setListener();
        record_play_mode.setOnCheckedChangeListener(new RepeatModeListener(this));
        lesson_detail_back.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (audioCount < replayThreshold && !TextUtils.isEmpty(audioPath)) {
                    showExitDialog();
                } else {
                    if (player != null) {
                        player.setPlayWhenReady(false);
                        player.release();
                    }
                    if (playerService != null) {
                        playerService.stopSelf();
                    }
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    /**
     * Restores the saved position into the progress display. When it is at least 3 seconds, it
     * also shows a prompt whose linked part can be tapped.
     */
    private void restorePlaybackProgress() {
        long savedMs = User.getAudioProgress(localAudioPath);
        // A negative saved value is treated as 0. For example, -5 gives 0 s and the prompt is not
        // shown.
        int pos = (int) Math.max(savedMs, 0);     // clamp in case negative
        // Integer division drops the milliseconds: 95400 ms becomes 95 s, and 2500 ms becomes 2 s,
        // which is below the prompt threshold.
        int sec = pos / 1000;                    // ms → sec

        courseVideoProgressBar.setProgress(sec);
        currentPosition.setText(formatTime(pos));

        // no prompt below 3s
        if (sec < 3) return;

        // build the "上次播放至…" prompt
        recordTipLayout.setVisibility(View.VISIBLE);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // For 95400 ms the time part reads "01:35". The prefix is then five characters, plus a
        // five-character time, plus the closing question text.
        String prefix = "上次播放至" + formatTime(pos) + "，是否从头开始？";
        course_video_seekBar.setProgress(sec);
        courseVideoProgressBar.setProgress(sec);
        ssb.append(prefix);
        // Created here but started only at the end, after the prompt text is in place.
        tipTimer = new RecordCountDownTimer(this, 3050, 1000);
        // Characters 13 to 17 assume a five-character MM:SS time. They then cover the four
        // characters just before the closing question mark. A time of an hour or more makes the
        // text longer and moves those characters.
        ssb.setSpan(new AudioProgressSpan(this), 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        recordRoomTip.setText(ssb);
        // The colour span is added after the text was first set. The text is set again below so
        // the view shows both spans.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ffea00")), 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the clickable span would not receive taps.
        recordRoomTip.setMovementMethod(LinkMovementMethod.getInstance());
        recordRoomTip.setText(ssb);
        tipTimer.start();
    }

    /**
     * Keeps the CPU and Wi-Fi awake while the audio streams. It is called from initView before any
     * playback starts.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void acquireLocks() {
        PowerManager pm = (PowerManager) getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            wakeLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "LessonAudio-WakeLock"
            );
            // After 60 seconds the system drops the wake lock on its own, even if releaseLocks is
            // never called.
            wakeLock.acquire(60 * 1000L /* timeout in ms */);
        }
        WifiManager wm = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
            wifiLock = wm.createWifiLock(
                    WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                    "LessonAudio-WifiLock"
            );
            wifiLock.acquire();
        }
    }

    /**
     * Each lock is released only if it is still held. A timed-out wake lock is no longer held, and
     * releasing an unheld lock throws.
     */
    private void releaseLocks() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    /**
     * The AudioManager is fetched only here, so onKeyDown's volume handling does nothing until
     * playback has been requested once.
     */
    private void requestAudioFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
        audioManager.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
        );
    }

    /**
     * Called only from playAudio, so the play button and seek bar get listeners only when an audio
     * path exists.
     */
    private void setupControls() {
        setupPlayControl();
        setupSeekBar();
    }

    /**
     * The layout's own title and description stay when the extras are empty. The cover loads as a
     * circle, with the app logo as fallback. The animator is built last.
     */
    private void bindLessonInfo() {
        if (!TextUtils.isEmpty(audioName)) {
            record_classroom_title.setText(audioName);
        }
        if (!TextUtils.isEmpty(audioDescription)) {
            record_classroom_description.setText(audioDescription);
        }
        ImageLoader.getInstance()
                .loadCircleImage(
                        this,
                        record_classroom_image,
                        R.drawable.logo,
                        lessonImagePath
                );
        setupRotateAnimator();
    }

    /**
     * One full turn every 10 seconds at constant speed, repeating without end. The animator is
     * only configured here; togglePlayback and updatePlayState start it.
     */
    private void setupRotateAnimator() {
        rotateAnimator = ObjectAnimator.ofFloat(
                record_classroom_image,
                "rotation", 0, 360
        );
        rotateAnimator.setDuration(10000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    /**
     * Each tap flips the current state, so a paused screen plays and a playing screen pauses.
     */
    private void setupPlayControl() {
        record_classroom_control.requestFocus();
        record_classroom_control.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                togglePlayback(!isPlaying);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Seek events go to LessonAudioSeekListener, which receives this activity.
     */
    private void setupSeekBar() {
        course_video_seekBar.requestFocus();
        course_video_seekBar.setOnSeekBarChangeListener(new LessonAudioSeekListener(this));
    }

    /**
     * The item is added to the shared MediaUtils.mediaItems list before the service starts, so the
     * service can find it there. ExoPlayer's Util.startForegroundService uses the foreground start
     * on API 26 and above, and a plain start below that.
     */
    private void playAudio(String path) {
        MediaUtils.mediaItems.add(new MediaUtils.MediaItem(
                path,
                String.valueOf(elementRecordId),
                audioName,
                audioDescription,
                R.drawable.not_networkvideo
        ));
        com.google.android.exoplayer2.util.Util.startForegroundService(this, new Intent(this, ExoPlayerService.class));
        setupControls();
    }

    /**
     * Reports one more listen of this element with a PUT request. The callback receives this
     * activity.
     */
    final void addRecordCount() {
        final Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("coursesId", courseId);
        requestBodyMap.put("lessonRecordId", lessonRecordId);
        requestBodyMap.put("elementRecordId", elementRecordId);
        requestBodyMap.put("type", 8);
        // The key is the MD5 of the salt followed by both ids as decimal text. For example, salt
        // "s" with ids 12 and 34 hashes "s1234".
        requestBodyMap.put("secretKey", MD5Util.MD5Encode(secretSalt + courseId + lessonRecordId, "UTF-8"));
        HttpUtils.putString(this,
                "https://service.lessonhost.example/api/elementrecord/addcount/", NBSJSONObjectInstrumentation.toString(new JSONObject(requestBodyMap)), User.getToken(), new LessonAudioRecordCallback(this));
    }

    /**
     * Loads the lesson record by lessonRecordId. The response goes to LessonAudioRecordCallback2.
     */
    final void fetchLessonRecord() {
        HttpUtils.getRetrofit(this,
                "https://service.lessonhost.example/api/lessonrecord/" + lessonRecordId, null,
                User.getToken(), new LessonAudioRecordCallback2(this));
    }

    final void fetchLessonList(boolean refresh) {
        new LessonUtils().getLessonList(lessonId, courseId, courseRecordId, this, new LessonAudioStatusListener(this));
    }

    /**
     * The dialog cannot be closed by tapping outside it. Its confirm button sends the count update
     * before dismissing, and its key handling is delegated to LessonAudioKeyListener.
     */
    final void showConfirmDialog() {
        DialogLoader dialogLoader = new DialogLoader.Builder(this)
                .view(R.layout.item_dialog_tip)
                .style(R.style.dialog)
                .canTouchout(false)
                .build();
        dialogLoader.show();
        dialogLoader.addViewOnClick(R.id.bt_enter, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                addRecordCount();
                dialogLoader.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialogLoader.setOnKeyListener(new LessonAudioKeyListener(this));

    }

    /**
     * Sorts the lesson's element records by level and finds the one whose element id is
     * nextElementId. What happens next depends on the type of the element right after it. No
     * match, or a match in the last position, does nothing.
     */
    void handleElementRecords(LessonRecordBean lessonRecord) {
        final List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> elementsRecordsLazy = lessonRecord.getData().getElementsRecordsLazy();
        lessonRecord.getData();
        // Levels are compared as numbers. Levels 2, 9 and 10 sort as 2, 9, 10.
        Collections.sort(elementsRecordsLazy, (o1, o2) ->
                Integer.compare(o1.getElement().getLevel(), o2.getElement().getLevel())
        );
        // This local value comes from the "EvaluationAllowCount" preference and hides the field of
        // the same name inside this method.
        int replayThreshold = SPUtil.getInt("EvaluationAllowCount", 2);
        for (int i = 0; i < elementsRecordsLazy.size(); i++) {
            if (elementsRecordsLazy.get(i).getElement().getId() == nextElementId) {
                if (i + 1 < elementsRecordsLazy.size()) {
                    int type = elementsRecordsLazy.get(i + 1).getElement().getType();
                    // Type 0 opens the video player with the ids taken from the next record and
                    // from LessonDetailsActivity's static fields. It then stops this audio and
                    // closes the screen.
                    if (0 == type) {
                        LessonRecordBean.DataBean.ElementsRecordsLazyBean elementsLazyBean = elementsRecordsLazy.get(i + 1);
                        Intent intent = new Intent(this, AliyunPlayerActivity.class);
                        intent.putExtra("elementRecordID", elementsLazyBean.getId());
                        intent.putExtra("Type", audioType);
                        intent.putExtra("videoID", elementsLazyBean.getElement().getId());
                        intent.putExtra("vid", elementsLazyBean.getElement().getVideo().getVid());
                        intent.putExtra("ccVid", elementsLazyBean.getElement().getVideo().getCcVid());
                        intent.putExtra("name", elementsLazyBean.getElement().getVideo().getName());
                        intent.putExtra("nextEvaluationID", elementsLazyBean.getElement().getId());
                        intent.putExtra("courseID", courseId);
                        intent.putExtra("lessonID", LessonDetailsActivity.lessonID);
                        intent.putExtra("courseRecordID", LessonDetailsActivity.courseRecordID);
                        intent.putExtra("lessonRecordID", LessonDetailsActivity.lessonRecordID);
                        intent.putExtra("videoCount", elementsLazyBean.getAudioCount());
                        intent.putExtra("elementType", elementsLazyBean.getElement().getType());
                        startActivity(intent);
                        if (player != null) {
                            player.setPlayWhenReady(false);
                            player.release();
                        }
                        if (playerService != null) {
                            playerService.stopSelf();
                        }
                        // Saved progress is reset so that the next open of this audio starts at
                        // the beginning rather than prompting to resume.
                        User.setAudioProgress(localAudioPath, 0);
                        finish();
                    } else if (1 == type || 4 == type) {
                        // show evaluation
                        if (elementsRecordsLazy.get(i + 1).getCount() < replayThreshold) {
                            // The evaluation opens only while the next record's count is below the
                            // allowed count. Otherwise nothing happens and this screen stays.
                            int evaluationID = elementsRecordsLazy.get(i + 1).getElement().getId();
                            int lastRecordID = elementsRecordsLazy.get(i + 1).getId();
                            SensorBean.getInstance().setCount(elementsRecordsLazy.get(i+1).getCount());
                            String[] keyArrays = new String[]{"Type", "evaluationID", "courseID",
                                    "lessonRecordID", "elementRecordID", "lessonID"};
                            int[] valueArrays = new int[]{audioType, evaluationID, courseId, lessonRecordId, lastRecordID, lessonId};
                            skip(keyArrays, valueArrays, LessonLoadingActivity.class, -100, true);
                            if (player != null) {
                                player.setPlayWhenReady(false);
                                player.release();
                            }
                            if (playerService != null) {
                                playerService.stopSelf();
                            }
                            // Progress is reset as in the video branch, but this branch does not
                            // call finish here.
                            User.setAudioProgress(localAudioPath, 0);
                        }
                    }
                }
                // Stops at the first matching element, so duplicate ids after it are never
                // examined.
                break;
            }
        }
    }

    /**
     * Sets play or pause without seeking to the saved position and without hiding the resume
     * prompt. Unlike togglePlayback, it does not check player for null, so it must only run after
     * the service has connected.
     */
    final void updatePlayState(boolean shouldPlay) {
        isPlaying = shouldPlay;
        player.setPlayWhenReady(isPlaying);
        if (!isPlaying) {
            record_classroom_control.setImageResource(R.drawable.lesson_audio_start);
            if (rotateAnimator.isRunning()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    rotateAnimator.pause();
                }
            }
        } else {
            updateProgress();
            record_classroom_control.setImageResource(R.drawable.lesson_audio_pause);
            requestAudioFocus();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (rotateAnimator.isPaused()) {
                    rotateAnimator.resume();
                } else {
                    rotateAnimator.start();
                }
            }
        }
    }

    /**
     * Reports a listen start with the current position in milliseconds and the listen count,
     * together with the course, class and lesson values held in SensorBean.
     */
    void trackAudioStart(ExoPlayer player) {
        SensorDataUtil.getInstance()
                .sensorStartListenCourseAudio("" + SensorBean.getInstance().getCourseID(), SensorBean.getInstance().getCourseName(),
                        "" + SensorBean.getInstance().getClassesID(), SensorBean.getInstance().getClassesName(),
                        audioPath, audioName, player.getCurrentPosition(),
                        "" + SensorBean.getInstance().getLessonID(), SensorBean.getInstance().getLessonName(), audioCount);
        LogUtil.log_I(TAG, "StartListenCourseAudio:" + audioCount);
    }

    /**
     * Main play/pause entry for the button, the exit dialog and courseTimeOut. It does nothing
     * until the service has supplied a player.
     */
    final void togglePlayback(boolean shouldPlay) {
        LogUtil.log_I(TAG, "play:" + shouldPlay);
        if (player == null) {
            return;
        }
        isPlaying = shouldPlay;
        long savedMs2 = User.getAudioProgress(localAudioPath);
        LogUtil.log_I(TAG, localAudioPath + ":" + savedMs2);
        // Every call with a saved position above 1 ms seeks there first, both on play and on
        // pause. For example, a stored 95400 makes playback continue at 01:35, and a stored 0
        // leaves the player's position as it is.
        if (savedMs2 > 1) {
            player.seekTo(savedMs2);
        }
        player.setPlayWhenReady(isPlaying);
        if (!isPlaying) {
            record_classroom_control.setImageResource(R.drawable.lesson_audio_start);
            if (rotateAnimator.isRunning()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    rotateAnimator.pause();
                }
            }
        } else {
            updateProgress();
            record_classroom_control.setImageResource(R.drawable.lesson_audio_pause);
            requestAudioFocus();
            // Starting playback dismisses the "play from last position" prompt and stops its
            // timer.
            hideRecordTip();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (rotateAnimator.isPaused()) {
                    rotateAnimator.resume();
                } else {
                    rotateAnimator.start();
                }
            }
        }
    }

    /**
     * Either part may already be inactive. Hiding a hidden layout is skipped, and cancelling a
     * finished timer has no further effect.
     */
    private void hideRecordTip() {
        if (recordTipLayout.getVisibility() == View.VISIBLE) {
            recordTipLayout.setVisibility(View.GONE);
        }
        if (tipTimer != null) {
            tipTimer.cancel();
        }
    }

    /**
     * Changes only the flag and the icon. It does not touch the player or the animator.
     */
    void updatePlayIcon(boolean playing) {
        isPlaying = playing;
        if (isPlaying) {
            record_classroom_control.setImageResource(R.drawable.lesson_audio_pause);
        } else {
            record_classroom_control.setImageResource(R.drawable.lesson_audio_start);
        }
    }

    /**
     * Shows the current position at once and then posts AudioProgressUpdater to keep the display
     * moving. It requires player to be non-null.
     */
    final void updateProgress() {
        currentPosition.setText(formatTime((int) player.getCurrentPosition()));
        if (progressHandler == null) {
            progressHandler = new Handler();
        }
        progressHandler.post(new AudioProgressUpdater(this));
    }

    /**
     * Truncates to whole seconds and adds the hour field only when needed. 65000 gives "01:05",
     * and 3725000 gives "1:02:05" (3725 s is 1 h, 2 min and 5 s).
     */
    String formatTime(int timeMs) {
        StringBuilder stringBuilder = new StringBuilder();
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Clears the builder that the formatter writes into, so the result holds only this call's
        // output.
        stringBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Pauses playback and shows a dialog that cannot be closed by tapping outside it. Resume
     * continues playback, and exit stops the player and service and closes the screen.
     */
    private void showExitDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_livedialog_tip, null);
        resumeButton = (TextView) view.findViewById(R.id.dialog_resume);
        exitButton = (TextView) view.findViewById(R.id.dialog_exit);
        // Pauses without seeking, and before the dialog appears, so the audio is not heard behind
        // it.
        updatePlayState(false);
        DialogLoader dialogLoader = new DialogLoader.Builder(this)
                .view(view)
                .style(R.style.dialog)
                .canTouchout(false)
                .build();
        dialogLoader.show();
        resumeButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                dialogLoader.dismiss();
                // 恢复播放
                togglePlayback(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 退出
        exitButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                dialogLoader.dismiss();

                // 停止播放，关闭活动
                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.release();
                }

                if (playerService != null) {
                    playerService.stopSelf();
                }

                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Requests the secret key as an MD5Bean from the end of initView. The response goes to
     * LessonAudioSignKeyCallback, which receives this activity.
     */
    private void fetchSecretKey() {
        HttpUtils.getJson(this,
                MD5Bean.class,
                "https://service.lessonhost.example/api/common/secretkey",
                null,
                User.getToken(), new LessonAudioSignKeyCallback(this));
    }
}
