/*
 * Screen that lists items for one typeId in a RecyclerView backed by LilySayAdapter, with an
 * XRefreshView for pull-to-refresh and automatic load-more. initView binds the views, sets the
 * title from typeId, installs the adapter, shows the loading panel and starts the first refresh.
 * setListener wires the refresh view to LilySayRefreshListener, and item clicks go to
 * LilySayItemClickListener. loadFreeVideoCount sends the count request that LilySayListCallback
 * answers, and setPanelState switches between loading, loaded and failed panels.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import controller.adapters.LilySayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Bean.LilySayBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;

/**
 * Lily说模块详情
 */
@NBSInstrumented
public class LilySayActivity extends BaseActivity {

    ImageButton titleBack;
    TextView titleText;
    TextView titleGoto;
    TextView listHolderText;
    LinearLayout lessonDetailLoaded;
    ImageView progressBar;
    FrameLayout lessonDetailFl;
    TextView listHolderFailure;
    LinearLayout listHolderFail;
    FrameLayout listHolder;
    RecyclerView lilySayRv;
    XRefreshView lilySayRefresh;
    private Unbinder unbinder;
    LilySayAdapter adapter;
    private String typeId = "0";
    private List<LilySayBean.DataBean> lessons;
    private View footerView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_lily_say);
        // Binding must come before any view field is touched below; the unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        // Registers with the application's activity list; onDestroy removes it again through
        // finishActivity.
        MyApplication.getInstance().addActivity(this);

        //typeId为"0"时是LILY说，否则是产品使用
        Intent intent = getIntent();
        // The extra must be set, as startLilySay does. getStringExtra returns null when it is
        // missing, and equals is called on the result next.
        typeId = intent.getStringExtra("typeId");

        titleText.setVisibility(View.VISIBLE);
        // Only "0" gives the first title; every other value, including unknown ids, gets the
        // second title.
        if (typeId.equals("0")){
            titleText.setText("LILY说");
        }else {
            titleText.setText("产品使用");
        }



        footerView = LayoutInflater.from(LilySayActivity.this).inflate(R.layout.rv_footer_lilysay, null);
        adapter = new LilySayAdapter(this);
        lessons = new ArrayList<>();
        lilySayRv.setLayoutManager(new LinearLayoutManager(this));
        lilySayRv.setAdapter(adapter);
        // Attaches the animated progress drawable to the indicator shown while the loading panel
        // is visible.
        ImageLoader.getInstance().bindImage(this,progressBar,R.drawable.progress,
                R.drawable.progress_round_animation);
        // Shows the loading panel so the loading state is visible while the first refresh runs.
        setPanelState(true, false, false);
        // Starts the initial refresh from code rather than waiting for the user to pull.
        lilySayRefresh.startRefresh();
        adapter.setOnItemClickListener(new LilySayItemClickListener(this));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        MyApplication.getInstance().finishActivity(LilySayActivity.class);
    }

    public void onViewClicked(View view) {
        // The binding routes title_back, title_text and title_goto clicks here. Only title_back
        // does anything, closing the screen.
        int i = view.getId();
        if (i == R.id.title_back) {
            LilySayActivity.this.finish();
        }
    }


    @Override
    protected void setListener() {
        super.setListener();
        // Pinned time is 1000 ms. Auto load-more, pull-to-load and pull-to-refresh are all
        // enabled, and every refresh event goes to LilySayRefreshListener.
        lilySayRefresh.setPinnedTime(1000);
        lilySayRefresh.setAutoLoadMore(true);
        lilySayRefresh.setPullLoadEnable(true);
        lilySayRefresh.setPullRefreshEnable(true);
        lilySayRefresh.setXRefreshViewListener(new LilySayRefreshListener(this));
    }

    /**
     * Launcher that puts typeId into the intent; pass "0" for the first title and any other value
     * for the second.
     */
    public static void startLilySay(Context context,String typeId) {
        Intent intent = new Intent(context, LilySayActivity.class);
        intent.putExtra("typeId",typeId);
        context.startActivity(intent);
    }



    /**
     * 设置布局面板状态
     *
     * @param isLoading 是否正在加载
     * @param isLoaded  是否加载完成
     * @param isFailed  是否加载失败
     */
    final void setPanelState(boolean isLoading, boolean isLoaded, boolean isFailed) {
        if (isLoading) {
            listHolder.setVisibility(View.VISIBLE);
            lessonDetailFl.setVisibility(View.VISIBLE);
            lessonDetailLoaded.setVisibility(View.GONE);
            listHolderFail.setVisibility(View.GONE);
        } else if (isLoaded) {
            listHolder.setVisibility(View.VISIBLE);
            lessonDetailFl.setVisibility(View.GONE);
            lessonDetailLoaded.setVisibility(View.VISIBLE);
            listHolderFail.setVisibility(View.GONE);
        } else if (isFailed) {
            listHolder.setVisibility(View.VISIBLE);
            lessonDetailFl.setVisibility(View.GONE);
            lessonDetailLoaded.setVisibility(View.GONE);
            listHolderFail.setVisibility(View.VISIBLE);
        } else {
            listHolder.setVisibility(View.GONE);
            lessonDetailFl.setVisibility(View.GONE);
            lessonDetailLoaded.setVisibility(View.GONE);
            listHolderFail.setVisibility(View.GONE);
        }
    }

    final void loadFreeVideoCount() {
        // device: 2 on tablets, 1 otherwise
        int device = BaseActivity.isPad(this) ? 2 : 1;
        // The request path ends with typeId and then device, so typeId "0" on a phone ends in
        // "/0/1". No parameter map is sent, the user token goes with the request, and
        // LilySayListCallback handles the reply.
        HttpUtils.getRetrofit(this, "https://service.app-server.example/api/freevideo/getAllFreeVideoCount/" + typeId + "/" + device, (Map) null, User.getToken(), new LilySayListCallback(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass create work falls inside the
        // traced span; the end marker follows it. The other lifecycle overrides bracket their
        // super calls the same way.
        NBSTraceEngine.startTracing(LilySayActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LilySayActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LilySayActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LilySayActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LilySayActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LilySayActivity.class.getName());
        super.onStop();
    }
}
