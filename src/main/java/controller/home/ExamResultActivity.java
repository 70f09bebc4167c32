/*
 * Shows an exam result screen. initView reads the lesson, lesson-record and element-record IDs
 * from the launching Intent, binds the views and builds the loading and dialog objects, then shows
 * the loader and requests the lesson record with the user's token. Taps on the complete button are
 * throttled and passed to CompleteClickListener. proceed() picks the next step from
 * isFromLessonDetails, the record's answer flag and where elementRecordId sits in the record's
 * element list. When isFromLessonDetails is false, proceed reads lessonRecord without a null
 * check, so lessonRecord must be assigned before that call. Each lifecycle override brackets its
 * super call with performance-tracing calls.
 */
package controller.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import app.constants.AppConstants;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.LessonRecordBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.DialogLoader;
import model.Utils.LessonUtils;

import view.CommonDialog;

/**
 * 考试结果
 */
@NBSInstrumented
public class ExamResultActivity extends BaseActivity {

    private final String TAG = ExamResultActivity.class.getSimpleName();
    TextView tvScore;
    TextView tvLilyB;
    LinearLayout llLilyB;
    TextView tvQuesNum;
    TextView tvTime;
    TextView tvScoreLevel;
    TextView tvTip;
    private Unbinder unbinder;
    TextView btnComplete;
    /**
     * Holds DEFAULT_VALUE until initView reads the "lessonID" extra. courseTimeOut compares it
     * with the timed-out record ID, and openLessonList passes it on.
     */
    int lessonId = AppConstants.DEFAULT_VALUE;
    /**
     * lessonRecordId 课堂记录 ID
     */
    int lessonRecordId = AppConstants.DEFAULT_VALUE;
    /**
     * elementRecordId 题目 ID
     */
    int elementRecordId = AppConstants.DEFAULT_VALUE;
    /**
     * These two are passed along with lessonId to getLessonList in openLessonList.
     */
    int courseId = AppConstants.DEFAULT_VALUE;
    int gradeId = AppConstants.DEFAULT_VALUE;
    DialogLoader dialogLoader;
    /**
     * exitDialog gets a fixed ExitDialogCallback in initView, while promptDialog gets a new
     * callback each time proceed shows it.
     */
    CommonDialog exitDialog;
    CommonDialog promptDialog;
    /**
     * When true, proceed goes straight to the lesson list and never reads lessonRecord.
     */
    boolean isFromLessonDetails = false;
    LessonRecordBean lessonRecord;
    /**
     * Only the values 15 and 14 lead anywhere in proceed's answered branch; any other value does
     * nothing there.
     */
    int courseType = AppConstants.DEFAULT_VALUE;

    /**
     * The loader cannot be dismissed by touching outside it, and its key events go to
     * DialogKeyListener. It must be built before loadLessonRecord calls show().
     */
    private void loadingView() {
        dialogLoader = new DialogLoader.Builder(this)
                .style(R.style.DialogLoader)
                .canTouchout(false)
                .view(R.layout.loading_loader)
                .build();
        dialogLoader.setOnKeyListener(new DialogKeyListener(this));
    }

    @Override
    protected void courseTimeOut(int courseType, int courseTableRecordId, boolean isLate) {
        super.courseTimeOut(courseType, courseTableRecordId, isLate);
        // The base class runs first, and the timeout notice appears only when the timed-out record
        // belongs to this screen's lesson.
        if (lessonId == courseTableRecordId) {
            AppUtil.showLessonTimeOut(this, courseType, isLate);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        super.initView(savedInstanceState);
        // The window flags are set before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exam_result);
        // Binding must follow setContentView so the views exist, and must precede the RxView call,
        // which needs btnComplete bound.
        unbinder = ButterKnife.bind(this);
        loadingView();
        Intent intent = getIntent();
        // A missing extra leaves the field at DEFAULT_VALUE.
        lessonId = intent.getIntExtra("lessonID", AppConstants.DEFAULT_VALUE);
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.DEFAULT_VALUE);
        elementRecordId = intent.getIntExtra("elementRecordID", AppConstants.DEFAULT_VALUE);
        isFromLessonDetails = intent.getBooleanExtra("isFromLessonDetailsActivity", false);
        exitDialog = new CommonDialog(this);
        promptDialog = new CommonDialog(this);
        exitDialog.setCallback(new ExitDialogCallback(this));
        // throttleFirst passes the first tap and drops the rest for 3 seconds. For example, taps
        // at 0 s, 1 s and 3.5 s deliver only 0 s and 3.5 s.
        RxView.clicks(btnComplete)
                .throttleFirst(3L, TimeUnit.SECONDS)
                .subscribe(new CompleteClickListener(this));
        // The request runs last because it needs lessonRecordId from the Intent and the loader
        // built above.
        loadLessonRecord();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system UI value is applied again each time the window regains focus, and only on API
        // level 19 and later.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    5894);
        }
    }

    final void proceed() {
        if (isFromLessonDetails) {
            openLessonList();
        } else {

            if (lessonRecord.getData().getIsAnswer() == 1) {
                if (courseType == 15) {
                    openLessonList();
                } else if (courseType == 14) {
                    openLessonList();
                }
            } else {
                // The loop searches the record's elements for elementRecordId. For IDs [7, 9], a
                // value of 7 matches at i=0, and 0+1<2 shows the prompt; 9 matches at i=1, where
                // 2<2 fails, so the activity finishes. With no match, nothing happens. The loop
                // does not stop at a match.
                for (int i = 0; i < lessonRecord.getData().getElementsRecordsLazy().size(); i++) {
                    if (elementRecordId == lessonRecord.getData().getElementsRecordsLazy().get(i).getId()) {
                        if (i + 1 < lessonRecord.getData().getElementsRecordsLazy().size()) {
                            promptDialog.showDialog("作答提示", "即将要进行英文引导题的考试啦",
                                    "休息一会", "立即学习", 2);
                            // The callback is set after the dialog is shown and receives the
                            // matched index i.
                            promptDialog.setCallback(new GuideConfirmListener(this,i));
                        } else {
                            finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * A new LessonUtils is created on each call, and the result goes to ExamLessonStatusListener
     * with this activity.
     */
    private void openLessonList() {
        LessonUtils lessonUtils = new LessonUtils();
        lessonUtils.getLessonList(lessonId, courseId, gradeId, this, new ExamLessonStatusListener(this));
    }

    private void loadLessonRecord() {
        //显示加载
        dialogLoader.show();
        // The loader stays visible until ExamLessonRecordCallback, which holds this activity,
        // handles the response.
        HttpUtils.getRetrofit(this, "https://service.learning.example/api/lessonrecord/" + lessonRecordId, null, User.getToken(), new ExamLessonRecordCallback(this));
    }

    /***
     *NBSAppInstrumentation 应用检测
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //应用性能检测
        NBSTraceEngine.startTracing(ExamResultActivity.class.getName());
        // Tracing starts before super.onCreate so that the base class's creation work falls
        // between the start and end markers.
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //应用性能检测
        NBSActionInstrumentation.onKeyDownAction(keyCode, ExamResultActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        //应用性能检测
        NBSAppInstrumentation.activityRestartBeginIns(ExamResultActivity.class.getName());
        // The restart, resume and start overrides all follow the same pattern of begin marker,
        // super call, end marker.
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        //应用性能检测
        NBSAppInstrumentation.activityResumeBeginIns(ExamResultActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        //应用性能检测
        NBSApplicationStateMonitor.getInstance().activityStarted(ExamResultActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        //应用性能检测
        NBSApplicationStateMonitor.getInstance().activityStopped(ExamResultActivity.class.getName());
        super.onStop();
    }
}
