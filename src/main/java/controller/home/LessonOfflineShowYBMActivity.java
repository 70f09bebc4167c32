/*
 * Shows one offline lesson on a full-screen page with a back button and a single text view.
 * initView reads class, lesson and lesson-record ids from the launching Intent. It then requests
 * the lesson's elements using the lesson id and hands the response to a LessonYbmCallback built
 * with this activity. courseTimeOut shows the timeout dialog only when the timed-out lesson is the
 * one on this page. Each lifecycle override wraps its super call in NBS instrumentation calls, in
 * the same order as the other offline lesson page.
 */
package controller.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import app.constants.AppConstants;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.LogUtil;

/**
 * 线下课
 *
 * @see BaseActivity
 */
@NBSInstrumented
public class LessonOfflineShowYBMActivity extends BaseActivity {

    private String text="http://www.shop.example/list/shop-link 查看店铺 复制链接  更换店铺链接\n" +
            "商品和分类的独立链接请在商品管理菜单下商品分类和商品列表中获取\n" +
            "新用户需要在商品管理菜单下添加商品分类、商品、商品卡密；否则打不开店铺链接！链接爆红请点击更换店铺链接！\n" +
            "\n" +
            "\n" +
            "2、店铺短链接\n" +
            "\n" +
            "http://www.shop.example/list/shop-link 查看店铺 复制链接 \n" +
            "\n" +
            "新浪短地址工具      百度短地址工具 \n" +
            "\n" +
            "3、店铺二维码\n" +
            "\n" +
            "\n" +
            "如果您经常在QQ群或网站里发布广告\n" +
            "请使用【店铺短网址】或【店铺二维码】进行发送。\n" +
            "\n" +
            "主导航\n" +
            " 商户中心\n" +
            " 账户管理\n" +
            " 店铺管理\n" +
            " 商品管理\n" +
            "商品分类\n" +
            "商品列表\n" +
            "添加商品\n" +
            " 卡密管理\n" +
            " 订单管理\n" +
            " 优 惠 券\n" +
            " 投诉管理\n" +
            " 结算管理\n" +
            " 上级代理";

    /**
     * Any extra missing from the Intent leaves AppConstants.invalidValue in the matching field.
     */
    private int classId, lessonId, lessonRecordId;
    private ImageButton backButton;
    /**
     * This field is package-visible and bound to the lesson_name view. It is the only content view
     * this page keeps a reference to.
     */
    TextView contentView;

    @Override
    protected void courseTimeOut(int myCourseId, int lessonId, boolean isFirst) {
        super.courseTimeOut(myCourseId, lessonId, isFirst);
        // With lesson 7 on screen, a timeout for lesson 7 shows the dialog, while a timeout for
        // any other lesson stops after the super call.
        if (this.lessonId == lessonId) {
            AppUtil.showLessonTimeOut(this, myCourseId, isFirst);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Android requires features to be requested before setContentView, or it throws.
        // Fullscreen hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lesson_offline_show_ybm);
        backButton = findViewById(R.id.btn_back);
        backButton.setImageResource(R.mipmap.btn_back_icon_blue);
        contentView=findViewById(R.id.lesson_name);
        Intent intent = getIntent();
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        lessonId = intent.getIntExtra("lessonID", AppConstants.invalidValue);
        // If the lessonID extra is absent, AppConstants.invalidValue becomes the id that
        // loadElements puts into the request path.
        classId = intent.getIntExtra("classId", AppConstants.invalidValue);

        LogUtil.log_I("devlog","lessonID:"+lessonId);
        LogUtil.log_I("devlog","classId:"+classId);

        loadElements();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Pressing back finishes this activity and returns to the screen that launched it.
        backButton.setOnClickListener(view -> finish());
    }

    private void loadElements() {
        String queryParams = "?classId=" + classId+"&lessonId="+lessonId;
        // The lesson id is appended as the last path segment, so lessonId 7 requests elements/7.
        // Only lessonId selects what is fetched.
        String url = "https://service.lessons.example/api/elements/" + lessonId;
        // The current user's token goes with the request. The result goes to a LessonYbmCallback
        // built with this activity, which has to touch the views on the UI side.
        HttpUtils.getString(this, url, null, User.getToken(), new LessonYbmCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate, so the traced span includes the base class's
        // initView work.
        NBSTraceEngine.startTracing(LessonOfflineShowYBMActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonOfflineShowYBMActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end calls surround super.onRestart, so only that call is timed.
        NBSAppInstrumentation.activityRestartBeginIns(LessonOfflineShowYBMActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonOfflineShowYBMActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor records the start before the super call, and the end marker follows
        // it.
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonOfflineShowYBMActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop notice precedes super.onStop, and no end marker follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonOfflineShowYBMActivity.class.getName());
        super.onStop();
    }

}
