/*
 * Runs the home screen: it binds the layout, fetches the user profile, the top course record,
 * orders, free-video sections, carousels and the unread chat count, and shows either a student or
 * a non-student arrangement of sections. Every request goes through HttpUtils with activity3 as
 * context and, for most calls, the user token, and each result comes back through a callback
 * object built with this fragment. Fields such as homeTitle, courseId, receivingStatus and
 * userBean are read by the click and tip methods here, but this class never assigns them beyond
 * their initial values. initViews must run before initData, because it creates fineClassAdapter
 * and captures activity3. onResume repeats the profile, order, course and badge requests every
 * time the screen returns. The logout receiver registered in initViews is removed in onDestroy.
 */
package controller.fragment;

import android.widget.Toast;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseFragment;
import com.obdera.lilyenglish.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;

import controller.achievement.AchievementLearnRecord2Activity;
import controller.adapters.AbstractListAdapter;
import controller.adapters.ExcellentCourseAdapter;
import controller.adapters.HomeFragmentAdapter;
import controller.adapters.HomeFreeRecyclerAdapter;
import controller.adapters.HomeGridCommon2Adapter;
import controller.adapters.HomeGridCommonAdapter;
import controller.adapters.HomeRecycleAdapter;
import controller.adapters.HomeRecyclerCommonAdapter;
import controller.adapters.TipFragmentAdapter;
import controller.adapters.TipHomeCourseAdapter;
import controller.home.CourseDetailsActivity;
import controller.home.CourseListActivity;
import controller.home.HomeWebViewActivity;
import controller.home.LessonDetailsActivity;
import controller.home.LessonListActivity;

import app.constants.AppConstants;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.CourseFreeBean;
import model.Bean.CourseListBean;
import model.Bean.CourseOffLineBean;
import model.Bean.CourseOnLineBean;
import model.Bean.CourseRecordIdBean;
import model.Bean.HomeBannerBean;
import model.Bean.HomeOrderBean;
import model.Bean.HomeTitleBean;
import model.Bean.IMInfoBean;
import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.FileUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import model.Utils.TimerUtil;
import model.Utils.ToastUtil;

import org.json.JSONObject;

import view.CircleImageView;
import view.GlideImageLoader;
import view.HeaderView;
import view.HorizontalRecyclerView;
import view.NoScrollGridView;
import view.NoScrollListView;
import view.TipDialog;

/**
 * The fragment holds the selected course's identity (courseId, courseRecordId, classId, names and
 * counts) in mutable package-visible fields, so click handlers always act on whatever values were
 * last stored there.
 */
@NBSInstrumented
public class HomeFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Profile read when a tip dialog is built: the English name is shown if it is non-empty,
     * otherwise the baby name. It must be non-null before showTipDialog runs.
     */
    UserBean userBean;
    /**
     * showTipDialog iterates this list and uses its size, so it must be set before the "order" tip
     * is requested.
     */
    List<HomeOrderBean.DataBean> orderList;
    CourseOnLineBean onLineCourse;
    CourseOffLineBean offLineCourse;
    /**
     * Compared against AppConstants.playStatePlaying, playStateIdle and playStatePaused. In
     * handleReceivingStatus and updateOnlineExperienceIcon, any other value leaves the screen
     * unchanged.
     */
    int receivingStatus;
    boolean isPendingLogin;
    private boolean shouldRefresh = true;

    private static String[] storagePermissions = new String[]{
           "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Top course record response. startLearning and handleReceivingStatus call getData() on it
     * without a null check, so it must be loaded before either runs.
     */
    HomeTitleBean homeTitle;
    private FrameLayout tipCloseLayout;
    TextView topMoreText;    //显示更多家长课堂的内容
    NoScrollGridView topGrid;//更多内容view
    LinearLayout topGroup;
    TextView topCourseTitle;
    LinearLayout studentGroup; //宝宝秀
    NoScrollGridView kidShowGrid;
    TextView moreTitle;
    HorizontalRecyclerView topCourseList;
    private TipFragmentAdapter tipFragmentAdapter;
    private TipHomeCourseAdapter tipCourseAdapter;
    private IntentFilter intentFilter;
    private LocalBroadcastManager localBroadcastManager;

    HomeTitleBean.DataBean.FreeCourseBean freeCourse;
    private RelativeLayout tipOfflineLayout;
    private TextView tipContent, tipTitle, tipActionButton,offlineTimeText;
    private ImageView tipCloseIcon;

    private TextView tipHintText,offlineRoomText,offlineSchoolText;
    private ListView tipListView;
    private LinearLayout bottomContainer;
    Dialog tipDialog;
    //底部课程列表
    private List<CourseListBean.DataBean.ContentBean> fineClassList;
    //免费课程列表
    private List<CourseFreeBean.DataBean> freeCourseList = new ArrayList<>();
    //首选课程
    int courseId = AppConstants.invalidValue, courseRecordId = AppConstants.invalidValue;
    int classId = AppConstants.invalidValue;

    /**
     * Default to 0 until assigned. openLessonDetails forwards lessonId, allowCount and
     * lessonRecordId as intent extras without checking them.
     */
    int allowCount, lessonId, lessonRecordId;

    String courseName, className, lessonImagePath;

    /**
     * Captured from getActivity() in initViews and used as the context for every request, dialog
     * and adapter, so it stays null until initViews has run.
     */
    Activity activity3;


    /**
     * ButterKnife binds twice, once in onCreateView and once in initViews. Each binding keeps its
     * own Unbinder, and both are released in onDestroyView.
     */
    Unbinder viewUnbinder;
    private Unbinder contentUnbinder;
    String courseType;

    /**
     * Banner image URLs. setupBanner appends to this list and skips any URL already present, so
     * repeated carousel loads do not add the same image twice.
     */
    private List<Object> bannerImages = new ArrayList<>();

    /**
     * 刷新视图
     */
    XRefreshView homeRefresh;
    /**
     * Handler(Callback) attaches to the Looper of the thread that constructs the fragment and
     * hands each message to HomeMessageHandler, which holds this fragment.
     */
    Handler handler = new Handler(new HomeMessageHandler(this));
    CircleImageView homeAvatar;
    TextView homeName;
    TextView homeSchoolRecommendationTitle;
    TextView homeSchoolRecommendationContent;
    ImageView homeSchoolRecommendation;
    TextView homeLearningRecord;
    TextView homeMineCourse;
    TextView homeCourseCalender;
    TextView homeTeamTv;
    ImageView homeTeamBadge;
    HorizontalRecyclerView phoneRecyclerView;
    TextView phoneTitle;

    /**
     * 导学图按钮
     **/
    TextView homeCoursePlanTitle;
    TextView homeCoursePlanContent;
    ImageView homeCoursePlan;


    /**
     * 获得在线体验
     **/
    ConstraintLayout homeObtainExperienceOnline;
    ImageView homeObtainOnlineExperienceCourse;

    /**
     * 获得线下体验
     **/
    ConstraintLayout homeObtainExperienceOffline;
    ImageView homeObtainOfflineExperienceCourse;
    TextView homeObtainOfflineExperienceCourseTime;
    TextView homeObtainOfflineExperienceCourseInfo;


    /**
     * 宝贝状态
     **/
    LinearLayout homeStudentMenu;
    LinearLayout homeNonStudentMenu;
    LinearLayout homeFineClass;

    /**
     * 订单
     **/
    ConstraintLayout homeOrderConstraint;
    NoScrollListView homeOrderList;

    /**
     * 家长课堂
     **/
    LinearLayout homeParentClass;
    NoScrollGridView homeParentClassGrid;
    TextView homeParentClassMore;

    /**
     * 产品使用
     **/
    LinearLayout homeProductUse;
    NoScrollGridView homeProductUseGrid;
    TextView homeProductUseMore;

    /**
     * 精品课列表
     **/
    ImageView homeFineClassMore;
    TextView homeFineClassMore2;
    NoScrollListView homeFineClassGrid;

    /**
     * 主课程
     **/
    ImageView homeMajorCourse;

    View homeLine4;

    /**
     * 毕业宝宝展示
     **/
    LinearLayout homeGraduationShow;
    TextView homeGraduationShowMore,homeGraduationShowContent;
    ImageView homeGraduationShowImage;
    ConstraintLayout homeGraduationShowConstraint;
    TextView homeMajorCourseLearn;

    /**
     * 学生表现
     **/
    TextView homeStudentPerformance;
    NoScrollGridView homeStudentPerformanceGrid;

    /**
     * 家长感言
     **/
    TextView homeParentTestimonial;
    NoScrollGridView homeParentTestimonialGrid;

    /**
     * The receiver is registered in initViews and unregistered here, so it stays active across
     * view recreation until the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(logoutReceiver);
    }

    /**
     * contentUnbinder is assigned only in initViews, hence its null check. viewUnbinder comes from
     * onCreateView, which always runs before this method.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (contentUnbinder != null)
            contentUnbinder.unbind();
        viewUnbinder.unbind();
    }

    HomeFragmentAdapter fragmentAdapter;

    private HomeFreeRecyclerAdapter freeRecyclerAdapter;
    private HomeRecycleAdapter recycleAdapter;

    private HomeRecyclerCommonAdapter recyclerCommonAdapter;
    private HomeRecyclerCommonAdapter secondRecyclerAdapter;
    private ExcellentCourseAdapter fineClassAdapter;

    private HomeGridCommonAdapter productUseAdapter;
    private HomeGridCommonAdapter parentClassAdapter;

    private HomeGridCommonAdapter introVideoAdapter;
    private HomeGridCommonAdapter parentClassPhoneAdapter,kidShowAdapter;
    private HomeGridCommon2Adapter studentShowAdapter,parentVoiceAdapter;

    /**
     * Handles clicks for views wired with setOnClickListener. Each branch opens a screen or sends
     * a request, and the analytics enter and exit calls bracket the switch so every click is
     * recorded even when no case matches.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.home_team:
                requestImToken();
                break;
            case R.id.home_more_fine_classes:
                jumpWithStringExtra("title", "精品课程", CourseListActivity.class, -100, false);
                SensorDataUtil.getInstance().sensorButtonClick("学员首页", "精品课程", "更多", "more","","");

                break;
            case R.id.top_course_title:
                jumpWithIntAndStringExtra("typeId",1,"title","我是Maple",CourseListActivity.class,-100,false);
                break;
            case R.id.home_learning_record:
                openLearnHistory();
                break;
            case R.id.learn_immediately:
                LogUtil.log_I("devlog", "(Integer) learn_immediately.getTag():" + courseId);
                // With no preferred course selected, a tap on the cover does nothing and records
                // no analytics event.
                if(courseId!=AppConstants.invalidValue) {
                    startLearning();
                    SensorDataUtil.getInstance().sensorButtonClick("学员首页", "首选课程", "课程封面", "coursePic","","");
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The base class supplies the view from getLayoutId(). Binding it here lets the
     * ButterKnife-annotated fields resolve before initViews uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(HomeFragment.class.getName(),"controller.fragment.HomeFragment", container);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder =  ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(HomeFragment.class.getName(),"controller.fragment.HomeFragment");
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(HomeFragment.class.getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(HomeFragment.class.getName());
    }



    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(HomeFragment.class.getName(), isVisible());
        super.onPause();
    }

    /**
     * Refreshes on every resume: pending orders (status 0), the profile, the top course record,
     * user info and the unread badge. Each result arrives through its own callback, so their order
     * is not fixed.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(HomeFragment.class.getName(),"controller.fragment.HomeFragment");
        super.onResume();
        loadOrders(0);
        loadUserProfile();
        loadTopCourseRecords();
        loadUserInfoWithCallback();
        updateUnreadBadge();
        NBSFragmentSession.fragmentSessionResumeEnd(HomeFragment.class.getName(),"controller.fragment.HomeFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(HomeFragment.class.getName(),"controller.fragment.HomeFragment");
        super.onStart();
        homeBannerCourse.c();
        NBSFragmentSession.fragmentStartEnd(HomeFragment.class.getName(),"controller.fragment.HomeFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        homeBannerCourse.d();
    }

    /**
     * 消息广播
     */
    private BroadcastReceiver logoutReceiver = new UserInfoReceiver(this);
    /**
     * 记录未读消息的基准数量
     */
    private int badgeBaseCount = 0;
    /**
     * Fetches the current user by token. The response is handled by HomeInfoCallback.
     */
    final void loadUserProfile() {
        HttpUtils.getString(activity3, "https://service.english-app.example/api/user", null, User.getToken(), new HomeInfoCallback(this));
    }

    /**
     * Requests the top course record, which is typed into HomeTitleBean and delivered to
     * HomeTitleCallback.
     */
    private void loadTopCourseRecords() {
        HttpUtils.getJson(activity3, HomeTitleBean.class, "https://service.english-app.example/api/coursesrecords/top", null, User.getToken(), new HomeTitleCallback(this));
    }
    /**
     * isOfflineExpired is set by showExperienceCourseStatus when the appointment day is earlier
     * than today.
     */
    boolean isOfflineExpired = false, isShowingOnline = true;

    /**
     * Hits the same user endpoint as loadUserProfile, but through the Retrofit path and a
     * different callback.
     */
    private void loadUserInfoWithCallback() {
        HttpUtils.getRetrofit(activity3, "https://service.english-app.example/api/user", null, User.getToken(), new HomeUserRefreshCallback(this));
    }

    /**
     * Shows the team badge only when the IM SDK reports unread messages, then sets the launcher
     * icon count through ShortcutBadger.
     */
    final void updateUnreadBadge() {
        int mCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        if (mCount > 0) {
            homeTeamBadge.setVisibility(View.VISIBLE);
        } else {
            homeTeamBadge.setVisibility(View.GONE);
        }
        // badgeBaseCount starts at 0, so with 3 unread IM messages the launcher badge shows 3.
        int count = badgeBaseCount + mCount;
        me.leolin.shortcutbadger.ShortcutBadger.applyCount(getActivity(), count); // 数字为即将显示的消息数

        LogUtil.log_I("devlog", "unreadNum:" + mCount);
    }

    /**
     * 停止refreshView刷新.
     */
    final void stopRefresh() {
        // The null check lets callbacks stop the refresh animation even when the refresh view is
        // not bound.
        if (homeRefresh != null) {
            homeRefresh.stopRefresh();
        }
    }

    /**
     * 点击立即学习按钮校验信息并进入学习
     */
    final void startLearning() {
        // Records the course in SensorBean, then chooses a path. A linked course record with
        // status levelTwoAlt or levelThree first fetches the record id. Any other record opens the
        // course details (for typeThree courses) or the lesson list. A free course without a
        // record opens the course introduction. With neither, a toast is shown.
        SensorBean.getInstance().setCourseID(courseId);
        SensorBean.getInstance().setCourseName(courseName);
        SensorBean.getInstance().setCourseType(courseType);
        //如果从courseRecord关联此课程，则跳转此courseRecord下的学习界面，否则跳转该门课程的课程简介界面
        if (homeTitle.getData().getCourseRecord() != null) {
            HomeTitleBean.DataBean.CourseRecordBean courseRecord = homeTitle.getData().getCourseRecord();
            // For these two statuses the record is fetched again by courseId, and
            // HomeCourseRecordCallback decides what to open next.
            if (courseRecord.getStatus() == AppConstants.levelTwoAlt || courseRecord.getStatus() == AppConstants.levelThree) {
                HttpUtils.getJson(activity3, CourseRecordIdBean.class, "https://service.english-app.example/api/coursesrecords/" + courseId, null, User.getToken(), new HomeCourseRecordCallback(this));
            } else {
                SensorBean.getInstance().setClassesName(courseRecord.getClassName());
                // 如果是口语课，不需要拉单元或者课程的列表
                if(homeTitle.getData().getCourseRecord().getCourses().getType() == AppConstants.typeThree){
                    loadCourseDetails(courseId, homeTitle.getData().getCourseRecord().getId());
                }else{
                    jumpWithIntArrayExtras(new String[]{"id"}, new int[]{courseId}, LessonListActivity.class, -100, false);
                }
            }
        } else if (homeTitle.getData().getFreeCourse() != null) {//如果有数据，打开课程详情，如果无数据，不能打开
            // The "proSource" extra tells CourseDetailsActivity which screen opened it.
            jumpWithIntAndStringExtra("id", courseId, "proSource", "HomeFragment.class", CourseDetailsActivity.class, -100, false);
        } else {
            // Reached when the top course response has neither a course record nor a free course.
            ToastUtil.show(activity3, "课程获取失败", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 刷新首选课程并请求精品课程数据.
     */
    final void loadClassicCourses() {
        // Refreshes the preferred course and then fetches the classic course list without a token,
        // so that list does not depend on login.
        loadTopCourseRecords();
        HttpUtils.getString(activity3, "https://service.english-app.example/api/courses/simple/classic", null, null, new HomeCourseListCallback(this));
    }

    /**
     * Fetches IM credentials. HomeIMLoginCallback receives them as an IMInfoBean.
     */
    final void requestImToken() {
        HttpUtils.getJson(activity3, IMInfoBean.class, "https://service.english-app.example/api/im/user/getToken", null, User.getToken(), new HomeIMLoginCallback(this));
    }

    /**
     * Fetches the next unlearned offline lesson. HomeOffLineCourseCallback receives the result.
     */
    final void loadUnlearnedUnderline() {
        HttpUtils.getRetrofit(activity3, "https://service.english-app.example/api/lessonrecord/unLearnedUnderline", null, User.getToken(), new HomeOffLineCourseCallback(this));
    }

    /**
     * Maps the online experience state to an action: playing loads the course details for the
     * current record, idle opens the course introduction, paused loads all lesson records of that
     * record. The playing and paused branches need homeTitle's course record to be non-null.
     */
    final void handleReceivingStatus() {
        LogUtil.log_I("devlog", "ReceivingStatus:" + receivingStatus);
        if (receivingStatus == AppConstants.playStatePlaying) {
            SensorBean.getInstance().setClassesName(homeTitle.getData().getCourseRecord().getClassName());
            loadCourseDetails(courseId, homeTitle.getData().getCourseRecord().getId());

        } else if (receivingStatus == AppConstants.playStateIdle) {
            jumpWithIntAndStringExtra("id", courseId, "proSource", "HomeFragment.class", CourseDetailsActivity.class, -100, false);
        } else if (receivingStatus == AppConstants.playStatePaused) {
            loadLessonRecords(homeTitle.getData().getCourseRecord().getId());
        }
    }

    /**
     * Formats the current time as "yyyy-MM-dd" and parses it back, which drops the time of day.
     * The result is the start of today as TimerUtil interprets it, comparable with an appointment
     * date parsed the same way.
     */
    private long getTodayMillis() {
        Date date = new Date(System.currentTimeMillis());
        String dateStr = TimerUtil.dateToString(date, "yyyy-MM-dd");
        try {
            long appointTimes = TimerUtil.stringToLong(dateStr, "yyyy-MM-dd");

            LogUtil.log_I("devlog", "date:" + appointTimes);
            return appointTimes;

        } catch (ParseException e) {
            // If parsing fails, the fallback is the exact current instant rather than the start of
            // the day. An appointment earlier the same day then counts as past.
            e.printStackTrace();
            long millis = TimerUtil.dateToLong(date);
            return millis;
        }

    }

    /**
     * Sends {"status": status} as a JSON string body to the orders endpoint. onResume passes 0.
     * The same request is sent by loadOrdersForStatus, but that method uses a different callback.
     */
    private void loadOrders(int status) {

        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        // The HashMap becomes a JSONObject, which the instrumentation wrapper turns into the
        // request body string.
        JSONObject jsonObject = new JSONObject(params);
        HttpUtils.getString(activity3, "https://service.english-app.example/api/orders", NBSJSONObjectInstrumentation.toString(jsonObject), User.getToken(), new HomeOrderCallback(this));
    }

    /**
     * Loads every lesson record of a course record for HomeReportCallback. This is the
     * paused-state path in handleReceivingStatus.
     */
    private void loadLessonRecords(int courseRecordID) {
        LogUtil.log_I("devlog", "courseRecordID::" + courseRecordID);
        HttpUtils.getString(activity3, "https://service.english-app.example/api/lessonrecord/all/" + courseRecordID, null, User.getToken(), new HomeReportCallback(this));

    }


    /**
     * Carousel type 2 is requested on tablets and 1 on phones, so each device class gets its own
     * banner set.
     */
    private void loadCarousels() {
        Map<String, Object> params = new HashMap<>();
        if (BaseFragment.isTablet(activity3)) {//是平板
            params.put("type", 2);
        } else {
            params.put("type", 1);
        }
        HttpUtils.getRetrofit(activity3, "https://service.english-app.example/api/carousels/enabled", params, null, new HomeBannerCallback(this));
    }

    ConstraintLayout homeTopMajor;
    Banner  homeBannerCourse;
    /**
     * 更新在线体验按钮样式.
     */
    final void updateOnlineExperienceIcon(int receivingStatus) {
        // Only changes the icon while the online experience button is visible. Playing, idle and
        // paused each get their own drawable, and any other status keeps the current image.
        if (homeObtainExperienceOnline.getVisibility() == View.VISIBLE) {
            if (receivingStatus == AppConstants.playStatePlaying) {
                if (homeObtainOnlineExperienceCourse != null) {
                    homeObtainOnlineExperienceCourse.setImageResource(R.drawable.bg_experience_playing);
                    return;
                }
            }

            // The returns after each match keep the later checks from running. The statuses
            // differ, so at most one branch can apply anyway.
            if (receivingStatus == AppConstants.playStateIdle) {
                if (homeObtainOnlineExperienceCourse != null) {
                    homeObtainOnlineExperienceCourse.setImageResource(R.drawable.online_experience_class);
                    return;
                }
            }

            if (receivingStatus == AppConstants.playStatePaused) {
                if (homeObtainOnlineExperienceCourse != null) {
                    homeObtainOnlineExperienceCourse.setImageResource(R.drawable.bg_experience_next_learn);
                }
            }
        }
    }

    /**
     * Wires the listeners once the views exist. The refresh header stays pinned for 1000 ms, and
     * pull-up loading is disabled, so only pull-down refresh reaches HomeRefreshListener.
     */
    @Override
    protected void initData() {
        super.initData();
        homeTeamTv.setOnClickListener(this);
        homeMajorCourse.setOnClickListener(this);
        homeLearningRecord.setOnClickListener(this);
        homeRefresh.setPinnedTime(1000);
        homeRefresh.setLoadComplete(false);
        homeRefresh.setPullLoadEnable(false);
        homeRefresh.setMoveFootWhenDisablePullLoadMore(false);
        homeRefresh.setXRefreshViewListener(new HomeRefreshListener(this));
        //监听头像
        RxView.clicks(homeAvatar).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeMessageClickConsumer(this));

        // throttleFirst(3, SECONDS) passes the first tap and drops any further taps on the same
        // view for three seconds, so rapid taps cannot open a screen or send a request twice.
        RxView.clicks(homeName).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeSelfInfoClickConsumer(this));

        //监听课程信息按钮
        RxView.clicks(homeMineCourse).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeMyCoursesClickConsumer(this));
        //监听课程日历按钮
        RxView.clicks(homeCourseCalender).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeCourseCalendarClickConsumer(this));
        RxView.clicks(homeTeamTv).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeReloadConsumer(this));
        //监听导学图按钮
        RxView.clicks(homeCoursePlan).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeLearnMapClickConsumer(this));
        //监听推荐学校按钮
        RxView.clicks(homeSchoolRecommendation).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeSchoolClickConsumer(this));
        //监听在线体验按钮
        RxView.clicks(homeObtainExperienceOnline).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeDataRefreshConsumer(this));
        // The offline experience button is handled by HomeShareNowClickConsumer, while the online
        // one goes to HomeDataRefreshConsumer.
        RxView.clicks(homeObtainExperienceOffline).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeShareNowClickConsumer(this));
        //监听精品课程更多
        RxView.clicks(homeFineClassMore).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeMoreCoursesClickConsumer(this));
       //监听精品课程
        RxView.clicks(homeFineClass).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeFeaturedCourseListener(this));
        //监听精品视频
        RxView.clicks(homeFineClassMore2).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeFeaturedCourseAltListener(this));
        //监听家长课堂
        RxView.clicks(homeParentClassMore).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeParentClassListener(this));
        //监听产品使用
        RxView.clicks(homeProductUseMore).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeProductUsageListener(this));

        //平板 监听家长课堂
       if(BaseFragment.isTablet(activity3)) {
           // topMoreText is looked up only on tablets in initViews. On phones it is null, so it is
           // subscribed only behind the same tablet check.
           RxView.clicks(topMoreText).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeParentClassAltListener(this));
       }
        //监听宝宝秀
        RxView.clicks(moreTitle).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeBabyShowListener(this));
        //监听毕业视频
        RxView.clicks(homeGraduationShowMore).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new GraduationMoreConsumer(this));
        //监听主课程
        RxView.clicks(homeMajorCourseLearn).throttleFirst(3L,TimeUnit.SECONDS).subscribe(new CoursePicClickConsumer(this));
        // fineClassAdapter is created in initViews, so initViews must already have run or this
        // call throws.
        fineClassAdapter.setListener(new HomeItemClickListener(this));
    }

    /**
     * 打开学习记录
     */
    private void openLearnHistory() {

        // With no class assigned and the online experience paused, the tap resumes that experience
        // instead of opening the learning record.
        if (classId == AppConstants.invalidValue && receivingStatus == AppConstants.playStatePaused) {
            handleReceivingStatus();
        } else {
            // Sends the four ids and counts in one int array and the class name in one string
            // array. The names and values are paired by position, so both arrays must keep the
            // same order.
            jumpWithExtraArrays(new String[]{"courseRecordID", "ClassId", "courseID", "AllowCount"}, new int[]{courseRecordId, classId, courseId, allowCount}, new String[]{"ClassName"}, new String[]{className}, AchievementLearnRecord2Activity.class, -100, false);
        }
        SensorDataUtil.getInstance().sensorButtonClick("学员首页", "首页首屏导航", "功能入口", "learnHistory","","");

    }

    /**
     * Same endpoint as loadLessonRecords, but HomeLessonRecordCallback is also given
     * courseRecordID.
     */
    private void reloadLessonRecords(int courseRecordID) {
        HttpUtils.getString(activity3, "https://service.english-app.example/api/lessonrecord/all/" + courseRecordID, null, User.getToken(), new HomeLessonRecordCallback(this, courseRecordID));

    }

    /**
     * 用日期、用户ID和提示类型拼接sharedPreferences关键字，记录当天已显示该提示
     *
     * @param lessonImagePath
     */
    private void markTipShown(String lessonImagePath) {
        // The key joins the formatted day, the user id, ":" and the tip path. For user 42 and path
        // "a.png" the key ends in "42:a.png", so the flag applies to one user, one tip and one
        // day. isTipShown builds the identical key.
        long millis = System.currentTimeMillis();
        String userNumber = "";
        try {
            userNumber = TimerUtil.longToString(millis, "yyyy-MM-dd") + User.getInstance().getUserId() + ":" + lessonImagePath;
            LogUtil.log_I("devlog", "CurrentDate:" + userNumber);
            // When formatting throws, nothing is stored, and the tip counts as not shown.
            SPUtil.putBoolean(userNumber, true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates a new tip layout on each call and reassigns the tip view fields to it. tipType
     * chooses the content: "order", "onLineCourse" or "offLineCourse". Any other value shows the
     * dialog with only the layout's default content.
     */
    private void showTipDialog(String tipType) {
        LayoutInflater inflater = LayoutInflater.from(activity3);
        View view = inflater.inflate(R.layout.tip_dialog, null);
        tipListView = (ListView) view.findViewById(R.id.tip_list_view);
        tipTitle = (TextView) view.findViewById(R.id.tip_title);
        tipCloseIcon = (ImageView) view.findViewById(R.id.tip_close_icon);
        tipContent = (TextView) view.findViewById(R.id.tip_content);
        tipActionButton = (TextView) view.findViewById(R.id.tip_action_button);
        tipCloseLayout = (FrameLayout) view.findViewById(R.id.tip_close_layout);
        tipHintText = (TextView) view.findViewById(R.id.tip_hint_text);
        tipOfflineLayout = (RelativeLayout) view.findViewById(R.id.tip_offline_layout);
        offlineSchoolText = (TextView) view.findViewById(R.id.offline_school_name);
        offlineTimeText = (TextView) view.findViewById(R.id.offline_time_text);
        offlineRoomText = (TextView) view.findViewById(R.id.offline_room_text);
        // Order tip: lists every pending order through TipFragmentAdapter and hides the action
        // button, since each list row carries its own dismiss callback.
        if (tipType.equals("order")) {
            tipTitle.setText("缴费提醒");
            int creditNum = 0, waitPayNum = 0, readyNum = 0;
            // Counts orders by type 0, 1 and 2. Types outside these three are not counted in any
            // group.
            for (HomeOrderBean.DataBean order : orderList) {
                if (order.getType() == 0) {
                    creditNum++;
                } else if (order.getType() == 1) {
                    waitPayNum++;
                } else if (order.getType() == 2) {
                    readyNum++;
                }
            }
            // Prefers the English name and falls back to the baby name when it is null or empty.
            String time = TextUtils.isEmpty(userBean.getData().getEName()) ? userBean.getData().getBabyname() : userBean.getData().getEName();
            // The text goes through Html.fromHtml, so "\n" is replaced with <br />, and the count
            // is wrapped in a coloured font tag.
            String hint = ("亲爱的" + time + "\n您有<font color='#fc6c21'>" + orderList.size() + "</font>笔订单需要支付").replace("\n", "<br />");
            tipContent.setText(Html.fromHtml(hint));
            tipHintText.setText("所有订单支付成功后才能入班学习哦！");
            tipFragmentAdapter = new TipFragmentAdapter(activity3);
            tipListView.setAdapter(tipFragmentAdapter);
            tipFragmentAdapter.setOrders(orderList);
            tipFragmentAdapter.setCallback(new HomeTipDismissListener(this));
            tipActionButton.setVisibility(View.GONE);
        } else if (tipType.equals("onLineCourse")) {
            tipTitle.setText("学习提醒");
            tipActionButton.setVisibility(View.VISIBLE);
            tipActionButton.setText("去学习");
            // With no online data the method returns before the dialog is created, so no dialog
            // appears.
            if (onLineCourse.getData() == null) {
                return;
            }
            tipCourseAdapter = new TipHomeCourseAdapter(activity3);
            tipListView.setAdapter(tipCourseAdapter);
            tipCourseAdapter.setCourses(onLineCourse.getData().getResult());
            int coursesID = AppConstants.invalidValue;
            String unlockTime = null;
            // The first result supplies the course id for the action button and the unlock time
            // for the text. With an empty result, coursesID stays invalidValue and the text shows
            // "null" as the time.
            if (onLineCourse.getData().getResult().size() > 0) {
                coursesID = onLineCourse.getData().getResult().get(0).getCoursesId();
                unlockTime = onLineCourse.getData().getResult().get(0).getUnlockTime();
            }
            tipHintText.setText("学完第一个课时之后，才会解锁新课时哦！");
            String time = TextUtils.isEmpty(userBean.getData().getEName()) ? userBean.getData().getBabyname() : userBean.getData().getEName();
            // The lesson count is the size of the whole result list, and the deadline comes from
            // the first entry.
            String content = "亲爱的" + time + "\n" +
                    "您有<font color='#fc6c21'>" + onLineCourse.getData().getResult().size() + "</font>个课时需要在<font color='#fc6c21'>" + unlockTime + "</font>前学完";
            tipContent.setText(Html.fromHtml(content.replace("\n", "<br />")));
            RxView.clicks(tipActionButton).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeLessonIntentConsumer(this, coursesID));

        } else if (tipType.equals("offLineCourse")) {
            tipTitle.setText("学习提醒");
            String time = TextUtils.isEmpty(userBean.getData().getEName()) ? userBean.getData().getBabyname() : userBean.getData().getEName();
            String content = "亲爱的" + time + "\n" + "您有<font color='#fc6c21'>1</font>节线下课即将在<font color='#fc6c21'>" + offLineCourse.getData().getUnlockTime() + "</font>上课";
            tipContent.setText(Html.fromHtml(content.replace("\n", "<br />")));
            tipActionButton.setVisibility(View.VISIBLE);
            tipActionButton.setText("确定");
            if (offLineCourse.getData() == null) {
                return;
            }
            // The offline variant reveals the extra block with the school name (suffixed "分校"),
            // the start time and the classroom.
            tipOfflineLayout.setVisibility(View.VISIBLE);
            tipHintText.setText("请在上课之前学完在线课时哦！");
            offlineSchoolText.setText(offLineCourse.getData().getSchoolName() + "分校");
            offlineTimeText.setText("上课时间: " + offLineCourse.getData().getStartTime());
            offlineRoomText.setText("上课教室: " + offLineCourse.getData().getClassRoom());
            RxView.clicks(tipActionButton).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeDismissConsumer(this));
        }
        // A new TipDialog is built on each call and replaces the previous one held in tipDialog.
        tipDialog = new TipDialog(activity3, R.style.DefaultDialogStyle);
        tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tipDialog.setContentView(view);
        tipDialog.setCancelable(true);
        //设置dialog大小
        Window dialogWindow = tipDialog.getWindow();
        if (dialogWindow != null) {
            View decorView = dialogWindow.getDecorView();
            // 30 px of horizontal padding on the decor view plus MATCH_PARENT width leaves a small
            // margin on both sides. WRAP_CONTENT height lets the list set the height.
            decorView.setPadding(30, 0, 30, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }


        // The close listeners are attached after show. The frame and the icon go to separate
        // consumers.
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
        RxView.clicks(tipCloseLayout).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeDialogDismissConsumer(this));
        RxView.clicks(tipCloseIcon).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new HomeDialogHideConsumer(this));
    }

    /**
     * 显示并绑定精品课程列表数据.
     *
     * @param courseListBean
     */
    private void showFineClasses(CourseListBean courseListBean) {
        // A null bean leaves the current list unchanged.
        if (courseListBean == null) {
            return;
        }
        fineClassList = courseListBean.getData().getContent();
        // An empty response returns before the adapter update, so the previously displayed courses
        // stay.
        if (fineClassList.size() == 0)
            return;
        // Sorts fineClassList in place with HomeCourseLevelComparator before handing it to the
        // adapter.
        Collections.sort(fineClassList, new HomeCourseLevelComparator(this));
        fineClassAdapter.setItems(fineClassList);
    }

    /**
     * 开始学习或者复习
     */
    final void openCourseRecord(int courseId) {
        // Records the course in SensorBean, then fetches its course record.
        // HomeCourseStatusCallback receives courseId, since the response alone may not identify
        // the course.
        SensorBean.getInstance().setCourseID(courseId);
        SensorBean.getInstance().setCourseName(courseName);
        SensorBean.getInstance().setCourseType(courseType);
        HttpUtils.getJson(activity3, CourseRecordIdBean.class, "https://service.english-app.example/api/coursesrecords/" + courseId, null, User.getToken(), new HomeCourseStatusCallback(this, courseId));

    }

    /**
     * Fetches unlearned online lessons for OnLineCourseCallback.
     */
    final void loadUnlearnedOnline() {
        HttpUtils.getRetrofit(activity3, "https://service.english-app.example/api/lessonrecord/unLearnedOnline", null, User.getToken(), new OnLineCourseCallback(this));

    }

    /**
     * Switches the sections shown for students and non-students, creates new grid adapters, and
     * starts one free-video request per section. Only recyclerCommonAdapter is reused between
     * calls.
     */
    private void setStudentLayout(boolean isStudent) {
        if (isStudent) {//学生用户
            //显示课程和点名历史记录
            homeMajorCourse.setVisibility(View.VISIBLE);
            homeStudentMenu.setVisibility(View.VISIBLE);
            homeOrderConstraint.setVisibility(View.VISIBLE);
            homeParentClass.setVisibility(View.VISIBLE);
            homeParentClassGrid.setVisibility(View.VISIBLE);
            homeProductUse.setVisibility(View.VISIBLE);

            homeFineClass.setVisibility(View.VISIBLE);
            homeFineClassGrid.setVisibility(View.VISIBLE);

            // Students never see the non-student menu, the banner or the two experience buttons.
            homeNonStudentMenu.setVisibility(View.GONE);
            homeBannerCourse.setVisibility(View.GONE);
            homeObtainExperienceOnline.setVisibility(View.GONE);
            homeObtainExperienceOffline.setVisibility(View.GONE);
            // Both branches hide the tablet-only or phone-only top section. Each set exists only
            // on its own device class, so each is touched only behind the isTablet check.
            if(BaseFragment.isTablet(activity3)) {
                topGroup.setVisibility(View.GONE);
                topMoreText.setVisibility(View.GONE);
                topGrid.setVisibility(View.GONE);
            }else{
                phoneTitle.setVisibility(View.GONE);
                phoneRecyclerView.setVisibility(View.GONE);
            }

            topCourseTitle.setVisibility(View.VISIBLE);
            topCourseList.setVisibility(View.VISIBLE);
            studentGroup.setVisibility(View.VISIBLE);
            kidShowGrid.setVisibility(View.VISIBLE);

            homeLine4.setVisibility(View.VISIBLE);
            homeGraduationShow.setVisibility(View.VISIBLE);
            homeLine4.setVisibility(View.VISIBLE);
            homeMajorCourseLearn.setVisibility(View.VISIBLE);

            homeGraduationShowConstraint.setVisibility(View.VISIBLE);
            homeStudentPerformance.setVisibility(View.VISIBLE);
            homeStudentPerformanceGrid.setVisibility(View.VISIBLE);
            homeParentTestimonial.setVisibility(View.VISIBLE);
            homeParentTestimonialGrid.setVisibility(View.VISIBLE);

            // A new HomeFragmentAdapter is attached to the order list here. homeOrderList gets no
            // adapter on the non-student path.
            fragmentAdapter = new HomeFragmentAdapter(activity3);
            parentClassAdapter = new HomeGridCommonAdapter(activity3,"parentClass","家长课堂");
            productUseAdapter = new HomeGridCommonAdapter(activity3,"productUse","产品使用");

            homeParentClassGrid.setAdapter(parentClassAdapter);
            homeProductUseGrid.setAdapter(productUseAdapter);
            homeFineClassGrid.setAdapter(fineClassAdapter);
            homeOrderList.setAdapter(fragmentAdapter);

            // Type 3 fills the parent class grid and type 4 the product use grid, each with num 4.
            loadFreeVideoGrid(3,parentClassAdapter,4);
            loadFreeVideoGrid(4,productUseAdapter,4);

            studentShowAdapter = new HomeGridCommon2Adapter(activity3,"studentShow","学生表现视频");
            parentVoiceAdapter = new HomeGridCommon2Adapter(activity3,"parentVoice","家长感言视频");
            kidShowAdapter = new HomeGridCommonAdapter(activity3,"kidShow","萌娃秀" );

            // The top course list keeps its adapter across calls. Later calls only notify it,
            // while the free-video request further down reloads its content.
            if( recyclerCommonAdapter == null) {
                recyclerCommonAdapter = new HomeRecyclerCommonAdapter(activity3, "toKnowLily", "了解Maple内的视频");
                topCourseList.setAdapter(recyclerCommonAdapter);
            }else{
                recyclerCommonAdapter.notifyDataSetChanged();
            }

            homeStudentPerformanceGrid.setAdapter(studentShowAdapter);
            homeParentTestimonialGrid.setAdapter(parentVoiceAdapter);
            kidShowGrid.setAdapter(kidShowAdapter);

            // The tablet num values are 2 for the top grids and 4 for the video grids. The phone
            // branch uses 8 for the recycler and 3 for the two video grids.
            if(BaseFragment.isTablet(activity3)) {
                introVideoAdapter = new HomeGridCommonAdapter(activity3, "toKnowLily", "了解Maple内的视频");
                parentClassPhoneAdapter = new HomeGridCommonAdapter(activity3,"parentClass","家长课堂");
                topGrid.setAdapter(parentClassPhoneAdapter);
                //猜你想知道、家长课堂、学生表现视频和家长感言视频
                loadFreeVideoGrid(1, introVideoAdapter, 2);
                loadFreeVideoGrid(3, parentClassPhoneAdapter, 2);
                loadFreeVideoGrid(2, studentShowAdapter, 4);
                loadFreeVideoGrid(7, parentVoiceAdapter, 4);
            }else{
                // On phones the parent class videos (type 3) go into a horizontal recycler instead
                // of topGrid.
                secondRecyclerAdapter = new HomeRecyclerCommonAdapter(activity3);
                phoneRecyclerView.setAdapter(secondRecyclerAdapter);
                loadFreeVideoRecycler(3, secondRecyclerAdapter, 8);
                loadFreeVideoGrid(2, studentShowAdapter, 3);
                loadFreeVideoGrid(7, parentVoiceAdapter, 3);
            }

            // Both branches end with the same loads: type 1 into the top course list (10), type 5
            // into the kid show grid (4), and type 6 through loadFreeVideos.
            loadFreeVideoRecycler(1, recyclerCommonAdapter, 10);
            loadFreeVideoGrid(5, kidShowAdapter, 4);
            loadFreeVideos(6);
        } else {//非学生用户
            //显示课程和毕业和精品课视频
            homeMajorCourse.setVisibility(View.GONE);
            // Non-students see the banner, both experience buttons and the non-student menu, but
            // no course, order or fine-class sections.
            homeMajorCourseLearn.setVisibility(View.GONE);
            homeStudentMenu.setVisibility(View.GONE);
            homeOrderConstraint.setVisibility(View.GONE);
            homeFineClass.setVisibility(View.GONE);
            homeFineClassGrid.setVisibility(View.GONE);
            homeProductUse.setVisibility(View.VISIBLE);
            homeParentClassGrid.setVisibility(View.VISIBLE);

            homeNonStudentMenu.setVisibility(View.VISIBLE);
            homeParentClass.setVisibility(View.VISIBLE);
            homeParentClassGrid.setVisibility(View.VISIBLE);

            homeBannerCourse.setVisibility(View.VISIBLE);
            homeObtainExperienceOnline.setVisibility(View.VISIBLE);
            homeObtainExperienceOffline.setVisibility(View.VISIBLE);
            // Same device split as in the student branch.
            if(BaseFragment.isTablet(activity3)) {
                topGroup.setVisibility(View.GONE);
                topMoreText.setVisibility(View.GONE);
                topGrid.setVisibility(View.GONE);
            }else{
                phoneTitle.setVisibility(View.GONE);
                phoneRecyclerView.setVisibility(View.GONE);
            }

            topCourseTitle.setVisibility(View.VISIBLE);
            topCourseList.setVisibility(View.VISIBLE);

            kidShowGrid.setVisibility(View.VISIBLE);

            studentGroup.setVisibility(View.VISIBLE);
            homeLine4.setVisibility(View.VISIBLE);
            homeGraduationShow.setVisibility(View.VISIBLE);
            homeGraduationShowConstraint.setVisibility(View.VISIBLE);
            homeStudentPerformance.setVisibility(View.VISIBLE);
            homeStudentPerformanceGrid.setVisibility(View.VISIBLE);
            homeParentTestimonial.setVisibility(View.VISIBLE);
            homeParentTestimonialGrid.setVisibility(View.VISIBLE);

            // New adapters are attached on every call, and the free-video requests at the end of
            // this branch fill them.
            parentClassAdapter = new HomeGridCommonAdapter(activity3,"parentClass","家长课堂");
            productUseAdapter = new HomeGridCommonAdapter(activity3,"productUse","产品使用");

            homeParentClassGrid.setAdapter(parentClassAdapter);
            homeProductUseGrid.setAdapter(productUseAdapter);

            studentShowAdapter = new HomeGridCommon2Adapter(activity3,"studentShow","学生表现视频");
            parentVoiceAdapter = new HomeGridCommon2Adapter(activity3,"parentVoice","家长感言视频");
            kidShowAdapter = new HomeGridCommonAdapter(activity3,"kidShow","萌娃秀" );

            // Same reuse rule as in the student branch: the top course adapter is created only
            // once.
            if(  recyclerCommonAdapter == null) {
                recyclerCommonAdapter = new HomeRecyclerCommonAdapter(activity3, "toKnowLily", "了解Maple内的视频");
                topCourseList.setAdapter(recyclerCommonAdapter);
            }else{
                recyclerCommonAdapter.notifyDataSetChanged();
            }

            homeStudentPerformanceGrid.setAdapter(studentShowAdapter);
            homeParentTestimonialGrid.setAdapter(parentVoiceAdapter);
            kidShowGrid.setAdapter(kidShowAdapter);

            // The tablet path has no type 1 grid here. Only the parent class, student and parent
            // voice videos are loaded into grids.
            if(BaseFragment.isTablet(activity3)) {
                parentClassPhoneAdapter = new HomeGridCommonAdapter(activity3,"parentClass","家长课堂");
                topGrid.setAdapter(parentClassPhoneAdapter);
                //家长课堂、学生表现视频和家长感言视频
                loadFreeVideoGrid(3, parentClassPhoneAdapter, 2);
                loadFreeVideoGrid(2, studentShowAdapter, 4);
                loadFreeVideoGrid(7, parentVoiceAdapter, 4);
            }else{
                secondRecyclerAdapter = new HomeRecyclerCommonAdapter(activity3);
                phoneRecyclerView.setAdapter(secondRecyclerAdapter);
                loadFreeVideoRecycler(3, secondRecyclerAdapter, 8);
                loadFreeVideoGrid(2, studentShowAdapter, 3);
                loadFreeVideoGrid(7, parentVoiceAdapter, 3);
            }

            // The type 3 and 4 grids load last in this branch, after the banner-independent
            // sections.
            loadFreeVideoRecycler(1, recyclerCommonAdapter, 10);
            loadFreeVideoGrid(5, kidShowAdapter, 4);
            loadFreeVideoGrid(3, parentClassAdapter, 4);
            loadFreeVideoGrid(4, productUseAdapter, 4);
            // Only non-students load carousels, which populate the banner shown just above.
            loadFreeVideos(6);
            //加载banner数据
            loadCarousels();
        }
    }

    /**
     * Same order request as loadOrders, but the result goes to HomeOrderLoadCallback, so callers
     * can pick any status.
     */
    final void loadOrdersForStatus(int status){
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        JSONObject jsonObject = new JSONObject(params);
        HttpUtils.getString(activity3, "https://service.english-app.example/api/orders", NBSJSONObjectInstrumentation.toString(jsonObject), User.getToken(), new HomeOrderLoadCallback(this));

    }

    @Override
    protected void initViews(View view) {
        // Binds the content view. The unbinder is kept so onDestroyView can release it.
        contentUnbinder = ButterKnife.bind(this, view);
        // getActivity() can return null if the fragment is detached, so the window lookup below is
        // guarded.
        activity3 = getActivity();
        Window window = null;
        if (activity3 != null) {
            window = activity3.getWindow();
        }
        if (window != null) {
            // Sets hardware acceleration on the whole activity window, not only on this fragment's
            // views.
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        topCourseTitle = (TextView)view.findViewById(R.id.top_course_title);
        topCourseList = (HorizontalRecyclerView) view.findViewById(R.id.course_list_top);
        // Tablet and phone layouts carry different top sections, so only the views of the current
        // device class are looked up. The other set stays null.
        if(BaseFragment.isTablet(activity3)) {
            topGroup = (LinearLayout) view.findViewById(R.id.top_group);
            topMoreText = (TextView) view.findViewById(R.id.top_more_text);
            topGrid = (NoScrollGridView) view.findViewById(R.id.top_grid);
        }else{
            phoneTitle  = (TextView) view.findViewById(R.id.phone_title);
            phoneRecyclerView = (HorizontalRecyclerView)view.findViewById(R.id.course_list_phone);
        }
        studentGroup = (LinearLayout)view.findViewById(R.id.student_group);
        moreTitle = (TextView)view.findViewById(R.id.more_title);
        kidShowGrid = (NoScrollGridView)view.findViewById(R.id.kid_show_grid);
        freeRecyclerAdapter = new HomeFreeRecyclerAdapter(activity3);
        recycleAdapter = new HomeRecycleAdapter(activity3);
        fineClassAdapter = new ExcellentCourseAdapter(activity3);
        ImageLoader.getInstance().bindImage(homeAvatar, User.getInstance().getAvatar());
        //判断本地有无缓存
        CourseFreeBean courseFree = FileUtils.getInstance().readObj(CourseFreeBean.class);
        CourseListBean courseListBean = FileUtils.getInstance().readObj(CourseListBean.class);
        bottomContainer = (LinearLayout) view.findViewById(R.id.course_outter_container);


        loadUserProfile();
        //更新消息未读数
        updateUnreadBadge();
        // Registers logoutReceiver for the "controller.fragment" and logout actions. The receiver
        // stays active until onDestroy unregisters it.
        localBroadcastManager = LocalBroadcastManager.getInstance(activity3);
        intentFilter = new IntentFilter("controller.fragment");
        intentFilter.addAction("com.obdera.lilyenglish.logout");
        localBroadcastManager.registerReceiver(logoutReceiver, intentFilter);
        // Replaces the refresh view's default header with the app's HeaderView.
        homeRefresh.setCustomHeaderView(new HeaderView(getContext()));
    }

    /**
     * Status 0 and 1 only set the offline button image. Any other status treats the profile's
     * appointment time as "date time" text and compares its date part with today.
     */
    private void showExperienceCourseStatus(int status, UserBean userBean) {
        // showExperienceCourse passes 0 for user type 5, 2 for users with an appointment, and 1
        // for everyone else.
        if (status == 0) {
            homeObtainOfflineExperienceCourse.setImageResource(R.drawable.offline_experieence_wrong);
        } else if (status == 1) {
            homeObtainOfflineExperienceCourse.setImageResource(R.drawable.offline_experieence_right);
        } else {
            // The time label becomes visible before the date is checked, so an empty appointment
            // leaves it visible with its previous text.
            homeObtainOfflineExperienceCourseTime.setVisibility(View.VISIBLE);
            String date = userBean.getData().getAppointmentTime();
            // A null or empty appointment string ends the method here, leaving the image and info
            // text unchanged.
            if (TextUtils.isEmpty(date) || date.length() <= 0) {
                return;
            }
            // Splitting on a single space separates the date from the time. A string without
            // spaces yields one element, the whole date.
            String[] str = date.trim().split(" ");
            for (String s : str) {
                LogUtil.log_I("devlog", "date:" + s);
            }
            if (str.length > 0) {
                String[] strs = str[0].split("-");
                for (String s : strs) {
                    LogUtil.log_I("devlog", "time:" + s);
                }
                try {

                    // Parses only the date part with the same pattern getTodayMillis uses, so the
                    // two values compare day against day.
                    long appointTime = TimerUtil.stringToLong(str[0], "yyyy-MM-dd");
                    long currentTime = getTodayMillis();
                    LogUtil.log_I("devlog", "appointTime:" + appointTime);
                    LogUtil.log_I("devlog", "currentTime:" + currentTime);
                    LogUtil.log_I("devlog", "比较:" + (currentTime > appointTime));
                    // Expired only when today is strictly later. An appointment dated today still
                    // shows as upcoming.
                    if (currentTime > appointTime) {
                        isOfflineExpired = true;
                        homeObtainOfflineExperienceCourseTime.setVisibility(View.GONE);
                        homeObtainOfflineExperienceCourse.setImageResource(R.drawable.offline_experieence_expired);
                    } else {
                        isOfflineExpired = false;
                        homeObtainOfflineExperienceCourse.setImageResource(R.drawable.home_appointment);
                        // With three dash-separated parts "A-B-C" the label reads "B月C日公开课". Fewer
                        // parts fall back to the whole string plus "公开课".
                        String time = strs.length > 2 ? strs[1] + "月" + strs[2] + "日公开课" : date + "公开课";
                        homeObtainOfflineExperienceCourseTime.setText(time);
                        String studentName = "带" + userBean.getData().getBabyname() + "来哦～";
                        homeObtainOfflineExperienceCourseInfo.setVisibility(View.VISIBLE);
                        homeObtainOfflineExperienceCourseInfo.setText(studentName);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                    LogUtil.log_I("devlog", "e:" + e);
                }
            } else {
                // Runs only when the split yields no elements, e.g. for a string of spaces only.
                // The appointment is then shown unparsed.
                isOfflineExpired = false;
                homeObtainOfflineExperienceCourse.setImageResource(R.drawable.home_appointment);
                String time = date + "公开课";
                homeObtainOfflineExperienceCourseTime.setText(time);
                String studentName = "带" + userBean.getData().getBabyname() + "来哦～";
                homeObtainOfflineExperienceCourseInfo.setVisibility(View.VISIBLE);
                homeObtainOfflineExperienceCourseInfo.setText(studentName);
            }
        }
    }

    /**
     * A missing data object changes nothing. Type 5 is tested first, so a type 5 user with an
     * appointment still gets status 0.
     */
    private void showExperienceCourse(UserBean userBean) {
        if (userBean.getData() != null && userBean.getData().getType() == 5) {
            showExperienceCourseStatus(0, userBean);
        } else if (userBean.getData() != null && (userBean.getData().isAppointment() || userBean.getData().getType() == 5)) {
            showExperienceCourseStatus(2, userBean);
        } else if (userBean.getData() != null) {
            showExperienceCourseStatus(1, userBean);
        }
    }

    /**
     * Requests one free-video section by typeId without a token. num goes with the target adapter
     * into HomeFreeVideoCallback, so one callback class serves every grid.
     */
    public void loadFreeVideoGrid(int typeId, AbstractListAdapter adapter,int num){
        String url = "https://service.english-app.example/api/freevideos/" + "?page=index&typeId="+typeId;
        HttpUtils.getString(activity3, url, null, null, new HomeFreeVideoCallback(this,num,adapter));
    }

    /**
     * Same request as loadFreeVideoGrid, for the horizontal recycler adapters, through
     * HomeFreeVideoAdapterCallback.
     */
    public void loadFreeVideoRecycler(int typeId, HomeRecyclerCommonAdapter adapter,int num){
        String url = "https://service.english-app.example/api/freevideos/" + "?page=index&typeId="+typeId;
        HttpUtils.getString(activity3, url, null, null, new HomeFreeVideoAdapterCallback(this,num,adapter));
    }

    /**
     * 加载免费视频
     */
    public void loadFreeVideos(int typeId) {
        // Type 6 is routed to FreeCourseCallback instead of an adapter callback.
        String url = "https://service.english-app.example/api/freevideos/" + "?page=index&typeId="+typeId;
        HttpUtils.getString(activity3, url, null, null, new FreeCourseCallback(this));
    }

    /**
     * 显示首页banner
     *  @param carouselBean
     *
     */
    private void setupBanner(List<HomeBannerBean.DataBean> carouselBean) {
        //加载图片
        for (int i = 0; i < carouselBean.size(); i++ ) {
            // Each image path is prefixed with the media host. The contains check skips URLs
            // already present.
            String url_ava = "http://media.english-app.example/" + carouselBean.get(i).getImage();
            if(!bannerImages.contains(url_ava)){
                bannerImages.add(url_ava);
            }
        }
        //设置图片加载器
        homeBannerCourse.a(new GlideImageLoader());
        //设置图片集合
        homeBannerCourse.a(bannerImages);
        //设置Banner样式
        homeBannerCourse.a(1);
        homeBannerCourse.c(7);
        //设置自动轮播
        homeBannerCourse.a(true);
        homeBannerCourse.b(3000);
        homeBannerCourse.b();
        if(carouselBean.size()==1){
            homeTopMajor.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The URL is read from the captured list at tap time, so the listener keeps a
                    // reference to that list.
                    if(!TextUtils.isEmpty(carouselBean.get(0).getUrl())){
                        String url = "https://"+carouselBean.get(0).getUrl();
                        jumpWithIntAndStringExtra("pageType",3,"pageTitle",url,HomeWebViewActivity.class,-100,false);
                    }
                    SensorDataUtil.getInstance().sensorButtonClick("非学员首页", "轮播图", "轮播图", "homeBannerCourse",carouselBean.get(0).getId()+"","");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }else{
            //设置轮播的点击监听
            homeBannerCourse.a(new BannerClickListener(this,carouselBean));
        }
    }

    /**
     * 使用IMSDK账号信息登录.
     *
     * @param imAccid
     * @param imToken
     */
    private void loginNim(final String imAccid, final String imToken) {
        // The IM account and token are stored on User before login starts, so they are kept even
        // if the login fails.
        User.getInstance().setAccid(imAccid);
        User.getInstance().setAccToken(imToken);
        LoginInfo info = new LoginInfo(imAccid, imToken);
        NimUIKit.login(info, new HomeNimLoginCallback(this));
    }

    /**
     * Requests the course with its details and units. The id is sent as a string. courseRecordId
     * is not sent and goes only to HomeLessonListCallback.
     */
    private void loadCourseDetails(int courseId, int courseRecordId) {
        String[] include = new String[]{"courseDetails", "units"};
        Map<String, Object> params = new HashMap<>();
        // The "lazy" entry holds the two include names.
        params.put("id", String.valueOf(courseId));
        params.put("lazy", include);
        JSONObject jsonObject = new JSONObject(params);
        HttpUtils.getString(activity3, "https://service.english-app.example/api/courses/course", NBSJSONObjectInstrumentation.toString(jsonObject), User.getToken(), new HomeLessonListCallback(this, courseRecordId));
    }


    /**
     * Opens lesson details as a typeThree course. lessonId, allowCount, lessonRecordId and
     * lessonImagePath are read from fields rather than parameters, so they must be assigned before
     * this call or they go out as 0 or null.
     */
    final void openLessonDetails(int courseID, String courseName, String className, int courseRecordID) {
        Intent intent = new Intent(activity3, LessonDetailsActivity.class);
        intent.putExtra("Type", AppConstants.typeThree);
        intent.putExtra("courseID", courseID);
        intent.putExtra("courseName", courseName);
        intent.putExtra("className", className);
        // lessonId and lessonRecordId are fields, while courseID and courseRecordID come from the
        // parameters.
        intent.putExtra("lessonID", lessonId);
        intent.putExtra("courseRecordID", courseRecordID);
        intent.putExtra("AllowCount", allowCount);
        intent.putExtra("lessonRecordID", lessonRecordId);
        intent.putExtra("lessonImagePath", lessonImagePath);
        startActivity(intent);

    }

    /**
     * 判断当天是否已显示过该提示
     *
     * @param lessonImagePath
     * @return
     */
    private boolean isTipShown(String lessonImagePath) {
        // Builds the same day, user and path key as markTipShown and returns its stored flag. A
        // tip is therefore reported as shown only for the day on which it was marked.
        long millis = System.currentTimeMillis();
        String userNumber = "";
        try {
            userNumber = TimerUtil.longToString(millis, "yyyy-MM-dd") + User.getInstance().getUserId() + ":" + lessonImagePath;
            LogUtil.log_I("devlog", "CurrentDate:" + userNumber);
            return SPUtil.getBoolean(userNumber);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When formatting fails, the tip counts as not shown, so the caller may show it again.
        return false;
    }

}
