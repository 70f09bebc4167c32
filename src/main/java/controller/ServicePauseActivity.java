/*
 * Maintenance screen that hides the back button, titles itself "停机维护" and offers pull-to-refresh
 * through ServicePauseRefreshListener. requestSystemTime asks the server for its time, sends the
 * reply to ServiceTimeCallback and schedules ServicePauseRefreshTask five seconds later. The back
 * key does not return to an earlier screen: it opens the home screen and ends the process.
 */
package controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import model.NetworkUtils.HttpUtils;

/**server maintenance pause
 */
@NBSInstrumented
public class ServicePauseActivity extends BaseActivity {

    ImageButton titleBack;
    TextView titleText;
    XRefreshView serviceRefresh;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_servicepause);
        ButterKnife.bind(this);
        // Hidden because the only way out of this screen is leaving the app.
        titleBack.setVisibility(View.GONE);
        titleText.setText("停机维护");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ServicePauseActivity.class.getName());
        // Back is consumed by exitToHome and reported as handled by returning true; any other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitToHome(this);
        }
        // Keys other than back go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Keeps the refreshed state pinned for 1000 ms after a refresh ends.
        serviceRefresh.setPinnedTime(1000);
        serviceRefresh.setPullRefreshEnable(true);
        serviceRefresh.setXRefreshViewListener(new ServicePauseRefreshListener(this));
    }

    /**
     * Each call sends one request and schedules one task 5000 ms later. new Handler() binds to the
     * calling thread's Looper, so the caller must be on a thread that has one, such as the main
     * thread.
     */
    final void requestSystemTime() {
        HttpUtils.getRetrofit(this, "https://service.example/api/common/systemtime", null, null, new ServiceTimeCallback(this));
        new Handler().postDelayed(new ServicePauseRefreshTask(this), 5000);
    }

    /**首先回到主界面再退出*/
    public static void exitToHome(Context context) {
        Intent i = new Intent(Intent.ACTION_MAIN);//动作匹配
        i.addCategory(Intent.CATEGORY_HOME);//目录匹配
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置启动方式
        context.startActivity(i);//启动
        android.os.Process.killProcess(android.os.Process.myPid());//杀死当前应用进程
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing brackets super.onCreate, which covers the base class's creation work.
        NBSTraceEngine.startTracing(ServicePauseActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ServicePauseActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ServicePauseActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ServicePauseActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ServicePauseActivity.class.getName());
        super.onStop();
    }
}
