/*
 * Plays one lesson record's audio files as a list. initView requests the list and a signing key
 * over HTTP. The package-level setAudioItems and buildPlayQueue load fetched DataBean lists into
 * the adapter and into the shared MediaUtils.mediaItems queue, and buildPlayQueue starts
 * ExoPlayerService in the foreground. onStart binds to that service, and onServiceConnected takes
 * its player, which every control then drives. Tapping a row seeks the player to that queue window
 * and either resumes from the progress stored under the item's URI path or shows a countdown
 * prompt offering a restart. The queue, player and service outlive single calls, so logout,
 * courseTimeOut, releasePlayer and onDestroy each tear down a different share of them.
 */
package controller.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;
import com.jakewharton.rxbinding3.view.RxView;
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

import controller.adapters.AudioListAdapter;

import app.constants.AppConstants;

import app.constants.MediaUtils;

import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import model.Bean.LessonRecordAudioBean;
import model.Bean.MD5Bean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.DialogLoader;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;

import org.json.JSONObject;

/**
 * Implements ServiceConnection itself, so the same instance is handed to bindService in onStart
 * and to unbindService in onDestroy.
 */
@NBSInstrumented
public class LessonAudioListActivity extends BaseActivity implements ServiceConnection {
    @BindView(2131362131)
    ProgressBar courseVideoProgressBar;
    @BindView(2131363400)
    ProgressBar progressBar;
    @BindView(2131363440)
    TextView recordRoomTip;
    @BindView(2131363439)
    TextView recordRoomTime;
    @BindView(2131363442)
    LinearLayout recordTipLayout;
    @BindView(2131363747)
    ImageButton title_back;
    @BindView(2131362239)
    ListView element_audio_list;
    @BindView(2131363431)
    ImageView record_classroom_control;
    @BindView(2131362132)
    SeekBar course_video_seekBar;
    @BindView(2131362135)
    TextView currentPosition;
    @BindView(2131363768)
    TextView totalDuration;
    @BindView(2131363436)
    CheckBox record_play_mode;

    /**
     * Read from the launching intent in initView; like courseId, each falls back to
     * AppConstants.invalidValue when its extra is absent.
     */
    private int lessonId, lessonRecordId;

    private TextView resumeButton, exitButton;
    private int courseId;
    /**
     * Only read here by reportElementCount, which folds it into the MD5 signature sent with each
     * count report.
     */
    String secretKey;
    /**
     * URI path of the current queue item; it is the key for that item's saved progress in SPUtil
     * and User, and the entry recorded in playedKeys.
     */
    String currentAudioKey;
    /**
     * Looked up with the player's window index (currentIndex) by reportElementCount and
     * sendListenStartEvent.
     */
    List<LessonRecordAudioBean.DataBean> dataList;
    /**
     * Both come from the bound service in onServiceConnected and are null before it; setPlayback,
     * applyPlaybackState and showResumeTip use player without a null check, so they need the
     * connection first.
     */
    SimpleExoPlayer player;
    ExoPlayerService playerService;
    Handler progressHandler;
    /**
     * isPlaying mirrors the play/pause icon; the toggle flips it, and setPlayback,
     * applyPlaybackState and updatePlayIcon rewrite it.
     */
    volatile boolean isPlaying = false, isPreparing = false, isSeeking = false, isStopped = false;
    private boolean isConnected;
    boolean tipShown = false;
    boolean firstLoad = true;
    /**
     * reStartTimer belongs to showResumeTip's prompt and resumTimer to offerResume's;
     * hideResumeTip cancels the first and hideRestartTip the second.
     */
    CountDownTimer reStartTimer, resumTimer;
    /**
     * Created lazily in requestAudioFocus, so the volume keys do nothing until playback has
     * started once.
     */
    private AudioManager audioManager;
    //当前播放的index
    int currentIndex = 0;
    AudioListAdapter adapter;
    /**
     * URI paths whose resume question is already settled; a key found here makes a row tap resume
     * directly with no prompt.
     */
    private Set<String> playedKeys = new HashSet<>();

    int sensorIndex;
    @Override
    protected void courseTimeOut(int errorCode, int showRechargeButton, boolean isCourseTimeOut) {
        super.courseTimeOut(errorCode, showRechargeButton, isCourseTimeOut);
        if(lessonId == showRechargeButton) {
            AppUtil.showLessonTimeOut(this, errorCode, isCourseTimeOut);
            if (isPlaying) {
                setPlayback(false);
            }
            if (MediaUtils.mediaItems != null && MediaUtils.mediaItems.size() > 0) {
                MediaUtils.mediaItems.clear();
            }
            if (player != null) {
                player.release();
            }
            if (playerService != null){
                playerService.stopSelf();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131558480);
        // Fills the @BindView fields through LessonAudioListActivity_ViewBinding; every view field
        // is null before this call.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonID", AppConstants.invalidValue);
        lessonRecordId = intent.getIntExtra("lessonRecordID",AppConstants.invalidValue);
        courseId = intent.getIntExtra("courseID", AppConstants.invalidValue);
        adapter = new AudioListAdapter(this);
        element_audio_list.setAdapter(adapter);
        fetchRecordAudioById(lessonRecordId);
        // Taps do nothing until the connection has supplied the player. If the tapped row lies
        // past the queue's end, currentAudioKey keeps its previous value.
        adapter.setOnItemSelectedListener(position -> {
            if (player != null) {
                currentIndex = position;
                if (MediaUtils.mediaItems.size()>0 && currentIndex<MediaUtils.mediaItems.size()) {
                    currentAudioKey = MediaUtils.mediaItems.get(currentIndex).uri.getPath();
                }
                // Saved progress in milliseconds, or AppConstants.invalidValue when nothing was
                // stored for this key.
                long time = SPUtil.getLong(currentAudioKey, AppConstants.invalidValue);
                LogUtil.log_I("cxd", "PreviousProgress-AudioCurrentProgressKey:" + currentAudioKey);
                LogUtil.log_I("cxd", "PreviousProgress:" + time);
                // First tap on a key: record it and let offerResume decide on a prompt, then
                // position the player. offerResume runs first, so when it does not prompt, its own
                // restart from zero is overridden by the branch below.
                if (!playedKeys.contains(currentAudioKey)) {
                    playedKeys.add(currentAudioKey);
                    offerResume(currentIndex,time);
                    // time > 999 matches offerResume's test that time / 1000 is at least 1: 1500
                    // ms prompts, 999 ms does not. Prompting leaves the player paused at the saved
                    // point, and savedPosition and savedKey keep that point for the next tap on
                    // the same key.
                    if (time > 999) {
                        try {
                            // A window index outside the queue makes seekTo throw
                            // IllegalSeekPositionException; it is swallowed and the pause below
                            // still applies.
                            player.seekTo(position, time);
                        }catch (IllegalSeekPositionException ignored) {
                        }
                        savedPosition = time;
                        savedKey = currentAudioKey;
                        applyPlaybackState(false);
                    } else {
                        player.seekTo(position, 0);
                        applyPlaybackState(true);
                    }
                }else {
                    // Known key: jump straight to the stored point, or to 0 when nothing positive
                    // is stored, and play with no prompt.
                    if (time > 0) {
                        player.seekTo(position, time);
                    } else {
                        player.seekTo(position, 0);
                    }
                    // A point remembered by a prompting first tap wins over the stored progress
                    // once, then is cleared so later taps go back to SPUtil.
                    if (savedPosition > 0 && currentAudioKey.equals(savedKey) ) {
                        player.seekTo(position, savedPosition);
                        savedPosition = 0;
                    }
                    applyPlaybackState(true);
                    hideRestartTip();
                    hideResumeTip();
                }

            }
        });
        // Debug builds get a draggable seek bar; other builds show only the passive progress bar.
        if (MyApplication.isDebugMode(this)) {
            course_video_seekBar.setVisibility(View.VISIBLE);
            courseVideoProgressBar.setVisibility(View.GONE);
        } else {
            course_video_seekBar.setVisibility(View.GONE);
            courseVideoProgressBar.setVisibility(View.VISIBLE);
        }
        fetchSecretKey();
    }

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
        if (playerService != null) {
            playerService.stopSelf();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the shared queue is cleared here; the service is left running, unbound.
        if (MediaUtils.mediaItems != null && MediaUtils.mediaItems.size() > 0) {
            MediaUtils.mediaItems.clear();
        }
        // Detaching the listener stops the service-held player from delivering events to this
        // finished activity.
        if (player != null) {
            player.removeListener(playerListener);
        }
        // isConnected holds what the most recent bindService in onStart returned.
        if (isConnected) {
            unbindService(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonAudioListActivity.class.getName());
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                tipShown = true;
                fetchRecordAudio();
                return true;
        }
        return true;
    }


    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
        // Binders of any other type are ignored. Once the player is taken, the loading spinner is
        // hidden.
        if (service instanceof ExoPlayerService.LocalBinder) {
            ExoPlayerService.LocalBinder binder = (ExoPlayerService.LocalBinder) service;
            playerService = binder.getService();
            player = playerService.getPlayer();
            player.addListener(playerListener);
            progressBar.setVisibility(View.GONE);
            Log.i("Player", "OnServiceConnect");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonAudioListActivity.class.getName());
        super.onStart();
        Intent intent = new Intent(this, ExoPlayerService.class);
        // Flags 0 omit BIND_AUTO_CREATE, so the connection is delivered only once the service is
        // running, which buildPlayQueue arranges by starting it.
        isConnected = bindService(intent, this, 0);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonAudioListActivity.class.getName());
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LessonAudioListActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonAudioListActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonAudioListActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Back-arrow clicks go through an Rx click stream to AudioCancelConsumer.
        RxView.clicks(title_back).subscribe(new AudioCancelConsumer(this));
        // Checked sets ExoPlayer's REPEAT_MODE_ALL (2), looping the whole queue; unchecked sets
        // REPEAT_MODE_ONE (1), looping the current item. Before the player exists only the
        // background changes.
        record_play_mode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (player != null) {
                    player.setRepeatMode(2);
                }
                record_play_mode.setBackground(getResources().getDrawable(2131231836));
            } else {
                if (player != null) {
                    player.setRepeatMode(1);
                }
                record_play_mode.setBackground(getResources().getDrawable(2131231837));
            }
        });
    }

    /**
     * Same endpoint as fetchRecordAudioById, but the reply goes to LessonAudioListCallback2; the
     * Back key calls it.
     */
    final void fetchRecordAudio() {
        HttpUtils.getString(this, "https://service.example/api/lessonrecord/audio/" + lessonRecordId, null, User.getToken(), new LessonAudioListCallback2(this));
    }

    private void startProgressUpdates() {
        // The cast applies before the division, so the max is in whole seconds: a 185,000 ms
        // duration gives 185.
        int time = (int) player.getDuration() / 1000;
        courseVideoProgressBar.setMax(time);
        course_video_seekBar.setMax(time);
        currentPosition.setText(formatTime((int) player.getCurrentPosition()));
        totalDuration.setText(formatTime((int) player.getDuration()));
        if (progressHandler == null) {
            // Created lazily with the calling thread's looper; each call posts one more
            // AudioProgressUpdater2.
            progressHandler = new Handler();
        }
        progressHandler.post(new AudioProgressUpdater2(this));
    }

    /**
     * Resyncs currentIndex and currentAudioKey from the player's window, then lets showResumeTip
     * decide on a prompt; before the player exists it does nothing.
     */
    final void refreshCurrentIndex() {
        if(player!=null) {
            currentIndex = player.getCurrentWindowIndex();
            if (MediaUtils.mediaItems.size()>0 && currentIndex<MediaUtils.mediaItems.size()) {
                currentAudioKey = MediaUtils.mediaItems.get(currentIndex).uri.getPath();
            }
            showResumeTip();
        }
    }


    /**
     * Pauses first, then shows a dialog that ignores outside touches. Resume goes through
     * setPlayback, which reloads the stored position; Exit releases the player and service before
     * finishing.
     */
    final void showExitDialog() {
        View contentView = LayoutInflater.from(this).inflate(2131558593,null);
        resumeButton = contentView.findViewById(R.id.right_btn);
        exitButton = contentView.findViewById(R.id.left_btn);
        applyPlaybackState(false);
        DialogLoader dialog = new DialogLoader.Builder(this).view(contentView)
                .style(2131951848)
                .canTouchout(false)
                .build();
        dialog.show();
        resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                setPlayback(true);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog.dismiss();
                releasePlayer();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 上报当前音频的播放次数
     */
    final void reportElementCount() {
        // The index is captured once, so the element id sent and the index given to
        // AddRecordCallback refer to the same row even if playback moves on before the reply.
        int index = currentIndex;
        int elementRecordId = dataList.get(index).getElementRecordId();
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("coursesId", courseId);
        localMap.put("lessonRecordId", lessonRecordId);
        localMap.put("elementRecordId", elementRecordId);
        localMap.put("type", 8);
        // The signature is the UTF-8 MD5 of secretKey, courseId and lessonRecordId joined as text;
        // courseId 12 and lessonRecordId 34 append "1234" to the key.
        localMap.put("secretKey", MD5Util.MD5Encode(secretKey + courseId + lessonRecordId,"UTF-8"));
        JSONObject localJSONObject = new JSONObject(localMap);
        HttpUtils.putString(this,"https://service.example/api/elementrecord/addcount/", NBSJSONObjectInstrumentation.toString(localJSONObject), User.getToken(), new AddRecordCallback(this,index));
    }

    private void showResumeTip() {
        // Reads progress through User.getAudioProgress rather than SPUtil; 65,000 ms becomes 65
        // for the three progress views.
        long mPreviousPosition = User.getAudioProgress(currentAudioKey);
        LogUtil.log_I("cxd", "PreviousProgress:isShowedTip" + tipShown);
        int mCurrentPosition = (int) mPreviousPosition / 1000;
        LogUtil.log_I("cxd", "PreviousProgress:mCurrentPosition" + mCurrentPosition);
        if (reStartTimer != null) {
            reStartTimer.cancel();
            reStartTimer = null;
        }
        courseVideoProgressBar.setMax((int) (player.getDuration() / 1000));
        course_video_seekBar.setMax((int) (player.getDuration() / 1000));
        progressBar.setMax((int) (player.getDuration() / 1000));
        courseVideoProgressBar.setProgress(mCurrentPosition);
        course_video_seekBar.setProgress(mCurrentPosition);
        progressBar.setProgress(mCurrentPosition);
        totalDuration.setText(formatTime((int) player.getDuration()));
        Log.i("Player", player.getDuration() + "???" + currentIndex);
        // Prompts at most once per queue index. It needs a missing map entry and stored progress;
        // under one second the index is only marked.
        if (tipShownMap.get(currentIndex) == null && mPreviousPosition != AppConstants.invalidValue) {
            if (mCurrentPosition < 1) {
                tipShownMap.put(currentIndex,true);
            }else {
                tipShownMap.put(currentIndex,true);
                tipShown = true;
                recordTipLayout.setVisibility(View.VISIBLE);
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                spanBuilder.append("上次播放至" + formatTime((int) mPreviousPosition) + "，是否从头开始？");
                currentPosition.setText(formatTime((int) mPreviousPosition));
                // The 3050 ms span leaves room for 1000 ms ticks at about three, two and one
                // seconds remaining before onFinish.
                reStartTimer = new LessonRecordCountdownTimer(this, 3050, 1000);
                // Offsets 13 to 17 fall on 从头开始 when the time reads as five characters such as
                // 01:05; that part becomes clickable and, below, yellow.
                spanBuilder.setSpan(new LessonAudioClickableSpan(this), 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                recordRoomTip.setText(spanBuilder);
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffea00")), 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                recordRoomTip.setMovementMethod(LinkMovementMethod.getInstance());
                recordRoomTip.setText(spanBuilder);
                reStartTimer.start();
                // Marking the key means a later row tap on it resumes directly.
                playedKeys.add(currentAudioKey);
            }

        }
    }

    /**
     * Hides the prompt and stops showResumeTip's countdown; offerResume's countdown is left to
     * hideRestartTip.
     */
    private void hideResumeTip() {
        if (recordTipLayout.getVisibility() == View.VISIBLE)
            recordTipLayout.setVisibility(View.GONE);
        if (reStartTimer != null) {
            reStartTimer.cancel();
        }
    }

    /**
     * Asks for lasting focus on the music stream each time playback starts; focus changes reach
     * LessonAudioFocusListener.
     */
    private void requestAudioFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        // 请求音频焦点
        audioManager.requestAudioFocus(focusListener,
                // 媒体音
                AudioManager.STREAM_MUSIC,
                // 长期占用焦点
                AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Wired only from buildPlayQueue, after the queue has been filled.
     */
    private void setupControls() {
        setupPlayToggle();
        setupSeekBar();
    }

    private void setupPlayToggle() {
        record_classroom_control.requestFocus();
        // Each click flips the current isPlaying through setPlayback, so resuming an item also
        // restores its stored point.
        record_classroom_control.setOnClickListener(v -> setPlayback(!isPlaying));
    }

    private void setupSeekBar() {
        course_video_seekBar.requestFocus();
        course_video_seekBar.setOnSeekBarChangeListener(new AudioSeekBarListener(this));
    }

    /**
     * Counterpart of hideResumeTip for offerResume's countdown, resumTimer.
     */
    final void hideRestartTip() {
        if (recordTipLayout.getVisibility() == View.VISIBLE) {
            recordTipLayout.setVisibility(View.GONE);
        }
        if (resumTimer != null) {
            resumTimer.cancel();
        }
    }

    private void fetchRecordAudioById(int lessonRecordId) {
        HttpUtils.getString(this, "https://service.example/api/lessonrecord/audio/" + lessonRecordId, null, User.getToken(), new LessonAudioListCallback(this));
    }

    void setAudioItems(List<LessonRecordAudioBean.DataBean> dataBeans) {
        adapter.setAudios(dataBeans);
    }

    /**
     * Full play/pause for user controls. It resyncs index and key from the player; when starting,
     * a positive SPUtil progress is sought within the current item, overriding any manual
     * position. Pausing swaps the icon and row state; playing also restarts progress updates and
     * requests focus.
     */
    void setPlayback(boolean isPlayMusic) {
        LogUtil.log_I("cxd", "play:" + isPlayMusic);
        isPlaying = isPlayMusic;
        currentIndex = player.getCurrentWindowIndex();
        if (MediaUtils.mediaItems.size()>0 && currentIndex<MediaUtils.mediaItems.size()) {
            currentAudioKey = MediaUtils.mediaItems.get(currentIndex).uri.getPath();
        }
        LogUtil.log_I("cxd", "AudioCurrentProgressKey:" + currentAudioKey);
        long time = SPUtil.getLong(currentAudioKey, AppConstants.invalidValue);
        if (isPlayMusic && time > 0) {
            player.seekTo(time);
        }
        player.setPlayWhenReady(isPlayMusic);
        hideResumeTip();
        if (!isPlaying) {
            record_classroom_control.setImageResource(2131231838);
            setPlaybackState(currentIndex,false);
        } else {
            startProgressUpdates();
            setPlaybackState(currentIndex,true);
            record_classroom_control.setImageResource(2131231839);
            requestAudioFocus();
        }
    }

    /**
     * Like setPlayback, but it neither reads the key nor seeks, so a position chosen just before
     * (as in row taps and offerResume) is kept, and the prompt is left alone.
     */
    void applyPlaybackState(boolean isPlayMusic) {
        isPlaying = isPlayMusic;
        currentIndex = player.getCurrentWindowIndex();
        player.setPlayWhenReady(isPlayMusic);
        if (!isPlaying) {
            record_classroom_control.setImageResource(2131231838);
            setPlaybackState(currentIndex,false);
        } else {
            startProgressUpdates();
            Log.i("Player-Check", "setFocusStudes");
            setPlaybackState(currentIndex,true);
            record_classroom_control.setImageResource(2131231839);
            requestAudioFocus();
        }
    }

    private void fetchSecretKey() {
        HttpUtils.getJson(this, MD5Bean.class, "https://service.example/api/common/secretkey", null, User.getToken(), new AudioListSecretKeyCallback(this));
    }

    /**
     * Milliseconds to clock text, with hours only when nonzero: 65,000 gives 01:05 and 3,725,000
     * gives 1:02:05. A fresh builder and Formatter per call keep calls independent.
     */
    String formatTime(int time) {
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        stringBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    private AudioManager.OnAudioFocusChangeListener focusListener = new LessonAudioFocusListener(this);

    /**
     * Per queue index, records that the resume question is settled, prompted or not; keyed by
     * index, not by audio key.
     */
    private Map<Integer,Boolean> tipShownMap = new HashMap<>();
    /**
     * Prompts only when stored progress exists, the index is not yet in tipShownMap and the
     * offered time is at least one second; otherwise it restarts that window from zero and plays.
     * The check reads currentIndex while the mark uses position, and the two agree in the row-tap
     * caller.
     */
    void offerResume(int position, long currentPosition) {
        long previousPosition = User.getAudioProgress(currentAudioKey);
        int mCurrentPosition = (int) currentPosition / 1000;
        if (resumTimer != null) {
            resumTimer.cancel();
            resumTimer = null;
        }
        if (previousPosition != AppConstants.invalidValue && tipShownMap.get(currentIndex) == null && mCurrentPosition >= 1) {
            tipShownMap.put(position,true);
            hideResumeTip();
            LogUtil.log_I("cxd", "mCurrentPosition:" + mCurrentPosition);
            recordTipLayout.setVisibility(View.VISIBLE);
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            spanBuilder.append("上次播放至" + formatTime((int) currentPosition) + "，是否从头开始？");
            this.currentPosition.setText(formatTime((int) currentPosition));
            // The countdown carries the offered time and the window, and the clickable span the
            // window, so they know which item the prompt is about.
            resumTimer = new LessonAudioCountdownTimer(this, 3050, 1000,currentPosition,position);
            spanBuilder.setSpan(new AudioClickableSpan(this,position),13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            recordRoomTip.setText(spanBuilder);
            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffea00")), 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            recordRoomTip.setMovementMethod(LinkMovementMethod.getInstance());
            recordRoomTip.setText(spanBuilder);
            resumTimer.start();
        } else {
            player.seekTo(position, 0);
            applyPlaybackState(true);
            hideRestartTip();
            hideResumeTip();
            tipShownMap.put(position,true);
            Log.i("Player", " onCLick ---> updateText");
        }
    }

    void setPlaybackState(int position, boolean isPlaying) {
        adapter.setPlaybackState(position,isPlaying);
    }

    /**
     * One instance for the activity's life, so removeListener in onDestroy and releasePlayer
     * detaches the same object onServiceConnected added.
     */
    private Player.EventListener playerListener = new LessonAudioPlayerListener2(this);




    /**
     * The point a prompting first tap paused at and the key it belongs to; the next tap on that
     * key consumes it.
     */
    private long savedPosition=0;
    private String savedKey;
    /**
     * Appends to the shared queue, skipping entries without an audio URL, so queue windows match
     * list rows only while nothing is skipped. Starting the service in the foreground is what lets
     * the bind from onStart connect.
     */
    void buildPlayQueue(List<LessonRecordAudioBean.DataBean> body) {
        for (LessonRecordAudioBean.DataBean dataBean : body) {
            if (!TextUtils.isEmpty(dataBean.getAudioUrl())) {
                String leftUrl = "https://video.example/" + dataBean.getAudioUrl();
                MediaUtils.MediaItem mediaItem = new MediaUtils.MediaItem(leftUrl, String.valueOf(dataBean.getElementRecordId()), dataBean.getName(), "", 2131231341);
                MediaUtils.mediaItems.add(mediaItem);
            }
        }
        Intent intent = new Intent(this, ExoPlayerService.class);
        com.google.android.exoplayer2.util.Util.startForegroundService(this, intent);
        setupControls();
    }

    /**
     * Changes only the flag and icon; the player and adapter row state stay untouched.
     */
    void updatePlayIcon(boolean isPlayMusic) {
        isPlaying = isPlayMusic;
        if (isPlaying) {
            record_classroom_control.setImageResource(2131231839);
        } else {
            record_classroom_control.setImageResource(2131231838);
        }
    }




    /**
     * Sends the listen-start analytics event for the current row; an index past dataList sends a
     * null URL and name instead of failing. The position comes from the player passed in.
     */
    void sendListenStartEvent(ExoPlayer nowPlay) {
        String elementUrl;
        String elementName;
        if (currentIndex < dataList.size()) {
            elementUrl = dataList.get(currentIndex).getAudioUrl();
            elementName = dataList.get(currentIndex).getName();
        } else {
            elementUrl = null;
            elementName = null;
        }

        SensorDataUtil.getInstance().
                sensorStartListenCourseAudio(SensorBean.getInstance().getCourseID() + "",
                        SensorBean.getInstance().getCourseName(),
                        SensorBean.getInstance().getClassesID() + "",
                        SensorBean.getInstance().getClassesName(),
                        elementUrl,
                        elementName,
                        nowPlay.getCurrentPosition(),
                        SensorBean.getInstance().getLessonID() + "",
                        SensorBean.getInstance().getLessonName(),sensorIndex);
        LogUtil.log_I("cxd","StartListenCourseAudio:"+sensorIndex);
    }

    /**
     * Detaches the listener before releasing, so the released player reports nothing back, then
     * stops the service; the exit dialog calls it before finish.
     */
    final void releasePlayer() {
        if (player != null) {
            player.removeListener(playerListener);
            player.setPlayWhenReady(false);
            //释放播放器资源
            player.release();
        }
        if (playerService != null) {
            playerService.stopSelf();
        }
    }

}
