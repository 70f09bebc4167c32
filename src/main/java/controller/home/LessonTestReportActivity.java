/*
 * Shows the report screen that follows a lesson test. It reads the course, lesson and record IDs
 * and the certificate details from the launching Intent, and sets which panels are visible by
 * element type. It then requests the lesson record and fills in the stars, remark, score and coin
 * reward from it. Every request goes through HttpUtils with the user token and returns through a
 * callback object that is handed this activity; the package-private fields and methods are the
 * ones other classes in the package can reach. A certificate overlay spins a sunshine ring, then
 * moves the certificate, star and ring toward a point near the screen centre while they shrink and
 * fade, and a share dialog shows the user's name, avatar and star level.
 */
package controller.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.LessonListBean;
import model.Bean.LessonRecordBean;
import model.Bean.MineShareBean;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.ImageLoader;
import model.Utils.LessonUtils;
import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;

/**
 * Implements View.OnClickListener so that setListener can register the activity itself as the
 * plain click listener of the report root.
 */
@NBSInstrumented
public class LessonTestReportActivity extends BaseActivity implements View.OnClickListener {
    /**
     * IDs read from the Intent in initView; each holds AppConstants.invalidValue when its extra is
     * absent.
     */
    int courseId;
    private int lessonId;
    int courseRecordId;
    int lessonRecordId;
    int elementType;
    int lessonStatus;
    /**
     * Both start at -1, which is outside any list index.
     */
    int pendingUnitIndex = -1;
    int pendingLessonIndex = -1;
    /**
     * bindLessonRecord tests this against 6, 7 and 8 to choose the remark texts and whether the
     * score shows as a level word.
     */
    int lessonType = AppConstants.invalidValue;
    LessonRecordBean lessonRecord;
    String lessonTitle;
    @BindView(R.id.lesson_test_report_true)
    LinearLayout lessonTestReportTrue;
    private TextView rewardText;
    private ImageView rewardIcon;
    private TextView rewardLabel;
    private TextView scoreText;
    private LinearLayout scoreContainer;
    private TextView remarkText;
    private ImageView levelStar1;
    private ImageView levelStar2;
    private ImageView levelStar3;
    private ImageView levelStar4;
    private ImageView levelStar5;
    @BindView(R.id.lesson_report_share)
    ImageView lesson_report_share;
    @BindView(R.id.lesson_report_punch)
    LinearLayout lessonReportPunch;
    @BindView(R.id.lesson_report_test_detail)
    LinearLayout lessonReportTestDetail;
    @BindView(R.id.lesson_report_test_detail_btn)
    TextView lessonReportTestDetailBtn;
    /**
     * Starts as an empty list, so it is never null.
     */
    private List<LessonListBean.DataBean.UnitsLazyBean.LessonsBean> lessonList = new ArrayList<>();
    @BindView(R.id.course_certificate_icon)
    ImageView courseCertificateIcon;
    @BindView(R.id.course_certificate_content)
    TextView courseCertificateContent;
    @BindView(R.id.course_certificate_box)
    ImageView courseCertificateBox;
    @BindView(R.id.course_certificate_Frame)
    FrameLayout courseCertificateFrame;
    @BindView(R.id.course_certificate_sunshine)
    ImageView courseCertificateSunshine;
    @BindView(R.id.course_certificate_star)
    ImageView courseCertificateStar;
    @BindView(R.id.course_certificate_button)
    ImageButton courseCertificateButton;
    @BindView(R.id.course_certificate_title)
    ImageView courseCertificateTitle;
    /**
     * Used by playCertificateAnimation for the target point; while both are 0 the point is (0/2 -
     * 60, 0/2 - 45) = (-60, -45).
     */
    int screenWidth;
    int screenHeight;
    /**
     * Set only by the star branch of bindLessonRecord and read by showShareDialog; the default 0
     * falls into that switch's default case and leaves the share stars as the layout draws them.
     */
    private int starLevel;
    long lastUpdateTime;
    private boolean isCertificateShown = false;
    /**
     * Filled from the Intent; showCertificate does nothing while the URL is null or empty.
     */
    private String certificateUrl;
    private int certificateLilyCoin;
    private String certificateName;
    private int origin;
    ConstraintLayout shareLayout;
    String shareTitle;
    private TextView shareTitleText;
    private TextView shareNameText;
    private ImageView shareAvatar;
    ImageView shareIcon;
    private ImageView shareConfirmButton;
    private ImageView shareCancelButton;
    private ImageView shareDismissButton;
    /**
     * Both are formatted into the share message; String.format prints a null argument as "null".
     */
    String friendRewardCoins;
    String friendJoinCoins;
    private TextView shareMessageText;
    private ImageView scoreStar1;
    private ImageView scoreStar2;
    private ImageView scoreStar3;
    private ImageView scoreStar5;
    private ImageView scoreStar4;
    /**
     * Filled by bindLessonRecord and read by showShareDialog, so the dialog shows a null name and
     * avatar until a record has been bound.
     */
    private String userDisplayName;
    private String userAvatarUrl;
    boolean isReportLoaded = false;

    /**
     * The base class handles every timeout first; this screen shows the timeout notice only when
     * it is for the lesson it displays, so timeouts for other lessons change nothing here.
     */
    @Override
    protected void courseTimeOut(int courseId, int lessonId, boolean isLesson) {
        super.courseTimeOut(courseId, lessonId, isLesson);
        if (this.lessonId == lessonId) {
            AppUtil.showLessonTimeOut(this, courseId, isLesson);
        }
    }

    /**
     * Pins the font scale to 1.0 so that system font size settings do not resize the report. When
     * the scale differs, the shared Resources are updated in place with a default configuration,
     * whose fontScale is 1.0. The object returned is the same one, and later calls skip the update
     * because the check then passes.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }

        return res;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Fullscreen must be set before setContentView so the window is built without a status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.lesson_sub_report_test);
        // Binding has to follow setContentView; before it, every @BindView field is still null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // String extras below come back null when absent; int extras fall back to
        // AppConstants.invalidValue.
        courseId = intent.getIntExtra("courseID", AppConstants.invalidValue);
        lessonId = intent.getIntExtra("lessonID", AppConstants.invalidValue);
        courseRecordId = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        elementType = intent.getIntExtra("ElementType", AppConstants.invalidValue);
        origin = intent.getIntExtra("origin", AppConstants.invalidValue);
        certificateUrl = intent.getStringExtra("certificateUrl");
        certificateLilyCoin = intent.getIntExtra("certificateLilyCoin", AppConstants.invalidValue);
        certificateName = intent.getStringExtra("certificateName");
        // Views without @BindView are looked up by hand here, after the layout is set.
        rewardText = (TextView) findViewById(R.id.lesson_report_score_s);
        rewardIcon = (ImageView) findViewById(R.id.reward_icon);
        rewardLabel = (TextView) findViewById(R.id.reward_label);
        scoreText = (TextView) findViewById(R.id.lesson_report_feedback_number);
        remarkText = (TextView) findViewById(R.id.remark_text);
        levelStar1 = (ImageView) findViewById(R.id.level_star_1);
        levelStar2 = (ImageView) findViewById(R.id.level_star_2);
        levelStar3 = (ImageView) findViewById(R.id.level_star_3);
        levelStar4 = (ImageView) findViewById(R.id.level_star_4);
        levelStar5 = (ImageView) findViewById(R.id.level_star_5);
        scoreContainer = (LinearLayout) findViewById(R.id.lesson_test_score);
        // Loads the drawable as an animated GIF through Glide, so the share button plays the
        // animation instead of showing a still frame.
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(this).asGif();
        requestBuilder.load(Integer.valueOf(R.drawable.lesson_share_icon));
        requestBuilder.into(lesson_report_share);
        // Element type picks the panels. boxedThree and boxedTwo show the detail button and hide
        // the punch button; they differ only in the button label. boxedSix also hides the score
        // block and the share button. boxedSeven and boxedEight also hide the three reward views.
        // Any other type hides the detail button.
        int i = elementType;
        if (i == AppConstants.boxedThree) {
            if (lessonReportTestDetail.getVisibility() == View.GONE) {
                lessonReportTestDetail.setVisibility(View.VISIBLE);
            }
            lessonReportPunch.setVisibility(View.GONE);
            lessonReportTestDetailBtn.setText("测评详情");
        } else if (i == AppConstants.boxedSix) {
            if (lessonReportTestDetail.getVisibility() == View.GONE) {
                lessonReportTestDetail.setVisibility(View.VISIBLE);
            }
            lessonReportPunch.setVisibility(View.GONE);
            lessonReportTestDetailBtn.setText("测评详情");
            scoreContainer.setVisibility(View.GONE);
            lesson_report_share.setVisibility(View.GONE);
        } else if (i == AppConstants.boxedTwo) {
            if (lessonReportTestDetail.getVisibility() == View.GONE) {
                lessonReportTestDetail.setVisibility(View.VISIBLE);
            }
            lessonReportPunch.setVisibility(View.GONE);
            lessonReportTestDetailBtn.setText("表现详情");
        } else if (i == AppConstants.boxedSeven || i == AppConstants.boxedEight) {
            // Unlike the branches above, this one sets VISIBLE without first checking for GONE, so
            // an INVISIBLE button is shown as well.
            lessonReportTestDetail.setVisibility(View.VISIBLE);
            lessonReportPunch.setVisibility(View.GONE);
            lessonReportTestDetailBtn.setText("测评详情");
            lesson_report_share.setVisibility(View.GONE);
            scoreContainer.setVisibility(View.GONE);
            rewardText.setVisibility(View.GONE);
            rewardIcon.setVisibility(View.GONE);
            rewardLabel.setVisibility(View.GONE);
        } else {
            if (lessonReportTestDetail.getVisibility() == View.VISIBLE) {
                lessonReportTestDetail.setVisibility(View.GONE);
            }
        }

        // With no record ID there is nothing to fetch, so zero coins and zero points are shown at
        // once. Otherwise the self-reading check is requested first, and its callback receives
        // this activity.
        if (lessonRecordId == AppConstants.invalidValue) {
            rewardText.setText("+ 0Bloom币");
            scoreText.setText("0分");
        } else {
            loadSelfReadingStatus();
        }
        // A global layout listener fires after a layout pass, when the certificate frame and
        // screen views have real sizes.
        courseCertificateFrame.getViewTreeObserver().addOnGlobalLayoutListener(new LessonTestLayoutListener(this));
        // Requests one system setting on creation; SettingsCallback receives the raw string
        // response.
        HttpUtils.getString(this, "https://service.lessons.example/api/sys/setting/?name=SYS_SETTING_ZHISHIQUAN_SHOW", null, User.getToken(), new SettingsCallback(this));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onResume() {
        // The NBS begin and end calls bracket super.onResume and the requests, so the resume
        // timing covers them.
        NBSAppInstrumentation.activityResumeBeginIns(LessonTestReportActivity.class.getName());
        super.onResume();
        // Both settings are requested again on every resume, so their values are refreshed
        // whenever the user returns to this screen.
        HttpUtils.getString(this, "https://service.lessons.example/api/sys/setting/?name=SYS_SETTING_LILY_5", null, User.getToken(), new ReportSettingCallback(this));

        HttpUtils.getString(this, "https://service.lessons.example/api/sys/setting/?name=SYS_SETTING_LILY_100", null, User.getToken(), new SettingCallback2(this));
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * throttleFirst(3, SECONDS) lets only the first click in each three-second window through, so
     * a double tap cannot start the same action twice. RxView.clicks installs its own click
     * listener when subscribed, and a view keeps only one OnClickListener. The report root's
     * subscription below therefore replaces the listener set just before it.
     */
    @Override
    protected void setListener() {
        super.setListener();
        lessonTestReportTrue.setOnClickListener(this);
        RxView.clicks(lesson_report_share).throttleFirst(3, TimeUnit.SECONDS).subscribe(new TestReportConsumer(this));
        RxView.clicks(lessonReportPunch).throttleFirst(3, TimeUnit.SECONDS).subscribe(new TestReportRefreshConsumer(this));
        RxView.clicks(lessonReportTestDetail).throttleFirst(3, TimeUnit.SECONDS).subscribe(new TestReportDetailConsumer(this));
        RxView.clicks(courseCertificateButton).throttleFirst(3, TimeUnit.SECONDS).subscribe(new CertificateConsumer(this));
        RxView.clicks(lessonTestReportTrue).throttleFirst(3, TimeUnit.SECONDS).subscribe(new TestReportConsumer2(this));
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit calls bracket the body so the analytics tools record this click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        v.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here runs the override above, which resets the scale to 1.0 before
        // super sees the new configuration.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Sends the certificate overlay toward a point near the screen centre. Integer division runs
     * before the float conversion, so width 1081 gives 540 - 60 = 480. For 1080x1920 the target is
     * (480, 915), and on a pad the x value becomes 500. All fifteen animators in the first set run
     * together for 2000 ms.
     */
    final void playCertificateAnimation() {
        // Stops the endless rotation from startSunshineRotation so that the translations below
        // start from a still ring.
        courseCertificateSunshine.clearAnimation();
        float pointX = (screenWidth / 2) - 60;
        float pointY = (screenHeight / 2) - 45;
        if (BaseActivity.isPad(this)) {
            pointX += 20;
        }
        LogUtil.log_I("dbg", "x,y:" + pointX + "," + pointY);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(courseCertificateStar, "translationX", 0, pointX);
        // Six keyframes give five 400 ms steps. The star holds y = 0 for the first 1200 ms, then
        // drops to 10%, 20% and the full pointY.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(courseCertificateStar, "translationY", 0, 0, 0, 0.1f * pointY, 0.2f * pointY, pointY);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(courseCertificateSunshine, "translationX", 0, pointX);
        // Five keyframes give four 500 ms steps, so the ring and icon begin falling after 500 ms,
        // earlier than the star.
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(courseCertificateSunshine, "translationY", 0, 0,0.1f * pointY, 0.2f * pointY, pointY);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(courseCertificateIcon, "translationX", 0, pointX);
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(courseCertificateIcon, "translationY", 0, 0, 0.1f * pointY, 0.2f * pointY, pointY);
        ObjectAnimator animator7 = ObjectAnimator.ofFloat(courseCertificateIcon, "scaleX", 1.0f, 0.0f);
        ObjectAnimator animator8 = ObjectAnimator.ofFloat(courseCertificateIcon, "scaleY", 1.0f, 0.0f);
        ObjectAnimator animator9 = ObjectAnimator.ofFloat(courseCertificateSunshine, "scaleX", 1.0f, 0.0f);
        ObjectAnimator animator10 = ObjectAnimator.ofFloat(courseCertificateSunshine, "scaleY", 1.0f, 0.0f);
        ObjectAnimator animator11 = ObjectAnimator.ofFloat(courseCertificateStar, "scaleX", 1.0f, 0.0f);
        ObjectAnimator animator12 = ObjectAnimator.ofFloat(courseCertificateStar, "scaleY", 1.0f, 0.0f);
        ObjectAnimator animator13 = ObjectAnimator.ofFloat(courseCertificateStar, "alpha", 1.0f, 0.0f);
        ObjectAnimator animator14 = ObjectAnimator.ofFloat(courseCertificateSunshine, "alpha", 1.0f, 0.0f);
        ObjectAnimator animator15 = ObjectAnimator.ofFloat(courseCertificateIcon, "alpha", 1.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator13, animator14, animator15, animator1, animator2,animator3,animator4,animator5,animator6, animator7, animator8,animator9,animator10,animator11,animator12);
        animatorSet.setDuration(2000);
        animatorSet.start();
        AnimatorSet animatorSet1 = new AnimatorSet();
        ObjectAnimator animator16 = ObjectAnimator.ofFloat(courseCertificateFrame, "alpha", 1.0f, 0.0f);
        ObjectAnimator animator17 = ObjectAnimator.ofFloat(courseCertificateBox, "alpha", 1.0f, 0.0f);
        // The 2500 ms delay starts the frame and box fade 500 ms after the first set ends; both
        // are gone by 4000 ms.
        animatorSet1.setDuration(1500);
        animatorSet1.setStartDelay(2500);
        animatorSet1.playTogether(animator16, animator17);
        animatorSet1.start();
        // The listener is attached after start(). The set only ends 4000 ms later, so its end
        // callback still reaches CertificateAnimationListener.
        animatorSet1.addListener(new CertificateAnimationListener(this));
    }

    /**
     * Makes the certificate frame visible and turns the sunshine ring about its own centre, once
     * every 9 s at constant speed, with no end. setAnimation starts it on the view's next draw,
     * after a 10 ms offset. The report root, share and punch buttons are disabled so that taps
     * cannot reach them under the overlay.
     */
    private void startSunshineRotation() {
        courseCertificateFrame.setVisibility(View.VISIBLE);
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(9000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        courseCertificateSunshine.setAnimation(rotateAnimation);
        lessonTestReportTrue.setEnabled(false);
        lesson_report_share.setEnabled(false);
        lessonReportPunch.setEnabled(false);
    }

    /**
     * Inflates a new share layout on each call, so the share view fields always point at the
     * latest dialog.
     */
    final void showShareDialog() {
        View inflateView = LayoutInflater.from(this).inflate(R.layout.lesson_share_layout, null);
        shareConfirmButton = inflateView.findViewById(R.id.share_confirm_button);
        shareCancelButton = inflateView.findViewById(R.id.share_cancel_button);
        shareAvatar = inflateView.findViewById(R.id.share_lily);
        shareNameText = inflateView.findViewById(R.id.share_lily_name);
        shareIcon = inflateView.findViewById(R.id.share_icon);
        shareMessageText = inflateView.findViewById(R.id.share_message);
        shareTitleText = inflateView.findViewById(R.id.share_title);
        shareNameText.setText(userDisplayName);
        ImageLoader.getInstance().bindImage(shareAvatar, userAvatarUrl);
        shareTitleText.setText(shareTitle);
        shareLayout = inflateView.findViewById(R.id.share_layout);
        shareDismissButton = inflateView.findViewById(R.id.share_dismiss);
        scoreStar1 = inflateView.findViewById(R.id.share_score_star1);
        scoreStar2 = inflateView.findViewById(R.id.share_score_star2);
        scoreStar3 = inflateView.findViewById(R.id.share_score_star3);
        scoreStar4 = inflateView.findViewById(R.id.share_score_star4);
        scoreStar5 = inflateView.findViewById(R.id.share_score_star5);
        // Lights the first starLevel stars and hides the rest; for example, 3 lights stars 1 to 3
        // and hides 4 and 5. Any value outside 1 to 5 leaves the layout's own images.
        switch (starLevel) {
            case 1:
                scoreStar1.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar2.setVisibility(View.GONE);
                scoreStar3.setVisibility(View.GONE);
                scoreStar4.setVisibility(View.GONE);
                scoreStar5.setVisibility(View.GONE);
                break;
            case 2:
                scoreStar1.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar2.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar3.setVisibility(View.GONE);
                scoreStar4.setVisibility(View.GONE);
                scoreStar5.setVisibility(View.GONE);
                break;
            case 3:
                scoreStar1.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar2.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar3.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar4.setVisibility(View.GONE);
                scoreStar5.setVisibility(View.GONE);
                break;
            case 4:
                scoreStar1.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar2.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar3.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar4.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar5.setVisibility(View.GONE);
                break;
            case 5:
                scoreStar1.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar2.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar3.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar4.setImageResource(R.drawable.lesson_test_star_icon);
                scoreStar5.setImageResource(R.drawable.lesson_test_star_icon);
                break;
            default:
                break;
        }
        // The share info request runs in the background, and the message below is formatted at
        // once from whatever coin values the fields hold now.
        loadShareInfo();
        shareMessageText.setText(String.format("好友体验获%s个bloom币，好友加入获得%s个bloom币。", friendRewardCoins, friendJoinCoins));
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // dialog throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflateView);
        Window window = dialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width and BOTTOM gravity makes the dialog
        // a full-width sheet at the bottom of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
        SensorDataUtil.getInstance().sensorShareNow(1);
        // The confirm and cancel consumers get the activity, not the dialog. Only the dismiss
        // button below holds a reference that lets it close the dialog.
        RxView.clicks(shareConfirmButton).throttleFirst(3, TimeUnit.SECONDS).subscribe(new LessonTestReportShareConsumer(this));
        RxView.clicks(shareCancelButton).throttleFirst(3, TimeUnit.SECONDS).subscribe(new TestReportShareAction(this));
        shareDismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Builds the caption as name, " + ", coin count and the coin word; for example, name A with 50
     * coins gives "A + 50bloom币". The stored URL is a relative path joined to the image host. The
     * rotation is started only when a URL is present, and that rotation is also what makes the
     * frame visible.
     */
    final void showCertificate() {
        if (!TextUtils.isEmpty(certificateUrl)) {
            String certificate = certificateName + " + " + certificateLilyCoin + "bloom币";
            courseCertificateContent.setText(certificate);
            ImageLoader.getInstance().bindImage(this, courseCertificateIcon, "http://bedynamic.lessons.example/" + certificateUrl);
            startSunshineRotation();
        }
    }

    /**
     * The response is parsed into MineShareBean before MineShareQrCallback receives it.
     */
    private void loadShareInfo() {
        HttpUtils.getJson(this, MineShareBean.class, "https://service.lessons.example/api/share/user", null, User.getToken(), new MineShareQrCallback(this));
    }

    /**
     * The lesson ID is appended as a path segment; TestReportCallback receives this activity.
     */
    private void loadSelfReadingStatus() {
        HttpUtils.getRetrofit((Context) this, "https://service.lessons.example/api/lessons/isOnlySelfReading/" + lessonId, (Map) null, User.getToken(), (ResultCallback2) new TestReportCallback(this));
    }

    /**
     * The flag is not used here; it is handed to LessonRecordCallback together with this activity.
     */
    void loadLessonRecord(boolean isFromSubmitButton) {
        HttpUtils.getRetrofit((Context) this, "https://service.lessons.example/api/lessonrecord/" + lessonRecordId, (Map) null, User.getToken(), (ResultCallback2) new LessonRecordCallback(this, isFromSubmitButton));
    }

    final void loadLessonList(boolean isFromSubmitButton) {
        LessonUtils utils=new LessonUtils();
        // LessonUtils gets the lesson, course and course-record IDs, and the listener is handed
        // this activity.
        utils.getLessonList(lessonId, courseId, courseRecordId, this, new LessonStatusListener2(this));
    }

    /**
     * Fills the report from a fetched record and returns at once when the record has no data.
     * isSelfReading takes priority over the element type when the remark is chosen.
     */
    final void bindLessonRecord(LessonRecordBean lessonRecordBean, boolean isSelfReading) {
        if (lessonRecordBean.getData() == null) {
            return;
        }
        // Name fallback order is English name, then baby name, then a fixed placeholder. An empty
        // English name with baby name "Mia" gives "Mia".
        userDisplayName = TextUtils.isEmpty(lessonRecordBean.getData().getUserLazy().getEName()) ? (TextUtils.isEmpty(lessonRecordBean.getData().getUserLazy().getBabyname()) ? "昵称" : lessonRecordBean.getData().getUserLazy().getBabyname()) : lessonRecordBean.getData().getUserLazy().getEName();
        userAvatarUrl = lessonRecordBean.getData().getUserLazy().getHeadImage();
        String reportText;
        int score;
        if (isSelfReading) {
            remarkText.setText(lessonRecordBean.getData().getSelfReadingRemark());
            scoreContainer.setVisibility(View.GONE);
        } else if (elementType == AppConstants.boxedZero || elementType == AppConstants.boxedThree) {
            scoreContainer.setVisibility(View.VISIBLE);
            starLevel = lessonRecordBean.getData().getStart();
            switch (starLevel) {
                case 5:
                    levelStar1.setImageResource(R.drawable.lesson_test_star_icon);
                    levelStar2.setImageResource(R.drawable.lesson_test_star_icon);
                    levelStar3.setImageResource(R.drawable.lesson_test_star_icon);
                    levelStar4.setImageResource(R.drawable.lesson_test_star_icon);
                    levelStar5.setImageResource(R.drawable.lesson_test_star_icon);
                    if (elementType == AppConstants.boxedThree) {
                        remarkText.setText("学生表达很出色，表达意思正确，完整，而且回答很流利，对故事的理解很通透。");
                    } else {
                        remarkText.setText(R.string.test_report_5_star_message);
                    }
                    break;
                case 4:
                    levelStar1.setImageResource(R.drawable.lesson_test_star_icon);
                    levelStar2.setImageResource(R.drawable.lesson_test_star_icon);
                    levelStar3.setImageResource(R.drawable.lesson_test_star_icon);
                    levelStar4.setImageResource(R.drawable.lesson_test_star_icon);
                    if (elementType == AppConstants.boxedThree) {
                        remarkText.setText("学生表达很地道，表达意思正确，完整，回答比较流利，对故事的理解到位。");
                    } else {
                        remarkText.setText(R.string.test_report_4_star_message);
                    }
                    break;
                case 3:
                    levelStar1.setImageResource(R.drawable.lesson_test_star_icon);
                    levelStar2.setImageResource(R.drawable.lesson_test_star_icon);
                    levelStar3.setImageResource(R.drawable.lesson_test_star_icon);
                    if (elementType == AppConstants.boxedThree) {
                        remarkText.setText("学生表达意思基本正确，但有些内容不够完整，回答流利度需要提高，对故事的理解一般。");
                    } else {
                        remarkText.setText(R.string.test_report_3_star_message);
                    }
                    break;
                case 2:
                    levelStar1.setImageResource(R.drawable.lesson_test_star_icon);
                    levelStar2.setImageResource(R.drawable.lesson_test_star_icon);
                    if (elementType == AppConstants.boxedThree) {
                        remarkText.setText("学生表达意思基本正确，但只能通过中心词汇或词组回答，表达不够完整，流利度弱，对故事的理解不够到位，需要多听随堂录音。");
                    } else {
                        remarkText.setText(R.string.test_report_2_star_message);
                    }
                    break;
                case 1:
                    levelStar1.setImageResource(R.drawable.lesson_test_star_icon);
                    if (elementType == AppConstants.boxedThree) {
                        remarkText.setText("学生表达意思有些不正确，只能通过中心词汇或词组回答，表达不完整，流利度差，对故事的理解不到位，需要多听随堂录音。");
                    } else {
                        remarkText.setText(R.string.test_report_1_star_message);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // getScoreLevel() must be non-null in both branches below, since a switch on a null
            // String throws NullPointerException.
            if (lessonType != 6 && lessonType != 7 && lessonType != 8) {
                scoreContainer.setVisibility(View.GONE);
                reportText = lessonRecordBean.getData().getScoreLevel();
                // Maps the level word to 0 to 5: Poor 0, Average 1, Good 2, Great 3, Fantastic 4,
                // Excellent 5. Any other word gives -1, which matches no remark case and keeps the
                // current remark.
                switch (reportText) {
                    case "Excellent":
                        score = 5;
                        break;
                    case "Good":
                        score = 2;
                        break;
                    default:
                        score = -1;
                        break;
                    case "Great":
                        score = 3;
                        break;
                    case "Average":
                        score = 1;
                        break;
                    case "Fantastic":
                        score = 4;
                        break;
                    case "Poor":
                        score = 0;
                }
                switch (score) {
                    default:
                        break;
                    case 0:
                        remarkText.setText("学生表达意思有些不正确，只能通过中心词汇或词组回答，表达不完整，流利度差，对故事的理解不到位，需要多听随堂录音。");
                        break;
                    case 1:
                        remarkText.setText("学生表达意思基本正确，但只能通过中心词汇或词组回答，表达不够完整，流利度弱，对故事的理解不够到位，需要多听随堂录音。");
                        break;
                    case 2:
                        remarkText.setText("学生表达意思基本正确，但有些内容不够完整，回答流利度需要提高，对故事的理解一般。");
                        break;
                    case 3:
                        remarkText.setText("学生表达很地道，表达意思正确，完整，回答比较流利，对故事的理解到位。");
                        break;
                    case 4:
                    // Fantastic and Excellent share the top remark.
                    case 5:
                        remarkText.setText("学生表达很出色，表达意思正确，完整，而且回答很流利，对故事的理解很通透。");
                        break;
                }
            } else {
                // For lesson types 6, 7 and 8, the same level mapping selects string resources
                // instead of the fixed sentences.
                scoreContainer.setVisibility(View.GONE);
                reportText = lessonRecordBean.getData().getScoreLevel();
                switch (reportText) {
                    case "Excellent":
                        score = 5;
                        break;
                    case "Good":
                        score = 2;
                        break;
                    default:
                        score = -1;
                        break;
                    case "Great":
                        score = 3;
                        break;
                    case "Average":
                        score = 1;
                        break;
                    case "Fantastic":
                        score = 4;
                        break;
                    case "Poor":
                        score = 0;
                }
                switch (score) {
                    case 0:
                        remarkText.setText(R.string.remark_level_poor);
                        break;
                    case 1:
                        remarkText.setText(R.string.remark_level_average);
                        break;
                    case 2:
                        remarkText.setText(R.string.remark_level_good);
                        break;
                    case 3:
                        remarkText.setText(R.string.remark_level_great);
                        break;
                    case 4:
                    case 5:
                        remarkText.setText(R.string.remark_level_excellent);
                }
            }
        }
        // The reward line's text is always set, but it is shown only when the bill total is above
        // 0; a total of 20 gives "奖励+20Bloom币". Without bills, all three reward views are hidden.
        if (lessonRecordBean.getData().getBills() != null) {
            int reward;
            if (lessonRecordBean.getData().getBills().getTotal() > 0) {
                rewardText.setVisibility(View.VISIBLE);
                rewardIcon.setVisibility(View.VISIBLE);
                rewardLabel.setVisibility(View.VISIBLE);
            } else {
                rewardText.setVisibility(View.GONE);
                rewardIcon.setVisibility(View.GONE);
                rewardLabel.setVisibility(View.GONE);
            }
            reward = lessonRecordBean.getData().getBills().getTotal();
            reportText = "奖励+" + reward + "Bloom币";
            rewardText.setText(reportText);
        } else {
            rewardText.setVisibility(View.GONE);
            rewardIcon.setVisibility(View.GONE);
            rewardLabel.setVisibility(View.GONE);
            rewardText.setText("奖励+0Bloom币");
        }
        // Lesson types 6, 7 and 8, and the element types boxedThree, boxedFour and boxedSix, show
        // the level word. Every other case shows the numeric score with 分, so 85 gives "85分".
        if (lessonType == 6 || lessonType == 7 || lessonType == 8) {
            reportText = lessonRecordBean.getData().getScoreLevel();
            scoreText.setText(reportText);
        } else {
            if (elementType == AppConstants.boxedThree || elementType == AppConstants.boxedFour || elementType == AppConstants.boxedSix) {
                reportText = lessonRecordBean.getData().getScoreLevel();
                scoreText.setText(reportText);
            } else {
                reportText = lessonRecordBean.getData().getScore() + "分";
                scoreText.setText(reportText);
            }
        }
        // Runs after every branch above, so for boxedSix the self-reading remark always wins over
        // any star or level remark.
        if (elementType == AppConstants.boxedSix) {
            remarkText.setText(lessonRecordBean.getData().getSelfReadingRemark());
        }
        // Lets a remark longer than its TextView scroll inside the view.
        remarkText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    void loadClassInfo(int courseId) {
        // The course ID is a path segment; ClassDetailCallback receives the raw string response
        // and this activity.
        HttpUtils.getString(this, "https://service.lessons.example/api/classes/" + courseId, null, User.getToken(), new ClassDetailCallback(this));
    }

    /**
     * Registers the app with the WeChat SDK, then asks it to open the mini program at the
     * attendance path, passing activityId as a query parameter.
     */
    void launchMiniProgram(String activityId) {
        LogUtil.log_I("dbg", "activityId:" + activityId);
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        String path = "pages/attendance/activity/activity?activityId=" + activityId;
        req.path = path;
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * Copies the drawing cache into a new bitmap so the copy stays valid after the cache is turned
     * off. The result is null when no cache could be built.
     */
    public static Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = null;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap drawingCache = view.getDrawingCache();
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the work done inside super falls within the
        // trace.
        NBSTraceEngine.startTracing(LessonTestReportActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for monitoring, then passes it on unchanged, so back handling and
        // its result stay those of the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonTestReportActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The NBS begin and end calls wrap super.onRestart for restart timing.
        NBSAppInstrumentation.activityRestartBeginIns(LessonTestReportActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told before super runs, and the start timing ends after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonTestReportActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop to the state monitor before the base class stops.
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonTestReportActivity.class.getName());
        super.onStop();
    }
}
