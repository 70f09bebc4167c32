/*
 * Shows one help entry in detail and lets the user mark it as solved or unsolved. initView takes
 * every value from the launching Intent's extras and fills the views bound by ButterKnife.
 * renderContent then shows either text or video, and loadDetail asks the server for this entry's
 * status. Tapping solved or unsolved sends a PUT with the entry's id, type codes and a result
 * code, then hides both buttons at once through showResult(true). Taps on the video area pass
 * through a 3-second throttle to MineHelpDetailVideoConsumer. The view fields are package-private
 * because the generated binding class in this package assigns them directly.
 */
package controller.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.SystemHelpDetailBean;
import model.Bean.SystemHelpStatusBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.Formatter;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

import org.json.JSONObject;

/**
 * 服务中心  -  系统问题 & 教学问题   详情页面
 */
@NBSInstrumented
public class MineHelpDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set by MineHelpDetailActivity_ViewBinding during ButterKnife.bind, so these are null until
     * initView has called bind.
     */
    ImageButton title_back;
    TextView title_text;
    TextView mine_system_help_title;

    TextView mine_system_help_text_content;

    LinearLayout mine_system_help_video_ll;
    ImageView mine_system_help_icon;
    TextView mine_system_help_video_title;
    TextView mine_system_help_video_content;
    TextView mine_system_help_time;

    TextView mine_system_help_result;
    TextView mine_system_help_solve;
    TextView mine_system_help_unsolved;

    /**
     * Copied from Intent extras in initView; a missing int extra takes the default given there,
     * not a field initializer.
     */
    private String helpTitle;
    private int helpId;
    private int questionType;
    private int contentType;
    private String title;
    private String details;
    /**
     * Not private, so other classes in this package can read the video identifiers and name.
     */
    String videoId;
    String ccVideoId;
    String videoName;
    /**
     * The 0 is always overwritten in initView, where a missing extra falls back to
     * AppConstants.counter.
     */
    private int duration=0;
    private String imageUrl;
    private int solveCount;
    private int unsolvedCount;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the views in it; reversing
        // the two makes bind throw for the first required view.
        setContentView(R.layout.activity_mine_help_detail);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        helpTitle=intent.getStringExtra("HelpTitle");
        // A missing HelpId becomes AppConstants.invalidValue, which is then placed in the detail
        // URL and in the PUT body.
        helpId=intent.getIntExtra("HelpId", AppConstants.invalidValue);
        LogUtil.log_I("dev","HelpId:"+helpId);
        questionType=intent.getIntExtra("questionType",AppConstants.invalidValue);
        contentType=intent.getIntExtra("contentType",AppConstants.invalidValue);
        title=intent.getStringExtra("title");
        videoId=intent.getStringExtra("vid");
        ccVideoId=intent.getStringExtra("ccVid");
        videoName=intent.getStringExtra("vname");
        details=intent.getStringExtra("details");
        duration=intent.getIntExtra("duration",AppConstants.counter);
        imageUrl=intent.getStringExtra("img");
        solveCount=intent.getIntExtra("solve",0);
        unsolvedCount=intent.getIntExtra("unsolved",0);
        // Needs the binding done two lines above; before bind, title_text is null.
        title_text.setText(helpTitle);
        // Fills the views from the extras first, then starts the status request, so the page shows
        // content before any reply arrives.
        renderContent();
        loadDetail();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // One listener serves all three views, so the handler dispatches on the clicked view's id.
        switch(v.getId()) {
            case R.id.mine_system_help_solve:
                // A tap on solved sends AppConstants.typeOne and a tap on unsolved sends typeTwo.
                // The result view is shown right away, without waiting for the server's reply.
                submitSolve(AppConstants.typeOne);
                showResult(true);
                break;
            case R.id.mine_system_help_unsolved:
                submitSolve(AppConstants.typeTwo);
                showResult(true);
                break;
            case R.id.title_back:
                finish();
                break;
        }
        // Ids not in the switch fall through to here, so every click is still tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // All three views share this activity as their listener, which is why onClick must handle
        // each id.
        title_back.setOnClickListener(this);
        mine_system_help_solve.setOnClickListener(this);
        mine_system_help_unsolved.setOnClickListener(this);
    }

    /**
     * contentType 1 shows the text and hides the video area; 2 shows the video area with name,
     * details, duration and a rounded thumbnail. Any other value, including invalidValue from a
     * missing extra, changes neither view. The click throttle is subscribed on every call, even
     * when the video area is hidden. throttleFirst passes the first click and drops the rest for 3
     * seconds.
     */
    private void renderContent(){
        mine_system_help_title.setText(title);
        if(contentType ==1){
            mine_system_help_video_ll.setVisibility(View.GONE);
            mine_system_help_text_content.setVisibility(View.VISIBLE);
            mine_system_help_text_content.setText(details);
        }else if(contentType ==2){
            mine_system_help_video_ll.setVisibility(View.VISIBLE);
            mine_system_help_text_content.setVisibility(View.GONE);
            mine_system_help_video_title.setText(videoName);
            mine_system_help_video_content.setText(details);
            // duration is formatted by Formatter.formatTime and prefixed with a fixed label.
            String time="时长："+ Formatter.formatTime(duration);
            mine_system_help_time.setText(time);
            // Rounded with radius 5 and a loading placeholder; a resize query for 400-pixel width
            // is appended to imageUrl.
            ImageLoader.getInstance().bindRoundImage(this,mine_system_help_icon,R.drawable.person_center_head_loading,
                    5,imageUrl+"?x-oss-process=image/resize,w_400/");
        }
        //视频区域的事件流，按3秒时间窗口交给回调处理
        RxView.clicks(mine_system_help_video_ll).throttleFirst(3L, TimeUnit.SECONDS)
        .subscribe(new MineHelpDetailVideoConsumer(this));
    }

    /**
     * The Map is turned into JSON by the JSONObject constructor. For example, helpId 7 gives a
     * body holding id 7, the passed solve code and both type codes.
     */
    private void submitSolve(int solved){
        Map<String,Object> params=new HashMap<>();
        params.put("id",helpId);
        params.put("solve",solved);
        params.put("questionType",questionType);
        params.put("contentType",contentType);
        // The reply is parsed as SystemHelpDetailBean and delivered to a MineHelpDetailCallback
        // that holds this activity.
        HttpUtils.putJson(this, SystemHelpDetailBean.class, "https://service.school.example/api/helpCenter",
                NBSJSONObjectInstrumentation.toString(new JSONObject(params)), User.getToken(), new MineHelpDetailCallback(this));
    }

    /**
     * true shows the result text and hides both answer buttons; false restores the two buttons and
     * hides the result.
     */
    void showResult(boolean flag){
        if(flag){
            mine_system_help_result.setVisibility(View.VISIBLE);
            mine_system_help_solve.setVisibility(View.GONE);
            mine_system_help_unsolved.setVisibility(View.GONE);
        }else{
            mine_system_help_result.setVisibility(View.GONE);
            mine_system_help_solve.setVisibility(View.VISIBLE);
            mine_system_help_unsolved.setVisibility(View.VISIBLE);
        }
    }

    private void loadDetail(){
        // The entry id is appended to the help-center path; the reply is parsed as
        // SystemHelpStatusBean for MineHelpDetailStatusCallback.
        HttpUtils.getJson(this, SystemHelpStatusBean.class,"https://service.school.example/api/helpCenter/"+helpId,
                null, User.getToken(), new MineHelpDetailStatusCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's creation work is measured too.
        NBSTraceEngine.startTracing(MineHelpDetailActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded, then the base class's result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineHelpDetailActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end hooks bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(MineHelpDetailActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Unlike the list screen, resuming here sends no new request; it only brackets
        // super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(MineHelpDetailActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The start is reported before super.onStart and closed after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(MineHelpDetailActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(MineHelpDetailActivity.class.getName());
        super.onStop();
    }

}
