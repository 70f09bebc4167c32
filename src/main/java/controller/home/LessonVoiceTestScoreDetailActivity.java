/*
 * Shows a voice-test score detail list for one lesson record. initView binds the views, attaches
 * VoiceTestScoreDetailAdapter, reads the record id and course type from the Intent, picks the
 * title text and title image from the course type, and then fetches the record with the user token
 * through ScoreDetailCallback. setListener wires a throttled back button and a group-click
 * listener for the list.
 */
package controller.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import controller.adapters.VoiceTestScoreDetailAdapter;

import app.constants.AppConstants;

import java.util.concurrent.TimeUnit;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;

@NBSInstrumented
public class LessonVoiceTestScoreDetailActivity extends BaseActivity {

    private int lessonRecordId;
    /**
     * From the "courseType" extra; it chooses only the title text and title image.
     */
    private int courseType;

    VoiceTestScoreDetailAdapter adapter;

    ImageButton titleBack;

    TextView titleText;

    ExpandableListView voiceTestDetailList;

    ImageView voiceDetailTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_voice_test_score_detail);
        ButterKnife.bind(this);
        // The adapter is attached before loadScoreDetail starts so the response can be bound to
        // it.
        adapter = new VoiceTestScoreDetailAdapter(this);
        voiceTestDetailList.setAdapter(adapter);

        Intent intent = getIntent();
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        courseType = intent.getIntExtra("courseType", AppConstants.invalidValue);

        // Conditions are checked top to bottom and the first match wins, so a value listed in two
        // conditions takes the earlier branch. "测评详情" (assessment details) pairs with the question
        // title image, and "表现详情" (performance details) pairs with the voice-test title image.
        if (courseType == AppConstants.boxedThree || courseType == AppConstants.boxedSix) {
            titleText.setText("测评详情");
            voiceDetailTitle.setImageResource(R.drawable.lesson_question_title);
        } else if (courseType == AppConstants.boxedTwo) {
            titleText.setText("表现详情");
            voiceDetailTitle.setImageResource(R.drawable.lesson_voice_test_title);
        } else if (courseType == AppConstants.boxedSix) {
            titleText.setText("自读详情");
            voiceDetailTitle.setImageResource(R.drawable.lesson_voice_test_title);
        } else if (courseType == 3) {
            titleText.setText("测评详情");
            voiceDetailTitle.setImageResource(R.drawable.lesson_question_title);
        } else if (courseType == AppConstants.boxedSeven || courseType == AppConstants.boxedEight) {
            titleText.setText("测评详情");
            voiceDetailTitle.setImageResource(R.drawable.lesson_question_title);
        } else {
            titleText.setText("表现详情");
            voiceDetailTitle.setImageResource(R.drawable.lesson_voice_test_title);
        }
        loadScoreDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LessonVoiceTestScoreDetailActivity.class.getName());
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Only the first back tap in any 3-second window reaches ScoreDetailFinisher; repeated
        // taps are dropped.
        RxView.clicks(titleBack).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new ScoreDetailFinisher(this));

        voiceTestDetailList.setOnGroupClickListener(new VoiceScoreGroupClickListener(this));
    }


    /**
     * Requests the same lesson record endpoint as the report screen, with no parameters and the
     * user token; results go to ScoreDetailCallback.
     */
    private void loadScoreDetail() {
        String uri = "https://service.app.example/api/lessonrecord/" + lessonRecordId;

        HttpUtils.getString(this, uri, null, User.getToken(), new ScoreDetailCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the key to the monitoring agent, then passes it on unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonVoiceTestScoreDetailActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers wrap super so base-class work is timed; onResume and onStart
        // follow the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(LessonVoiceTestScoreDetailActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonVoiceTestScoreDetailActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonVoiceTestScoreDetailActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Only the stopped notification is sent, before super.
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonVoiceTestScoreDetailActivity.class.getName());
        super.onStop();
    }
}
