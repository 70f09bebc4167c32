/*
 * Hosts a MineLearningFragment under a "我的课程" title bar. ButterKnife fills the view fields and
 * routes title clicks to onViewClicked through CurrentCourseActivity_ViewBinding, so binding must
 * run after setContentView and unbind runs in onDestroy. The lifecycle overrides wrap the base
 * calls with NBS instrumentation calls.
 */
package controller.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import controller.fragment.MineLearningFragment;

/**
 * 当前课程页面
 */

@NBSInstrumented
public class CurrentCourseActivity extends BaseActivity {
    /**
     * Filled by ButterKnife in initView and set back to null by unbind.
     */
    ImageButton titleBack;
    TextView titleText;
    TextView titleGoto;
    FrameLayout frameContainer;

    private Unbinder unbinder;

    /**
     * Convenience launcher; the Intent carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CurrentCourseActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_current_course);
        // Binding looks up views in the layout just set, so it must follow setContentView; the
        // returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(CurrentCourseActivity.this);
        MyApplication.getInstance().addActivity(this);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("我的课程");
        // Adds the fragment only when frame_container does not already hold one.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, new MineLearningFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and click listeners; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
        MyApplication.getInstance().finishActivity(CurrentCourseActivity.class);
    }

    public void onViewClicked(View view) {
        // The binding routes both title_back and title_text here, but only title_back has an
        // action: it finishes the activity.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(CurrentCourseActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike CourseListActivity, every key, Back included, goes to the default handling after
        // the NBS record.
        NBSActionInstrumentation.onKeyDownAction(keyCode, CurrentCourseActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(CurrentCourseActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(CurrentCourseActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(CurrentCourseActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(CurrentCourseActivity.class.getName());
        super.onStop();
    }
}
