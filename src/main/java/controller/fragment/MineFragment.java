/*
 * Runs the account screen: it finds its views, sets up pull-to-refresh and click handling, and on
 * each resume sends requests for the user, bills and profile, plus either an ad banner or a
 * share-reward setting. Each request gets a callback object built with this fragment, and
 * updateUserInfo, initBanner, stopRefresh and loginNim are the entry points that render results,
 * start the banner, end a refresh or log in to the IM service. A username longer than 11
 * characters marks a tourist account, and that one test decides which layout is shown, where
 * several clicks lead and how the profile is drawn. The User singleton is shared state: requests
 * read its token, and updateUserInfo writes the profile back into it. initViews must run before
 * initData, which uses the views that initViews looks up.
 */
package controller.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseFragment;
import com.obdera.lilyenglish.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;

import controller.LoginActivity;
import controller.mine.MineAboutUsActivity;
import controller.mine.MineCourseActivity;
import controller.mine.MineCourseCalenderActivity;
import controller.mine.MineHelpActivity;
import controller.mine.MineMessageActivity;
import controller.mine.MineOrderActivity;
import controller.mine.MineSettingsActivity;
import controller.mine.MineStudentCardActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.IMInfoBean;
import model.Bean.LilyCoinBean;
import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;

import view.CircleImageView;
import view.GlideImageLoader;
import view.HeaderView;

/**
 * 我的
 */
@NBSInstrumented
public class MineFragment extends BaseFragment implements View.OnClickListener {
    TextView mineSex;
    TextView mineAge;
    LinearLayout mineItemLilyCoin;
    TextView mineItemShareToFriendReward;
    LinearLayout mine_item_about_mine;
    LinearLayout mine_item_student_card;
    LinearLayout mine_item_course_calender;
    ImageView mine_item_share_to_friend;
    LinearLayout mine_item_coupon;
    TextView lily_wealth;
    TextView lily_days;
    TextView lily_class;
    TextView noLoginInfo;
    TextView noLoginEdit;
    ConstraintLayout experienceLayout;
    Banner banner;
    ConstraintLayout shareLayout;
    /**
     * Assigned only in initViews, so it stays null until then; stopRefresh checks for that.
     */
    private XRefreshView refreshView;
    private LinearLayout mineItemCourse, mineItemOrder, mineItemMessage;
    private LinearLayout mineItemHelp, mineItemSettings, mineItemIm;
    private TextView mineUserName, mineNickname;
    private LinearLayout mineProfileLayout;
    CircleImageView mineAvatar;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter receiverFilter;
    /**
     * Built when the fragment is constructed, registered in initViews for the
     * "controller.fragment" action and unregistered in onDestroy, so the two calls must stay
     * paired over the fragment's life.
     */
    private BroadcastReceiver refreshReceiver = new MineImageBroadcastReceiver(MineFragment.this);
    /**
     * Keeps the pending IM login returned by NimUIKit.login in loginNim.
     */
    private AbortableFuture<LoginInfo> loginFuture;
    private Unbinder binding;
    private String placeholder = "";
    /**
     * Cached in initViews and passed as the context for most requests, so those requests need
     * initViews to have run first.
     */
    Activity activity;
    UserBean userInfo;
    /**
     * Bill total taken from the profile's user record, or 0 for tourists or when the response has
     * no record; updateUserInfo copies it into the User singleton's record.
     */
    int billTotal;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(MineFragment.class.getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(MineFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(MineFragment.class.getName(), "controller.fragment.MineFragment", container);
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        // This binding is the one undone in onDestroyView, which nulls every field that
        // MineFragment_ViewBinding filled in.
        binding = ButterKnife.bind(this, onCreateView);
        NBSFragmentSession.fragmentOnCreateViewEnd(MineFragment.class.getName(), "controller.fragment.MineFragment");
        return onCreateView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews; this is in onDestroy, not onDestroyView, to
        // match that registration.
        localBroadcastManager.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        if (banner != null && banner.isActivated()) {
            banner.releaseBanner();
            banner = null;
        }

    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(MineFragment.class.getName(), "controller.fragment.MineFragment");
        super.onResume();
        // Each resume refreshes the screen from the server; the tourist test below reads the
        // username currently held in User.
        loadUser();
        loadBills();
        loadUserProfile();
        // Tourist test: a non-empty username longer than 11 characters. A 12-character name shows
        // the ad banner layout, while an 11-character one shows the share layout and asks for the
        // reward setting.
        if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11) {
            experienceLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.GONE);
            loadAdBanner();
        } else {
            experienceLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.VISIBLE);
            loadSystemSetting();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(MineFragment.class.getName(), "controller.fragment.MineFragment");
    }


    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(MineFragment.class.getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(MineFragment.class.getName(), "controller.fragment.MineFragment");
        super.onStart();
        // Auto-play starts here and stops in onStop, so the banner only rotates while the fragment
        // is started.
        banner.startAutoPlay();
        NBSFragmentSession.fragmentStartEnd(MineFragment.class.getName(), "controller.fragment.MineFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Builds the ad query, fits the banner's aspect ratio to the device and sends the request;
     * MineAdBannerCallback gets the response.
     */
    final void loadAdBanner() {
        String adBannerJson = "";
        // The two queries are the same except for platformType, which is 2 on tablets and 1 on
        // phones; both ask for up to 999 enabled items of type 2, newest id first, starting at
        // page 0.
        if (isTablet(activity)) {
            adBannerJson = "{\"size\":\"999\",\"search\":[{\"operation\":\"eq\",\"value\":2,\"key\":\"type\",\"type\":\"and\"},{\"operation\":\"eq\",\"value\":2,\"key\":\"platformType\",\"type\":\"and\"},{\"operation\":\"eq\",\"value\":true,\"key\":\"enable\",\"type\":\"and\"}],\"sorts\":[{\"orderType\":\"desc\",\"orderField\":\"id\"}],\"page\":0}";
        } else {
            adBannerJson = "{\"size\":\"999\",\"search\":[{\"operation\":\"eq\",\"value\":2,\"key\":\"type\",\"type\":\"and\"},{\"operation\":\"eq\",\"value\":1,\"key\":\"platformType\",\"type\":\"and\"},{\"operation\":\"eq\",\"value\":true,\"key\":\"enable\",\"type\":\"and\"}],\"sorts\":[{\"orderType\":\"desc\",\"orderField\":\"id\"}],\"page\":0}";
        }
        // Cloning the layout's current constraints and applying them back changes only the
        // banner's ratio: 1476:238 on tablets and 690:136 on phones.
        if (isTablet(activity)) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(experienceLayout);
            constraintSet.setDimensionRatio(R.id.banner, "1476:238");
            constraintSet.applyTo(experienceLayout);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(experienceLayout);
            constraintSet.setDimensionRatio(R.id.banner, "690:136");
            constraintSet.applyTo(experienceLayout);
        }
        Log.e("adBannerReq", adBannerJson);
        HttpUtils.getString(activity, "https://api.learning.example/api/activity/getIndexActivity", adBannerJson, User.getToken(), new MineAdBannerCallback(this));
    }

    private void loadUserProfile() {
        // Same endpoint as loadUser, but parsed into UserBean and handled by
        // MineUserCallback2.
        HttpUtils.getJson(activity, UserBean.class, "https://api.learning.example/api/user", null, User.getToken(), new MineUserCallback2(this));
    }

    private void loadImToken() {
        // 获取IM用户信息
        HttpUtils.getJson(activity, IMInfoBean.class, "https://api.learning.example/api/im/user/getToken", null, User.getToken(), new MineImCallback(this));
    }

    /**
     * 获取系统设置
     */
    final void loadSystemSetting() {
        // The setting is picked by its name in the request map; this call uses getActivity()
        // instead of the cached activity field.
        Map<String, Object> map = new HashMap<>();
        map.put("name", "SYS_SETTING_LILY_100");
        HttpUtils.getRetrofit(getActivity(), "https://api.learning.example/api/sys/setting/", map, User.getToken(), new MineShareRewardCallback(this));
    }

    /*
     * 获取账单信息
     */
    private void loadBills() {
        // Response is parsed into LilyCoinBean and handled by MineCoinCallback; this runs on every
        // resume and every time the fragment becomes visible to the user.
        HttpUtils.getJson(activity, LilyCoinBean.class, "https://api.learning.example/api/bills", null, User.getToken(), new MineCoinCallback(this));
    }

    /*
     * 停止刷新
     */
    final void stopRefresh() {
        // Does nothing if initViews has not yet assigned the refresh view.
        if (null != refreshView) {
            refreshView.stopRefresh();
        }
    }

    /**
     * 获取个人信息
     */
    final void loadUser() {
        // Raw-string request to the same endpoint as loadUserProfile; called from both initViews
        // and onResume, so the first display issues it twice.
        HttpUtils.getString(activity, "https://api.learning.example/api/user", null, User.getToken(), new MineUserCallback(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Share, coupon and coin items are not handled here; initData wires them through RxView
        // instead.
        switch (view.getId()) {
            case R.id.mine_avatar /*2131363102*/:
            case R.id.noLogin_info /*2131363123*/:
            case R.id.mine_profile_layout /*2131363100*/:
                // 游客账号需先登录
                if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("isTourists", true);
                    startActivity(intent);
                    break;
                }
                // Logged-in users who tap the avatar, the profile area or the not-logged-in hint
                // all go to the message screen.
                jumpTo(MineMessageActivity.class, -100, false);
                break;
            case R.id.mine_item_help /*2131363118*/:
                jumpTo(MineHelpActivity.class, -100, false);
                break;
            case R.id.mine_item_message /*2131363103*/:
                jumpTo(MineMessageActivity.class, -100, false);
                break;
            case R.id.mine_item_order /*2131363124*/:
                if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("isTourists", true);
                    startActivity(intent);
                    break;
                }
                jumpTo(MineOrderActivity.class, -100, false);
                // The analytics event is sent only after a real jump; a tourist leaves through the
                // earlier break and sends none.
                SensorDataUtil.getInstance().sensorButtonClick("M", "M-O", "fc", "我的订单", "我的订单", "我的订单");
                break;
            case R.id.mine_item_imMine /*2131363112*/:
                if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("isTourists", true);
                    startActivity(intent);
                    break;
                }
                loadImToken();
                break;
            case R.id.mine_item_settings /*2131363126*/:
                jumpTo(MineSettingsActivity.class, -100, false);
                SensorDataUtil.getInstance().sensorButtonClick("M", "M-S", "fc", "我的设置", "我的设置", "我的设置");
                break;
            case R.id.mine_item_about_mine /*2131363110*/:
                jumpTo(MineAboutUsActivity.class, -100, false);
                break;
            case R.id.mine_item_student_card /*2131363130*/:
                if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("isTourists", true);
                    startActivity(intent);
                    break;
                }
                jumpTo(MineStudentCardActivity.class, -100, false);
                break;
            case R.id.mine_item_course:
                jumpTo(MineCourseActivity.class, -100, false);
                SensorDataUtil.getInstance().sensorButtonClick("M", "M-C", "fc", "我的课程", "我的课程", "我的课程");
                break;
            case R.id.mine_item_course_calender /*2131363115*/:
                jumpTo(MineCourseCalenderActivity.class, -100, false);
                break;
        }
        // Runs for every click, including the tourist redirects and ids not matched by the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onUserVisible() {
        // Reloads bills and profile but not loadUser, and does not change which layout is shown.
        super.onUserVisible();
        loadBills();
        loadUserProfile();
    }

    @Override
    protected void initData() {
        super.initData();
        // The refresh header stays pinned for 1000 ms after a refresh, and pull-up loading is
        // turned off so that only pull-to-refresh is active.
        refreshView.setPinnedTime(1000);
        refreshView.setLoadComplete(false);
        refreshView.setPullLoadEnable(false);
        refreshView.setMoveFootWhenDisablePullLoadMore(false);
        refreshView.setXRefreshViewListener(new MineRefreshListener(this));
        mineItemCourse.setOnClickListener(this);
        mineItemOrder.setOnClickListener(this);
        mineItemHelp.setOnClickListener(this);
        mineItemSettings.setOnClickListener(this);
        mineItemIm.setOnClickListener(this);
        mineItemMessage.setOnClickListener(this);
        mineProfileLayout.setOnClickListener(this);
        mineAvatar.setOnClickListener(this);
        mine_item_about_mine.setOnClickListener(this);
        mine_item_student_card.setOnClickListener(this);
        mine_item_course_calender.setOnClickListener(this);
        // throttleFirst lets the first tap through and drops further taps for 3 seconds. For
        // example, taps at 0 s, 1 s and 3.5 s give two events, at 0 s and 3.5 s.
        RxView.clicks(mine_item_share_to_friend).throttleFirst(3, TimeUnit.SECONDS).subscribe(new MineShareClickListener(this));
        RxView.clicks(mine_item_coupon).throttleFirst(3, TimeUnit.SECONDS).subscribe(new MineCouponClickListener(this));
        RxView.clicks(mineItemLilyCoin).throttleFirst(3, TimeUnit.SECONDS).subscribe(new MineLilyCoinListener(this));
    }

    @Override
    protected void initViews(final View view) {
        // The activity is cached before anything below sends a request with it.
        activity = getActivity();
        // Fills the package-visible fields through MineFragment_ViewBinding; the private fields
        // below are looked up by hand.
        ButterKnife.bind(this, view);
        refreshView = view.findViewById(R.id.fragment_mine_xrefreshview);
        HeaderView headerView = new HeaderView(getContext());
        refreshView.setCustomHeaderView(headerView);
        mineItemMessage = view.findViewById(R.id.mine_item_message);
        mineProfileLayout = view.findViewById(R.id.mine_profile_layout);
        mineUserName = view.findViewById(R.id.mine_username);
        mineNickname = view.findViewById(R.id.mine_nickname);
        mineAvatar = view.findViewById(R.id.mine_avatar);

        mineItemCourse = view.findViewById(R.id.mine_item_course);
        mineItemOrder = view.findViewById(R.id.mine_item_order);

        // 我的IM
        mineItemIm = view.findViewById(R.id.mine_item_imMine);


        mineItemHelp = view.findViewById(R.id.mine_item_help);

        // 我的设置
        mineItemSettings = view.findViewById(R.id.mine_item_settings);

        //刷新用户页面
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        receiverFilter = new IntentFilter("controller.fragment");
        // From here on, broadcasts with this action reach MineImageBroadcastReceiver until
        // onDestroy.
        localBroadcastManager.registerReceiver(refreshReceiver, receiverFilter);

        loadUser();
    }

    //  渲染布局
    void updateUserInfo(UserBean userBean) {
        // Tourist branch: shows the login hint, hides the message item and clears billTotal, but
        // still reads userBean below for sex, names and age.
        if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11) {
            noLoginInfo.setVisibility(View.VISIBLE);
            String str = "您还没有登录，快去登录并编辑孩子信息吧～";
            SpannableString spannableString = new SpannableString(str);
            // Offsets 4 to 6 cover the two characters that mean "log in" in the hint, so only that
            // word is clickable and coloured blue.
            spannableString.setSpan(new TouristLoginSpan(MineFragment.this), 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 4, 6,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置字体颜色
            noLoginInfo.setText(spannableString);
            noLoginInfo.setMovementMethod(LinkMovementMethod.getInstance());
            mineItemMessage.setVisibility(View.GONE);
            noLoginEdit.setText("登录/注册");
            mineAvatar.setImageResource(2131231802);
            billTotal = 0;
        } else {
            noLoginEdit.setText("编辑资料");
            noLoginInfo.setVisibility(View.GONE);
            mineItemMessage.setVisibility(View.VISIBLE);
            // With no head image, a raw drawable id is chosen by isBabySex, and the tourist branch
            // uses the same id as the true case; otherwise the image is loaded from the URL.
            if (TextUtils.isEmpty(userBean.getData().getHeadImage())) {
                if (!userBean.getData().isBabySex()) {
                    mineAvatar.setImageResource(2131231803);
                } else {
                    mineAvatar.setImageResource(2131231802);
                }
            } else {
                ImageLoader.getInstance().bindImage(mineAvatar, userBean.getData().getHeadImage());
            }
            if (userBean.getData().getUserRecord() != null) {
                billTotal = userBean.getData().getUserRecord().getBillTotal();
            } else {
                billTotal = 0;
            }

        }


        if (!userBean.getData().isBabySex()) {
            mineSex.setText("女");
        } else {
            mineSex.setText("男");
        }
        String babyname;
        // Nickname order: the English name, then the baby name, then the fixed placeholder text if
        // both are empty.
        if (TextUtils.isEmpty(userBean.getData().getEName())) {
            if (TextUtils.isEmpty(userBean.getData().getBabyname())) {
                babyname = "昵称";
            } else {
                babyname = userBean.getData().getBabyname();
            }
        } else {
            babyname = userBean.getData().getEName();
        }
        //  孩子昵称
        mineNickname.setText(babyname);
        mineUserName.setText(userBean.getData().getUsername());
        mineAge.setText(userBean.getData().getBabyage() + "岁");

        String name = "";
        // Unlike the displayed nickname there is no placeholder here, so name can be empty or null
        // when both source fields are empty.
        if (TextUtils.isEmpty(userBean.getData().getEName())) {
            name = userBean.getData().getBabyname();
        } else {
            name = userBean.getData().getEName();
        }
        //存入用户信息
        User.getInstance().setName(name);
        User.getInstance().setUsername(userBean.getData().getUsername());
        User user = User.getInstance();
        user.setBabyage(userBean.getData().getBabyage());
        user.setUsername(userBean.getData().getUsername());
        user.setBabybirthday(userBean.getData().getBabybirthday());
        user.setBabySex(userBean.getData().isBabySex());
        user.seteName(userBean.getData().getEName());
        user.setHeadImage(userBean.getData().getHeadImage());
        // Record totals are copied only when both the response and the local User already have a
        // record; none is created here.
        if (userBean.getData().getUserRecord() != null && user.getUserRecord() != null) {
            user.getUserRecord().setBillTotal(billTotal);
            user.getUserRecord().setAnswerEvaluationTotal(userBean.getData().getUserRecord().getAnswerEvaluationTotal());
            user.getUserRecord().setLessonTotal(userBean.getData().getUserRecord().getLessonTotal());
            user.getUserRecord().setStarTotal(userBean.getData().getUserRecord().getStarTotal());
            user.getUserRecord().setWatchVideoTotal(userBean.getData().getUserRecord().getWatchVideoTotal());
        }

    }

    //登陆网易云信
    void loginNim(final String account, String token) {
        // The account and token are stored in User before the login starts, whether or not it
        // later succeeds.
        User.getInstance().setAccid(account);

        User.getInstance().setAccToken(token);

        LogUtil.log_I("nimLogin", "account:" + account);
        // The token is masked in the log, while the account is logged as is.
        LogUtil.log_I("nimLogin", "token:***");

        //登陆云信
        LoginInfo info = new LoginInfo(account, token);
        // MineLoginCallback gets the result; the returned future is kept in loginFuture.
        loginFuture = NimUIKit.login(info, new MineLoginCallback(MineFragment.this));

    }


    /**
     * 初始化轮播图
     */
    void initBanner(Banner banner, List<String> images) {
        // Images are loaded with Glide through GlideImageLoader; the list passed in is used as the
        // slide set.
        banner.setImageLoader(new GlideImageLoader());

        //设置图片集合
        banner.setImages(images);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);
        // Slides change every 3000 ms while auto-play is on; onStart and onStop start and stop
        // that auto-play.
        banner.setDelayTime(3000);
        banner.start();
    }
}
