/*
 * Shows the "my courses" screen for a user who has not bought a course: a fixed title and an
 * empty-state message, with a back button and an action button. The view fields and click routing
 * come from the binding class, which calls onViewClicked. The action button opens EasyLiaoActivity
 * and closes this screen. The activity registers itself with MyApplication when its view is built
 * and asks it to finish this class on destroy, and every lifecycle method is wrapped in NBS
 * monitoring calls.
 */
package controller.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

@NBSInstrumented
public class InformalActivity extends BaseActivity {

    ImageButton titleBack;
    TextView titleText;
    TextView titleGoto;
    TextView touristsContent;
    TextView touristsAction;
    ConstraintLayout touristsPage;
    private Unbinder binder;

    /**
     * Convenience launcher; no extras are passed, since the screen's content is fixed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InformalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.informal_mine);
        // Binding must happen after setContentView so the ids can be found; the returned Unbinder
        // is kept for onDestroy.
        binder = ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("我的课程");
        touristsContent.setText("您还没有给孩子购课哦！");
    }


    @Override
    protected void onDestroy() {
        // Views are unbound after super.onDestroy, and MyApplication is then told to finish
        // InformalActivity, pairing the addActivity call in initView.
        super.onDestroy();
        binder.unbind();
        MyApplication.getInstance().finishActivity(InformalActivity.class);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tourists_action:
                // The -100 and false are passed to BaseActivity.skip unchanged; after
                // EasyLiaoActivity is started this screen finishes, so back does not return to the
                // empty state.
                skip(EasyLiaoActivity.class, -100, false);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(InformalActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, InformalActivity.class.getName());
        // Only records the key press; handling is left to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(InformalActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(InformalActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(InformalActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(InformalActivity.class.getName());
        super.onStop();
    }
}
