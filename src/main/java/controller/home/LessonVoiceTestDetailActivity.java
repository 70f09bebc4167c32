/*
 * Shows a fullscreen screen with the details of one lesson test record, and calls the NBS
 * instrumentation agent to time its lifecycle methods. initView reads the record id and type codes
 * from the launching Intent and sets a title image from the element type. It then makes either a
 * flat ListView or an ExpandableListView visible with its adapter, depending on the detail type.
 * Last, it starts the record request, whose reply goes to VoiceTestDetailCallback together with
 * this activity. setListener links the back button to FinishConsumer.
 */
package controller.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import controller.adapters.LessonVoiceTestDetailAdapter;
import controller.adapters.LessonVoiceTestDetailExpandAdapter;

import app.constants.AppConstants;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;

@NBSInstrumented
public class LessonVoiceTestDetailActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind through the generated view binding; they stay null until then.
     */
    ImageView testDetailTitle;
    ImageButton lessonDetailBack;
    ListView voiceTestDetailList;
    ExpandableListView voiceTestDetailExpandList;

    /**
     * Read from the Intent in initView; any extra that is absent becomes
     * AppConstants.invalidValue.
     */
    int detailType;
    private int lessonRecordId;
    int elementRecordId;
    private int elementType;

    LessonVoiceTestDetailAdapter voiceTestAdapter;
    LessonVoiceTestDetailExpandAdapter voiceTestExpandAdapter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The no-title feature must be requested before setContentView adds content, or Android
        // rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lesson_voice_test_detail);
        ButterKnife.bind(this);

        lessonDetailBack.setImageResource(R.drawable.white_fanhui);

        //获取Intent
        Intent intent = getIntent();
        detailType = intent.getIntExtra("DetailType", AppConstants.invalidValue);
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        elementRecordId = intent.getIntExtra("elementRecordID", AppConstants.invalidValue);
        elementType = intent.getIntExtra("ElementType", AppConstants.invalidValue);

        // Three branches all choose small_test_listen_txt, type 5 chooses test_voice_txt, and any
        // other type keeps the title image from the layout. For example, type 4 matches the first
        // test and type 12 matches the last.
        if(elementType==AppConstants.boxedThree||elementType==4||elementType==AppConstants.boxedSix) {
            testDetailTitle.setImageResource(R.drawable.small_test_listen_txt);
        }else if (elementType==5){
            testDetailTitle.setImageResource(R.drawable.test_voice_txt);
        }else if (elementType==AppConstants.boxedSeven||elementType==AppConstants.boxedEight){
            testDetailTitle.setImageResource(R.drawable.small_test_listen_txt);
        }else if (elementType==12){
            testDetailTitle.setImageResource(R.drawable.small_test_listen_txt);
        }

        // 11 selects the flat list and 12 the expandable one; any other value sets no adapter and
        // leaves both adapter fields null.
        if (detailType == 11) {
            voiceTestDetailList.setVisibility(View.VISIBLE);
            voiceTestAdapter = new LessonVoiceTestDetailAdapter(this);
            voiceTestDetailList.setAdapter(voiceTestAdapter);
        } else if (detailType == 12) {
            voiceTestDetailExpandList.setVisibility(View.VISIBLE);
            voiceTestExpandAdapter = new LessonVoiceTestDetailExpandAdapter(this);
            voiceTestDetailExpandList.setAdapter(voiceTestExpandAdapter);
            // Group clicks go to GroupClickListener, which is given this activity.
            voiceTestDetailExpandList.setOnGroupClickListener(new GroupClickListener(this));
        }

        // The title was already chosen from the unmapped value, so this remap only affects later
        // reads of elementType.
        if (elementType == 10) {
            elementType = AppConstants.boxedSix;
        }

        // The request starts last, after the list and its adapter are in place.
        loadLessonRecord();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and activityCreateEndIns is called after it, so the
        // measured span covers the base class's creation work.
        NBSTraceEngine.startTracing(LessonVoiceTestDetailActivity.class.getName());
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    protected void setListener() {
        super.setListener();

        RxView.clicks(lessonDetailBack).subscribe(new FinishConsumer(this));

    }

    /**
     * A lessonRecordId of 37 requests .../lessonrecord/37; a missing extra appends the
     * invalidValue number instead. The user's token goes with the call.
     */
    private void loadLessonRecord() {
        String lessonRecordUrl = "https://service.learning.example/api/lessonrecord/" + lessonRecordId;
        HttpUtils.getString(this, lessonRecordUrl, null, User.getToken(), new VoiceTestDetailCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press with the agent, then returns whatever the base class decides, so
        // key handling itself is unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonVoiceTestDetailActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers bracket super.onRestart so the agent can time it; onResume below
        // follows the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(LessonVoiceTestDetailActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonVoiceTestDetailActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The agent is told the activity started before super.onStart runs, and the end marker is
        // sent afterwards.
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonVoiceTestDetailActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Only a stop notice is sent, before super.onStop, and no end marker follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonVoiceTestDetailActivity.class.getName());
        super.onStop();
    }
}
