/*
 * Shows a two-tab screen whose pages are a RecentContactsFragment and a TeamListFragment, created
 * lazily by the inner PagerAdapter. initView sets the layout, binds views, adds the tabs and links
 * the TabLayout and ViewPager in both directions. setListener gives the back button a finish()
 * handler that also reports the click to NBS and Sensors Data. The lifecycle overrides report to
 * NBS instrumentation around their superclass calls. FuncItem provides fixed contact-list rows
 * with their own view holder, and a handle method that opens TeamListActivity for the two team
 * rows.
 */
package controller.nim;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SessionListActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * These two are looked up with findViewById in initView rather than bound, so they stay null
     * until initView runs; setListener dereferences title_back and so must run after initView.
     */
    private ImageButton title_back;
    private TextView title_text;
    /**
     * Assigned by ButterKnife.bind(this) through SessionListActivity_ViewBinding; null before that
     * call.
     */
    @BindView(R.id.contact_tablayout)
    TabLayout contact_tablayout;
    @BindView(R.id.contact_viewpager)
    ViewPager contact_viewpager;



    @Override
    protected void initView(Bundle saveInstanceState) {
        super.initView(saveInstanceState);
        setContentView(R.layout.activity_session);
        // Must come after setContentView, because binding searches the activity's window for the
        // views, and a required view that is missing makes binding throw.
        ButterKnife.bind(this);
        title_back = (ImageButton) findViewById(R.id.title_back);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("我的班级群");

        // Tab order fixes page order: tab 0 ("会话") shows the RecentContactsFragment page and tab 1
        // ("通讯录") shows TeamListFragment, through the position switch in
        // PagerAdapter.obtainFragment.
        contact_tablayout.addTab(contact_tablayout.newTab().setText("会话"));
        contact_tablayout.addTab(contact_tablayout.newTab().setText("通讯录"));
        // The page count is read after both tabs are added, so it is 2; a further tab here would
        // also need a matching case in obtainFragment.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), this.contact_tablayout.getTabCount());
        contact_viewpager.setAdapter(adapter);
        // Swiping a page selects the matching tab, and the tab listener below does the reverse;
        // unselecting or reselecting a tab does nothing.
        contact_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(contact_tablayout));
        contact_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                contact_viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The click is reported to NBS on entry and exit, with the Sensors Data report coming
        // after finish().
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the measured span covers the
        // base activity's creation work.
        NBSTraceEngine.startTracing(SessionListActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only reports the key to NBS; handling and return value are the superclass's.
        NBSActionInstrumentation.onKeyDownAction(keyCode, SessionListActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end calls bracket the superclass call so NBS can time it; onResume follows the
        // same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(SessionListActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SessionListActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The NBS state monitor hears of the start before super.onStart, and the measurement ends
        // after it; onStop only reports the stop, before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(SessionListActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SessionListActivity.class.getName());
        super.onStop();
    }

    /**
     * Rows are told apart by identity: each of the six constants is its own instance with no
     * state, so refresh and handle compare items with == against them.
     */
    static final class FuncItem extends AbsContactItem {
        static final FuncItem VERIFY = new FuncItem();
        static final FuncItem ROBOT = new FuncItem();
        static final FuncItem NORMAL_TEAM = new FuncItem();
        static final FuncItem ADVANCED_TEAM = new FuncItem();
        static final FuncItem BLACK_LIST = new FuncItem();
        static final FuncItem MY_COMPUTER = new FuncItem();

        /**
         * inflate caches the three child views that refresh later writes to, so inflate must run
         * before refresh on the same holder.
         */
        public static final class FuncViewHolder extends AbsContactViewHolder<FuncItem> {
            private ImageView image;
            private TextView funcName;
            private TextView unreadNum;

            @Override
            public View inflate(LayoutInflater inflater) {
                View view = inflater.inflate(R.layout.function_item, null);
                image = view.findViewById(R.id.img_head);
                funcName = view.findViewById(R.id.tv_member_name);
                unreadNum = view.findViewById(R.id.unread_number_tip);
                return view;
            }

            @Override
            public void refresh(final ContactDataAdapter adapter, final int position, FuncItem item) {
                // VERIFY first shows the current system message unread count, then registers a
                // callback that updates the badge whenever a reminder with id 1 changes; other ids
                // are ignored. Items other than VERIFY and ADVANCED_TEAM leave the views
                // untouched.
                if (item == VERIFY) {
                    funcName.setText("验证提醒");
                    image.setImageResource(R.mipmap.icon_verify_remind);
                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    updateUnreadNum(SystemMessageUnreadManager.getInstance().getSysMsgUnreadCount());
                    ReminderManager.getInstance().registerUnreadNumChangedCallback(new ReminderManager.UnreadNumChangedCallback() {
                        @Override
                        public void onUnreadNumChanged(ReminderItem item) {
                            if (item.getId() != 1) {
                                return;
                            }
                            updateUnreadNum(item.getUnread());
                        }
                    });
                } else if (item == ADVANCED_TEAM) {
                    funcName.setText("高级群");
                    image.setImageResource(R.mipmap.ic_advanced_team_icon);
                }
            }

            private void updateUnreadNum(int count) {
                // The badge shows only for a positive count on a row still showing the verify
                // text, so a callback reaching a holder since refreshed as ADVANCED_TEAM hides it.
                // For example, count 3 on the verify row shows "3"; count 0 hides the badge.
                if (count > 0&&funcName.getText().toString().equals("验证提醒")) {
                    unreadNum.setVisibility(View.VISIBLE);
                    unreadNum.setText(count + "");
                } else {
                    unreadNum.setVisibility(View.GONE);
                }
            }
        }

        /**
         * NORMAL_TEAM and ADVANCED_TEAM open TeamListActivity with different int arguments; any
         * other item, VERIFY included, does nothing.
         */
        static void handle(final Context context, AbsContactItem item) {
            if (item == NORMAL_TEAM) {
                TeamListActivity.start(context, 131073);
            } else if (item == ADVANCED_TEAM) {
                TeamListActivity.start(context, 131074);
            }
        }

        /**
         * Returns a fresh list on each call, holding ADVANCED_TEAM alone.
         */
        static List<AbsContactItem> provide() {
            List<AbsContactItem> items = new ArrayList<>();
            items.add(ADVANCED_TEAM);

            return items;
        }

        @Override
        public int getItemType() {
            // Every FuncItem reports item type 0 and no group.
            return 0;
        }

        @Override
        public String belongsGroup() {
            return null;
        }
    }

    /**
     * Inner adapter that caches each page's fragment in fragmentsMap by position, so repeated
     * getItem calls for one position return the same instance.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        private int sum = 0;
        private SparseArray<Fragment> fragmentsMap;

        PagerAdapter(FragmentManager fm, int sum) {
            super(fm);
            this.fragmentsMap = new SparseArray<>();
            this.sum = sum;
        }

        private Fragment obtainFragment(int position) {
            Fragment fragment = fragmentsMap.get(position);
            if (fragment == null) {
                // Only positions 0 and 1 have a case; getCount keeps the pager from asking for any
                // other.
                switch (position) {
                    case 0:
                        fragment = new RecentContactsFragment();
                        break;
                    case 1:
                        fragment = new TeamListFragment();
                        break;
                }
                fragmentsMap.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Returns the count given at construction, not the map size, because the map fills
            // only as pages are requested.
            return sum;
        }

        @Override
        public Fragment getItem(int position) {
            return obtainFragment(position);
        }
    }
}
