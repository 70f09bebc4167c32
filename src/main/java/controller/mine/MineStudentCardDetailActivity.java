/*
 * Shows one student card record. initView reads the card id from the "StudentCardId" intent extra,
 * logs it and requests the record, with StudentCardRecordCallback handling the response.
 * showRecord fills the screen: the score rounded to a whole number, the rank, two summary texts, a
 * photo, and the card name as title. It also attaches a throttled click handler to the photo. The
 * two summary TextViews scroll their own text, and setListener adds touch listeners to them and
 * over-scroll listeners to the two inner scroll views that hold them.
 */
package controller.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.constants.AppConstants;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import model.Bean.StudentCardRecordBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

import view.InnerScrollView;
import view.ObservableScrollView;

@NBSInstrumented
public class MineStudentCardDetailActivity extends BaseActivity {
    /**
     * View fields are filled by ButterKnife.bind in initView.
     */
    TextView student_card_score;
    TextView student_card_rank;
    TextView student_card_class_finish_summary;
    TextView student_card_lesson_finish_summary;
    ImageView student_card_lesson_finish_photo;
    ImageButton title_back;
    TextView title_text;
    ObservableScrollView student_card_sv;
    InnerScrollView lesson_finish_summary_sv;
    InnerScrollView class_finish_summary_sv;


    /**
     * Taken from the intent. If the extra is absent it holds AppConstants.invalidValue, which
     * loadRecord still appends to the URL.
     */
    private int studentCardId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setContentView(R.layout.activity_mine_student_card_detail);

        ButterKnife.bind(this);
        // The title is blank until showRecord sets the card name, and stays blank if that name is
        // empty.
        title_text.setText("");

        studentCardId = getIntent().getIntExtra("StudentCardId", AppConstants.invalidValue);
        LogUtil.log_I("dev", "StudentCardId:" + studentCardId);
        loadRecord();
        // ScrollingMovementMethod lets each summary TextView scroll text longer than its height.
        student_card_class_finish_summary.setMovementMethod(ScrollingMovementMethod.getInstance());
        student_card_lesson_finish_summary.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    protected void setListener() {
        super.setListener();
        // throttleFirst(3 s): the first tap closes the screen, and taps within the next 3 s are
        // dropped.
        RxView.clicks(title_back).throttleFirst(3, TimeUnit.SECONDS).subscribe(new StudentCardDetailCloseConsumer(MineStudentCardDetailActivity.this));
        // Touch listeners on both summary texts and over-scroll listeners on both inner scroll
        // views each receive this activity. This lets nested scrolling inside student_card_sv be
        // coordinated from outside this class.
        student_card_class_finish_summary.setOnTouchListener(new StudentCardClassTouchListener(MineStudentCardDetailActivity.this));
        student_card_lesson_finish_summary.setOnTouchListener(new StudentCardLessonTouchListener(MineStudentCardDetailActivity.this));
        lesson_finish_summary_sv.setOnOverScrollListener(new StudentCardInnerScrollListener(MineStudentCardDetailActivity.this));
        class_finish_summary_sv.setOnOverScrollListener(new StudentCardOuterScrollListener(MineStudentCardDetailActivity.this));

    }

    private void loadRecord() {
        // The id becomes the last path segment; an id of 42 requests ".../studentcardrecord/42".
        int aid = studentCardId;
        // Parses the JSON into StudentCardRecordBean, with null parameters and the user's token.
        HttpUtils.getJson(MineStudentCardDetailActivity.this, StudentCardRecordBean.class, "https://service.school.example/api/user/studentcardrecord/" + aid,
                null, User.getToken(), new StudentCardRecordCallback(MineStudentCardDetailActivity.this));
    }


    final void showRecord(StudentCardRecordBean studentCardRecordBean) {
        // Rounds the score to a whole number with half-up rounding: 87.5 shows "88" and 87.49
        // shows "87".
        BigDecimal decimal = new BigDecimal(studentCardRecordBean.getData().getScore());
        int score = decimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        student_card_score.setText(String.valueOf(score));
        student_card_rank.setText(String.valueOf(studentCardRecordBean.getData().getRank()));
        // getSummay fills the class-finish text and getClassSummary fills the lesson-finish text.
        // A null or empty value leaves the text the layout already had.
        if (!TextUtils.isEmpty(studentCardRecordBean.getData().getSummay())) {
            student_card_class_finish_summary.setText(studentCardRecordBean.getData().getSummay());
        }
        if (!TextUtils.isEmpty(studentCardRecordBean.getData().getClassSummary())) {
            student_card_lesson_finish_summary.setText(studentCardRecordBean.getData().getClassSummary());
        }

        // Loads the image URL from getImg into the photo view, with R.drawable.lesson_failed also
        // passed to the loader.
        ImageLoader.getInstance().bindImage(MineStudentCardDetailActivity.this, student_card_lesson_finish_photo, R.drawable.lesson_failed, studentCardRecordBean.getData().getImg());

        if (!TextUtils.isEmpty(studentCardRecordBean.getData().getSutdentCardName())) {
            title_text.setText(studentCardRecordBean.getData().getSutdentCardName());
        }

        // The image URL is captured in a final local and given to the click consumer, which
        // receives it when the photo is tapped. Taps are throttled to one per 3 s.
        final String img = studentCardRecordBean.getData().getImg();
        RxView.clicks(student_card_lesson_finish_photo).throttleFirst(3, TimeUnit.SECONDS).subscribe(new StudentCardImageClickConsumer(MineStudentCardDetailActivity.this, img));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so creation timing covers the base class.
        NBSTraceEngine.startTracing(MineStudentCardDetailActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to NBS and returns the default handling's result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineStudentCardDetailActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // NBS begin and end markers surround each lifecycle super call.
        NBSAppInstrumentation.activityRestartBeginIns(MineStudentCardDetailActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineStudentCardDetailActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the NBS app-state monitor ahead of the super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(MineStudentCardDetailActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MineStudentCardDetailActivity.class.getName());
        super.onStop();
    }
}
