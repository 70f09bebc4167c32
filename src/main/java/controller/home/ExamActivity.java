/*
 * Runs a timed exam screen. On start it reads the lesson, record, question-count and element ids
 * from the launching Intent, requests a secret key and the element's question package, and on
 * first use loads the guide. The screen moves through three states held in examState (0 rules, 1
 * answering, 2 answer record), and one bottom button acts according to that state. The record
 * adapter is handed the option adapter's record list, so both show the same answers, and
 * submitExam serialises that list. Stopping the activity cancels the timer and blocks submission
 * until onRestart asks the server for the countdown again.
 */
package controller.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import app.constants.AppConstants;

import controller.adapters.ExamOptionAdapter;
import controller.adapters.ExamRecordAdapter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import model.Bean.ElementBean;
import model.Bean.EvaluationRecordBean;
import model.Bean.MD5Bean;
import model.Bean.NoviceGuidanceBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.DialogLoader;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.SPUtil;
import model.Utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import view.CommonDialog;

@NBSInstrumented
public class ExamActivity extends BaseActivity {

    final String TAG = ExamActivity.class.getSimpleName();
    @BindView(R.id.ll_lesson_detail_loaded)
    LinearLayout lessonDetailLoaded;
    @BindView(R.id.fl_elgger)
    FrameLayout flEgger;
    @BindView(R.id.list_holder_fail)
    LinearLayout listHolderFail;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_exam_rules)
    TextView tvExamRules;
    @BindView(R.id.ll_rules)
    LinearLayout llRules;
    @BindView(R.id.tv_ques)
    TextView tvQues;
    @BindView(R.id.htv_ques)
    HtmlTextView htvQues;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.sv_exam_content)
    NestedScrollView svExamContent;
    @BindView(R.id.tv_exam_progress)
    TextView tvExamProgress;
    @BindView(R.id.rl_exam)
    RelativeLayout rlExam;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_left)
    TextView tvTimeLeft;
    @BindView(R.id.tv_time_right)
    TextView tvTimeRight;
    @BindView(R.id.btn_start_next_submit)
    Button btnStartNextSubmit;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.fl_exam_guide)
    FrameLayout flExamGuide;


    private Unbinder unbinder;
    /**
     * Question package whose duration and question count feed the rules text, the progress label
     * and the finish-button test. showRules and showQuestion dereference it, so it must be set
     * before either runs.
     */
    ElementBean.DataBean.EvaluationPackageBean evaluationPackage;
    private String totalDuration;
    private String evaluationCount;
    private String rulesTemplate;
    private ExamOptionAdapter optionAdapter;
    ExamRecordAdapter recordAdapter;
    DialogLoader dialogLoader;
    CommonDialog promptDialog;
    DialogLoader loadingDialog;

    /**
     * 课程id，用来判断超时的课程是否为当前课程
     */
    int lessonId = AppConstants.DEFAULT_INT;
    int lessonRecordId = AppConstants.DEFAULT_INT;

    /**
     * 考试记录id
     */
    int elementRecordId = AppConstants.DEFAULT_INT;
    /**
     * Questions indexed by currentIndex. showQuestion and setupAdapters call
     * evaluations.get(index), so the index must stay below its size.
     */
    List<ElementBean.DataBean.EvaluationPackageBean.EvaluationsBean> evaluations;
    /**
     * Compared with the count stored under elementRecordId + "count". Saved answers are restored
     * only when the two counts match.
     */
    private int questionCount = AppConstants.DEFAULT_INT;
    /**
     * Answer records restored from the JSON string stored under elementRecordId + "exam".
     * onViewClicked uses its size as the last question bound.
     */
    List<EvaluationRecordBean> records;
    private int elementId = AppConstants.DEFAULT_INT;
    /**
     * Set when the submit prompt finds any record with an empty answer. Cleared when the prompt is
     * shown for a failed-network resubmit.
     */
    boolean hasUnanswered = false;
    /**
     * Zero-based position of the shown question. It is shared by the next button, startCountdown
     * and setupAdapters.
     */
    int currentIndex = 0;
    /**
     * 0 = rules page, 1 = answering, 2 = answer record. Only showRulesView, showExamView and
     * showRecordView set it, and onRestart restarts the countdown for any value other than 0.
     */
    private int examState = 0;
    /**
     * True between onStop and onRestart. While it is set, submitExam returns without sending
     * anything.
     */
    private boolean stopped = false;
    /**
     * Filled by the secret-key request's callback. submitExam appends elementRecordId to it and
     * sends the MD5 hash.
     */
    String secretKey = "";

    /**
     * Replaced with a new timer on each startCountdown. It is cancelled in onStop, submitExam and
     * onDestroy.
     */
    private CountDownTimer countDownTimer;


    /**
     * Acts on a lesson timeout from the base class only when the course id matches this exam's
     * lesson. For example, courseId 42 with lessonId 42 shows the timeout dialog, and any other id
     * is ignored here.
     */
    @Override
    protected void courseTimeOut(int recordId, int courseId, boolean isFinished) {
        super.courseTimeOut(recordId, courseId, isFinished);
        if (lessonId == courseId) {
            AppUtil.showLessonTimeOut(this, recordId, isFinished);
        }
    }

    /**
     * Order matters here. The window flags and content view come before ButterKnife.bind, which
     * looks views up in the inflated layout, and initDialogs must run before loadElement because
     * loadElement shows loadingDialog.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exam);
        unbinder = ButterKnife.bind(this);
        // The loaded, egg and failure containers stay hidden until the element request answers.
        lessonDetailLoaded.setVisibility(View.GONE);
        flEgger.setVisibility(View.GONE);
        listHolderFail.setVisibility(View.GONE);

        Intent intent = getIntent();
        // Any missing extra falls back to AppConstants.DEFAULT_INT.
        lessonId = intent.getIntExtra("lessonID", AppConstants.DEFAULT_INT);
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.DEFAULT_INT);
        elementRecordId = intent.getIntExtra("elementRecordID", AppConstants.DEFAULT_INT);
        questionCount = intent.getIntExtra("count", AppConstants.DEFAULT_INT);
        elementId = intent.getIntExtra("elementId", AppConstants.DEFAULT_INT);

        loadSecretKey();
        initDialogs();
        loadElement(elementId);

        // The guide opens automatically only once. The flag defaults to true and is cleared
        // immediately afterwards, and later views come from the guide icon.
        if (SPUtil.getBoolean("ShowExamGuide", true)) {
            loadGuide();
            SPUtil.putBoolean("ShowExamGuide", false);
        }

    }

    /**
     * The timer is cancelled and its reference dropped so that no further ticks reach this
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Returning from the background clears stopped. If the exam had begun (state 1 or 2), it
     * requests the remaining time from the server again, because onStop cancelled the local timer
     * rather than pausing it.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ExamActivity.class.getName());
        super.onRestart();
        LogUtil.e("onRestart", "onRestart");
        stopped = false;
        if (examState != 0) {
            startExam();
        }
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Cancels the timer but keeps the reference. Setting stopped makes submitExam a no-op until
     * onRestart.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ExamActivity.class.getName());
        super.onStop();
        LogUtil.e("onStop", "onStop");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        stopped = true;

    }

    @OnClick({R.id.iv_back, R.id.btn_start_next_submit, R.id.iv_guide, R.id.iv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_start_next_submit:
                switch (examState) {
                    case 0:
                        startExam();
                        break;
                    // Increments currentIndex before checking bounds. Past the last record, the
                    // button label is set first, then a state of 2 on the previous record shows a
                    // toast and undoes the increment; otherwise the record view opens. Within
                    // range, a state of 3 on the new record undoes the increment in the same way.
                    // For example, with 5 records at index 4, a click makes the index 5 and
                    // inspects record 4.
                    case 1:
                        currentIndex++;
                        if (currentIndex >= records.size()) {
                            btnStartNextSubmit.setText("完成");
                            if (recordAdapter.getRecords().get(currentIndex - 1).getCurrentState() == 2) {
                                ToastUtils.shortShow("还未作答完成呦");
                                currentIndex--;
                                return;
                            }
                            showRecordView();
                        } else {
                            if (recordAdapter.getRecords().get(currentIndex).getCurrentState() == 3) {
                                ToastUtils.shortShow("还未作答完成呦");
                                currentIndex--;
                                return;
                            }
                            showQuestion(currentIndex);
                        }
                        break;
                    // In the record view the button only opens the submit confirmation.
                    case 2:
                        showSubmitPrompt(false);
                        break;
                }
                break;
            case R.id.iv_guide:
                loadGuide();
                break;
            case R.id.iv_record:
                showRecordView();
                break;
        }
    }

    /**
     * Each time the window regains focus on API 19 and above, this hides the status and navigation
     * bars again in sticky immersive mode, on top of the FLAG_FULLSCREEN set in initView.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Builds both adapters: a 6-column grid for the record view and a vertical list for the
     * options. Saved answers replace records only when the saved count equals questionCount and
     * the saved JSON is non-empty. The options for currentIndex load before setRecords, and
     * recordAdapter then gets optionAdapter's list so both views share one answer set.
     */
    final void setupAdapters() {
        optionAdapter = new ExamOptionAdapter(ExamActivity.this);
        recordAdapter = new ExamRecordAdapter(ExamActivity.this);
        GridLayoutManager layoutManager = new GridLayoutManager(ExamActivity.this, 6);
        rvRecord.setLayoutManager(layoutManager);
        rvRecord.setAdapter(recordAdapter);
        rvOption.setLayoutManager(new LinearLayoutManager(ExamActivity.this));
        rvOption.setAdapter(optionAdapter);
        if (SPUtil.getInt(elementRecordId + "count", AppConstants.DEFAULT_INT) == questionCount) {
            String recordString = SPUtil.getString(elementRecordId + "exam", "");
            if (!TextUtils.isEmpty(recordString)) {
                records = null;
                records = (List<EvaluationRecordBean>) NBSGsonInstrumentation.fromJson(new Gson(), recordString,
                        new TypeToken<List<EvaluationRecordBean>>() {
                        }.getType());
            }
        }
        optionAdapter.setOptions(evaluations.get(currentIndex).getRightTxtMap(), currentIndex);
        optionAdapter.setRecords(records, elementRecordId);
        recordAdapter.setRecords(optionAdapter.getRecords());
        recordAdapter.setListener(new ExamRecordItemClickListener(this));
    }

    /**
     * Fills the rules template with duration and question count, then colours two runs red. The
     * first runs from just after "为" up to "分钟", the second from just after "共" up to "道题". For
     * example, if "为 " sits at index 4, the red span starts at 5, the space, and ends just before
     * "分钟", covering " 30" for a 30-minute duration. Both markers are expected in the formatted
     * text.
     */
    private void showRules() {
        totalDuration = String.valueOf(evaluationPackage.getPackageTotalDuration());
        evaluationCount = String.valueOf(evaluationPackage.getEvaluationNum());
        rulesTemplate = getResources().getString(R.string.evaluation_rules_template);
        String rules = String.format(rulesTemplate, totalDuration, evaluationCount);
        int start = rules.indexOf("为 ");
        int end = rules.indexOf("分钟");
        SpannableString requireSpan = new SpannableString(rules);
        requireSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start1 = rules.indexOf("共 ");
        int end1 = rules.indexOf("道题");
        requireSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), start1 + 1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExamRules.setText(requireSpan);
    }

    /**
     * This answering layout hides the back icon with INVISIBLE, so it keeps its space, and shows
     * the guide icon, record icon and timer. It marks state 1.
     */
    final void showExamView() {
        ivBack.setVisibility(View.INVISIBLE);
        llRules.setVisibility(View.GONE);
        rlExam.setVisibility(View.VISIBLE);
        llRecord.setVisibility(View.GONE);

        ivGuide.setVisibility(View.VISIBLE);
        ivRecord.setVisibility(View.VISIBLE);

        btnStartNextSubmit.setText("下一题");

        tvTitle.setVisibility(View.GONE);
        tvTime.setVisibility(View.VISIBLE);
        tvTimeLeft.setVisibility(View.GONE);
        tvTimeRight.setVisibility(View.GONE);

        examState = 1;
    }

    /**
     * Switches to the record grid and marks state 2. It re-reads optionAdapter's records so the
     * grid reflects the latest answers.
     */
    private void showRecordView() {
        ivBack.setVisibility(View.INVISIBLE);
        llRules.setVisibility(View.GONE);
        rlExam.setVisibility(View.GONE);
        llRecord.setVisibility(View.VISIBLE);

        ivGuide.setVisibility(View.GONE);
        ivRecord.setVisibility(View.GONE);

        btnStartNextSubmit.setText("成绩提交");

        tvTitle.setText("作答记录");
        tvTitle.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.VISIBLE);
        tvTimeLeft.setVisibility(View.VISIBLE);
        tvTimeRight.setVisibility(View.VISIBLE);

        examState = 2;

        recordAdapter.setRecords(optionAdapter.getRecords());
    }


    /**
     * Returns to the rules page with state 0 and back navigation available, then rebuilds the
     * coloured rules text.
     */
    final void showRulesView() {
        ivBack.setVisibility(View.VISIBLE);
        llRules.setVisibility(View.VISIBLE);
        rlExam.setVisibility(View.GONE);
        llRecord.setVisibility(View.GONE);

        ivGuide.setVisibility(View.VISIBLE);
        ivRecord.setVisibility(View.GONE);

        btnStartNextSubmit.setText("开始答题");

        tvTitle.setText("考试规则");
        tvTitle.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.GONE);
        tvTimeLeft.setVisibility(View.GONE);
        tvTimeRight.setVisibility(View.GONE);

        examState = 0;

        showRules();
    }

    /**
     * Two loaders that touches outside cannot dismiss: one for submission and one for loading the
     * element. Each has its own key listener for handling the back key while it is shown.
     */
    private void initDialogs() {
        promptDialog = new CommonDialog(ExamActivity.this);
        dialogLoader = new DialogLoader.Builder(ExamActivity.this).style(R.style.LoaderDialog).canTouchout(false)
                .view(R.layout.loader_dialog_submit).build();
        dialogLoader.setOnKeyListener(new ExamSubmitLoaderKeyListener(this));
        loadingDialog = new DialogLoader.Builder(ExamActivity.this).style(R.style.LoaderDialog).canTouchout(false).
                view(R.layout.loader_dialog_loading).build();
        loadingDialog.setOnKeyListener(new ElementLoaderKeyListener(this));
    }

    /**
     * The request is asynchronous, and the result is delivered to ExamSecretKeyCallback.
     */
    private void loadSecretKey() {
        HttpUtils.getJson(this, MD5Bean.class,
                "https://api.learning.example/api/common/secretkey", null, User.getToken(), new ExamSecretKeyCallback(this));
    }

    /**
     * Progress and heading are 1-based. At index 2 of 10 they read "3/10" and "Question3:", and
     * once index + 1 reaches the package's count the button shows the finish label. Every
     * "data-mce-" in the HTML becomes a space before rendering, images load over HTTP, and the
     * scroll view returns to the top for the new question.
     */
    final void showQuestion(int index) {
        tvExamProgress.setText((index + 1) + "/" + evaluationPackage.getEvaluationNum());
        tvQues.setText("Question" + (index + 1) + ":");
        if (index + 1 >= evaluationPackage.getEvaluationNum()) {
            btnStartNextSubmit.setText("完成");
        } else {
            btnStartNextSubmit.setText("下一题");
        }
        String standardTxt = evaluations.get(index).getStandardTxt().replaceAll("data-mce-", " ");
        //标题题目
        htvQues.setHtml(standardTxt, new HtmlHttpImageGetter(htvQues));
        optionAdapter.setOptions(evaluations.get(index).getRightTxtMap(), index);
        svExamContent.smoothScrollTo(0, 0);
    }

    /**
     * The loading dialog is shown before the request. Its key listener then governs back presses
     * until the callback finishes.
     */
    private void loadElement(int id) {
        loadingDialog.show();
        HttpUtils.getString(this, "https://api.learning.example/api/elements/" + id, null, User.getToken(),
                new ElementCallback(this));
    }

    /**
     * Posts an empty body to the countdown endpoint for this element record. The rules button and
     * onRestart both call this, so the remaining time always comes from the server.
     */
    final void startExam() {
        HttpUtils.postString(this, "https://api.learning.example/api/elementrecord/countdown/" + elementRecordId, "",
                User.getToken(), new CountdownCallback(this));
    }

    /**
     * Requests guide step 12 on tablets and step 11 otherwise.
     */
    private void loadGuide() {
        String selected = isPad(this) ? "?step=12" : "?step=11";
        HttpUtils.getJson(this, NoviceGuidanceBean.class,
                "https://api.learning.example/api/noviceGuide/typeNoviceGuides" + selected, null, User.getToken(),
                new GuideCallback(this));
    }

    /**
     * Starts a timer of secondRemaining × 1000 ms that ticks each second. The formatter is fixed
     * to GMT+0, so a millisecond count formatted as a date reads as elapsed time, for example
     * 3725000 ms as 01:02:05. If the record view is showing it stays; otherwise the exam view
     * opens at currentIndex. Storing questionCount under elementRecordId + "count" lets
     * setupAdapters later accept saved answers.
     */
    final void startCountdown(int secondRemaining) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        countDownTimer = new ExamCountDownTimer(this, secondRemaining * 1000, 1000L, timeFormat);
        countDownTimer.start();

        if (examState != 2) {
            showExamView();
            showQuestion(currentIndex);
        }
        SPUtil.putInt(elementRecordId + "count", questionCount);
    }

    /**
     * For a failed-network resubmit, this clears hasUnanswered and offers a retry. Otherwise it
     * scans every record, and any empty answer sets hasUnanswered, changes the message and
     * relabels the negative button as continue answering. The local variable title ends up as that
     * button's text, not as the dialog heading.
     */
    final void showSubmitPrompt(boolean isFailureResubmit) {
        String title;
        String confirm;
        if (isFailureResubmit) {
            hasUnanswered = false;
            title = "作答提示";
            confirm = "网络出小差了,是否重新提交?";
            promptDialog.setContent(title, confirm, "取消", "重新提交", 2);
        } else {
            title = "检查一下";
            confirm = "作答完成,是否要检查一下";
            for (int i = 0; i < recordAdapter.getRecords().size(); i++) {
                if (recordAdapter.getRecords().get(i).getWholeTestAnswer().isEmpty()) {
                    hasUnanswered = true;
                    confirm = "还有未作答的测评题,请确认";
                    title = "继续作答";
                }
            }
            promptDialog.setContent("作答提示", confirm, title, "直接提交", 2);
        }
        promptDialog.setListener(new ExamSubmitPromptListener(this, isFailureResubmit));
    }

    /**
     * Does nothing while stopped. Otherwise it shows the submit loader and cancels the timer. It
     * then builds the payload: the record id, an MD5 in UTF-8 of secretKey followed by
     * elementRecordId (key "k" with record 7 hashes "k7"), the auto-commit flag, and one entry per
     * record holding id, level and answer in adapter order. A JSONException is only logged, and
     * whatever was built is still posted.
     */
    final void submitExam(boolean autoCommit) {
        if (stopped) {
            return;
        }
        dialogLoader.show();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        JSONObject examSubmit = new JSONObject();
        try {
            examSubmit.put("id", elementRecordId);
            examSubmit.put("secretKey", MD5Util.MD5Encode(secretKey + elementRecordId, "UTF-8"));
            examSubmit.put("wholeTestAutoCommit", autoCommit);
            JSONArray evaluationRecordList = new JSONArray();
            for (int i = 0; i < recordAdapter.getRecords().size(); i++) {
                JSONObject recordObject = new JSONObject();
                recordObject.put("id", recordAdapter.getRecords().get(i).getId());
                recordObject.put("wholeTestLevel", recordAdapter.getRecords().get(i).getWholeTestLevel());
                recordObject.put("wholeTestAnswer", recordAdapter.getRecords().get(i).getWholeTestAnswer());
                evaluationRecordList.put(recordObject);
            }
            examSubmit.put("evaluationRecordList", evaluationRecordList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.e("examSubmit", NBSJSONObjectInstrumentation.toString(examSubmit));
        HttpUtils.postString(this, "https://api.learning.example/api/elementrecord/progress/",
                NBSJSONObjectInstrumentation.toString(examSubmit), User.getToken(), new ExamSubmitCallback(this));
    }

    /**
     * The remaining lifecycle overrides only wrap the superclass calls with performance-trace
     * calls. Screen setup happens in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(ExamActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ExamActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ExamActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ExamActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
