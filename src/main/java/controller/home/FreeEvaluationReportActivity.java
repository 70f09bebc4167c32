/*
 * Shows a lesson's free evaluation report. initView reads the record IDs, course status and origin
 * from the Intent, binds the views, then requests the user info and, when the record ID is valid,
 * the lesson record through FreeReportDataCallback. showReport turns a LessonRecordBean into lit
 * stars, a comment and a badge. Back and the close, back-text, skip and status buttons send the
 * user to other screens; the Rx-bound ones are throttled. The lifecycle overrides wrap the base
 * calls with NBS instrumentation hooks.
 */
package controller.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.constants.AppConstants;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MainActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.mine.MineCourseActivity;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.LessonRecordBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
public class FreeEvaluationReportActivity extends BaseActivity {
    private TextView titleText, commentText;
    private ImageView badgeView, starOne, starTwo, starThree, starFour, starFive, medalView;
    /**
     * Package-visible, unlike the private views, so other classes in this package can read these
     * fields.
     */
    ImageView avatarView;
    private Button statusButton;
    Button skipButton;
    TextView nameText, backText;
    private ImageButton closeButton;
    /**
     * Filled from Intent extras in initView; a courseStatus of levelThree or 2 marks the lesson as
     * finished.
     */
    int lessonRecordId, courseRecordId, courseStatus;
    String lessonName;
    private String origin;
    int score, total, lessonId = -1, start = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_free_evaluation_report);
        Intent intent = getIntent();
        // A missing lessonRecordID extra yields 1841, not invalidValue, so the no-report toast
        // below appears only when the caller passes invalidValue explicitly.
        lessonRecordId = intent.getIntExtra("lessonRecordID", 1841);
        origin = intent.getStringExtra("origin");
        // Missing courseRecordID or CourseStatus extras fall back to AppConstants.invalidValue.
        courseRecordId = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);
        courseStatus = intent.getIntExtra("CourseStatus", AppConstants.invalidValue);
        LogUtil.log_I("dev", "lessonRecordID:" + lessonRecordId);

        avatarView = findViewById(R.id.iv_avatar);
        nameText = findViewById(R.id.tv_nickName);
        badgeView = findViewById(R.id.iv_badge);
        medalView = findViewById(R.id.iv_medal);
        backText = findViewById(R.id.tv_back);
        commentText = findViewById(R.id.tv_comment);
        starOne = findViewById(R.id.iv_star1);
        starTwo = findViewById(R.id.iv_star2);
        starThree = findViewById(R.id.iv_star3);
        starFour = findViewById(R.id.iv_star4);
        starFive = findViewById(R.id.iv_star5);
        statusButton = findViewById(R.id.btn_free_learn_status);
        skipButton = findViewById(R.id.btn_skip);
        titleText = findViewById(R.id.text_title);
        titleText.setText(R.string.title_course_free_report);
        closeButton = findViewById(R.id.ib_close);

        // The avatar comes from the cached User at once, before the user info request started by
        // loadUserInfo returns.
        ImageLoader.getInstance().bindImage(avatarView, User.getInstance().getAvatar());
        loadUserInfo();

        // Either levelThree or the literal 2 relabels the status button; any other value keeps the
        // layout's text.
        if (courseStatus == AppConstants.levelThree || courseStatus == 2) {
            statusButton.setText("已学完");
        }
        // With an invalid record ID no lesson request is sent, so showReport is not reached from
        // here.
        if (lessonRecordId == AppConstants.invalidValue) {
            ToastUtil.show(this, "还没有测评报告哦", Toast.LENGTH_SHORT);
        } else {
            loadLessonRecord();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press with NBS before any handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, FreeEvaluationReportActivity.class.getName());
        // Every Back press goes to MainActivity through skip with -100 and true, instead of the
        // default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            skip(MainActivity.class, -100, true);
        }
        // True for Back marks the event handled; for other keys the result comes from super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // The NBS begin and end calls bracket the whole resume, including the repeated user info
        // request.
        NBSAppInstrumentation.activityResumeBeginIns(FreeEvaluationReportActivity.class.getName());
        super.onResume();
        loadUserInfo();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void setListener() {
        super.setListener();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A null or empty origin, AchievementLearnRecordActivity, HomeFragment and
                // LessonDetailsActivity all just finish; LessonTestResultActivity goes to
                // MineCourseActivity; any other origin does nothing apart from the tracking calls.
                if (TextUtils.isEmpty(origin) || origin.equals("AchievementLearnRecordActivity")) {
                    finish();
                } else if (origin.equals("HomeFragment")) {
                    finish();
                } else if (origin.equals("LessonDetailsActivity")) {
                    finish();
                } else if (origin.equals("LessonTestResultActivity")) {
                    skip(MineCourseActivity.class, -100, true);
                }
                // Both tracking calls run whichever branch was taken.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // throttleFirst passes the first click and drops the rest for three seconds; taps at 0 s,
        // 1 s and 3.5 s deliver the first and third.
        RxView.clicks(backText)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new FreeReportSkipConsumer(this));

        // The skip button has its own three-second window, separate from the back text.
        RxView.clicks(skipButton)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new FreeReportSkipAction(this));

        // The status button is throttled the same way; its action lives in FreeReportConsumer.
        RxView.clicks(statusButton).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new FreeReportConsumer(this));

    }

    /**
     * Requests the record for lessonRecordId with the user's token; the response goes to
     * FreeReportDataCallback.
     */
    private void loadLessonRecord() {
        String url = "https://service.example/api/lessonrecord/" + lessonRecordId;
        HttpUtils.getRetrofit(this, url, null, User.getToken(), new FreeReportDataCallback(this));
    }

    /**
     * Called from initView and again on every onResume, so the name and avatar are refreshed each
     * time the screen returns.
     */
    private void loadUserInfo() {
        String url = "https://service.example/api/user";
        HttpUtils.getString(this, url, null, User.getToken(), new FreeEvaluationReportCallback(this));
    }

    /**
     * Null data shows a toast and returns. When isAnswer equals countZero, only the
     * not-yet-learned comment is set and no star changes. Stars are only ever set to the lit image
     * here, never dimmed back.
     */
    final void showReport(LessonRecordBean model) {
        if (model.getData() == null) {
            ToastUtil.show(FreeEvaluationReportActivity.this, "没有报告!", Toast.LENGTH_SHORT);
            return;
        }
        if (model.getData().getIsAnswer() == AppConstants.countZero) {
            commentText.setText("评语：您还未学习此课时，暂无评价");
        } else {
            // start from 1 to 5 lights that many stars from the left and picks the matching
            // comment; start 3 lights stars one to three and uses free_report_comment3. Any other
            // value leaves the comment and stars untouched.
            switch (model.getData().getStart()) {
                case 1:
                    starOne.setImageResource(R.drawable.widget_light_star);
                    commentText.setText(R.string.free_report_comment1);
                    // Every star count loads the same badge drawable through Glide.
                    Glide.with(this).load(Integer.valueOf(R.drawable.off_line_no)).into(badgeView);
                    break;
                case 2:
                    starOne.setImageResource(R.drawable.widget_light_star);
                    starTwo.setImageResource(R.drawable.widget_light_star);
                    commentText.setText(R.string.free_report_comment2);
                    Glide.with(this).load(Integer.valueOf(R.drawable.off_line_no)).into(badgeView);
                    break;
                case 3:
                    starOne.setImageResource(R.drawable.widget_light_star);
                    starTwo.setImageResource(R.drawable.widget_light_star);
                    starThree.setImageResource(R.drawable.widget_light_star);
                    commentText.setText(R.string.free_report_comment3);
                    Glide.with(this).load(Integer.valueOf(R.drawable.off_line_no)).into(badgeView);
                    break;
                case 4:
                    starOne.setImageResource(R.drawable.widget_light_star);
                    starTwo.setImageResource(R.drawable.widget_light_star);
                    starThree.setImageResource(R.drawable.widget_light_star);
                    starFour.setImageResource(R.drawable.widget_light_star);
                    commentText.setText(R.string.free_report_comment4);
                    Glide.with(this).load(Integer.valueOf(R.drawable.off_line_no)).into(badgeView);
                    break;
                case 5:
                    starOne.setImageResource(R.drawable.widget_light_star);
                    starTwo.setImageResource(R.drawable.widget_light_star);
                    starThree.setImageResource(R.drawable.widget_light_star);
                    starFour.setImageResource(R.drawable.widget_light_star);
                    starFive.setImageResource(R.drawable.widget_light_star);
                    commentText.setText(R.string.free_report_comment5);
                    Glide.with(this).load(Integer.valueOf(R.drawable.off_line_no)).into(badgeView);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * onCreate only brackets super.onCreate with the NBS trace start and create-end calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(FreeEvaluationReportActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        // The NBS restart hooks wrap the base call.
        NBSAppInstrumentation.activityRestartBeginIns(FreeEvaluationReportActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start to the NBS state monitor before super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStarted(FreeEvaluationReportActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop to the NBS state monitor before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(FreeEvaluationReportActivity.class.getName());
        super.onStop();
    }
}
