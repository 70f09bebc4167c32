/*
 * Shows one message in detail: it reads the message text, title, creation time, id and a
 * semicolon-separated parameter list from the launching Intent. It fills the ${...} placeholders
 * in the text and title from that list and shows the results in three text views. After the views
 * are filled, it sends a PUT request for the message id with the user's token and passes the
 * response to a status callback. The remaining overrides wrap lifecycle, key and click handling
 * with performance and analytics instrumentation calls before and after the superclass work.
 */
package controller.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.constants.AppConstants;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.Bean.InfoStatusBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;
import model.Utils.TimerUtil;

@NBSInstrumented
public class MineInformationDetailActivity extends BaseActivity {


    private ImageButton backButton;//返回键
    private TextView titleView;//标题文本
    /**
     * Set from the "InfoId" extra. When the extra is absent it stays AppConstants.invalidValue,
     * and that value goes into the request path unchanged.
     */
    private int infoId;//ID
    private TextView nameView;
    private TextView messageView;
    private TextView timeView;

    private String message;
    private String name;
    /**
     * Semicolon-separated values for the ${...} placeholders. When it is null or empty, the
     * message and name are shown as received.
     */
    private String parameters;
    private long createTime;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_information_detil);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title_id_text);
        titleView.setText("消息详情");
        nameView = findViewById(R.id.mine_information_detail_name);
        messageView = findViewById(R.id.mine_information_detail_message);
        timeView = findViewById(R.id.mine_information_detail_createTime);
        Intent intent = getIntent();
        message = intent.getStringExtra("Message");
        // A missing "CreateTime" extra gives 0, which is then formatted like any other time value.
        createTime = intent.getLongExtra("CreateTime",0);
        name = intent.getStringExtra("Name");
        parameters = intent.getStringExtra("parameters");
        infoId = intent.getIntExtra("InfoId", AppConstants.invalidValue);
        LogUtil.log_I("dev","parameters:"+parameters);
        if (TextUtils.isEmpty(parameters)){
            messageView.setText("　　" + message);
        }else{
            // Matches ${word}, such as ${a} or ${1}. For the message, the word inside the braces
            // is ignored and only the order of the matches counts.
            String pattern = "\\$\\{(\\w*)\\}";
            Pattern r = Pattern.compile(pattern);  //定义你的正则表达式格式，注意\应改为\\
            Matcher m = r.matcher(message);   //m为你的内容
            // String.split drops trailing empty entries, so "Tom;;" yields a single param.
            String[] params = parameters.split(";");
            LogUtil.log_I("dev","params:"+params.toString());
            StringBuffer sb = new StringBuffer();

            // Each param fills the next placeholder in order. For example, the message "Hi ${a},
            // score ${b}" with parameters "Tom;90" becomes "Hi Tom, score 90". Params left over
            // after the last match are skipped, and placeholders beyond the param count stay as
            // written.
            for (int it = 0; it < params.length; it++) {
                if (m.find()){
                    // appendReplacement reads '$' and '\' in the replacement as group references
                    // and escapes, so params are quoted to be inserted verbatim.
                    m.appendReplacement(sb,Matcher.quoteReplacement(params[it]));

                }
            }
            // Copies the text after the last replaced match, including any placeholders that were
            // not replaced.
            m.appendTail(sb);
            LogUtil.log_I("dev","sb:"+sb.toString());
            messageView.setText("　　" + sb.toString());
        }

        // Passes createTime through TimerUtil to get a yyyy-MM-dd HH:mm:ss string for the time
        // view.
        Date date = TimerUtil.longToDate(createTime, "yyyy-MM-dd HH:mm:ss");

        String time = TimerUtil.dateToString(date, "yyyy-MM-dd HH:mm:ss");
        timeView.setText(time);
        if (!TextUtils.isEmpty(parameters)){
            String pattern = "\\$\\{(\\w*)\\}";
            Pattern r = Pattern.compile(pattern);  //定义你的正则表达式格式，注意\应改为\\
            Matcher m = r.matcher(name);   //m为你的内容
            String[] params = parameters.split(";");
            LogUtil.log_I("dev","params:"+params.toString());
            StringBuffer sb = new StringBuffer();

            if (m.find()) {
                int count = m.groupCount();
                // For the name, the placeholder's word is read as a 1-based index into params
                // rather than taken in order. The pattern has one capturing group, so groupCount()
                // is 1 and only the first placeholder is replaced. For example, the name "${2}
                // notice" with parameters "Tom;Math" gives "Math notice".
                for (int i=0;i<count;i++){
                    m.appendReplacement(sb,Matcher.quoteReplacement(params[Integer.valueOf(m.group(i).replace("${","")
                            .replace("}",""))-1]));
                }
            }
            m.appendTail(sb);
            LogUtil.log_I("dev","sb:"+sb.toString());
            nameView.setText("　　" + sb.toString());
        }else{
            nameView.setText("　　" + name);
        }

        // Runs last in initView, after the extras have set infoId, which the request path needs.
        loadCircularDetail();
    }

    /**
     * 加载公告详情
     **/
    private void loadCircularDetail() {
        // The body is null, so the message is identified only by the id in the path and the user
        // only by the token.
        HttpUtils.putJson(this, InfoStatusBean.class, "https://service.app.example/api/circular/" + infoId,
                null, User.getToken(), new MineInformationStatusCallback(this));
    }

    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The enter and exit calls bracket the handler so the click is recorded around
                // finish().
                NBSActionInstrumentation.onClickEventEnter(view, this);
                MineInformationDetailActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the superclass's creation work falls inside
        // the traced span.
        NBSTraceEngine.startTracing(MineInformationDetailActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineInformationDetailActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MineInformationDetailActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineInformationDetailActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MineInformationDetailActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MineInformationDetailActivity.class.getName());
        super.onStop();
    }
}
