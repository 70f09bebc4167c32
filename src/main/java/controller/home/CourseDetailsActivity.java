/*
 * Shows one course's detail page, a short preview video and the entry points for enrolling, free
 * trial and chat. initView reads the course id from the launching Intent, creates the player, and
 * requests basic course info. Callback objects that receive this activity return the results to
 * its package-visible methods, such as bindCourseDetails, renderUnits, loadVideoPlayInfo,
 * preparePlayer and openLessonDetails. Two TabLayouts, one in the title bar and one sticky inside
 * the page, follow the scroll position using offsets measured in onWindowFocusChanged. The
 * free-trial button either posts an order or opens a class-picker popup whose confirm button leads
 * to an order screen.
 */
package controller.home;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.obdera.lilyenglish.R;
import com.meiqia.core.MQScheduleRule;
import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.Bean.ClassInfoBean;
import model.Bean.CourseDetailBean;
import model.Bean.CourseRecordIdBean;
import model.Bean.OrderInfoBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import model.Utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import view.GlideImageLoader2;
import view.NoScrollListView;
import view.ObservableScrollView;
import view.loopview.LoopView;

/**
 * The activity is its own click listener for the back, free-trial and consult buttons, its own
 * SurfaceTextureListener for the video view and its own prepared listener for the player. Those
 * callbacks are therefore methods below rather than separate objects.
 */
@NBSInstrumented
public class CourseDetailsActivity extends BaseActivity implements View.OnClickListener, TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener {
    /**
     * Set in onWindowFocusChanged. While the absolute scroll offset in updateTabsOnScroll is below
     * it, the sticky tabs snap back to tab 0.
     */
    int tabTopOffset;
    /**
     * Starts as the images container's top in onWindowFocusChanged, and renderUnits adds the units
     * container's height. Once the absolute scroll offset reaches it, tab 1 is selected.
     */
    int stickyThreshold;
    /**
     * pageName, referrer and the two price values are read only when a consult click is reported
     * to analytics in onClick.
     */
    String pageName="";
    String referrer="";
    double coursePriceValue = 0.0;
    double discountPriceValue = 0.0;
    LinearLayout classListLayout;
    TextView popupTitleText;
    TextView popupHintText;
    private TextView popupConfirmButton;
    private TextView popupCourseNameText;
    TextView popupClassText;
    LoopView classLoopView;
    private PopupWindow classPopup;
    private TextView preferentialPriceText;
    private TextView unitNameText;
    private TextView originalPriceText;
    private TextView totalLessonsText;
    private TextView passCountText;
    private NoScrollListView unitListView;
    DWMediaPlayer player;
    private TextureView videoTextureView;
    ImageView videoCoverImage;
    private ImageView playPauseButton;
    private LinearLayout playerControls;
    SeekBar playProgressBar;
    /**
     * Video container layout height minus the status bar height, computed once in initView.
     * toggleTitleVisibility compares the scroll position against it.
     */
    private int playerHeight;
    private boolean showTitleTabs=true;
    private boolean showStickyTabs=true;
    private List<CourseDetailBean.DataBean.CourseDetailsBean> courseDetails=new ArrayList<>();
    private List<CourseDetailBean.DataBean.UnitsBean> units=new ArrayList<>();
    /**
     * Created in onSurfaceTextureAvailable and handed to the player both there and in
     * preparePlayer. Whichever of the two runs later connects the video output.
     */
    private Surface surface;
    /**
     * Created empty in initData. renderUnits gives each box a CourseTabCheckListener that carries
     * the box's index.
     */
    private ArrayList<CheckBox> checkBoxes;
    private RelativeLayout videoContainer;
    ObservableScrollView scrollView;
    TabLayout titleTabLayout;
    private TextView stickyTitleText;
    private ImageView backButton;
    ImageView coverImage;
    private TextView courseNameText;
    private LinearLayout infoLayout;
    private LinearLayout bottomLayout;
    private LinearLayout unitsContainer;
    private FrameLayout frameContainer;
    TabLayout stickyTabLayout;
    private View spacerView;
    private View lineView;
    private TextView bottomConsultButton;
    private TextView consultButton;
    private LinearLayout contentLayout;
    private LinearLayout imagesContainer;
    /**
     * Maps each content path to its image view. Filled in bindCourseDetails and then walked to
     * attach zoom click listeners.
     */
    private Map<String,ImageView> contentImageViews;
    /**
     * onClick checks it for null before reading its type, and initPopupViews uses its name for the
     * popup.
     */
    CourseDetailBean.DataBean courseData;
    TextView enrollButton;
    TextView freeTrialButton;
    List<ClassInfoBean.DataBean> classList;
    int courseId; //操作传入的courseId
    int lessonId; //课程Id
    int  lessonRecordId;//课程记录Id
    /**
     * Forwarded as the "AllowCount" extra when openLessonDetails starts the lesson screen.
     */
    int allowCount;
    String  ccVideoId; //视频Id
    /**
     * Passed together with ccVideoId to setVideoPlayInfo in preparePlayer.
     */
    String ccUserId;
    String className; //班级名称
    String lessonImagePath; //缩略图地址
    /**
     * Starts as INVALID_ID. The popup confirm button only proceeds to ordering once this holds a
     * different value.
     */
    int classId=AppConstants.INVALID_ID;
    /**
     * Replaced by the stored preference each time preparePlayer runs.
     */
    private int definition = DWMediaPlayer.NORMAL_DEFINITION;
    ArrayList<NoScrollListView> unitListViews;
    ArrayList<View> unitViews;
    /**
     * onPrepared sends it message 0 to begin progress updates. The handler is built with a
     * reference to this activity.
     */
    Handler progressHandler = new CourseProgressHandler(this);
    /**
     * Read from the "proSource" Intent extra in initView.
     */
    String proSource;

    @Override
    protected void initData() {
        super.initData();
        leftLocation = new int[2];
        topLocation = new int[2];
        checkBoxes = new ArrayList<>();
        unitListViews = new ArrayList<>();
        unitViews = new ArrayList<>();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_course_details);
        titleTabLayout = findViewById(R.id.title_tabs);
        stickyTabLayout = findViewById(R.id.sticky_tabs);
        videoContainer = findViewById(R.id.middle_layout_top);
        scrollView = findViewById(R.id.activity_map);
        backButton = findViewById(R.id.lilyclassMe_toolBar_buttonBack);
        stickyTitleText = findViewById(R.id.hint_text);
        coverImage = findViewById(R.id.course_details_cover);
        courseNameText = findViewById(R.id.name);
        preferentialPriceText = findViewById(R.id.swiped_price);
        originalPriceText = findViewById(R.id.price);
        // setFlags replaces the paint's existing flags, so anti-aliasing is added back alongside
        // strike-through. Adding works because the two flags are distinct bits.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG + Paint.ANTI_ALIAS_FLAG);
        imagesContainer = findViewById(R.id.middle_layout_bottom);
        totalLessonsText = findViewById(R.id.course_details_unit_count);
        passCountText = findViewById(R.id.course_details_pass_count);
        videoCoverImage = findViewById(R.id.videoCoverImage);
        videoTextureView = findViewById(R.id.video_textureview);
        playerControls = findViewById(R.id.ll_player_controls);
        playPauseButton = findViewById(R.id.player_start_pause);
        playProgressBar = findViewById(R.id.player_progressBar);
        infoLayout = findViewById(R.id.first);
        bottomLayout = findViewById(R.id.bargain_price);
        enrollButton = findViewById(R.id.course_details);
        frameContainer = findViewById(R.id.frame);
        contentLayout = findViewById(R.id.course_details_content);
        spacerView = findViewById(R.id.space_view);
        lineView = findViewById(com.obdera.lilyenglish.R.id.line);
        bottomConsultButton = findViewById(R.id.all_time_consult);
        consultButton = findViewById(R.id.consult);
        freeTrialButton = findViewById(R.id.free_trial);
        // A missing "id" extra leaves courseId at INVALID_ID, and that value is still appended to
        // every request path below.
        courseId = getIntent().getIntExtra("id", AppConstants.INVALID_ID);
        proSource=getIntent().getStringExtra("proSource"); //判断页面来源
        LogUtil.log_I("jdoe","courseId："+courseId);
        // Reads the declared LayoutParams height rather than a measured size, so it is usable
        // before layout. For example, a 600 px container with a 60 px status bar gives a
        // playerHeight of 540.
        int windowHeight = videoContainer.getLayoutParams().height;
        playerHeight = windowHeight - getStatusBarHeight();
        unitsContainer=findViewById(R.id.units);
        initPlayer();
        //从服务器中获取课程基本信息
        loadCourseInfo();
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The enter call here and the exit call at the end bracket all of the handling, so the
        // exit must stay last.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.free_trial: //免费测评
                if(null!=courseData&&courseData.getType()== AppConstants.COURSE_TYPE_FREE) {
                    createOrder();
                    SensorDataUtil.getInstance().sensorButtonClick("非学员首页","在线体验课模块","免费测评","freeCourse","","");
                    LogUtil.log_I("jdoe","getType:"+courseData.getType());
                }else {
                    showClassPopup();
                }
                break;
            case R.id.consult: case R.id.all_time_consult:
                skip(EasyLiaoActivity.class, -100, false);
                SensorDataUtil.getInstance().sensorPreConsultCourse(courseId+"",pageName,referrer,"-1","-1",coursePriceValue,discountPriceValue);
                break;
            case R.id.lilyclassMe_toolBar_buttonBack:
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != player) {
            player.pause();
            player.stop();
            LogUtil.log_I("asmith","CC_onDestroy");
            player.release();
            player = null;
        }
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        coverImage.setVisibility(View.GONE);
        videoTextureView.setVisibility(View.VISIBLE);
        videoCoverImage.setVisibility(View.GONE);
        playerControls.setVisibility(View.VISIBLE);
        playPauseButton.setImageResource(R.drawable.pause);
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                togglePlayback();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        progressHandler.sendEmptyMessage(0);
        playProgressBar.setMax(mp.getDuration());
        playProgressBar.setOnSeekBarChangeListener(new CourseSeekBarListener(this));
    }
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Request code 1 matches the code used in checkStoragePermission. On a grant it calls that
        // method again, which now finds the permission and opens the chat. A denial or an empty
        // result does nothing.
        if (requestCode == 1
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkStoragePermission();
        }
    }
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(CourseDetailsActivity.class.getName());
        super.onStart();
        if(isPad(this)){
            stickyTabLayout.post(new CourseDetailsLayoutRunnable(this));
        }else {
            stickyTabLayout.post(new CourseDetailsPaddingRunnable(this));
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // Wraps the new texture in a Surface so the player can draw into the TextureView.
        surface = new Surface(surfaceTexture);
        player.setSurface(surface);
    }
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells the TextureView not to release the SurfaceTexture itself when it
        // is destroyed.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
    int[] leftLocation;
    int[] topLocation;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) courseNameText.getLayoutParams();
        LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) infoLayout.getLayoutParams();
        LinearLayout.LayoutParams payLayoutParams = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        ViewGroup.LayoutParams spacerParams = spacerView.getLayoutParams();
        ViewGroup.MarginLayoutParams stickyTablParams = (ViewGroup.MarginLayoutParams) stickyTabLayout.getLayoutParams();
        tabTopOffset = videoParams.height + videoParams.bottomMargin + videoParams.topMargin + courseNameText.getHeight() + titleParams.bottomMargin + titleParams.topMargin + infoLayout.getHeight() + infoParams.bottomMargin + infoParams.topMargin + bottomLayout.getHeight() + payLayoutParams.bottomMargin + payLayoutParams.topMargin + stickyTabLayout.getHeight() + stickyTablParams.bottomMargin + stickyTablParams.topMargin + spacerParams.height;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        this.contentLayout.measure(0, 0);
        Rect localRect = new Rect();
        stickyTabLayout.getLocalVisibleRect(localRect);
        // tabTopOffset ends as the sticky tab layout's top within its parent, replacing the sum
        // computed above.
        tabTopOffset = stickyTabLayout.getTop();
        Log.i("mrow-top", tabTopOffset + "," + NBSGsonInstrumentation.toJson(new Gson(), localRect) + "，" + imagesContainer.getTop());
        // Resets stickyThreshold to the images container's top. Any units height added earlier by
        // renderUnits is not included after this line.
        stickyThreshold = (int) imagesContainer.getTop();
    }
    @Override
    protected void setListener() {
        super.setListener();
        titleTabLayout.addOnTabSelectedListener(new CourseDetailsTabSyncListener(this));
        stickyTabLayout.addOnTabSelectedListener(new CourseDetailsTabScrollListener(this));
        backButton.setOnClickListener(this);
        freeTrialButton.setOnClickListener(this);
        consultButton.setOnClickListener(this);
        bottomConsultButton.setOnClickListener(this);
        scrollView.setOnScrollChangedListener(new CourseDetailsScrollListener(this));
        MQManager.getInstance(this).getUnreadMessages(new MeiqiaMessageCallback(this));
    }
    /**
     * 创建订单
     */
    private  void createOrder(){
        Map<String, String> map = new HashMap<> ();
        map.put("courseId",String.valueOf(courseId+""));
        map.put("secretKey", MD5Util.MD5Encode(User.getInstance().getSecretKey()+courseId+"","UTF-8"));

        JSONObject jsonObject = new JSONObject(map);
        HttpUtils.postJson(this, OrderInfoBean.class, "https://service.courses.example/api/orders/now", NBSJSONObjectInstrumentation.toString(jsonObject), User.getToken(), new CourseOrderCallback(this));
    }

    /**
     * Uses request code 1, which onRequestPermissionsResult checks. If the permission is already
     * held, it opens the chat directly.
     */
    private void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            startOnlineChat();
        }
    }
    private void loadClassList() {
        // The query asks for page 0, one sort rule (descending by id) and an empty search list. It
        // is sent without a token.
        Map map = new HashMap<>();
       map.put("page", 0);
        JSONArray sorts = new JSONArray();
        Map conditions = new HashMap<>();
        conditions.put("orderType", "desc");
        conditions.put("orderField", "id");
        sorts.put(new JSONObject(conditions));
        map.put("sorts",sorts);
        map.put("search",new JSONArray());
        HttpUtils.getJson(this, ClassInfoBean.class, "https://service.courses.example/api/classes/all/" + courseId, map.toString(), null, new ClassInfoCallback(this));
    }
    final void loadCourseRecordId() {
        // A token-authenticated GET for this course's record. The response is parsed into
        // CourseRecordIdBean.
        HttpUtils.getJson(this, CourseRecordIdBean.class, "https://service.courses.example/api/coursesrecords/" + courseId, null, User.getToken(), new CourseRecordCallback2(this));
    }

    private void loadCourseInfo() {
        // A GET without a token whose body is handed back as a raw string. It is the first request
        // of the page.
        HttpUtils.getString(this, "https://service.courses.example/api/courses/simple/" + courseId, null, null, new CourseDetailCallback(this));
    }
    /**
     * The icon shows the action the next tap will perform: start while paused, pause while
     * playing. player must be non-null here.
     */
    private void togglePlayback() {
        if (player.isPlaying()) {
            player.pause();
            playPauseButton.setImageResource(R.drawable.start);
        } else {
            player.start();
            playPauseButton.setImageResource(R.drawable.pause);
        }
    }
    final void preparePlayer(String videoInfo) {
        // The DRM port and play info are set before the surface and definition, and prepareAsync
        // comes last so onPrepared fires only after all configuration.
        player.setDRMServerPort(MyApplication.getDrmServerPort());
        player.setVideoPlayInfo(videoInfo, ccUserId, ccVideoId, "demoCourses", getApplicationContext());
        player.setSurface(surface);
        MyApplication.getDRMServer().reset();
        //获取默认视频清晰度
        definition = SPUtil.getInt("CcPlayerCSelectionDefinition", DWMediaPlayer.NORMAL_DEFINITION);
        player.setDefaultDefinition(definition);
        player.prepareAsync();
    }

    final void toggleTitleVisibility(int scrollY) {
        // With playerHeight 540, a scrollY of 500 gives -40 and keeps the title tabs visible. A
        // scrollY of 540 gives 0 and swaps in the course-name text.
        int offset = scrollY - playerHeight;
        if (offset < 0) {
            stickyTitleText.setVisibility(View.GONE);
            titleTabLayout.setVisibility(View.VISIBLE);
        } else {
            stickyTitleText.setVisibility(View.VISIBLE);
            titleTabLayout.setVisibility(View.GONE);

        }
    }

    private void initPlayer() {
        player = new DWMediaPlayer();
        player.setOnSeekCompleteListener(new PlayerSeekCompleteListener(this));
        player.setOnPreparedListener(CourseDetailsActivity.this);
        videoTextureView.setSurfaceTextureListener(CourseDetailsActivity.this);
        player.setOnDreamWinErrorListener(new CourseDetailsPlayErrorListener(this));
        player.setOnSeekCompleteListener(new CourseDetailsSeekCompleteListener(this));
        player.setOnSeekCompleteListener(new CourseDetailsSeekCompleteHandler(this));
    }
    final void renderUnits(CourseDetailBean courseDetailBean) {
        // Inflates one card per unit into unitsContainer. unitListView and unitNameText end up
        // pointing at the last card's views.
        units = courseDetailBean.getData().getUnits();
        // Must equal the length of both drawable arrays. Colours cycle by i % 4, so the fifth unit
        // (i = 4) is green again.
        int length = 4;
        //单元布局图片集合
        int[] drawableId = new int[]{
                R.drawable.course_details_listview_background_green,
                R.drawable.course_details_listview_background_orange,
                R.drawable.course_details_listview_background_red,
                R.drawable.course_details_listview_background_blue
        };
        int[] textDecimalId = new int[]{
                R.drawable.course_details_units_toptip_background_green,
                R.drawable.course_details_units_toptip_background_orange,
                R.drawable.course_details_units_toptip_background_red,
                R.drawable.course_details_units_toptip_background_blue
        };
        for (int i = 0; i < units.size(); i++) {
            //设置单元背景
            LinearLayout unitsView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_course_details_units, null);
            View background = unitsView.findViewById(R.id.iv_background);
            background.setBackgroundResource(drawableId[i % length]);
            unitListView = unitsView.findViewById(R.id.degradeListView);
            unitNameText = unitsView.findViewById(R.id.unit_title);
            String value = units.get(i).getName();
            unitNameText.setText(value);
            TextView unitNameTextId = unitsView.findViewById(R.id.tv_unit_num);
            unitNameTextId.setBackgroundResource(textDecimalId[i % length]);
            TextView unitLessons = unitsView.findViewById(R.id.unit_lessons);
            // When a unit has no lesson list, the lesson-count text keeps its layout default.
            if (units.get(i).getLessons() != null) {
                unitLessons.setText("共" + units.get(i).getLessons().size() + "课时");
            }
            unitsContainer.addView(unitsView);
            unitsContainer.invalidate();
        }
        // Pushes the tab-1 threshold down by the height the units container reports at this
        // moment.
        stickyThreshold += unitsContainer.getHeight();
        //为checkbox添加单击事件响应
        for (int i = 0; i < checkBoxes.size(); i++) {
            checkBoxes.get(i).setOnCheckedChangeListener(new CourseTabCheckListener(this,i));
        }
    }

    final void loadVideoPlayInfo(final String dataBean) {
        // A token-authenticated GET. The string received here is forwarded to the callback along
        // with the response.
        HttpUtils.getString(this, "https://service.courses.example/api/ccvideo/playinfo", null, User.getToken(), new CourseCcKeyCallback(this, dataBean));
    }

    final void bindCourseDetails(CourseDetailBean courseDetailBean) {
        // Fills the header, price and count texts, then builds one image view per content entry.
        // The cover URL asks for an image resized to 800 px wide.
        courseDetails = courseDetailBean.getData().getCourseDetails();
        ImageLoader.getInstance().bindImage(this, coverImage, R.drawable.img_default_song, courseDetailBean.getData().getCoverImageLarge()+"?x-oss-process=image/resize,w_800/");
        courseNameText.setText(courseDetailBean.getData().getName());
        //头神策
        SensorBean.getInstance().setCourseID(courseDetailBean.getData().getId());
        SensorBean.getInstance().setCourseName(courseDetailBean.getData().getName());
        stickyTitleText.setText(courseDetailBean.getData().getName());
        preferentialPriceText.setText(String.valueOf(courseDetailBean.getData().getPreferentialPrice()));
        originalPriceText.setText(String.valueOf(courseDetailBean.getData().getPrice()));
        int dataBean = courseDetailBean.getData()!= null?courseDetailBean.getData().getBaseCount():0;
        int userCount = courseDetailBean.getData()!= null?courseDetailBean.getData().getUserCount():0;
        // The displayed number is the base count plus the real user count; for example, 1000 + 23
        // shows 1023.
        int participants=dataBean + userCount;
        passCountText.setText("已有" + String.valueOf(participants) + "人通关");
        int unitLessons = 0;
        // Total lessons sum every unit's list size, and units with a null list count as 0.
        for (CourseDetailBean.DataBean.UnitsBean unitsBean : courseDetailBean.getData().getUnits()) {
            if (unitsBean.getLessons() != null) {
                unitLessons += unitsBean.getLessons().size();
            }
        }
        totalLessonsText.setText("共" + unitLessons + "课时");
        contentImageViews = new HashMap<>();
        for (int i = 0; i < courseDetails.size(); i++) {
            final ImageView contentImageView = new ImageView(this);
            // The same params object is given to the load listener, so it can change the view's
            // size after the image arrives.
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            String contentImageUrl = "http://bedynamic.courses.example/" + courseDetails.get(i).getContent() + "?x-oss-process=image/resize,w_800/";
            //加载图片
            RequestBuilder<Drawable> requestBuilder= Glide.with(this).load(contentImageUrl);
           requestBuilder.listener(new CourseCoverLoadListener(this,layoutParams));
            requestBuilder.into(contentImageView);
            // setMargins takes pixels, so these margins do not scale with screen density.
            layoutParams.setMargins(12, 6, 12, 6);
            contentImageView.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) contentImageView.getLayoutParams();
            imagesContainer.addView(contentImageView);
            // Keys are content paths. A repeated path replaces the earlier view in the map, so
            // only the later view gets a zoom listener.
            contentImageViews.put(courseDetails.get(i).getContent(), contentImageView);
        }
        Iterator iter = contentImageViews.entrySet().iterator();
        while (iter.hasNext()) {
            final Map.Entry entry = (Map.Entry) iter.next();
            ((ImageView) entry.getValue()).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Passes the bare content path under "uri", not the resized URL that was
                    // loaded.
                    skip("uri", (String) entry.getKey(), ZoomActivity.class, -100, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
    private void startOnlineChat() {
        // Configures the chat SDK's image loader and avatar display, fills in visitor info, and
        // starts the chat activity it builds. The visitor id comes from the stored "username"
        // preference, with a fallback default.
        MQImage.setImageLoader(new GlideImageLoader2());
        MQConfig.isShowClientAvatar = true;
        // 设置访客信息
        HashMap<String, String> clientInfo = new HashMap<>();
        clientInfo.put("name", User.getInstance().getBabyname());
        // The avatar URL is a fixed host prefix followed by the user's avatar path.
        clientInfo.put("avatar", "http://fedynamic.courses.example/" + User.getInstance().getAvatar());//拼接头像地址
        clientInfo.put("gender", "男");
        clientInfo.put("tel", User.getInstance().getPhoneNumber());
        clientInfo.put("技能1", "");
        clientInfo.put("技能2", "");
        clientInfo.put("技能3", "");
        clientInfo.put("tags", "test1,test2,test3");
        MQIntentBuilder builder = new MQIntentBuilder(this);
        builder.setCustomizedId(String.valueOf(SPUtil.get("username", "1111"))); // 设置访客 id
        builder.setScheduleRule(MQScheduleRule.REDIRECT_ENTERPRISE); // 进线逻辑
        builder.setClientInfo(clientInfo);
        Intent intent = builder.build();
        startActivity(intent);
    }
    final int[] computeImageSize(Drawable drawable) {
        // Width is the full screen width in pixels, and height keeps the drawable's aspect ratio
        // using integer math. For example, a 1080 px screen and an 800x1200 image give
        // 1080*1200/800 = 1620. A zero intrinsic width throws ArithmeticException.
        WindowManager wm = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int imageWidth = displayMetrics.widthPixels;
        int imageHeight = imageWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        return new int[]{imageWidth, imageHeight};
    }

    final void updateTabsOnScroll(final int scrollY) {
        // Measures scroll past the video area. With a 600 px container, 60 px status bar and
        // scrollY 2000, offset is 1340. Math.abs means negative offsets near the top are compared
        // by size too.
        final int offset = scrollY - videoContainer.getLayoutParams().height - getStatusBarHeight();
        Log.i("mrow-top", offset + "");
        // Tab 1 is forced on both bars only while the title tabs are showing.
        if (Math.abs(offset) >= stickyThreshold) {
            if (titleTabLayout.getVisibility() == View.VISIBLE) {
                titleTabLayout.getTabAt(1).select();
                stickyTabLayout.getTabAt(1).select();
            }
        }
        // This check runs after the one above, so when both thresholds are met the tab-0 selection
        // wins.
        if (Math.abs(offset) < tabTopOffset) {
            stickyTabLayout.getTabAt(0).select();
        }
    }


    /**
     * 增加tablayout的中间线padding值
     */
    public void setTabIndicatorPadding(TabLayout tabLayout, int paddingStart, int paddingEnd) {
        // getDeclaredField only searches the runtime class itself, not its superclasses. If the
        // field is absent or unreadable, the method returns without changing anything.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout layout = null;
        if (tabStrip != null) {
            try {
                layout = (LinearLayout) tabStrip.get(tabLayout);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (layout == null) {
            return;
        }
        // Converts dp to pixels with the system display metrics; for example, 10 dp at density 3
        // becomes 30 px.
        int padStartScale = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingStart, Resources.getSystem().getDisplayMetrics());
        int padEndScale = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingEnd, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 splits the strip evenly between tabs, and the margins then
            // inset each tab.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = padStartScale;
            params.rightMargin = padEndScale;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
    /**
     * 设置底部的线距离两边的长度
     */
    final void setTabItemMargins(TabLayout tabLayout, int indicatorMargin) {
        // Assumes the tab strip is the TabLayout's first child. The margin is passed through
        // BaseActivity.px2dip before use as a layout margin.
        LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
        indicatorMargin = BaseActivity.px2dip(tabLayout.getContext(), indicatorMargin);
        try {
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View tabView = mTabStrip.getChildAt(i);
                //拿到tabView的mTextView字段
                Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                mTextViewField.setAccessible(true);
                TextView mTextView = (TextView) mTextViewField.get(tabView);
                tabView.setPadding(0, 0, 0, 0);
                //因为想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                int width = 0;
                // A tab that has not been laid out reports width 0, so it is measured
                // unconstrained to get its text width instead.
                width = mTextView.getWidth();
                if (width == 0) {
                    mTextView.measure(0, 0);
                    width = mTextView.getMeasuredWidth();
                }
                //设置tab左右间距为indicatorMargin   注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // Using the text width as the weight gives wider labels proportionally more space,
                // so the indicator follows the text width.
                params.weight = width;
                params.leftMargin = indicatorMargin;
                params.rightMargin = indicatorMargin;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    final void setWindowAlpha(float alpha) {
        // Sets the whole window's alpha through its attributes, and does nothing if there is no
        // window.
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = alpha;
            getWindow().setAttributes(params);
        }
    }

    private void showClassPopup() {
        //弹窗时背景变暗
        setWindowAlpha(0.5f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_popup_edittext, null);
        classPopup = new PopupWindow(contentView, -1, -2);
        classPopup.setFocusable(true);
        classPopup.setOutsideTouchable(false);
        classPopup.setAnimationStyle(R.style.PopupWindow2);
        initPopupViews(contentView);
        classPopup.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
        classPopup.setBackgroundDrawable(new BitmapDrawable());
        classPopup.setOnDismissListener(new CourseDetailsDismissListener(this));
        loadClassList();
    }

    private void initPopupViews(View contentView) {
        // Binds the popup's views and sets up the picker: five visible items, starting at index 0,
        // text size 20.
        classListLayout = contentView.findViewById(R.id.classList);
        popupTitleText = contentView.findViewById(R.id.select_class);
        popupHintText = contentView.findViewById(R.id.select_class_hint);
        popupConfirmButton = contentView.findViewById(R.id.yes);
        popupCourseNameText = contentView.findViewById(R.id.select_class_course);
        popupClassText = contentView.findViewById(R.id.select_class_class);
        classLoopView = contentView.findViewById(R.id.degradeHoriListView);
        classLoopView.refresh();
        classLoopView.setTextSize(20);
        classLoopView.setInitPosition(0);
        classLoopView.setItemsVisibleCount(5);
        classLoopView.setListener(new ClassSelectListener(this));
        TextView closeButton = contentView.findViewById(R.id.no);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                classPopup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        if (null != courseData) {
            popupCourseNameText.setText(courseData.getName());
        }
        popupConfirmButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Only a chosen class continues: the activity is registered with the application,
                // then LessonOrdersActivity opens with both ids. The popup is dismissed either
                // way, even after the toast.
                if (classId!= AppConstants.INVALID_ID) {
                    MyApplication.getInstance().addActivity(CourseDetailsActivity.this);
                    skip(new String[]{"courseId", "classId"}, new int[]{courseId, classId}, LessonOrdersActivity.class, -100, false);
                }else {
                    ToastUtil.show(CourseDetailsActivity.this,"请先选择班级!",Toast.LENGTH_SHORT);
                }
                classPopup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    final void loadCourseWithClass(int courseId, final int courseClassId) {
        // The body holds the course id as a string and the two lazy field names to include. The
        // class id is not sent and is only passed on to the callback.
        String[] lazy = {"courseDetails", "units"};
        Map<String, Object> map = new HashMap<> ();
        map.put("id", String.valueOf(courseId));
        map.put("lazy", lazy);
        JSONObject jsonObject = new JSONObject(map);
        HttpUtils.getString(CourseDetailsActivity.this, "https://service.courses.example/api/courses/course", NBSJSONObjectInstrumentation.toString(jsonObject), User.getToken(), new CourseLessonCallback(CourseDetailsActivity.this, courseClassId));
    }
    final void loadLessonRecords(int courseClassId) {
        // A token-authenticated GET of lesson records for the given class. The callback also
        // receives that class id.
        HttpUtils.getString(this, "https://service.courses.example/api/lessonrecord/all/" + courseClassId, null, User.getToken(), new LessonRecordCallback7(this, courseClassId));
    }
    final void openLessonDetails(final int courseClassId, final String courseName1, final String classTitle, final int courseId) {
        // The courseClassId parameter is sent as "courseID" and the courseId parameter as
        // "courseRecordID". Lesson id, allow count, record id and image path come from fields
        // filled earlier, and finish removes this page from the back stack.
        Intent intent = new Intent(CourseDetailsActivity.this, LessonDetailsActivity.class);
        intent.putExtra("Type", AppConstants.COURSE_TYPE_FREE);
        intent.putExtra("courseID", courseClassId);
        intent.putExtra("courseName", courseName1);
        intent.putExtra("className", classTitle);
        intent.putExtra("lessonID", lessonId);
        intent.putExtra("courseRecordID", courseId);
        intent.putExtra("AllowCount", allowCount);
        intent.putExtra("lessonRecordID", lessonRecordId);
        intent.putExtra("lessonImagePath", lessonImagePath);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that call is covered, and the end marker follows
        // it.
        NBSTraceEngine.startTracing(CourseDetailsActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported before the default handling, whose result is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, CourseDetailsActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end markers wrap super.onRestart; onResume below follows the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(CourseDetailsActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(CourseDetailsActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop before super.onStop, matching the activityStarted call in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(CourseDetailsActivity.class.getName());
        super.onStop();
    }

}
