/*
 * Shows one list of courses or free trial videos, chosen by the title extra passed in the Intent.
 * initView reads title and typeId, finds the views, shows the loading overlay and lets
 * setupAdapter pick an adapter and send the first request; onResume sends a request again for some
 * titles. Each request goes through HttpUtils to a callback object given this activity;
 * CourseListCallback2 fills courseAdapter, stops the XRefreshView indicators and calls
 * showStatusViews to switch between loading, empty, error and list states. Because callbacks write
 * into package-private fields such as refreshView, courseAdapter and totalCount, those fields are
 * shared state.
 */
package controller.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.adapters.CourseAdapter2;
import controller.adapters.CourseFreeAdapter;

import java.util.HashMap;
import java.util.Map;

import model.Bean.CourseBean;
import model.Bean.CourseRecordIdBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 课程列表页面
 */

@NBSInstrumented
public class CourseListActivity extends BaseActivity implements View.OnClickListener {
    TextView emptyView;
    XRefreshView refreshView;
    ListView listView;
    CourseAdapter2 courseAdapter;  //课程适配器
    CourseFreeAdapter freeVideoAdapter; //免费试听适配器
    /**
     * Page size sent with every course request; every request built here asks for page 0.
     */
    int pageSize = 10;
    int currentPage = 0;
    /**
     * Item count from the last published-course response, written by CourseListCallback2; stays -1
     * until such a response arrives.
     */
    int totalCount = -1;
    private ImageView backButton;
    String title;  //标题
    private FrameLayout contentContainer;
    private FrameLayout loadingContainer;
    private LinearLayout errorLayout;
    private LinearLayout emptyLayout;
    private ImageView loadingImage;
    View loadingView;
    private TextView titleView;
    /**
     * initView overwrites this with the typeId extra, which defaults to 0 when the extra is
     * absent.
     */
    int typeId = 1;
    boolean hasLoaded = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        MyApplication.getInstance().addActivity(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        typeId = intent.getIntExtra("typeId", 0);
        LogUtil.log_I("dev", "typeId:" + typeId);
        titleView = (TextView) findViewById(R.id.title_text);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        backButton = (ImageView) findViewById(R.id.title_back);
        listView = (ListView) findViewById(R.id.lesson_list);
        refreshView = (XRefreshView) findViewById(R.id.lesson_refresh_view);
        loadingView = LayoutInflater.from(this).inflate(R.layout.common_loading_layout, null);
        contentContainer = (FrameLayout) findViewById(R.id.course_list_view_group);
        loadingContainer = (FrameLayout) findViewById(R.id.course_list_loading_group);
        loadingImage = (ImageView) findViewById(R.id.common_loading_image);
        emptyView = (TextView) findViewById(R.id.inforom_empty_title);
        emptyLayout = (LinearLayout) findViewById(R.id.course_list_empty_layout);
        errorLayout = (LinearLayout) findViewById(R.id.view_error_layout);
        //加载默认页面
        ImageLoader.getInstance().bindImage(CourseListActivity.this, loadingImage, R.drawable.loading_icon, R.drawable.loading_page_big_icon);
        // Start in the loading state; a callback later switches to the list, empty or error state.
        showStatusViews(true, false, false);
        // Must follow the findViewById calls above, because it sets the adapter on listView and
        // may start a request at once.
        setupAdapter(); //设置适配器
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the title back button has an action; the NBS and Sensors calls around the switch
        // record the click.
        switch (v.getId()) {
            case R.id.title_back:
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
        MyApplication.getInstance().finishActivity(CourseListActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, CourseListActivity.class.getName());
        // Back finishes the activity and is reported as handled without calling super; every other
        // key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(CourseListActivity.class.getName());
        // Each resume reloads page 0 by title: the free-video title reloads videos, "精品好课" reloads
        // published courses and the series title reloads the series; any other title, including
        // the two published-course titles setupAdapter matches, gets no reload here.
        super.onResume();
        //刷新视图
        if (!TextUtils.isEmpty(title) && title.equals("了解我们")) {
            //加载免费试听课程
            loadFreeVideos(typeId);
        } else {
            if (!TextUtils.isEmpty(title) && title.equals("精品好课")) {
                //加载已发布的课程
                loadPublishedCourses(0, pageSize);
            } else {
                if (!TextUtils.isEmpty(title) && title.equals("感知初级一册")) {
                    loadSeriesCourses(0, pageSize);
                }
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(this);
        // courseAdapter is only created for course titles in setupAdapter, so a free-video list
        // gets no item listener.
        if (courseAdapter != null) {
            courseAdapter.setListener(new CourseListItemListener(this));
        }
        // Indicators stay pinned for 1000 ms; pull-to-refresh, pull-up and automatic load-more all
        // report to CourseListRefreshListener.
        refreshView.setPinnedTime(1000);
        refreshView.setAutoLoadMore(true);
        refreshView.setPullLoadEnable(true);
        refreshView.setPullRefreshEnable(true);
        refreshView.setXRefreshViewListener(new CourseListRefreshListener(this));
    }

    /**
     * 调用课程记录
     */
    final void loadCourseRecord(final int courseId) {
        // Requests the record of one course with the user's token; CourseRecordCallback receives
        // the parsed CourseRecordIdBean together with courseId.
        String reqUrl = "https://service.courses.example/api/coursesrecords/" + courseId;
        HttpUtils.getJson(CourseListActivity.this, CourseRecordIdBean.class, reqUrl, null, User.getToken(), new CourseRecordCallback(CourseListActivity.this, courseId));
    }

    /**
     * 加载感知初级一册课程
     */
    final void loadSeriesCourses(int currentPage, int pageSize) {
        // Builds {page, size, search, sorts} with two "and" filters (publish istrue, and name like
        // the series title) and a descending updateTime sort, then sends it without a token; page
        // and size come from the parameters, not the fields of the same name. CourseListCallback
        // handles the reply.
        JSONObject object;
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("size", pageSize);
        JSONArray search = new JSONArray();
        JSONArray sorts = new JSONArray();
        Map<String, String> map = new HashMap<>();
        Map<String, String> mapName = new HashMap<>();
        Map<String, String> sortObj = new HashMap<>();
        //是否上架
        map.put("type", "and");
        map.put("key", "publish");
        map.put("operation", "istrue");
        map.put("value", "");
        //按名称筛选
        mapName.put("type", "and");
        mapName.put("key", "name");
        mapName.put("operation", "like");
        mapName.put("value", "感知初级一册");
        search.put(new JSONObject(map));
        search.put(new JSONObject(mapName));
        sortObj.put("orderType", "desc");
        sortObj.put("orderField", "updateTime");
        sorts.put(new JSONObject(sortObj));
        params.put("search", search);
        params.put("sorts", sorts);
        object = new JSONObject(params);
        LogUtil.log_I("dev", NBSJSONObjectInstrumentation.toString(object));
        HttpUtils.getJson(CourseListActivity.this, CourseBean.class, "https://service.courses.example/api/courses/simple/", NBSJSONObjectInstrumentation.toString(object), null, new CourseListCallback(CourseListActivity.this));
    }

    /**
     * 展示各个状态的提示页面
     */
    final void showStatusViews(boolean loadingVisible, boolean emptyVisible, boolean errorVisible) {
        // Flags are checked in the order loading, empty, error and the first true one wins, so
        // (false, true, true) shows only the empty layout; all false hides every container, as
        // CourseListCallback2 does once items arrive.
        if (loadingVisible) {
            contentContainer.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        } else if (emptyVisible) {
            contentContainer.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else if (errorVisible) {
            contentContainer.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            contentContainer.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置适配器
     */
    private void setupAdapter() {
        //精品课程
        if (!TextUtils.isEmpty(title) && (title.equals("精品课程") || title.equals("LILY课程"))) {
            // Both published-course titles use CourseAdapter2 and request page 0 of published
            // courses.
            courseAdapter = new CourseAdapter2(CourseListActivity.this);
            listView.setAdapter(courseAdapter);  //对ListView进行适配
            //加载已发布的课程
            loadPublishedCourses(0, pageSize);
        } else if (!TextUtils.isEmpty(title) && title.equals("感知初级一册")) {
            // The series title also uses CourseAdapter2, but with the name-filtered request.
            courseAdapter = new CourseAdapter2(CourseListActivity.this);
            listView.setAdapter(courseAdapter);  //对ListView进行适配
            loadSeriesCourses(0, pageSize);
            //了解我们加载免费试听
        } else {
            // Any other non-empty title is treated as a free-video list; an empty or missing title
            // sets no adapter and sends no request, so the loading overlay stays shown.
            if (!TextUtils.isEmpty(title)) {
                freeVideoAdapter = new CourseFreeAdapter(this);
                listView.setAdapter(freeVideoAdapter);  //对ListView进行适配
                //加载免费试听课
                loadFreeVideos(typeId);
            }
        }
    }

    /**
     * 加载已发布的课程列表
     */
    final void loadPublishedCourses(int currentPage, int pageSize) {
        // Same request shape as loadSeriesCourses, but with only the publish filter, whose type is
        // "end"; the reply goes to CourseListCallback2, which fills courseAdapter.
        JSONObject object;
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("size", pageSize);
        JSONArray search = new JSONArray();
        JSONArray sorts = new JSONArray();
        Map<String, String> map = new HashMap<>();
        Map<String, String> sortObj = new HashMap<>();
        map.put("type", "end");
        map.put("key", "publish");
        map.put("operation", "istrue");
        map.put("value", "");
        search.put(new JSONObject(map));
        sortObj.put("orderType", "desc");
        sortObj.put("orderField", "updateTime");
        sorts.put(new JSONObject(sortObj));
        params.put("sorts", sorts);
        params.put("search", search);
        object = new JSONObject(params);

        LogUtil.log_I("dev", "object:" + NBSJSONObjectInstrumentation.toString(object));
        HttpUtils.getJson(CourseListActivity.this, CourseBean.class, "https://service.courses.example/api/courses/simple/", NBSJSONObjectInstrumentation.toString(object), null, new CourseListCallback2(CourseListActivity.this));
    }

    /**
     * 加载试听视频
     */
    final void loadFreeVideos(int typeId) {
        String type;
        // typeId 0 sends no type filter: 0 gives "?page=list" and 3 gives "?page=list&typeId=3".
        // CourseVideoCallback receives the response as a raw string.
        if (typeId == 0) {
            type = "?page=list";
        } else {
            type = "?page=list&typeId=" + typeId;
        }
        LogUtil.log_I("dev", "params:" + type);
        HttpUtils.getString(CourseListActivity.this, "https://service.courses.example/api/freevideos/" + type, null, null, new CourseVideoCallback(CourseListActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create span ends after it, so the NBS span
        // covers the base class's creation work.
        NBSTraceEngine.startTracing(CourseListActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(CourseListActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // activityStarted here and activityStopped in onStop report the visible period to the NBS
        // monitor.
        NBSApplicationStateMonitor.getInstance().activityStarted(CourseListActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(CourseListActivity.class.getName());
        super.onStop();
    }


}
