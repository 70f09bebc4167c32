/*
 * Shows the report screen for a lesson voice test. initView reads the lesson record id and
 * optional certificate details from the launching Intent, attaches an expandable-list adapter,
 * then requests the lesson record from the server with the user token and hands the response to
 * LessonRecordCallback5. populateReport fills the adapter with element records sorted by
 * ElementLevelComparator and expands every group. bindLessonRecord sorts the record's elements by
 * level and, when a certificate URL was passed, fills in and shows the certificate overlay. The
 * overlay works in two stages: showCertificate makes it visible with a spinning sunshine and
 * disables the OK button, and playCertificateAnimation later flies and fades its parts and then
 * fades the whole frame.
 */
package controller.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import controller.adapters.LessonVoiceTestReportExpandAdapter;

import app.constants.AppConstants;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.LessonRecordBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

@NBSInstrumented
public class LessonVoiceTestReportActivity extends BaseActivity {

    /**
     * Taken from the "lessonRecordID" extra and appended to the request path; a missing extra
     * leaves AppConstants.invalidValue, and the request is still sent with that value.
     */
    private int lessonRecordId;
    private LessonVoiceTestReportExpandAdapter expandAdapter;
    private int origin;

    /**
     * The certificate overlay is filled in and shown only when certificateUrl is neither null nor
     * empty.
     */
    private String certificateUrl;
    private int certificateLilyCoin;
    private String certificateName;

    /**
     * Screen size read by playCertificateAnimation to work out travel distances; while both are
     * still 0 the distances come out as -60 and -45.
     */
    int screenWidth;
    int screenHeight;

    TextView lessonVoiceTestTotalLilyCoin;

    ImageView courseCertificateSunshine;

    ImageView courseCertificateIcon;

    ImageButton courseCertificateButton;

    ImageView courseCertificateBox;

    ImageView courseCertificateStar;

    FrameLayout courseCertificateFrame;

    TextView lessonVoiceTestTotalScore;

    ListView lessonVoiceTestList;

    Button lessonVoiceTestOk;

    ExpandableListView lessonVoiceTestExpandList;

    ImageView courseCertificateTitle;

    TextView courseCertificateContent;

    /**
     * Runs two AnimatorSets on the certificate overlay: star, sunshine and icon move, shrink and
     * fade over 2000 ms, then frame and box fade out from 2500 ms to 4000 ms.
     * CertificateAnimatorListener is notified when the second set ends.
     */
    final void playCertificateAnimation() {
        //阳光
        courseCertificateSunshine.clearAnimation();

        // Integer division happens before the subtraction, so a 1080 x 1920 screen gives distanceX
        // 540 - 60 = 480 and distanceY 960 - 45 = 915; an odd width such as 1081 still halves to
        // 540.
        float distanceX = screenWidth / 2 - 60;
        float distanceY = screenHeight / 2 - 45;

        LogUtil.log_I("dbg", "x,y:" + distanceX + "," + distanceY);

        //星星
        ObjectAnimator starAnimationX = ObjectAnimator.ofFloat(courseCertificateStar, "translationX", new float[]{0, distanceX});
        // The keyframes are evenly spaced over the run, so the star holds its height for the first
        // two of five intervals and makes most of its drop in the last one, a curved path against
        // the straight X move.
        ObjectAnimator starAnimationY = ObjectAnimator.ofFloat(courseCertificateStar, "translationY", new float[]{0, 0, 0, 0.1f * distanceY, 0.2f * distanceY, distanceY});

        ObjectAnimator sunshineAnimationX = ObjectAnimator.ofFloat(courseCertificateSunshine, "translationX", new float[]{0, distanceX});
        // With five keyframes the sunshine (and the icon below) holds its height only for the
        // first quarter of the run before dropping.
        ObjectAnimator sunshineAnimationY = ObjectAnimator.ofFloat(courseCertificateSunshine, "translationY", new float[]{0, 0, 0.1f * distanceY, 0.2f * distanceY, distanceY});

        ObjectAnimator iconAnimationX = ObjectAnimator.ofFloat(courseCertificateIcon, "translationX", new float[]{0, distanceX});
        ObjectAnimator iconAnimationY = ObjectAnimator.ofFloat(courseCertificateIcon, "translationY", new float[]{0, 0, 0.1f * distanceY, 0.2f * distanceY, distanceY});

        //缩小效果
        ObjectAnimator iconAnimationScaleX = ObjectAnimator.ofFloat(courseCertificateIcon, "scaleX", new float[]{1.0f, 0f});
        ObjectAnimator iconAnimationScaleY = ObjectAnimator.ofFloat(courseCertificateIcon, "scaleY", new float[]{1.0f, 0f});

        //阳光效果
        ObjectAnimator sunShineScaleX = ObjectAnimator.ofFloat(courseCertificateSunshine, "scaleX", new float[]{1.0f, 0f});
        ObjectAnimator sunShineScaleY = ObjectAnimator.ofFloat(courseCertificateSunshine, "scaleY", new float[]{1.0f, 0f});

        //星星效果
        ObjectAnimator starScaleX = ObjectAnimator.ofFloat(courseCertificateStar, "scaleX", new float[]{1.0f, 0f});
        ObjectAnimator starScaleY = ObjectAnimator.ofFloat(courseCertificateStar, "scaleY", new float[]{1.0f, 0f});

        //透明度
        ObjectAnimator starAlpha = ObjectAnimator.ofFloat(courseCertificateStar, "alpha", new float[]{1.0f, 0f});
        ObjectAnimator sunshineAlpha = ObjectAnimator.ofFloat(courseCertificateSunshine, "alpha", new float[]{1.0f, 0f});
        ObjectAnimator iconAlpha = ObjectAnimator.ofFloat(courseCertificateIcon, "alpha", new float[]{1.0f, 0f});


        AnimatorSet animatorSet = new AnimatorSet();

        // All fifteen animators start together, so each part moves, shrinks to scale 0 and fades
        // to alpha 0 at the same time.
        animatorSet.playTogether(starAlpha, sunshineAlpha, iconAlpha, starAnimationX, starAnimationY, sunshineAnimationX, sunshineAnimationY, iconAnimationX, iconAnimationY, iconAnimationScaleX, iconAnimationScaleY, sunShineScaleX, sunShineScaleY, starScaleX, starScaleY);

        // A duration set on the AnimatorSet overrides every child's own duration, so each animator
        // runs for 2000 ms.
        animatorSet.setDuration(2000);
        animatorSet.start();

        final AnimatorSet animatorSet2 = new AnimatorSet();

        ObjectAnimator frameAlpha = ObjectAnimator.ofFloat(courseCertificateFrame, "alpha", new float[]{1.0f, 0f});
        ObjectAnimator boxAlpha = ObjectAnimator.ofFloat(courseCertificateBox, "alpha", new float[]{1.0f, 0f});

        animatorSet2.setDuration(1500);
        // A 2500 ms delay starts the frame fade 500 ms after the first set ends; with a 1500 ms
        // duration it finishes about 4000 ms after the call.
        animatorSet2.setStartDelay(2500);

        animatorSet2.playTogether(frameAlpha, boxAlpha);
        animatorSet2.start();

        // The listener is attached after start(), but the set is still in its start delay at that
        // point, so its end notification still arrives.
        animatorSet2.addListener(new CertificateAnimatorListener(this));
    }

    /**
     * Shows the overlay with the sunshine spinning and disables the OK button. Called from
     * bindLessonRecord only when a certificate URL is present.
     */
    private void showCertificate() {
        //1. 显示证书
        courseCertificateFrame.setVisibility(View.VISIBLE);
        //2. 播放阳光动画
        RotateAnimation animation = new RotateAnimation(0, 360, 1, 0.5F, 1, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(9000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(true);
        animation.setStartOffset(10);
        // setAnimation only schedules the rotation for the view's next draw; the clearAnimation
        // call at the top of playCertificateAnimation stops it.
        courseCertificateSunshine.setAnimation(animation);

        lessonVoiceTestOk.setEnabled(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lesson_voice_test_report);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        origin = intent.getIntExtra("origin", AppConstants.invalidValue);

        certificateUrl = intent.getStringExtra("certificateUrl");
        certificateLilyCoin = intent.getIntExtra("certificateLilyCoin", AppConstants.invalidValue);
        certificateName = intent.getStringExtra("certificateName");

        expandAdapter = new LessonVoiceTestReportExpandAdapter(this);
        lessonVoiceTestExpandList.setAdapter(expandAdapter);

        // ReportGroupClickListener consumes every group click, so the groups expanded in
        // populateReport cannot be collapsed by tapping.
        lessonVoiceTestExpandList.setOnGroupClickListener(new ReportGroupClickListener(this));

        // Registered once here; a global layout listener fires on layout passes of the certificate
        // frame's view tree.
        courseCertificateFrame.getViewTreeObserver().addOnGlobalLayoutListener(new CertificateLayoutListener(this));

        loadLessonRecord();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LessonVoiceTestReportActivity.class.getName());
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus change, including focus loss, so the transparent bars are
        // restored after dialogs or other windows.
        makeBarsTransparent();
    }

    @Override
    protected void setListener() {
        super.setListener();

        // OK clicks are not throttled, but the certificate button passes only the first tap in any
        // 3-second window to VoiceReportCertificateHider and drops the rest.
        RxView.clicks(lessonVoiceTestOk).subscribe(new VoiceTestReportCloser(this));

        RxView.clicks(courseCertificateButton).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new VoiceReportCertificateHider(this));
    }


    /**
     * GET request with no parameters and the current user token; success or failure is handled by
     * LessonRecordCallback5.
     */
    private void loadLessonRecord() {
        String uri = "https://service.app.example/api/lessonrecord/" + lessonRecordId;

        HttpUtils.getString(this, uri, null, User.getToken(), new LessonRecordCallback5(this));
    }

    /**
     * Sorts the given list in place, so the caller's list is reordered too. Every group is then
     * expanded, and since group clicks are consumed they stay open.
     */
    void populateReport(List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> elementsRecordBeanList) {

        //排序
        Collections.sort(elementsRecordBeanList, new ElementLevelComparator(this));

        expandAdapter.setGroups(elementsRecordBeanList);
        for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
            lessonVoiceTestExpandList.expandGroup(i);
        }
    }

    /**
     * Sorts the record's element list in place by ascending level, for example levels 3, 1, 2
     * become 1, 2, 3. The sorted list is not passed to the adapter here.
     */
    void bindLessonRecord(LessonRecordBean lessonRecordBean) {
        //排序
        Collections.sort(lessonRecordBean.getData().getElementsRecordsLazy(), (o1, o2) -> o1.getElement().getLevel() - o2.getElement().getLevel());

        //勋章
        if (!TextUtils.isEmpty(certificateUrl)) {
            // A name of "Level 1" with 20 coins shows "Level 1 + 20star币"; if the coin extra was
            // missing, the invalidValue number is printed instead.
            String coinDesc = certificateName + " + " + certificateLilyCoin + "star币";
            courseCertificateContent.setText(coinDesc);
            // The passed certificate path is appended unchanged to the fixed image host prefix.
            ImageLoader.getInstance().bindImage(this, courseCertificateIcon, "http://bedynamic.app.example/" + certificateUrl);

            showCertificate();
        }
    }

    /*
     * 设置透明状态栏和导航栏
     * */
    public void makeBarsTransparent() {
        // Status and navigation bar colours can only be set from API 21; on older versions this
        // method does nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the monitoring agent, then defers to normal key handling so
        // back navigation is unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonVoiceTestReportActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers wrap super so the base-class work is inside the timed span;
        // onResume and onStart follow the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(LessonVoiceTestReportActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonVoiceTestReportActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonVoiceTestReportActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Only the stopped notification is sent, before super, with no end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonVoiceTestReportActivity.class.getName());
        super.onStop();
    }
}
