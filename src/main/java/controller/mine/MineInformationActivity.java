/*
 * Shows the user's message list with pull-to-refresh and the same loading/empty/content layout
 * scheme as the help screen. initView configures the refresh view, attaches an
 * InformationListAdapter, shows the loading state and calls loadMessages. onResume calls
 * loadMessages again each time the screen comes back. Each request asks for page 0, sized by
 * pageSize, sorted by id descending, and hands the reply to MineInformationCallback. Pull gestures
 * go to MineInformationRefreshListener, which gets this activity. loadMessages, setStateVisibility
 * and the paging fields are not private, so other classes in this package can use them.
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

import com.andview.refreshview.XRefreshView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.adapters.InformationListAdapter;

import java.util.HashMap;
import java.util.Map;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class MineInformationActivity extends BaseActivity{
    /**
     * Toggled only through setStateVisibility; at most one of the two is visible at a time.
     */
    private LinearLayout emptyLayout;
    private LinearLayout contentLayout;

    private ListView messageList;
    XRefreshView refreshView;

    private FrameLayout listFrame;
    private FrameLayout loadFrame;

    private ImageButton backButton;
    private TextView titleView;

    private ImageView avatarView;

    /**
     * Request-body maps and arrays kept as fields and reused by each loadMessages call rather than
     * built fresh.
     */
    private Map<String,Object> params=new HashMap<>();
    private Map<String,Object> sortParams=new HashMap<>();
    private JSONArray sorts=new JSONArray();
    private JSONArray search=new JSONArray();
    InformationListAdapter adapter;
    /**
     * Not private, so other classes in this package can read or change the paging values;
     * loadMessages itself always asks for page 0.
     */
    int pageSize=15;
    int pageIndex=0;
    int lastId=-1;

    /**
     * 初始化视图控件，必须调用父类的initView()方法
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must precede the findViewById calls below, or they return null.
        setContentView(R.layout.activity_mine_information);
        backButton=findViewById(R.id.title_back);
        titleView=findViewById(R.id.title_text);
        titleView.setText("消息");
        refreshView=findViewById(R.id.mine_information_xRefreshView);
        // The refresh view is set with a pinned time of 1000.
        refreshView.setPinnedTime(1000);
        refreshView.setPullRefreshEnable(true);
        // Pull-up loading is on, but automatic loading at the list end is off, so loading more
        // needs an explicit pull.
        refreshView.setPullLoadEnable(true);
        refreshView.setAutoLoadMore(false);
        messageList=findViewById(R.id.mine_information_listView);
        adapter=new InformationListAdapter(this);
        messageList.setAdapter(adapter);
        listFrame=findViewById(R.id.container_view);
        loadFrame=findViewById(R.id.unsolved_view);
        avatarView=findViewById(R.id.lily_avatar);
        emptyLayout=findViewById(R.id.empty_view);
        contentLayout=findViewById(R.id.content_view);
        ImageLoader.getInstance().bindImage(this,avatarView,R.drawable.lily_stars,R.drawable.lily_stars_white);
        // Start in loading: both frames shown, empty and content hidden, until the callback
        // switches state.
        setStateVisibility(true,false,false);
        loadMessages(pageSize);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineInformationActivity.class.getName());
        super.onResume();
        // Fetches the list again on every return to the foreground, using the pageSize field, 15
        // unless it was changed.
        loadMessages(pageSize);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The enter and exit hooks bracket the handler; finish() only schedules the close,
                // so the tracking call after it still runs.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The listener receives this activity, so it can call back into loadMessages and the
        // paging fields.
        refreshView.setXRefreshViewListener(new MineInformationRefreshListener(this));
    }

    /**
     * The pageSize parameter shadows the field, and page is always 0. With pageSize 15, the first
     * call's body has page 0, size 15, one sort entry (orderType desc, orderField id) and an empty
     * search array.
     */
    final void loadMessages(int pageSize){
        params.put("page",0);
        params.put("size",pageSize);
        sortParams.put("orderType","desc");
        sortParams.put("orderField","id");
        JSONObject jsonOb1 = new JSONObject(sortParams);
        sorts.put(jsonOb1);
        params.put("sorts",sorts);
        params.put("search",search);
        JSONObject jsonObject=new JSONObject(params);
        // Logs the full request body under the dev tag before sending.
        LogUtil.log_I("dev", NBSJSONObjectInstrumentation.toString(jsonObject));
        // Unlike the help screen, which passes null, this GET passes the JSON body as its second
        // argument; the reply goes to MineInformationCallback.
        HttpUtils.getString(this, "https://service.school.example/api/circular/user", NBSJSONObjectInstrumentation.toString(jsonObject), User.getToken(), new MineInformationCallback(this));
    }

    /**
     * Flags are checked in order loading, empty, content, and the first true one wins; for
     * example, (false, true, true) shows the empty state. All false hides all four views.
     */
    final void setStateVisibility(boolean loading,boolean empty,boolean content){
        if(loading){
            listFrame.setVisibility(View.VISIBLE);
            loadFrame.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }else if(empty){
            listFrame.setVisibility(View.VISIBLE);
            loadFrame.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }else if(content){
            listFrame.setVisibility(View.VISIBLE);
            loadFrame.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }else{
            listFrame.setVisibility(View.GONE);
            loadFrame.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's setup is included, and ends
        // after it.
        NBSTraceEngine.startTracing(MineInformationActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded, then the base class's result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineInformationActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end hooks bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(MineInformationActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The start is reported before super.onStart and closed after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(MineInformationActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop, with no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(MineInformationActivity.class.getName());
        super.onStop();
    }

}
