/*
 * Shows the user's orders across three tabs (unpaid, paid and closed) backed by a ViewPager whose
 * page fragments are created on demand and cached by position. The tabs and the pager are linked
 * in both directions: swiping a page selects the matching tab through
 * TabLayoutOnPageChangeListener, and tab selections go to MineOrderTabListener, which is given
 * this activity. The activity registers itself with MyApplication during setup and removes itself
 * on destroy. Back-button taps are throttled so that a burst of taps finishes the screen only
 * once.
 */
package controller.mine;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import controller.fragment.MineOrderCloseFragment;
import controller.fragment.MinePaidFragment;
import controller.fragment.MineUnPaidFragment;

import java.util.concurrent.TimeUnit;

/**
 *我的订单
 */
@NBSInstrumented
public class MineOrderActivity extends BaseActivity {

    private TabLayout tabLayout;
    /**
     * Package-private, unlike the other fields, so other classes in controller.mine can reach it
     * directly.
     */
    ViewPager viewPager;

    private ImageButton mBtnLeft;
    private TextView mTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.mine_order_list);

        // Adds this screen to the application's activity list; onDestroy removes it again by
        // class.
        MyApplication.getInstance().addActivity(this);

        mBtnLeft = (ImageButton)findViewById(R.id.btn_left);
        mTitle = (TextView) findViewById(R.id.title);
        mTitle.setText("我的订单");
        tabLayout = (TabLayout) findViewById(R.id.order_tabs);
        viewPager = (ViewPager) findViewById(R.id.order_vp);

        setupTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().finishActivity(MineOrderActivity.class);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // throttleFirst passes the first click in each three-second window and drops the rest, so
        // MineOrderFinishConsumer acts once per burst of taps.
        RxView.clicks(mBtnLeft).throttleFirst(3L, TimeUnit.SECONDS)
        .subscribe(new MineOrderFinishConsumer(this));
    }

    /**
     * 初始化tab标签
     */
    private void setupTabs(){
        // Tab order must match the adapter positions: tab 0 maps to MineUnPaidFragment, 1 to
        // MinePaidFragment and 2 to MineOrderCloseFragment.
        tabLayout.addTab(tabLayout.newTab().setText("待支付"));
        tabLayout.addTab(tabLayout.newTab().setText("已支付"));
        tabLayout.addTab(tabLayout.newTab().setText("已关闭"));

        // The page count comes from the tab count, so a new tab also needs a matching case in
        // obtainFragment, or getItem returns null for that position.
        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(orderPagerAdapter);
        // Pager-to-tab sync goes through this listener; tab-to-pager sync is left to
        // MineOrderTabListener.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new MineOrderTabListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(MineOrderActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineOrderActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MineOrderActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineOrderActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MineOrderActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MineOrderActivity.class.getName());
        super.onStop();
    }

    class OrderPagerAdapter extends FragmentPagerAdapter {
        //tab页面的数量
        private int tabCount;
        /**
         * Keyed by page position; it holds the adapter's own instances for as long as the adapter
         * lives.
         */
        private SparseArray<Fragment> fragmentCache = new SparseArray<>();

        OrderPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        /**
         * 缓存创建的Fragment， 避免重复创建
         */
        private Fragment obtainFragment(int position) {
            // Example: the first getItem(1) builds a MinePaidFragment and stores it at key 1, and
            // every later request for position 1 returns that same instance.
            Fragment fragment = fragmentCache.get(position);
            if (null == fragment) {
                switch (position) {
                    case 0:
                        fragment = new MineUnPaidFragment();
                        break;
                    case 1:
                        fragment = new MinePaidFragment();
                        break;
                    case 2:
                        fragment = new MineOrderCloseFragment();
                        break;
                }

                // Positions outside 0 to 2 return null and leave nothing in the cache.
                if (null != fragment) {
                    fragmentCache.put(position, fragment);
                }
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed when the adapter is built, from the tabs that existed at that moment.
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            return obtainFragment(position);
        }
    }
}
