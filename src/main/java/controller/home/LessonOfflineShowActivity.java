/*
 * Shows the details of one offline class session on a full-screen page. initView binds a back
 * button and four text views, reads class, lesson and lesson-record ids from the launching Intent,
 * and starts a GET request whose callback object is built with this activity. showLessonInfo then
 * fills the four labels from the parsed bean. The lesson id read here is also what courseTimeOut
 * compares against, so timeouts for other lessons are passed only to the base class. Each
 * lifecycle override wraps its super call in NBS instrumentation calls.
 */
package controller.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import app.constants.AppConstants;

import model.Bean.LessonOfflineBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.LogUtil;

/**
 * 线下课
 *
 * @see BaseActivity
 */
@NBSInstrumented
public class LessonOfflineShowActivity extends BaseActivity {

    private ImageButton backButton;
    private ImageView imageView;
    private TextView classRoomView;
    private TextView teacherView;
    private TextView lessonView;
    private TextView timeView;
    /**
     * Each id comes from an Intent extra, and a missing extra leaves AppConstants.invalidValue.
     * For classId and lessonId, that value then goes into the request query unchanged.
     */
    private int classId, lessonId, lessonRecordId;

    @Override
    protected void courseTimeOut(int myCourseId, int lessonId, boolean isFirst) {
        super.courseTimeOut(myCourseId, lessonId, isFirst);
        // Reacts only when the timed-out lesson is the one on screen. With lesson 7 shown, a
        // timeout for lesson 7 shows the dialog, while one for lesson 9 stops after the super
        // call.
        if (this.lessonId == lessonId) {
            AppUtil.showLessonTimeOut(this, myCourseId, isFirst);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Android requires window features to be requested before setContentView. The fullscreen
        // flag hides the status bar on this page.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lesson_offline_show);
        backButton = findViewById(R.id.btn_back);
        backButton.setImageResource(R.mipmap.btn_back_icon_blue);
        classRoomView = findViewById(R.id.class_room);
        teacherView = findViewById(R.id.teacher_name);
        lessonView =  findViewById(R.id.lesson_name);
        timeView = findViewById(R.id.time);
        imageView =findViewById(R.id.lessonCardImageView);
        Intent intent = getIntent();
        // The ids are read before loadClassTimes runs, so the query carries the values from the
        // Intent.
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        lessonId = intent.getIntExtra("lessonID", AppConstants.invalidValue);
        classId = intent.getIntExtra("classId", AppConstants.invalidValue);
        LogUtil.log_I("devlog","lessonID:"+lessonId);
        LogUtil.log_I("devlog","classId:"+classId);
        loadClassTimes();
    }

    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(view -> finish());
    }


    private void loadClassTimes() {
        // Both values are ints joined by plain concatenation, so no URL encoding is needed. For
        // example, classId 12 and lessonId 7 give "?classId=12&lessonId=7".
        String queryParams = "?classId=" + classId+"&lessonId="+lessonId;
        String url = "https://service.lessons.example/api/classTimes/findClassTimesInfo" + queryParams;
        // The response goes to an OfflineLessonCallback built with this activity, and the current
        // user's token is passed along. Until showLessonInfo runs, the labels keep their layout
        // text.
        HttpUtils.getString(this, url, null, User.getToken(), new OfflineLessonCallback(this));
    }

    /**
     * This method is package-visible rather than private, so code in the same package can pass it
     * parsed data. A null bean, or a bean whose data is null, leaves the labels untouched, and no
     * message is shown here.
     */
    final void showLessonInfo(LessonOfflineBean data) {
        if (data != null && data.getData()!=null) {
            // Each label puts a fixed Chinese caption in front of the raw field. A null field
            // shows as the text "null", because Java string concatenation turns null into that
            // word.
            String lessonName="上课内容："+data.getData().getLesson();
            String timeName="上课时间："+data.getData().getBeginLessonName();
            String roomName="上课教室："+data.getData().getClassRoom();
            String teacherName="上课教师："+data.getData().getTeacherName();

            lessonView.setText(lessonName);
            timeView.setText(timeName);
            classRoomView.setText(roomName);
            teacherView.setText(teacherName);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the measured span includes the base class's
        // creation work.
        NBSTraceEngine.startTracing(LessonOfflineShowActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonOfflineShowActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end calls surround the super call, so the timing covers the framework's
        // restart work and nothing else.
        NBSAppInstrumentation.activityRestartBeginIns(LessonOfflineShowActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // This uses the same begin/end bracketing as onRestart, measuring only the super.onResume
        // call.
        NBSAppInstrumentation.activityResumeBeginIns(LessonOfflineShowActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told about the start before the super call. The end marker follows
        // the super call.
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonOfflineShowActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop notice is sent before super.onStop, and no end marker follows it.
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonOfflineShowActivity.class.getName());
        super.onStop();
    }

}
