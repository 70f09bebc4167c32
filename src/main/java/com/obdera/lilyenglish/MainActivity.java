/*
 * Main screen: a ViewPager of three fragments kept in sync with a bottom RadioGroup through two
 * listener objects, plus a guest banner, a first-run guide and several background loads. onCreate
 * fixes portrait orientation, requests permissions, shows the novice guide once per install via a
 * stored flag, and, when opened with TYPE_GOTO 1001, fetches IM credentials whose result leads to
 * loginIm. On EMUI devices it connects a Huawei push client, and requestPushToken asks for a token
 * only while that client is connected. Network results return through callback objects that
 * receive this activity; onDestroy disconnects the push client and drops the fragment list.
 */
package com.obdera.lilyenglish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.jakewharton.rxbinding3.view.RxView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.support.permission.BaseMPermission;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.LoginActivity;
import controller.adapters.HomeAdapter;
import controller.fragment.AchievementFragment;
import controller.fragment.MineFragment;
import controller.fragment2.Home2Fragment;
import controller.home.EasyLiaoActivity;

import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import model.Bean.IMInfoBean;
import model.Bean.NoviceGuidanceBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;
import model.Utils.PhoneUtil;
import model.Utils.SPUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
public class MainActivity extends BaseActivity implements
		View.OnClickListener {
	ViewPager viewPager;
	private RadioGroup radioGroup;

	ImageView imageViewFirst;
	ImageView imageViewSecond;
	ImageView imageViewThird;
	ImageView imageViewFourth;


	private HomeAdapter adapter;
	/**
	 * Filled by initData with home, achievement and mine in that order and handed to HomeAdapter
	 * in onCreate.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<>();

	/**
	 * 添加首页、成就、我的三个页面
	 */
	@Override
	protected void initData() {
		super.initData();
		Home2Fragment fragment1 = new Home2Fragment();
		AchievementFragment fragment2 = new AchievementFragment();
		MineFragment fragment3 = new MineFragment();
		fragments.add(fragment1);
		fragments.add(fragment2);
		fragments.add(fragment3);
	}

	/**
	 * Requested together by requestPermissions on API 23 and later.
	 */
	private final String[] permissions = {
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.RECORD_AUDIO,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION
	};

	RadioButton radioButtonFirst;
	RadioButton radioButtonSecond;
	RadioButton radioButtonThird;
	private ViewStub viewStub;
	View guideView;
	private LinearLayout guestBanner;
	private TextView guestBannerText;
	/**
	 * Pager and tab listeners are kept as separate objects holding this activity so that page
	 * swipes and tab taps can update each other.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new TabPageChangeListener(this);
	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new TabCheckedChangeListener(this);
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Both branches only log the new orientation before the default handling runs.
		if(newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			LogUtil.log_I("MainActivity", "newConfig:"+newConfig.orientation);
		} else {
			LogUtil.log_I("MainActivity", "newConfig:"+newConfig.orientation);
		}
		super.onConfigurationChanged(newConfig);
	}

	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(MainActivity.class.getName());
		super.onCreate(savedInstanceState);
		// false selects the light-status-bar branch of setStatusBarStyle, with a transparent bar
		// drawn over the layout.
		setStatusBarStyle(this,false);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		LogUtil.log_I("MainActivity", "onCreate:"+getResources().getConfiguration().orientation);
		setContentView(R.layout.main_layout);

		// Runtime permission requests exist only from API 23 (M); older versions grant them at
		// install.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestPermissions();
		}

		// The flag defaults to true, so the guide appears on the first launch; writing false
		// afterwards skips it on every later launch.
		if (SPUtil.getBoolean("ShowHomeLoader", true)) {
			viewStub = findViewById(R.id.stub_import_mask_home_loader);
			viewStub.inflate();
			guideView = findViewById(R.id.root_view_home_loader);
			loadNoviceGuide();
			SPUtil.putBoolean("ShowHomeLoader", false);
		}

		Intent intent = getIntent();
		// 1001 marks a launch that should open IM: the string extras are kept for the callback and
		// loadImInfo fetches the token.
		if (intent.getIntExtra("TYPE_GOTO", AppConstants.invalidValue) == 1001) {
			imType = intent.getStringExtra("imType");
			teamId = intent.getStringExtra("teamId");
			userAccid = intent.getStringExtra("userAccid");
			loadImInfo();
		}

		// 绑定view
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		radioButtonFirst = (RadioButton) findViewById(R.id.rb_live);
		radioButtonSecond = (RadioButton) findViewById(R.id.rb_train);
		radioButtonThird = (RadioButton) findViewById(R.id.rb_mine);
		imageViewFirst = (ImageView) findViewById(R.id.rb_live_icon);
		imageViewSecond = (ImageView) findViewById(R.id.rb_higher);
		imageViewThird = (ImageView) findViewById(R.id.rb_train_icon);
		imageViewFourth = (ImageView) findViewById(R.id.rb_mine_icon);
		guestBanner = findViewById(R.id.guest_banner_view);
		guestBannerText = findViewById(R.id.guest_banner_login);
		// Banner shows only for a username longer than 11 characters; an empty name or one of 11
		// characters or fewer hides it. The same check runs again in onResume.
		if (TextUtils.isEmpty(User.getInstance().getUsername())||User.getInstance().getUsername().length()<=11){
			guestBanner.setVisibility(View.GONE);
		}else{
			guestBanner.setVisibility(View.VISIBLE);
			SpannableString s = new SpannableString("当前为游客模式，快去登录学习吧！！");
			ForegroundColorSpan yellow = new ForegroundColorSpan(getResources().getColor(R.color.color_FFECAE));
			// Colours characters 10 and 11 of the message, the two-character word for logging in,
			// in the highlight colour.
			s.setSpan(yellow,10,12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			guestBannerText.setText(s);
		}
		// 实例化其适配器
		adapter = new HomeAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		// With three pages a limit of 2 keeps every page alive from any position: from page 0,
		// pages 1 and 2 stay created.
		viewPager.setOffscreenPageLimit(2);
		// 给ViewPager设置滑动监听
		viewPager.addOnPageChangeListener(pageChangeListener);
		// 给底部的RadioGroup设置监听
		radioGroup.setOnCheckedChangeListener(checkedChangeListener);
		// When User.Show is false the first tab's icon is hidden.
		if (User.Show==false){
			imageViewFirst.setVisibility(View.GONE);
		}
		if (PhoneUtil.isEmui()) {
			initHuaweiPush(this);
		}

		imageViewSecond.setOnClickListener(new View.OnClickListener() {
			@SensorsDataInstrumented
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				skip(EasyLiaoActivity.class, -100, false);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		loadUserIndex();
		imageViewThird.setOnClickListener(this);
		// throttleFirst lets the first click through and drops further clicks for 3 seconds, so
		// rapid taps open the site messages once.
		RxView.clicks(imageViewThird).throttleFirst(3, TimeUnit.SECONDS).subscribe(new SiteMsgClickConsumer(this));


		loadActivities();

		// The top-mask stub is inflated on every launch, and guideView is looked up again under
		// the same id afterwards.
		viewStub = findViewById(R.id.stub_import_top_mask_home_loader);
		viewStub.inflate();
		guideView = findViewById(R.id.root_view_home_loader);
		guestBannerText.setOnClickListener(
				v -> {
					// Stored user info is cleared before LoginActivity opens, so the guest session
					// does not carry over; this activity stays open.
					User.removeUserInfo();
					Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
					startActivity(loginIntent);
				});
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The push client exists only on EMUI devices where initHuaweiPush ran, hence the null
		// check.
		if (huaweiApiClient != null) {
			huaweiApiClient.disconnect();
		}
		if (pushTokenResult != null) {
			pushTokenResult = null;
		}

		// Clearing and nulling the list drops the references to the three fragments once the
		// activity is gone.
		if (fragments != null) {
			fragments.clear();
			fragments = null;
		}

	}

	/**
	 * Time of the last back press that showed the exit toast; 0 makes the first press always show
	 * it.
	 */
	private long lastBackPressTime = 0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, MainActivity.class.getName());
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Two presses within 2000 ms exit: a press at 0 ms shows the toast, one at 1500 ms
			// finishes, while one at 2500 ms shows the toast again and restarts the window.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				ToastUtil.show(MainActivity.this, "再按一次后退键退出程序", Toast.LENGTH_SHORT);
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// System.exit after finish ends the whole process, not only this activity.
				finish();
				System.exit(0);
			}
			return true;
		}
		// Keys other than back go to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	String imType;
	String teamId ;
	String userAccid;
	/** Address of the ad image being downloaded, set by SplashAdCallback. */
	String pendingAccid;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new launch intent with TYPE_GOTO 1001 repeats the IM setup from onCreate, because an
		// existing instance receives the intent here instead.
		if (intent.getIntExtra("TYPE_GOTO", AppConstants.invalidValue) == 1001) {
			imType = intent.getStringExtra("imType");
			teamId = intent.getStringExtra("teamId");
			userAccid = intent.getStringExtra("userAccid");
			loadImInfo();
		}

		String fromLogin = intent.getStringExtra("fromLogin");
		// "1".equals also covers a missing extra; coming back from login returns to the first
		// page.
		if ("1".equals(fromLogin)){
			viewPager.setCurrentItem(0);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		LogUtil.log_I("MainActivity", "onRestoreInstanceState");
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(MainActivity.class.getName());
		super.onResume();
		if (TextUtils.isEmpty(User.getInstance().getUsername())||User.getInstance().getUsername().length()<=11){
			guestBanner.setVisibility(View.GONE);
		}else{
			guestBanner.setVisibility(View.VISIBLE);
			SpannableString s = new SpannableString("当前为游客模式，快去登录学习吧！！");
			ForegroundColorSpan yellow = new ForegroundColorSpan(getResources().getColor(R.color.color_FFECAE));
			s.setSpan(yellow,10,12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			guestBannerText.setText(s);
		}
		loadUserIndex();
		LogUtil.log_I("MainActivity", "onResume:"+getResources().getConfiguration().orientation);
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
		LogUtil.log_I("MainActzivity", "onSaveInstanceState");
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(MainActivity.class.getName());
		super.onStart();
		Handler handler = new Handler();
		// Each onStart posts a new hide task on the main-thread handler, which runs 2 seconds
		// later.
		handler.postDelayed(new HideBannerTask(this), 2000);
		LogUtil.log_I("MainActivity", "onStart:"+getResources().getConfiguration().orientation);
		NBSAppInstrumentation.activityStartEndIns();
	}

	/**
	 * 获取IM登录信息
	 */
	private void loadImInfo() {
		// IM credentials are fetched with the user token and delivered to ImInfoCallback.
		HttpUtils.getJson(this, IMInfoBean.class, "https://service.study.example/api/im/user/getToken", null, User.getToken(), new ImInfoCallback(this));
	}



	/**
	 * 加载首页用户信息
	 */
	private void loadUserIndex() {
		// Called in onCreate and again in every onResume, so the home info is refreshed each time
		// the screen returns.
		HttpUtils.getString(this, "https://service.study.example/api/circular/userindex", null, User.getToken(), new HomeInfoCallback(this));

	}

	/**
	 * 加载首页引导图
	 */
	private void loadNoviceGuide() {
		String queryString;
		// Pad and phone ask for different guide steps: 3 on a pad, 0 otherwise.
		if (isPad(this))
			queryString = "?step=" + 3;
		else
			queryString = "?step=" + 0;
		HttpUtils.getJson(this, NoviceGuidanceBean.class, "https://service.study.example/api/noviceGuide/typeNoviceGuides" + queryString, null, User.getToken(), new NoviceGuidanceCallback2(this));
	}

	/**
	 * 获取广告栏文件
	 */
	private void loadActivities() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("type", 0);
		isPad(this);
		// The request carries typeId 0 and platformType 2 in the query and is sent without a user
		// token, unlike the other loads.
		String api = "https://service.study.example/api/activity" + "?typeId=" + 0;
		api = api + "&&platformType=2";
		HttpUtils.getString(this, api, null, null, new SplashAdCallback(this));
	}


	private PendingResult<TokenResult> pushTokenResult;
	final void requestPushToken() {
		// 连接，获取token,有结果返回
		if (!huaweiApiClient.isConnected()) {
			LogUtil.log_I("devlog", "失去连接");
			return;
		}
		// Kept in a field so onDestroy can drop it along with the client.
		pushTokenResult = HuaweiPush.HuaweiPushApi.getToken(huaweiApiClient);
		pushTokenResult.setResultCallback(new PushTokenCallback(this));
	}



	private void requestPermissions() {
		// 打印权限授予情况
		BaseMPermission.printMPermissionResult(true, this, permissions);
		// 请求权限
		MPermission.with(MainActivity.this)
				.setRequestCode(100)
				.permissions(permissions)
				.request();
	}

	String username;
	private AbortableFuture<LoginInfo> loginFuture;
	void loginIm(String account, final String token) {
		// Account and token are stored on User before the login call, so they are available even
		// while the login is still pending.
		User.getInstance().setAccid(account);
		User.getInstance().setAccToken(token);
		LogUtil.log_I("devlog","account:"+account);
		// Only whether the token is null is logged, never its value.
		LogUtil.log_I("devlog","token:"+(token == null ? "null" : "***"));
		// 登录云信
		loginFuture = NimUIKit.login(new LoginInfo(account, token), new LoginCallback(this));
	}

	// 华为push
	HuaweiApiClient huaweiApiClient;

	/**
	 * Connection success and failure are reported to the listener objects, each holding this
	 * activity.
	 */
	private void initHuaweiPush(Context context) {
		huaweiApiClient = new HuaweiApiClient.Builder(context)
				.addApi(HuaweiPush.PUSH_API)
				.addConnectionCallbacks(new ConnectionCallbacksListener(this))
				.addOnConnectionFailedListener(new ConnectionFailedListener(this))
				.build();

		huaweiApiClient.connect(this);
	}

	public static void setStatusBarStyle(Activity activity, boolean isDark) {
		MIUISetStatusBarLightMode(activity.getWindow(), isDark);
		FlymeSetStatusBarLightMode(activity.getWindow(), isDark);
		// Window status-bar flags and colours apply from API 21 (Lollipop); the vendor helpers
		// above run on every version.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// isDark true lays content out stable and full screen; false lays it out full screen
			// and sets the light-status-bar flag, which makes the system draw dark status icons.
			if (isDark) {
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			} else {
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
	}

	public void loadNoviceGuideFinal() {
		String queryString;
		// Final guide step: 8 on a pad, 9 otherwise, handled by the same callback as
		// loadNoviceGuide.
		if (isPad(this))
			queryString = "?step=" + 8;
		else
			queryString = "?step=" + 9;
		HttpUtils.getJson(this, NoviceGuidanceBean.class, "https://service.study.example/api/noviceGuide/typeNoviceGuides" + queryString, null, User.getToken(), new NoviceGuidanceCallback2(this));

	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(MainActivity.class.getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(MainActivity.class.getName());
		super.onStop();
	}
}
