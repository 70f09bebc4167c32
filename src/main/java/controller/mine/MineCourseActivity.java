/*
 * Shows the user's courses as three swipeable tabs, each page backed by its own fragment. initView
 * loads the layout, looks up the title bar, tab strip and pager, then builds the tabs and connects
 * the pager to them. The page adapter takes its size from the tab count, so tab order and page
 * order must stay in step. Both the back key and the title-bar back button hand off to skip with
 * MainActivity. The lifecycle overrides only wrap the base calls in tracing instrumentation.
 */
package controller.mine;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MainActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.fragment.MineCloseCourseFragment;
import controller.fragment.MineLearnedFragment;
import controller.fragment.MineLearningFragment;

/**
 * Tab order (learning, finished, closed) is shared by setupTabs and
 * CourseTabAdapter.obtainFragment: indexes 0, 1 and 2 must mean the same list in both.
 */
@NBSInstrumented
public class MineCourseActivity extends BaseActivity {
    private ImageButton backButton;
    private TextView titleText;
    private TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        setContentView(2131558496);
        backButton = findViewById(R.id.title_back);
        titleText = findViewById(R.id.title_text);
        titleText.setText("我的课程");
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // Runs last because it needs both tabLayout and viewPager to be found already.
        setupTabs();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is consumed here; other keys go to the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineCourseActivity.class.getName());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            skip(MainActivity.class, -100, true);
        }
        // The || short-circuits, so for back super.onKeyDown is never called and the default back
        // handling does not also run after skip.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // This takes the same exit path as the back key; the enter and exit instrumentation calls
        // surround both the navigation and the analytics click record.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                skip(MainActivity.class, -100, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void setupTabs() {
        final TabLayout.Tab learning = tabLayout.newTab();
        learning.setText("学习中");
        tabLayout.addTab(learning);
        final TabLayout.Tab learned = tabLayout.newTab();
        learned.setText("已结课");
        tabLayout.addTab(learned);
        final TabLayout.Tab colse = tabLayout.newTab();
        colse.setText("已关闭");
        tabLayout.addTab(colse);
        // The page count is read from the tab strip after all three tabs are added, so it is 3. A
        // tab added here also needs a matching case in obtainFragment.
        viewPager.setAdapter(new CourseTabAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        // Swipes in the pager move the tab indicator. Taps on a tab go the other way, to a
        // CourseTabSelectedListener built with this activity.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new CourseTabSelectedListener(this));

    }

    /**
     * Creates each page's fragment only when first asked for it. The fragment is kept in a cache
     * keyed by position, so repeat getItem calls for a page return the same instance.
     */
    class CourseTabAdapter extends FragmentPagerAdapter {
        private int count;

        CourseTabAdapter(FragmentManager fragmentManager, int count) {
            super(fragmentManager);
            this.count = count;
        }

        private SparseArray<Fragment> fragmentCache = new SparseArray<>();

        private Fragment obtainFragment(int position) {
            Fragment fragment = fragmentCache.get(position);
            // On the first request for a position, the fragment for that tab index is created and
            // stored. Example: calling getItem(1) twice yields a single MineLearnedFragment.
            if (null == fragment) {
                switch (position) {
                    case 0:
                        fragment = new MineLearningFragment();
                        break;
                    case 1:
                        fragment = new MineLearnedFragment();
                        break;
                    case 2:
                        fragment = new MineCloseCourseFragment();
                        break;
                }
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Fragment getItem(int i) {
            return obtainFragment(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed after it, so the measured span
        // includes the base class's creation work.
        NBSTraceEngine.startTracing(MineCourseActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MineCourseActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineCourseActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MineCourseActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported to the app-state monitor before the base stop runs. Unlike the
        // other lifecycle overrides, no end marker follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(MineCourseActivity.class.getName());
        super.onStop();
    }
}
