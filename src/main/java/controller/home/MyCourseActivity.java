/*
 * Shows the learner's course summary page. It has entries for the course calendar, the current
 * course and the class records, plus a refreshable area that switches among loading, loaded and
 * failed views. initView inflates the layout, binds the views with ButterKnife, registers the
 * activity with MyApplication and starts a refresh. setListener hands refresh events to
 * MyCourseRefreshListener. loadCourseStatistics sends the statistics request, and its reply goes
 * to MyCourseCountCallback. The lifecycle overrides wrap each super call in performance-monitoring
 * hooks, and onDestroy releases the bindings.
 */
package controller.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import controller.mine.MineCourseCalenderActivity;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;

//我的课程
@SuppressWarnings("all")
@NBSInstrumented
public class MyCourseActivity extends BaseActivity
{

    /**
     * Filled in by MyCourseActivity_ViewBinding when ButterKnife.bind runs, and set back to null
     * by unbind. These fields are package-private so the binding class can assign them.
     */
    ImageButton titleBack;
    TextView titleText;
    TextView titleGoto;
    TextView calendarTv;
    RelativeLayout calendarRl;
    TextView currentCourseTv;
    RelativeLayout currentCourseRl;
    TextView recordTv;
    RelativeLayout recordRl;
    XRefreshView myCourseRefresh;
    TextView listHolderText;
    LinearLayout lessonDetailLoaded;
    ImageView progressBar;
    FrameLayout lessonDetailFl;
    TextView listHolderFailure;
    LinearLayout listHolderFail;
    FrameLayout listHolder;
    /**
     * Kept so onDestroy can release the bindings; it is only set once bind has run in initView.
     */
    private Unbinder unbinder;

    //无课程时 0 有课程时 1
    int courseState = 0;
    //我的课程数量
    int courseCount = 0;
    //上课记录数量
    int recordCount = 0;

    /**
     * The order matters. The content view has to exist before bind looks up views by id, and
     * initData2 uses bound fields, so it has to run after bind.
     */
    @Override
    protected void initView(Bundle savedInstanceState)
    {
        super.initView(savedInstanceState);
        // Sets the layout through its numeric resource id. The ids that
        // MyCourseActivity_ViewBinding looks up have to exist in this layout, or binding throws.
        setContentView(2131558515);
        unbinder = ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // The first load starts here, not in onCreate or onResume, so it runs once for each time
        // the view is set up.
        initData2();
    }

    /**
     * super.onDestroy runs first, then the bindings are released and the activity is removed from
     * the application's list.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // unbind is meant to be called once; the binding throws IllegalStateException if it is
        // called a second time.
        unbinder.unbind();
        MyApplication.getInstance().finishActivity(MyCourseActivity.class);
    }

    /**
     * Click handler shared by the four clickable views, and reached through the binding's
     * debounced listeners.
     */
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.title_back:
                finish();
                break;
            // The calendar entry opens MineCourseCalenderActivity through skip; in this class it
            // is the only entry that uses skip.
            case R.id.calendar_rl:
                //上课历程
                skip(MineCourseCalenderActivity.class, -100, false);
                break;
            // The current-course and record entries fall into the same branch, so both open the
            // same screen. courseState chooses it: 0 opens InformalActivity, and any other value
            // opens CurrentCourseActivity. Nothing in this class changes courseState from 0.
            case R.id.current_course_rl:
            case R.id.record_rl:
                //当前课程
                if (courseState == 0)
                {
                    InformalActivity.start(this);
                }
                else
                {
                    CurrentCourseActivity.start(this);
                }
                break;
        }
    }

    /**
     * Uses myCourseRefresh, so it needs the views to be bound already; if it runs before bind, it
     * throws NullPointerException.
     */
    @Override
    protected void setListener()
    {
        super.setListener();

        // Enables refresh by pulling down, loading by pulling up and automatic load-more, with a
        // pinned time of 1000.
        myCourseRefresh.setPinnedTime(1000);
        myCourseRefresh.setAutoLoadMore(true);
        myCourseRefresh.setPullLoadEnable(true);
        myCourseRefresh.setPullRefreshEnable(true);
        // Refresh and load events go to MyCourseRefreshListener, which gets this activity.
        myCourseRefresh.setXRefreshViewListener(new MyCourseRefreshListener(this));
    }

    /**
     * Shows the title, then puts the list area into its loading view before calling startRefresh,
     * so the loading state is already visible while the first refresh runs.
     */
    private void initData2()
    {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("我的课程");

        // Loads an image into progressBar using two numeric drawable resource ids.
        ImageLoader.getInstance().bindImage(this, progressBar, 2131231241, 2131231302);
        showListState(true, false, false);
        myCourseRefresh.startRefresh();
    }

    /**
     * Launches this screen with no extras; the page reads nothing from its Intent.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, MyCourseActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示列表状态（正在加载,加载成功，加载失败）
     *
     * @param loading
     * @param loadSuccess
     * @param loadFailure
     */
    final void showListState(boolean loading, boolean loadSuccess, boolean loadFailure)
    {
        // The flags are checked in order, and the first true one wins. For example, (false, true,
        // true) shows the loaded view, not the failure view. When all three are false, the whole
        // list area is hidden. In the three other states listHolder is visible and exactly one of
        // the inner views is visible.
        if (loading)
        {
            listHolder.setVisibility(View.VISIBLE);
            lessonDetailFl.setVisibility(View.VISIBLE);
            lessonDetailLoaded.setVisibility(View.GONE);
            listHolderFail.setVisibility(View.GONE);
        }
        else if (loadSuccess)
        {
            listHolder.setVisibility(View.VISIBLE);
            lessonDetailFl.setVisibility(View.GONE);
            lessonDetailLoaded.setVisibility(View.VISIBLE);
            listHolderFail.setVisibility(View.GONE);
        }
        else if (loadFailure)
        {
            listHolder.setVisibility(View.VISIBLE);
            lessonDetailFl.setVisibility(View.GONE);
            lessonDetailLoaded.setVisibility(View.GONE);
            listHolderFail.setVisibility(View.VISIBLE);
        }
        else
        {
            listHolder.setVisibility(View.GONE);
            lessonDetailFl.setVisibility(View.GONE);
            lessonDetailLoaded.setVisibility(View.GONE);
            listHolderFail.setVisibility(View.GONE);
        }
    }

    /**
     * 加载课程统计信息
     */
    final void loadCourseStatistics()
    {
        // Sends the statistics request with null parameters and the current user's token. The
        // reply goes to MyCourseCountCallback, which gets this activity.
        HttpUtils.getRetrofit(this,
                "https://service.example/api/courses/getUserCourseStatistics",
                null, User.getToken(), new MyCourseCountCallback(this));
    }




    /**
     * Tracing starts before super.onCreate and the end hook runs after it, so the whole of the
     * parent's creation work falls between the two calls.
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(MyCourseActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key event and then returns whatever the parent returns, so key handling itself
     * is unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,MyCourseActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MyCourseActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MyCourseActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MyCourseActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MyCourseActivity.class.getName());
        super.onStop();
    }
}
