/*
 * Shows a full-screen page that displays one text string passed in by the caller, with a back
 * button that closes the page. Callers launch it through start, which stores the text under the
 * "movieStr" extra. initView sets the layout, binds the views with ButterKnife, registers the
 * activity with the application and puts the extra into the text view. onDestroy releases the
 * bindings and deregisters the activity. The other lifecycle overrides wrap each superclass call
 * in tracing calls.
 */
package controller.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
public class LessonAudTextActivity extends BaseActivity {


    @BindView(R.id.lesson_detail_back)
    ImageButton lessonDetailBack;
    @BindView(R.id.lesson_rule_text)
    TextView lessonRuleText;
    private Unbinder unbinder;
    private String movieText;

    /**
     * Builds an explicit Intent for this activity and puts movieStr under the key "movieStr".
     * initView reads that same key, so the two strings must change together.
     */
    public static void start(Context context, String movieStr) {
        Intent starter = new Intent(context, LessonAudTextActivity.class);
        starter.putExtra("movieStr",movieStr);
        context.startActivity(starter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is inflated into a
        // window that already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.lesson_audio_rule_text);
        // Binding must come after setContentView. It looks up lesson_detail_back and
        // lesson_rule_text in the inflated layout and throws if either is missing. The returned
        // Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        // Adds the activity to the application's activity list; onDestroy removes it through
        // finishActivity.
        MyApplication.getInstance().addActivity(this);

        // If the extra is missing, this yields null.
        movieText = getIntent().getStringExtra("movieStr");
        lessonRuleText.setText(movieText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields and removes the back button's click listener. unbind throws if it
        // runs a second time, so it must run exactly once for each bind.
        unbinder.unbind();
        MyApplication.getInstance().finishActivity(LessonAudTextActivity.class);
    }

    /**
     * Only the back button is wired to this handler, so the id check always matches. finish then
     * leads on to onDestroy.
     */
    @OnClick(R.id.lesson_detail_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lesson_detail_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the superclass creation work falls inside the
        // traced interval.
        NBSTraceEngine.startTracing(LessonAudTextActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then lets the superclass handle the key and decide
        // the return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonAudTextActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonAudTextActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonAudTextActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The activity is reported as started before super.onStart and as stopped before
        // super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonAudTextActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonAudTextActivity.class.getName());
        super.onStop();
    }

}
