package controller.fragment2;

import app.constants.AppConstants;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import controller.LoginActivity;
import controller.adapters.ExcellentCourseAdapter;
import controller.adapters.HomeFragmentAdapter;
import controller.adapters.HomeHFineClassAdapter;
import controller.adapters.TipFragmentAdapter;
import controller.adapters.TipHomeCourseAdapter;
import controller.home.CourseListActivity;
import controller.home.LilySayActivity;
import controller.home.MyCourseActivity;
import controller.home.New_LilySayActivity;
import controller.home.ReservationPublicClassActivity;
import controller.mine.MineMessageActivity;

import java.text.ParseException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import model.Bean.CourseListBean;
import model.Bean.CourseOffLineBean;
import model.Bean.CourseOnLineBean;
import model.Bean.CourseRecordIdBean;
import model.Bean.HomeOrderBean;
import model.Bean.IMInfoBean;
import model.Bean.ReservationPublicClassBean;
import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;
import model.Utils.SPUtil;
import model.Utils.SensorDataUtil;
import model.Utils.TimerUtil;

import org.json.JSONObject;

import view.CircleImageView;
import view.GlideImageLoader;
import view.NoScrollListView;
import view.TipDialog;

@NBSInstrumented
public class Home2Fragment extends BaseFragment {
    CircleImageView homeAvatar;
    TextView homeName;
    ImageView homeTeamBadge;
    TextView homeTeamTv;
    Banner homeBannerCourse;
    NoScrollListView homeOrderList;
    ConstraintLayout homeOrderConstraint;
    TextView homeMineCourse;
    TextView homeProductInstructions;
    NoScrollListView homeFineClassGrid;
    RecyclerView homeFineClassRv;
    TextView homeFineClassMore2;
    TextView homeLilySay;
    LinearLayout homePublicLy;
    Banner homeAdBanner;
    ConstraintLayout homeAdCl;
    ConstraintLayout homeTopMajor;
    SmartRefreshLayout homeRefresh;
    LinearLayout homeStudentMenu;
    LinearLayout noDataLl;
    NestedScrollView nsBody;
    LinearLayout homeFineClassLl;
    private List<CourseListBean.DataBean.ContentBean> courseList;
    Activity activity;
    CourseOnLineBean onLineCourseBean;
    CourseOffLineBean offLineCourseBean;
    UserBean userBean;
    List<HomeOrderBean.DataBean> orderList;
    int currentPage;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    Dialog tipDialog;
    boolean needRefresh = true;
    private BroadcastReceiver loginReceiver = new UserInfoReceiver(this);
    private int baseUnreadCount = 0;
    private ExcellentCourseAdapter fineClassGridAdapter;
    private HomeHFineClassAdapter fineClassRvAdapter;
    private TipFragmentAdapter tipFragmentAdapter;
    private TipHomeCourseAdapter tipHomeCourseAdapter;
    HomeFragmentAdapter orderAdapter;
    private FrameLayout tipContainer;
    private ImageView tipClose;
    private TextView tipGreeting;
    private TextView tipConfirm;
    private TextView tipMessage;
    private ListView tipList;
    private RelativeLayout tipSchoolLayout;
    private TextView tipSchool;
    private TextView tipTime;
    private TextView tipRoom;
    private TextView tipTitle;
    private String createSource;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both views open the same course list, with the title set to the fine-course label.
            case 2131362408:
            case 2131362410:
                jumpWithStringExtra("title", "精品课程", CourseListActivity.class, -100, false);
                SensorDataUtil.getInstance().sensorButtonClick("学员首页", "精品课程", "更多", "more", "", "");
                break;
            case 2131362429:
                New_LilySayActivity.start(activity, "0");
                break;
            case 2131362468:
                LilySayActivity.startLilySay(activity, "1");
                break;
            case 2131362480:
                // Usernames longer than 11 characters are sent to LoginActivity with isTourists
                // set. An empty username skips this check and goes on to fetch the IM token.
                if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("isTourists", true);
                    startActivity(intent);
                } else loadImToken();
                break;
            case 2131362436:
                MyCourseActivity.start(activity);
                break;
            // Both views open the same message screen.
            case 2131362397:
            case 2131362437:
                // Same username-length rule as the team entry above. Only other users reach the
                // message screen.
                if (!TextUtils.isEmpty(User.getInstance().getUsername()) && User.getInstance().getUsername().length() > 11) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("isTourists", true);
                    startActivity(intent);
                } else {
                    jumpTo(MineMessageActivity.class, -100, false);
                    SensorDataUtil.getInstance().sensorButtonClick("首页", "顶部导航", "导航按钮", "selfInfo", "", "");
                }
        }
    }

    private void loadImToken() {
        HttpUtils.getJson(activity, IMInfoBean.class, "https://service.english-school.example/api/im/user/getToken", null, User.getToken(), new ImLoginCallback(Home2Fragment.this));
    }

    /**
     * Runs on every return to the foreground, so all these requests repeat each time. Orders are
     * requested only here, not in initViews.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadOrders(0);
        loadUser();
        refreshUnreadBadge();
        loadCarousel();
        loadAdBanner();
        loadOpenClassConf();
    }

    /**
     * Paired with onStop below. Both banners receive matching calls, so any change to one side
     * should be mirrored on the other.
     */
    @Override
    public void onStart() {
        super.onStart();
        homeBannerCourse.startAutoPlay();
        homeAdBanner.startAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        localBroadcastManager.unregisterReceiver(loginReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        homeBannerCourse.stopAutoPlay();
        homeAdBanner.stopAutoPlay();
    }

    final void loadUser() {
        HttpUtils.getString(activity, "https://service.english-school.example/api/user", null, User.getToken(), new UserInfoCallback(this));
    }

    final void loadCarousel() {
        Map<String, Object> map = new HashMap<>();
        // The carousel type sent is 2 on tablets and 4 on phones.
        if (isTablet(activity)) {
            map.put("type", 2);
        } else {
            map.put("type", 4);
        }
        HttpUtils.getRetrofit(activity, "https://service.english-school.example/api/carousels/enabled", map, null, new HomeBannerCallback(Home2Fragment.this));
    }

    final void loadUnLearnedOnline() {
        HttpUtils.getRetrofit(activity, "https://service.english-school.example/api/lessonrecord/unLearnedOnline", null, User.getToken(), new OnLineCourseCallback(Home2Fragment.this));
    }


    final void loadUnLearnedUnderline() {
        //下节课提醒
        HttpUtils.getRetrofit(activity, "https://service.english-school.example/api/lessonrecord/unLearnedUnderline", null, User.getToken(), new OffLineCourseCallback(Home2Fragment.this));
    }

    final void loadAdBanner() {
        String url = "https://service.english-school.example/api/activity/getIndexActivity";
        String json;
        // The two bodies differ only in platformType, which is 2 on tablets and 1 on phones. Both
        // ask for page 0 with size 999, newest id first.
        if (isTablet(activity)) {
            json = "{\"size\":\"999\",\"search\":[{\"operation\":\"eq\",\"value\":2,\"key\":\"type\",\"type\":\"and\"},{\"operation\":\"eq\",\"value\":2,\"key\":\"platformType\",\"type\":\"and\"},{\"operation\":\"eq\",\"value\":true,\"key\":\"enable\",\"type\":\"and\"}],\"sorts\":[{\"orderType\":\"desc\",\"orderField\":\"id\"}],\"page\":0}";
        } else {
            json = "{\"size\":\"999\",\"search\":[{\"operation\":\"eq\",\"value\":2,\"key\":\"type\",\"type\":\"and\"},{\"operation\":\"eq\",\"value\":1,\"key\":\"platformType\",\"type\":\"and\"},{\"operation\":\"eq\",\"value\":true,\"key\":\"enable\",\"type\":\"and\"}],\"sorts\":[{\"orderType\":\"desc\",\"orderField\":\"id\"}],\"page\":0}";
        }

        // clone() copies the current constraints first, so applyTo changes only this ratio.
        // 690:136 is about 5.1 wide per 1 high on phones, and 1476:238 is about 6.2:1 on tablets.
        if (isTablet(activity)) {
            ConstraintSet set = new ConstraintSet();
            set.clone(homeAdCl);
            set.setDimensionRatio(2131362395, "1476:238");
            set.applyTo(homeAdCl);
        } else {
            ConstraintSet set = new ConstraintSet();
            set.clone(homeAdCl);
            set.setDimensionRatio(2131362395, "690:136");
            set.applyTo(homeAdCl);
        }

        Log.e("adBannerReq", json);
        HttpUtils.getString(activity, url, json, User.getToken(), new AdBannerCallback(this));
    }

    TextView listHolderText, adBigTitle, adTitle, adDescription, adCount;
    Button reserveButton;
    ImageView adImage;
    LinearLayout reserveLayout;
    View reserveView;

    @Override
    protected void initData() {
        super.initData();
        homeRefresh.setOnRefreshListener(new RefreshListener(this));
        fineClassGridAdapter.setListener(new HomeItemClickListener(this));
        fineClassRvAdapter.setOnItemClickListener(new FineClassItemListener(this));
        // createSource is null until the reservation response arrives, and "" when the card is
        // hidden, so the extra can be either.
        reserveButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ReservationPublicClassActivity.class);
            intent.putExtra("createSource", createSource);
            startActivity(intent);
        });
    }

    /**
     * 首页精品课程
     */
    final void loadClassicCourses() {
        HttpUtils.getString(activity, "https://service.english-school.example/api/courses/simple/classic", null, null, new Home2CourseListCallback(Home2Fragment.this));
    }

    /**
     * A null bean or an empty list returns early and leaves whatever the adapters already hold.
     * The list from the bean is sorted in place.
     */
    void showFineCourses(CourseListBean courseBean) {
        if (courseBean == null) {
            return;
        }
        courseList = courseBean.getData().getContent();
        if (courseList.size() == 0) {
            return;
        }
        Collections.sort(courseList, new LevelComparator(Home2Fragment.this));
        // Tablets fill the two-column RecyclerView adapter, and phones fill the list-based grid
        // adapter. Only one of the two is ever given data.
        if (isTablet(activity)) {
            fineClassRvAdapter.setItems(courseList);
        } else {
            fineClassGridAdapter.setItems(courseList);
        }
    }

    // 以 日期+用户ID+类型 为键，记录当天是否已提醒过
    void markShownToday(String key) {
        long time = System.currentTimeMillis();
        String nowDate;
        try {
            // The key is the formatted day, the user id, a colon and the tip key, so a new day or
            // a different user gives a fresh key and the tip can show again. isShownToday must
            // build exactly the same string.
            nowDate = TimerUtil.longToString(time, "yyyy-MM-dd") + User.getInstance().getUserId() + ":" + key;
            LogUtil.log_I("Home2", "CurrentDate:" + nowDate);
            SPUtil.putBoolean(nowDate, true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    boolean isTodayShow(String key) {
        long time = System.currentTimeMillis();
        String nowDate;
        boolean result = false;
        try {
            // If formatting throws, this returns false, so the tip is treated as not yet shown.
            nowDate = TimerUtil.longToString(time, "yyyy-MM-dd") + User.getInstance().getUserId() + ":" + key;
            LogUtil.log_I("Home2", "CurrentDate:" + nowDate);
            result = SPUtil.getBoolean(nowDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void initViews(View view) {
        activity = getActivity();
        View publicClassView;
        if (isTablet(activity)) {
            publicClassView = LayoutInflater.from(getActivity()).inflate(2131558702, null);
        } else {
            publicClassView = LayoutInflater.from(getActivity()).inflate(2131558701, null);
        }

        // Added before the lookups below, which search from the fragment root and can reach views
        // of this inflated layout only once it is attached under it.
        homePublicLy.addView(publicClassView);

        adBigTitle = view.findViewById(2131362991);
        adImage = view.findViewById(2131362986);
        adTitle = view.findViewById(2131362990);
        adDescription = view.findViewById(2131362984);
        adCount = view.findViewById(2131362988);
        reserveButton = view.findViewById(2131362989);
        reserveLayout = view.findViewById(2131362987);
        reserveView = view.findViewById(2131362430);
        // Stays hidden until showReservation sees display == 1.
        reserveLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams adp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        reserveLayout.setLayoutParams(adp);

        fineClassGridAdapter = new ExcellentCourseAdapter(activity);
        homeFineClassGrid.setAdapter(fineClassGridAdapter);
        fineClassRvAdapter = new HomeHFineClassAdapter(activity);
        // Two columns per row on the tablet course list.
        homeFineClassRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        homeFineClassRv.setAdapter(fineClassRvAdapter);
        orderAdapter = new HomeFragmentAdapter(activity);
        homeOrderList.setAdapter(orderAdapter);
        Window window = null;
        if (activity != null) {
            window = activity.getWindow();
        }
        if (window != null) {
            window.setFlags(0x1000000, 0x1000000);
        }
        loadCarousel();
        loadUser();
        refreshUnreadBadge();
        loadAdBanner();
        loadOpenClassConf();
        // The same receiver handles both the "controller.fragment" action and the logout action.
        // Registration happens on each initViews call.
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        intentFilter = new IntentFilter("controller.fragment");
        intentFilter.addAction("com.obdera.lilyenglish.logout");
        localBroadcastManager.registerReceiver(loginReceiver, intentFilter);
    }


    void setupBanner(Banner banner, List<String> imageList) {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imageList);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.start();
    }

    @Override
    protected int getLayoutId() {
        return 2131558654;
    }

    /**
     * 显示提醒弹窗
     * order         缴费提醒
     * onLineCourse  线上课时学习提醒
     * offLineCourse 线下课上课提醒
     */
    void showTipDialog(String key) {


        View dialogView = LayoutInflater.from(activity).inflate(2131558665, null);

        tipList = dialogView.findViewById(2131362483);
        tipTitle = dialogView.findViewById(2131362487);
        tipClose = dialogView.findViewById(2131362481);
        tipGreeting = dialogView.findViewById(2131362486);
        tipConfirm = dialogView.findViewById(2131362488);
        tipContainer = dialogView.findViewById(2131363742);
        tipMessage = dialogView.findViewById(2131362485);
        tipSchoolLayout = dialogView.findViewById(2131363290);
        tipSchool = dialogView.findViewById(2131362186);
        tipTime = dialogView.findViewById(2131362185);
        tipRoom = dialogView.findViewById(2131362179);
        if (key.equals("order")) {
            tipTitle.setText("缴费提醒");
            int nums0 = 0, nums1 = 0, nums2 = 0;
            for (HomeOrderBean.DataBean orderListBean : orderList) {
                if (orderListBean.getType() == 0) {
                    nums0++;
                } else if (orderListBean.getType() == 1) {
                    nums1++;
                } else if (orderListBean.getType() == 2) {
                    nums2++;
                }
            }
            String tipString = "亲爱的" + (TextUtils.isEmpty(userBean.getData().getEName()) ? userBean.getData().getBabyname() : userBean.getData().getEName()) +
                    "\n您有<font color='#fc6c21'>" + orderList.size() + "</font>笔订单需要支付";
            tipGreeting.setText(Html.fromHtml(tipString.replace("\n", "<br />")));
            tipMessage.setText("所有订单支付成功后才能入班学习哦！");
            tipFragmentAdapter = new TipFragmentAdapter(activity);
            tipList.setAdapter(tipFragmentAdapter);
            tipFragmentAdapter.setOrders(orderList);
            tipFragmentAdapter.setCallback(new TipDismissListener(this));
            tipConfirm.setVisibility(View.GONE);
        } else if (key.equals("onLineCourse")) {
            tipTitle.setText("学习提醒");
            tipConfirm.setVisibility(View.VISIBLE);
            tipConfirm.setText("去学习");
            // Returning here leaves the dialog unbuilt and unshown, so an empty response shows no
            // tip at all.
            if (onLineCourseBean.getData() == null) {
                return;
            }
            tipHomeCourseAdapter = new TipHomeCourseAdapter(activity);
            tipList.setAdapter(tipHomeCourseAdapter);
            tipHomeCourseAdapter.setCourses(onLineCourseBean.getData().getResult());
            // Stays at the invalid value when the result list is empty. In that case the confirm
            // consumer receives no real course id.
            int coursesId = app.constants.AppConstants.invalidValue;
            String time = null;
            if (onLineCourseBean.getData().getResult().size() > 0) {
                coursesId = onLineCourseBean.getData().getResult().get(0).getCoursesId();
                time = onLineCourseBean.getData().getResult().get(0).getUnlockTime();
            }
            tipMessage.setText("学完第一个课时之后，才会解锁新课时哦！");
            String tipString = "亲爱的" + (TextUtils.isEmpty(userBean.getData().getEName()) ? userBean.getData().getBabyname() : userBean.getData().getEName()) +
                    "\n您有<font color='#fc6c21'>" + onLineCourseBean.getData().getResult().size() + "</font>个课时需要在" +
                    "<font color='#fc6c21'>" + time + "</font>前学完";
            tipGreeting.setText(Html.fromHtml(tipString.replace("\n", "<br />")));
            RxView.clicks(tipConfirm).throttleFirst(3, TimeUnit.SECONDS).subscribe(new LessonClickConsumer(this, coursesId));
        } else if (key.equals("offLineCourse")) {
            tipTitle.setText("学习提醒");
            String tipString = "亲爱的" + (TextUtils.isEmpty(userBean.getData().getEName()) ? userBean.getData().getBabyname() : userBean.getData().getEName()) +
                    "\n您有<font color='#fc6c21'>1</font>节线下课即将在<font color='#fc6c21'>" +
                    offLineCourseBean.getData().getUnlockTime() + "</font>上课";
            tipGreeting.setText(Html.fromHtml(tipString.replace("\n", "<br />")));
            tipConfirm.setVisibility(View.VISIBLE);
            tipConfirm.setText("确定");
            if (offLineCourseBean.getData() == null) {
                return;
            }
            tipSchoolLayout.setVisibility(View.VISIBLE);
            tipMessage.setText("请在上课之前学完在线课时哦！");
            tipSchool.setText(offLineCourseBean.getData().getSchoolName() + "分校");
            tipTime.setText("上课时间: " + offLineCourseBean.getData().getStartTime() + "");
            tipRoom.setText("上课教室: " + offLineCourseBean.getData().getClassRoom() + "");
            RxView.clicks(tipConfirm).throttleFirst(3, TimeUnit.SECONDS).subscribe(new NullableDismissConsumer(this));
        }

        tipDialog = new TipDialog(activity, 2131951860);
        tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tipDialog.setContentView(dialogView);
        tipDialog.setCancelable(true);
        Window window = tipDialog.getWindow();
        if (window != null) {
            // With width MATCH_PARENT, this 30-pixel side padding leaves a 30-pixel gap at each
            // screen edge.
            window.getDecorView().setPadding(30, 0, 30, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
        RxView.clicks(tipContainer).throttleFirst(3, TimeUnit.SECONDS).subscribe(new ShowingDialogDismissConsumer(this));
        RxView.clicks(tipClose).throttleFirst(3, TimeUnit.SECONDS).subscribe(new ShowingPopupDismissConsumer(this));
    }

    /**
     * Uses the same endpoint and body as loadOrderCount. Only the callback differs, so the two
     * differ in how the result is used, not in what is fetched.
     */
    void loadOrders(int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        JSONObject jsonObject = new JSONObject(map);
        HttpUtils.getString(activity, "https://service.english-school.example/api/orders", NBSJSONObjectInstrumentation.toString(jsonObject), User.getToken(), new OrderListCallback(this));
    }

    void loadOrderCount(int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        JSONObject jsonObject = new JSONObject(map);
        HttpUtils.getString(activity, "https://service.english-school.example/api/orders", NBSJSONObjectInstrumentation.toString(jsonObject), User.getToken(), new OrderCheckCallback(Home2Fragment.this));
    }

    void loadCourseRecord(int course_id) {
        // The course id goes into the path, and the callback also receives it directly.
        HttpUtils.getJson(activity, CourseRecordIdBean.class, "https://service.english-school.example/api/coursesrecords/" + course_id, null, User.getToken(), new CourseRecordIdCallback(this, course_id));
    }

    final void loadOpenClassConf() {
        HttpUtils.getString(activity, "https://service.english-school.example/api/openclassconf/get/" + User.getInstance().getUserId(), null, User.getToken(), new ReservationPublicClassCallback(Home2Fragment.this));
    }

    /**
     * Only display == 1 shows the reservation card and keeps createSource. Any other value hides
     * both views and clears createSource to "". A response with null data changes nothing.
     */
    void showReservation(ReservationPublicClassBean bean) {
        if (bean.getData() != null) {
            if (bean.getData().getDisplay() != 1) {
                createSource = "";
                reserveView.setVisibility(View.GONE);
                reserveLayout.setVisibility(View.GONE);
                return;
            }
            reserveView.setVisibility(View.VISIBLE);
            reserveLayout.setVisibility(View.VISIBLE);
            // Passed through string concatenation because TextView.setText(int) would treat a bare
            // int as a string resource id rather than text.
            adCount.setText(bean.getData().getCount() + "");
            createSource = bean.getData().getCreateSource();
            adBigTitle.setText(bean.getData().getBigTitle());
            adTitle.setText(bean.getData().getTitle());
            adDescription.setText(bean.getData().getDescription());
        }
        if (bean.getData() == null) return;

        Glide.with(this).load("http://images.english-school.example/" + bean.getData().getPicUrl()).into(adImage);

    }

    /**
     * Guards against callbacks that arrive before the refresh layout is bound.
     */
    final void finishRefresh() {
        if (homeRefresh != null) {
            homeRefresh.finishRefresh();
        }
    }

    Handler handler = new Handler(new FragmentMessageHandler(this));

    /**
     * 刷新未读消息的红点和显示
     */
    final void refreshUnreadBadge() {
        // The team badge reflects only the IM unread count. The launcher badge adds
        // baseUnreadCount, which starts at 0; for example, 3 unread IM messages show the team
        // badge and put 3 on the launcher icon.
        int messageUnreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        if (messageUnreadCount > 0) {
            homeTeamBadge.setVisibility(View.VISIBLE);
        } else {
            homeTeamBadge.setVisibility(View.GONE);
        }
        int totalUnreadCount = baseUnreadCount + messageUnreadCount;
        //设置角标
        ShortcutBadger.applyCount(getActivity(), totalUnreadCount);
        LogUtil.log_I("Home2", "unreadNum:" + messageUnreadCount);
    }

    void loginNim(String accid, String token) {
        // Stored on User before logging in, so they are set even when the login callback reports
        // failure.
        User.getInstance().setAccid(accid);
        User.getInstance().setAccToken(token);
        LoginInfo loginInfo = new LoginInfo(accid, token);
        RequestCallback<LoginInfo> callback = new NimLoginCallback(this, accid);
        NimUIKit.login(loginInfo, callback);
    }

}
