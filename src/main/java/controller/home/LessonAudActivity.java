/*
 * Plays one lesson audio track through a bound ExoPlayerService and drives the player screen
 * around it: a seek bar, a play/pause icon, a rotating cover image and time labels. initView reads
 * the extras written by start, builds the stream URL, queues it in the shared
 * MediaUtils.mediaItems list and starts the service in the foreground. onStart then binds to the
 * service, and onServiceConnected takes the service's player and attaches a state listener.
 * setPlaying and setPlayingWithoutTracking keep the player, icon, animation, audio focus and
 * progress updates in step. Every exit path (back key, back button, logout, course timeout,
 * onDestroy) releases the player if one is held, and some also clear the shared list or stop the
 * service.
 */
package controller.home;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Util;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.MediaUtils;

import java.util.Formatter;
import java.util.Locale;

import model.Utils.AppUtil;
import model.Utils.LogUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;

import view.CommomDialog;

@NBSInstrumented
public class LessonAudActivity extends BaseActivity implements ServiceConnection {
    String TAG = LessonAudActivity.class.getSimpleName();
    /**
     * This field and the other view fields, recordTipLayout included, are set by
     * LessonAudActivity_ViewBinding when ButterKnife.bind runs in initView and are set back to
     * null by unbind in onDestroy.
     */
    ProgressBar courseVideoProgressBar;
    TextView recordRoomTip;
    TextView recordRoomTime;
    ImageView record_classroom_image;
    TextView record_classroom_title;
    TextView record_classroom_count;
    TextView record_classroom_description;
    TextView currentPosition;
    TextView totalDuration;
    SeekBar course_video_seekBar;
    ProgressBar progress_bar;
    CheckBox record_play_mode;
    ImageView aud_control_img;
    ImageButton lesson_detail_back;
    private Unbinder unbinder;

    /**
     * Stream URL, built in initView from a fixed prefix plus audPath and used only when audPath is
     * non-empty.
     */
    private String audioUri;
    /**
     * Created on the first startProgressUpdates call, on the looper of the calling thread, and
     * reused after that.
     */
    Handler handler;
    private ObjectAnimator rotationAnimator;
    /**
     * Wanted play state. It is written by setPlaying, setPlayingWithoutTracking and
     * updatePlayIcon, and read by the play button toggle and by courseTimeOut.
     */
    volatile boolean isPlaying = false;
    /**
     * Result of bindService in onStart; onDestroy unbinds only when it is true.
     */
    private boolean isConnected;
    volatile boolean isStarted = false;
    volatile boolean isStopRequested = false;
    private CountDownTimer countDownTimer;
    volatile boolean isSeeking = false;
    /**
     * Null until onServiceConnected receives the service's LocalBinder; onServiceDisconnected does
     * not clear it.
     */
    private ExoPlayerService playerService;
    private String audPath;
    private String categoryName;
    private String lessonName;
    /**
     * Track length in milliseconds from the launch extras, 0 when absent. The seek bar and
     * progress bar take it in whole seconds.
     */
    private long tapeDuration;
    LinearLayout recordTipLayout;
    volatile boolean isReady = false;
    private PowerManager.WakeLock wakeLock;
    private WifiManager.WifiLock wifiLock;
    private AudioManager audioManager;
    /**
     * Course id from the launch extras (0 when absent), matched against courseId in courseTimeOut.
     */
    private int courseRecordId;
    /**
     * The service's own player, taken in onServiceConnected rather than built here. It is null
     * before then, which is why the exit paths check it.
     */
    SimpleExoPlayer player;
    /**
     * Built once with this activity and passed on every requestAudioFocus call.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener2(this);
    /**
     * Acts only when the timed-out course is this screen's courseRecordId; other ids stop at the
     * base class. setPlaying(false) runs before release because it calls setPlayWhenReady on the
     * player and also updates the icon and the animation.
     */
    @Override
    protected void courseTimeOut(int courseId, int code, boolean isForce) {
        super.courseTimeOut(courseId, code, isForce);
        if (courseRecordId == courseId) {
            AppUtil.showLessonTimeOut(this, courseId, isForce);
            if (isPlaying) {
                setPlaying(false);
            }
            if (MediaUtils.mediaItems != null && MediaUtils.mediaItems.size() > 0) {
                MediaUtils.mediaItems.clear();
            }
            if (player != null) {
                player.release();
            }
            if (rotationAnimator != null) {
                rotationAnimator.end();
            }
            if (playerService != null) {
                playerService.stopSelf();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131558464);
        // 绑定视图
        unbinder = ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // Locks are taken as soon as the screen is built, before any playback, and are released
        // only in onDestroy through releaseLocks.
        acquireLocks();

        Intent intent = getIntent();
        courseRecordId = intent.getIntExtra("courseRecordID", 0);
        audPath = intent.getStringExtra("audPath");
        lessonName = intent.getStringExtra("lessonName");
        tapeDuration = intent.getLongExtra("tapeDuration", 0);
        categoryName = intent.getStringExtra("categoryName");
        Log.e(TAG, formatTime((int) tapeDuration) + tapeDuration);
        record_classroom_count.setText("小说时长: " + formatTime((int) tapeDuration));
        // Both bars count whole seconds: a 125400 ms track gives a maximum of 125.
        courseVideoProgressBar.setMax((int) (tapeDuration / 1000));
        course_video_seekBar.setMax((int) (tapeDuration / 1000));
        course_video_seekBar.setEnabled(true);
        audioUri = "http://cdn.example/" + audPath;
        LogUtil.log_I("cxd", "audioUri:" + audioUri);
        // With an empty or null path, a dialog is shown and the play mode box and seek bar are
        // disabled. startPlayback is skipped, so the play button and seek bar get no listeners and
        // the service is not started from here.
        if (TextUtils.isEmpty(audPath)) {
            new CommomDialog(LessonAudActivity.this, 2131952388, "音频资源获取失败",
                    new ExitDialogListener(this)).setTitle("提示").show();
            progress_bar.setVisibility(View.GONE);
            record_play_mode.setEnabled(false);
            course_video_seekBar.setEnabled(false);
        } else {
            startPlayback(audioUri);
        }
        // These run in both branches. The rotation animator is created last, and setPlaying reads
        // it without a null check, so playback must not be toggled before initView returns.
        courseVideoProgressBar.setVisibility(View.GONE);
        course_video_seekBar.setVisibility(View.VISIBLE);
        setupTitleAndAnimation();
    }

    /**
     * unbind runs first and nulls every view field; the cleanup after it touches no views. The
     * shared media list is cleared and the player released, but the service is only unbound here,
     * not stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        releaseLocks();
        if (MediaUtils.mediaItems != null && MediaUtils.mediaItems.size() > 0) {
            MediaUtils.mediaItems.clear();
        }
        if (player != null) {
            player.release();
        }
        if (rotationAnimator != null) {
            rotationAnimator.end();
        }
        if (isConnected) {
            unbindService(this);
        }
        MyApplication.getInstance().finishActivity(LessonAudActivity.class);
    }

    /**
     * Back stops the player and the service before finishing, like the back button. Volume keys
     * change the music stream with the system volume panel and a feedback sound, but only once
     * requestAudioFocus has fetched audioManager, so before the first play they do nothing. Every
     * key code returns true, so no key reaches the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonAudActivity.class.getName());
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.release();
                }
                if (playerService != null) {
                    playerService.stopSelf();
                }
                finish();
            }
            return true;
            case KeyEvent.KEYCODE_VOLUME_UP: {
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                            AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonAudActivity.class.getName());
        super.onResume();

        // Animator pause and resume need API 19 (KITKAT), so on older devices onStop never pauses
        // the animation and it is not resumed here.
        if (rotationAnimator != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (rotationAnimator.isPaused()) {
                rotationAnimator.resume();
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Pauses before releasing, then clears the shared media list, ends the animation and stops the
     * service, the same teardown as courseTimeOut.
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
        if (rotationAnimator != null) {
            rotationAnimator.end();
        }
        if (playerService != null) {
            playerService.stopSelf();
        }
    }

    /**
     * Any binder other than the service's LocalBinder is ignored, leaving playerService and player
     * null. Repeat is turned off and a new PlayerStateListener is attached on each connection.
     */
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
        // 当服务连接成功时绑定Service和Activity(让Activity与Service通信)
        if (service instanceof ExoPlayerService.LocalBinder) {
            ExoPlayerService.LocalBinder localBinder = (ExoPlayerService.LocalBinder) service;
            playerService = localBinder.getService();

            player = playerService.getPlayer();
            // 默认不重复播放
            player.setRepeatMode(0);
            // 设置监听
            player.addListener(new PlayerStateListener(this));
            // The loading bar is hidden and the duration labels are filled only once a player is
            // available.
            progress_bar.setVisibility(View.GONE);
            totalDuration.setText(formatTime((int) tapeDuration));
            record_classroom_count.setText("小说时长: " + formatTime((int) tapeDuration));
        }
    }

    /**
     * Left empty, so playerService and player keep their last references after the service goes
     * away.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonAudActivity.class.getName());
        super.onStart();
        // 只绑定已启动的播放服务，不自动创建
        Intent intent = new Intent(this, ExoPlayerService.class);
        // onStart runs on every start, and onDestroy checks only the latest bind result before
        // unbinding.
        isConnected = bindService(intent, this, 0);
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonAudActivity.class.getName());
        LogUtil.log_I("cxd", "onStop()");
        super.onStop();
        // Only the animation is paused. The player is not touched, so audio can go on while the
        // screen is stopped.
        if (rotationAnimator != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (rotationAnimator.isRunning()) {
                rotationAnimator.pause();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void setListener() {
        super.setListener();
        record_play_mode.setOnCheckedChangeListener(new RepeatModeCheckListener(this));
        // Same teardown as the back key: stop and release the player, stop the service, then
        // finish.
        lesson_detail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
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
     * Builds the animator without starting it; setPlaying and setPlayingWithoutTracking start,
     * pause and resume it.
     */
    private void createRotationAnimator() {
        // 初始化动画
        rotationAnimator = ObjectAnimator.ofFloat(record_classroom_image, "rotation", 0f, 360f);
        rotationAnimator.setDuration(10000); // 动画时长（毫秒）
        rotationAnimator.setInterpolator(new LinearInterpolator()); // 线性插值器
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 无限循环
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART); // 重新开始模式
    }

    /**
     * The isHeld checks matter because releasing a wake lock that is not held throws, and the wake
     * lock from acquireLocks may already have timed out after 60 s.
     */
    private void releaseLocks() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    private void acquireLocks() {
        // 获取唤醒锁
        PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // With the 60000 ms timeout, the CPU is kept awake only for the first minute after the
            // screen opens. The Wi-Fi lock below has no timeout and stays held until releaseLocks.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LessonAudio-WakeLock");
            wakeLock.acquire(60 * 1000L /*1分钟*/);
        }

        // 获取WiFi锁
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiManager != null) {
            wifiLock = wifiManager.createWifiLock(
                    WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                    "LessonAudio-WifiLock"
            );
            wifiLock.acquire();
        }
    }

    /**
     * Records the wanted state, hands it to the player when one exists, then swaps the control
     * icon and pauses, starts or resumes the animation. Playing also starts progress updates,
     * requests audio focus and hides the record tip. On API levels below 19 the animation neither
     * starts nor pauses.
     */
    final void setPlaying(boolean isPlaying) {
        LogUtil.log_I("cxd" , "play:" + isPlaying);
        this.isPlaying = isPlaying;
        if (player != null) {
            player.setPlayWhenReady(isPlaying);
        }
        if (!this.isPlaying) {
            aud_control_img.setImageResource(2131231838);
            if (rotationAnimator.isRunning()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    rotationAnimator.pause();
                }
            }
        } else {
            // Each switch to playing posts one more LessonAudProgressTask through
            // startProgressUpdates.
            startProgressUpdates();
            aud_control_img.setImageResource(2131231839);
            requestAudioFocus();
            hideRecordTip(); // 隐藏录制提示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (rotationAnimator.isPaused()) {
                    rotationAnimator.resume();
                } else {
                    rotationAnimator.start();
                }
            }
        }
    }

    /**
     * The title is set only for a non-empty categoryName; otherwise the layout's own text stays.
     */
    private void setupTitleAndAnimation() {
        if (!TextUtils.isEmpty(categoryName)) {
            record_classroom_title.setText(categoryName);
        }

        createRotationAnimator();
    }

    /**
     * Wired only from startPlayback, so the button does nothing when audPath was empty.
     */
    private void setupPlayButton() {
        aud_control_img.requestFocus();
        aud_control_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Toggles from the current isPlaying value, which updatePlayIcon may also have
                // changed.
                setPlaying(!isPlaying);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Hides the tip if it is shown and cancels countDownTimer when it is non-null.
     */
    private void hideRecordTip() {
        if (recordTipLayout.getVisibility() == View.VISIBLE) {
            recordTipLayout.setVisibility(View.GONE);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Adds the item to the static MediaUtils.mediaItems list before the service starts; the exit
     * paths clear that list. ExoPlayer's Util.startForegroundService uses startForegroundService
     * on API 26 and later and startService on older versions.
     */
    private void startPlayback(String audioUri) {
        MediaUtils.mediaItems.add(new MediaUtils.MediaItem(audioUri,
                "elementRecordId", lessonName, lessonName, 2131231341));
        Util.startForegroundService(this, new Intent(this, ExoPlayerService.class));
        setupPlayButton();
        setupSeekBar();
    }

    private void setupSeekBar() {
        course_video_seekBar.requestFocus();
        course_video_seekBar.setOnSeekBarChangeListener(new LessonSeekBarListener(this));
    }

    /**
     * Reads player without a null check, so it may run only after onServiceConnected. The first
     * call builds the handler on the current thread, which therefore needs a Looper, as the main
     * thread has.
     */
    final void startProgressUpdates() {
        currentPosition.setText(formatTime((int) player.getCurrentPosition()));
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(new LessonAudProgressTask(this));
    }

    /**
     * Launches this screen; the extra keys must match the ones initView reads.
     */
    public static void start(Context context, int courseRecordId, String audPath, String lessonName,
                             long tapeDuration, String categoryName) {
        Intent intent = new Intent(context, LessonAudActivity.class);
        intent.putExtra("courseRecordID", courseRecordId);
        intent.putExtra("audPath", audPath);
        intent.putExtra("lessonName", lessonName);
        intent.putExtra("tapeDuration", tapeDuration);
        intent.putExtra("categoryName", categoryName);
        context.startActivity(intent);
    }

    /**
     * Same as setPlaying except that it calls the player without a null check, writes no log line
     * and leaves the record tip as it is.
     */
    final void setPlayingWithoutTracking(boolean isPlaying) {
        this.isPlaying = isPlaying;
        player.setPlayWhenReady(isPlaying);
        if (!this.isPlaying) {
            aud_control_img.setImageResource(2131231838);
            if (rotationAnimator.isRunning()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    rotationAnimator.pause();
                }
            }
        } else {
            startProgressUpdates();
            aud_control_img.setImageResource(2131231839);
            requestAudioFocus();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (rotationAnimator.isPaused()) {
                    rotationAnimator.resume();
                } else {
                    rotationAnimator.start();
                }
            }

        }
    }

    /**
     * The AudioManager is fetched once and kept in the field that the volume keys also use. The
     * result of the focus request is not read.
     */
    void requestAudioFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }

        audioManager.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
        );
    }

    /**
     * Sets isPlaying and the icon only. Unlike setPlaying, it leaves the player, the animation and
     * audio focus alone.
     */
    void updatePlayIcon(boolean play) {
        this.isPlaying = play;
        if (this.isPlaying) {
            aud_control_img.setImageResource(2131231839);
        } else {
            aud_control_img.setImageResource(2131231838);
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, truncating leftover milliseconds and
     * dropping the hour part when it is zero: 3725000 gives 1:02:05 and 65999 gives 01:05.
     */
    String formatTime(int milliseconds) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int totalSeconds = milliseconds / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    // 上报开始收听课程音频的埋点
    private void reportAudioStart(ExoPlayer player) {
        // The position sent is read from the given player at call time, in milliseconds. Numeric
        // ids are turned into strings by concatenation with "".
        SensorDataUtil.getInstance().sensorStartListenCourseAudio(""+SensorBean.getInstance().getCourseID(), SensorBean.getInstance().getCourseName(),
                ""+SensorBean.getInstance().getClassesID(), SensorBean.getInstance().getClassesName() ,audPath, lessonName, player.getCurrentPosition(), ""+SensorBean.getInstance().getLessonID(), SensorBean.getInstance().getLessonName(),0);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(LessonAudActivity.class.getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonAudActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
}
