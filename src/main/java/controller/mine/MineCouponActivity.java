/*
 * Shows the user's coupons in an expandable list, or shows a tourist placeholder page instead.
 * initView binds views with ButterKnife, then loadCoupons either switches to the tourist page or
 * requests the coupon list, whose result goes to CouponListCallback. The adapter is created and
 * attached after the request is sent, and the groups it has at that moment are expanded. The
 * tourist page's action opens EasyLiaoActivity, and the title back button finishes the screen.
 */
package controller.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.obdera.lilyenglish.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.adapters.CouponExpandableListAdapter;
import controller.home.EasyLiaoActivity;

import model.Bean.MineCouponBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;

@NBSInstrumented
public class MineCouponActivity extends BaseActivity {
    /**
     * Fields are package-private so that the generated MineCouponActivity_ViewBinding can assign
     * them directly.
     */
    ExpandableListView mine_coupon_list;
    ImageButton title_back;
    TextView title_text;
    RelativeLayout mine_coupon_empty;
    CouponExpandableListAdapter couponAdapter;
    ConstraintLayout touristsPage;
    TextView touristsContent;
    TextView touristsAction;
    ImageView touristsImg;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(2131558495);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and it must come before any use of the fields below.
        ButterKnife.bind(this);
        title_text.setText("我的优惠券");
        // loadCoupons never touches couponAdapter, which is still null at this point; the network
        // response comes back later through the callback.
        loadCoupons();
        couponAdapter = new CouponExpandableListAdapter(this);
        mine_coupon_list.setAdapter(couponAdapter);
        // Only the groups the adapter reports right after construction are expanded; groups that
        // appear later are not expanded by this loop, and a count of 0 skips it.
        int groupCount = couponAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            mine_coupon_list.expandGroup(i);
        }
        mine_coupon_list.setOnGroupClickListener(new CouponGroupClickListener(this));
        // The action button opens EasyLiaoActivity without finishing this screen, so it stays on
        // the back stack.
        touristsAction.setOnClickListener(v -> startActivity(new Intent(this, EasyLiaoActivity.class)));
    }

    @Override
    protected void setListener() {
        super.setListener();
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

    /**
     * A null or empty username always takes the request path. A name of 12 characters gets the
     * tourist page, while a name of exactly 11 characters sends the request.
     */
    private void loadCoupons() {
        // Usernames longer than 11 characters get the tourist page instead of a coupon request.
        if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11) {
            // The empty-state layout is hidden so that only the tourist page shows, and the method
            // returns without making any request.
            mine_coupon_empty.setVisibility(View.GONE);
            touristsPage.setVisibility(View.VISIBLE);
            touristsContent.setText("您还没有优惠券哦～");
            touristsImg.setImageDrawable(getResources().getDrawable(2131231242));
            return;
        }
        // The request sends no parameters, only the user's token; the response class is
        // MineCouponBean and the result goes to CouponListCallback.
        HttpUtils.getJson(this, MineCouponBean.class, "https://service.example/api/coupon/userCoupon",
                null, User.getToken(), new CouponListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override, here and below, only brackets its super call with tracing
        // hooks.
        NBSTraceEngine.startTracing(MineCouponActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineCouponActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MineCouponActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineCouponActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MineCouponActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MineCouponActivity.class.getName());
        super.onStop();
    }
}
