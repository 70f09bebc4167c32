/*
 * Lists the user's course certificates and responds to taps on a tip image. initView binds the
 * annotated views, attaches the list adapter, finds the state layers by id, shows the loading
 * state and requests the certificate list. The reply goes to MineCertificateCallback. showState
 * picks the loading, loaded or failed layer the same way as on the calendar screen.
 * loadNoviceGuide requests guide data with a step chosen by device type and hands the parsed bean
 * to MineCertificateGuideCallback.
 */
package controller.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import controller.adapters.MineCourseCertificateAdapter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import model.Bean.NoviceGuidanceBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;

@NBSInstrumented
public class MineCourseCertificateActivity extends BaseActivity {
     /**
      * These fields are filled by the generated binding, hence not private. The state layers below
      * are looked up with findViewById in initView instead.
      */
     ImageButton titleBack;
     TextView titleText;
     TextView titleGoto;
     ListView mineCourseCertificateList;
     ImageView mineCourseCertificateTip;
    MineCourseCertificateAdapter certificateAdapter;
    FrameLayout contentHolder;
    private FrameLayout listHolder;
    private ImageView progressBar;
    private LinearLayout loadedLayout;
    private LinearLayout failLayout;
    private FrameLayout loadingHolder;


    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        setContentView(2131558497);
        ButterKnife.bind(this);
        certificateAdapter = new MineCourseCertificateAdapter(this);
        mineCourseCertificateList.setAdapter(certificateAdapter);
        titleText.setText("通关证书");
        // These ids are not part of the binding, so they are found by hand after setContentView.
        // showState needs all four before the showState call below.
        listHolder = findViewById(R.id.list_holder);
        loadingHolder = findViewById(R.id.lesson_detail_fl);
        progressBar = findViewById(R.id.progress_bar);
        loadedLayout = findViewById(R.id.lesson_detail_loaded);
        failLayout = findViewById(R.id.list_holder_fail);
        contentHolder = findViewById(R.id.content_holder);
        ImageLoader.getInstance().bindImage(this, progressBar, 2131231241, 2131231302);
        showState(true, false, false);
        loadCertificates();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(MineCourseCertificateActivity.class.getName());
        super.onCreate(savedInstanceState);
        // Binds again after the base onCreate. Each bind assigns the five annotated fields from
        // the current content view.
        ButterKnife.bind(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Every back-button click goes to CourseCertificateCloseConsumer, with no throttling.
        RxView.clicks(titleBack)
                .subscribe(new CourseCertificateCloseConsumer(this));
        // throttleFirst passes the first tap and drops the rest for 3 seconds. Example: taps at 0
        // s, 1 s and 3.5 s deliver only the 0 s and 3.5 s taps.
        RxView.clicks(mineCourseCertificateTip)
                .throttleFirst(3L, TimeUnit.SECONDS)
                .subscribe(new MineCertificateAcceptConsumer(this));
    }

    /**
     * 获取证书列表
     */
    private void loadCertificates() {
        // An empty map is sent, so the request carries only the stored token.
        HashMap<String,Object> params = new HashMap<String,Object>();
        HttpUtils.getRetrofit(this, "https://service.course-app.example/api/certificate/", params, User.getToken(), new MineCertificateCallback(this));
    }

    final void showState(boolean isLoading, boolean isLoaded, boolean fail) {
        // Same precedence as on the calendar screen: the first true flag wins, and all false hides
        // every layer, including listHolder.
        if (isLoading) {
            listHolder.setVisibility(View.VISIBLE);
            loadingHolder.setVisibility(View.VISIBLE);
            loadedLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.GONE);
        } else if (isLoaded) {
            listHolder.setVisibility(View.VISIBLE);
            loadingHolder.setVisibility(View.GONE);
            loadedLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
        } else if (fail) {
            listHolder.setVisibility(View.VISIBLE);
            loadingHolder.setVisibility(View.GONE);
            loadedLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
        } else {
            listHolder.setVisibility(View.GONE);
            loadingHolder.setVisibility(View.GONE);
            loadedLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取新手引导信息
     */
    final void loadNoviceGuide() {
        String step;
        // Tablets ask for step 8 and other devices for step 9. The step is appended as a query
        // string, and no parameter map is passed.
        if (BaseActivity.isPad(this)) {
            step = "?step=8";
        } else
            step = "?step=9";
        // getJson parses the reply into NoviceGuidanceBean before it reaches
        // MineCertificateGuideCallback.
        HttpUtils.getJson(this, NoviceGuidanceBean.class, "https://service.course-app.example/api/noviceGuide/typeNoviceGuides" + step, null, User.getToken(), new MineCertificateGuideCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineCourseCertificateActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MineCourseCertificateActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineCourseCertificateActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MineCourseCertificateActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MineCourseCertificateActivity.class.getName());
        super.onStop();
    }
}
