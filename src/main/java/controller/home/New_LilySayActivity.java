/*
 * Lists free videos in tabs, with one tab and one New_lily_sayFragment per category. initView
 * binds the views, picks the title from the "typeId" extra, shows the loading state and starts the
 * refresh view. loadFreeVideoCount requests the categories for that typeId and device kind, and
 * the reply goes to LilySayCallback. setupTabs turns a category list into tabs and pages, and
 * setViewState switches the holder among loading, loaded and failure panels. The remaining
 * lifecycle overrides wrap the superclass calls with NBS monitoring hooks.
 */
package controller.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.google.android.material.tabs.TabLayout;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import controller.adapters.LilySayAdapter;
import controller.adapters.NewLilySay_Adapter;

import java.util.ArrayList;
import java.util.List;

import model.Bean.LilySayBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;

/*parent BaseActivity*/
@NBSInstrumented
public class New_LilySayActivity extends BaseActivity {
    /**
     * The fields from titleBack to newlilySayVip are filled by New_LilySayActivity_ViewBinding
     * when ButterKnife.bind runs and set back to null by unbind. They are usable only between
     * initView and onDestroy.
     */
    ImageButton titleBack;
    TextView titleText;
    TextView titleGoto;
    TextView listHolderText;
    LinearLayout lessonDetailLoaded;
    ImageView progressBar;
    ImageView mengceng;
    FrameLayout lessonDetailFl;
    TextView listHolderFailure;
    LinearLayout listHolderFail;
    FrameLayout listHolder;
    RecyclerView lilySayRv;
    XRefreshView lilySayRefresh;
    TabLayout newlilySayTab;
    ViewPager newlilySayVip;
    private View emptyView;
    private Unbinder unbinder;
    LilySayAdapter adapter;
    private List<LilySayBean.DataBean> lessonItems;
    List<Fragment> tabFragments;
    /**
     * Category id taken from the intent and placed in the request path by loadFreeVideoCount.
     */
    private String typeId = "0";
    private List<String> tabTitles;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because binding looks up every view by
        // id in the content view and throws on a missing one.
        setContentView(2131558517);
        unbinder = ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        typeId = getIntent().getStringExtra("typeId");
        titleText.setVisibility(View.VISIBLE);
        // Only the exact string "0" selects the first title; any other value, such as "1", gets
        // the second.
        if (typeId.equals("0")) {
            titleText.setText("Maple说");
        } else {
            titleText.setText("产品使用");
        }
        emptyView = LayoutInflater.from(this).inflate(2131558942, null);
        adapter = new LilySayAdapter(this);
        lessonItems=new ArrayList<>();
        lilySayRv.setLayoutManager(new LinearLayoutManager(this));
        lilySayRv.setAdapter(adapter);
        ImageLoader.getInstance().bindImage(this, progressBar, 2131231241, 2131231302);
        // The loading panel is shown before startRefresh begins the first load.
        setViewState(true, false, false);
        lilySayRefresh.startRefresh();
        adapter.setOnItemClickListener(new LilySayItemClickListener2(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field, so nothing may touch those views after this
        // point.
        unbinder.unbind();
        MyApplication.getInstance().finishActivity(New_LilySayActivity.class);
    }

    /**
     * Receives clicks from the back, title and goto views wired in the binding class. Only the
     * back button acts, and it finishes the activity.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Pull to refresh, pull to load and automatic load more are all enabled, and their events
        // go to LilySayRefreshListener2.
        lilySayRefresh.setPinnedTime(1000);
        lilySayRefresh.setAutoLoadMore(true);
        lilySayRefresh.setPullLoadEnable(true);
        lilySayRefresh.setPullRefreshEnable(true);
        lilySayRefresh.setXRefreshViewListener(new LilySayRefreshListener2(this));
    }

    /**
     * Entry point for other screens; the typeId passed here is the extra that initView reads.
     */
    public static void start(Context context, String typeId) {
        Intent intent = new Intent(context, New_LilySayActivity.class);
        intent.putExtra("typeId", typeId);
        context.startActivity(intent);
    }

    /**
     * The flags are checked in the order loading, success, failure, and the first true one wins.
     * For example, (false, true, true) shows the loaded view, and all false hides the whole
     * holder.
     */
    final void setViewState(boolean isLoading, boolean isSuccess, boolean isFailure) {
        if (isLoading) {
            listHolder.setVisibility(View.VISIBLE); //show holder
            lessonDetailFl.setVisibility(View.VISIBLE); //show loading
            lessonDetailLoaded.setVisibility(View.GONE); //hide loaded view
            listHolderFail.setVisibility(View.GONE); //hide fail
        } else if (isSuccess) {
            listHolder.setVisibility(View.VISIBLE); //show holder
            lessonDetailFl.setVisibility(View.GONE); //hide loading
            lessonDetailLoaded.setVisibility(View.VISIBLE); //show loaded view
            listHolderFail.setVisibility(View.GONE); //hide fail
        } else if (isFailure) {
            listHolder.setVisibility(View.VISIBLE); //show holder
            lessonDetailFl.setVisibility(View.GONE); //hide loading
            lessonDetailLoaded.setVisibility(View.GONE); //hide loaded view
            listHolderFail.setVisibility(View.VISIBLE);  //show fail
        } else {
            listHolder.setVisibility(View.GONE); //hide holder
            lessonDetailFl.setVisibility(View.GONE); //hide loading
            lessonDetailLoaded.setVisibility(View.GONE); //hide loaded view
            listHolderFail.setVisibility(View.GONE); //hide fail
        }
    }

    final void loadFreeVideoCount() {
        // The device kind is 2 on a pad and 1 otherwise, so a phone with typeId "0" requests
        // .../getAllFreeVideoCount/0/1.
        int deviceType = BaseActivity.isPad(this) ? 2 : 1;
        HttpUtils.getRetrofit(this, "https://service.school.example/api/freevideo/getAllFreeVideoCount" + "/" + typeId + "/" + deviceType, null, User.getToken(), new LilySayCallback(this));
    }
    /**
     * Builds one tab title and one page per category in list order, so tab i and page i both
     * describe list item i. An empty list yields no tabs and no pages.
     */
    final void setupTabs(List<LilySayBean.DataBean> list){
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        for (int i2 = 0; i2 < list.size(); i2++) {
            String tilite=list.get(i2).getFreeName();
            newlilySayTab.addTab(newlilySayTab.newTab().setText(tilite));
            tabTitles.add(tilite);
        }
        for (int i1 = 0; i1 < tabTitles.size(); i1++) {
            New_lily_sayFragment lily_sayFragment = new New_lily_sayFragment();
            Bundle bundle = new Bundle();
            // The "typid" and "title" keys must match what New_lily_sayFragment.initViews reads
            // back. A null freeName becomes the text "null" through the string concatenation.
            bundle.putInt("typid", list.get(i1).getTypeId());
            bundle.putString("title", ""+list.get(i1).getFreeName());
            lily_sayFragment.setArguments(bundle);
            tabFragments.add(lily_sayFragment);
        }
        NewLilySay_Adapter newVipCenterPagerAdapter=new NewLilySay_Adapter(getSupportFragmentManager(),this,tabFragments,tabTitles);
        newlilySayVip.setAdapter(newVipCenterPagerAdapter);
        // setupWithViewPager links the tab strip to the pager so that tab selection and page
        // swipes stay in step. Page changes are also reported to NewLilySayPageChangeListener.
        newlilySayTab.setupWithViewPager(newlilySayVip);
        newlilySayTab.setTabGravity(TabLayout.GRAVITY_FILL);
        newlilySayTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        newlilySayVip.addOnPageChangeListener(new NewLilySayPageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The NBS calls bracket each lifecycle step to time creation, start, resume and restart,
        // and to record key presses. The behaviour itself comes from BaseActivity.
        NBSTraceEngine.startTracing(New_LilySayActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, New_LilySayActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(New_LilySayActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(New_LilySayActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(New_LilySayActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(New_LilySayActivity.class.getName());
        super.onStop();
    }
}
