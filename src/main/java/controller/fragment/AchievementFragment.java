/*
 * Hosts a two-tab pager, course progress and certificates, and requests user, bill and course data
 * from the service every time onUserVisible is called. initViews links the tabs and pager and
 * creates the course adapter. It also registers a local broadcast receiver for the action
 * "controller.fragment", which onDestroy unregisters. Each request sends the current User token
 * and passes its result to a callback built around this fragment. setCourseDetail takes a UserBean
 * and saves the display name and username on the shared User instance.
 */
package controller.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obdera.lilyenglish.BaseFragment;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.adapters.CourseAdapter;

import model.Bean.LilyCoinBean;
import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;

@NBSInstrumented
public class AchievementFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set from getActivity() in initViews and used as the context for requests, the adapter and
     * the broadcast manager; it stays null until initViews runs.
     */
    private Activity activity2;
    private LocalBroadcastManager broadcastManager;
    private IntentFilter filter;
    /**
     * Built when the fragment is constructed, registered in initViews and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver receiver = new AchievementUrlReceiver(this);
    private TabLayout tabLayout;
    ViewPager viewPager;
    CourseAdapter adapter;

    private void loadUserInfo() {
        // Profile request with null params, parsed into a UserBean before it reaches the callback.
        HttpUtils.getJson(activity2, UserBean.class, "https://service.lilyclass.com/api/user", null, User.getToken(), new AchievementUserCallback(this));
    }

    private void loadBills() {
        HttpUtils.getJson(activity2, LilyCoinBean.class, "https://service.lilyclass.com/api/bills", null, User.getToken(), new AchievementCoinCallback(this));
    }

    private void loadCourses() {
        // Unlike the other two loads this asks for the raw response string, so the callback does
        // its own parsing.
        HttpUtils.getString(activity2, "https://service.lilyclass.com/api/user/courses", null, User.getToken(), new AchievementCourseCallback(this));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // broadcastManager is only assigned in initViews, so this line depends on initViews having
        // run. If it has not, the call dereferences null.
        broadcastManager.unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // The three requests are independent and nothing orders them, so their callbacks can
        // arrive in any order.
        loadUserInfo();
        loadBills();
        loadCourses();
    }

    @Override
    protected void initViews(View view) {
        activity2 = getActivity();
        tabLayout = (TabLayout) view.findViewById(R.id.course_tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // Tab order sets the pager positions: tab 0 is course progress and tab 1 is certificates,
        // matching the cases in obtainFragment.
        tabLayout.addTab(tabLayout.newTab().setText("课程进度"));
        tabLayout.addTab(tabLayout.newTab().setText("通关证书"));
        // The page count comes from the number of tabs added above. A third tab would need a
        // matching case in obtainFragment, otherwise that page's fragment is null.
        viewPager.setAdapter(new AchievementPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount()));
        // Swiping the pager selects the matching tab; the tab listener below gets this fragment so
        // it can respond to tab taps.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new AchievementTabListener(this));
        setupActivity(getActivity());
        adapter = new CourseAdapter(activity2);
        LogUtil.log_I("rmoss", "onCreate:" + User.getInstance().getAvatar());
        // Registration happens after activity2 is set because the manager is looked up from it.
        // Only in-process broadcasts with the exact action string reach the receiver.
        broadcastManager = LocalBroadcastManager.getInstance(activity2);
        filter = new IntentFilter("controller.fragment");
        broadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit hooks bracket the whole handler, and click tracking sits between
        // them, so they must stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    void setCourseDetail(UserBean userBean) {
        String userName;
        // android.os.Trace exists from API 18 on, so both the begin and the end section are
        // guarded by the same check.
        if (Build.VERSION.SDK_INT >= 18) {
            Trace.beginSection("AchievementFragment_setCourseDetail");
        }
        // Uses the English name when it is non-empty and falls back to the baby name otherwise;
        // for example, an empty English name with baby name "Tom" gives "Tom".
        if (TextUtils.isEmpty(userBean.getData().getEName())) {
            userName = userBean.getData().getBabyname();
        } else {
            userName = userBean.getData().getEName();
        }
        User.getInstance().setName(userName);
        User.getInstance().setUsername(userBean.getData().getUsername());
        // If there is no user record, the method stops here after saving the two names.
        if (userBean.getData().getUserRecord() == null) {
            return;
        }
        String lessonCount = "";
        String starCount = "";
        String readTimeFormat = "";
        String avgTimeFormat = "";
        int lessonTotal = userBean.getData().getUserRecord().getLessonTotal();
        // Each count is capped for display: 12000 becomes "9999+", while 9999 stays "9999".
        if (lessonTotal > 9999) {
            lessonCount = "9999+";
        } else {
            lessonCount = String.valueOf(lessonTotal);
        }
        int starTotal = userBean.getData().getUserRecord().getStarTotal();
        if (starTotal > 9999) {
            starCount = "9999+";
        } else {
            starCount = String.valueOf(starTotal);
        }
        int watchVideoTotal = userBean.getData().getUserRecord().getWatchVideoTotal();
        if (watchVideoTotal > 9999) {
            readTimeFormat = "9999+";
        } else {
            readTimeFormat = String.valueOf(watchVideoTotal);
        }
        // Despite the local name, this reads the answer-evaluation total from the record.
        int averageSingleWatchTime = userBean.getData().getUserRecord().getAnswerEvaluationTotal();
        if (averageSingleWatchTime > 9999) {
            avgTimeFormat = "9999+";
        } else {
            avgTimeFormat = String.valueOf(averageSingleWatchTime);
        }
        if (Build.VERSION.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievement;
    }

    class AchievementPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fixed at construction and returned by getCount.
         */
        private int tabCount;

        /**
         * Keeps one fragment per position, so repeated getItem calls for a position return the
         * same instance instead of building a new one.
         */
        private SparseArray<Fragment> fragmentCache = new SparseArray<>();

        AchievementPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            //创建viewPager的fragment
            return obtainFragment(position);
        }

        private Fragment obtainFragment(int position) {
            Fragment fragment = fragmentCache.get(position);
            // A new fragment is created only on the first request for a position. Positions other
            // than 0 and 1 leave it null, and null is what gets cached.
            if (fragment == null) {
                switch (position) {
                    case 0:
                        fragment = new CourseProgressFragment();
                        break;
                    case 1:
                        fragment = new CertificateFragment();
                        break;
                }
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            //viewPager的fragment个数
            return tabCount;
        }
    }
}
