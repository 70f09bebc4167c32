/*
 * Shows the user's share-reward records in a list that cannot scroll on its own and whose groups
 * expand to show children. initView sets the layout, binds the views, attaches a
 * ShareRewardAdapter with a footer line, then starts the record request. The response goes to a
 * ShareRewardRecordCallback that holds this activity. The back button and the share button both
 * close the screen. Each lifecycle override wraps its super call in NBS monitoring calls.
 */
package controller.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.adapters.ShareRewardAdapter;

import java.util.HashMap;
import java.util.Map;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;

import view.NoScrollExpandableListView;

/**
 * 邀请记录
 */
@NBSInstrumented
public class MineShareRewardRecordActivity extends BaseActivity {

    /**
     * View fields are filled by ButterKnife.bind in initView through
     * MineShareRewardRecordActivity_ViewBinding. They stay null until then and are set back to
     * null by its unbind.
     */
    NoScrollExpandableListView mine_reward_list;
    ImageButton title_back;
    TextView title_text;
    LinearLayout share_list_empty_group;
    TextView share_reward_get_people;
    TextView share_reward_pay_money;
    ConstraintLayout share_record_title;
    Button share_immediately;


    /**
     * Created in initView and attached to mine_reward_list before the record request is sent.
     */
    ShareRewardAdapter rewardRecordAdapter;

    @Override
    protected void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_mine_reward_record);
        // Must follow setContentView, because the binding looks up each view by id in the inflated
        // layout and throws if a required view is missing.
        ButterKnife.bind(this);

        title_text.setText("奖励记录");
        rewardRecordAdapter = new ShareRewardAdapter(this);
        mine_reward_list.setAdapter(rewardRecordAdapter);
        // Inflated with a null parent, so the footer is not attached anywhere until addFooterView
        // adds it to the list.
        View mFooterView = LayoutInflater.from(this).inflate(R.layout.adapter_share_reward_item_child_divider, null);
        mine_reward_list.addFooterView(mFooterView);//只需要简单的调用addFooterView即可显示一条线
        // Reuses the footer's background drawable as the line between child rows, so child
        // separators look the same as the footer line.
        mine_reward_list.setChildDivider(mFooterView.getBackground());//子视图的分割线需要加上
        // Called last, so the adapter and footer are already in place when the request goes out.
        getData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Back arrow: finish() closes the screen. The NBS enter and exit calls bracket the
        // handler, and the Sensors call records the click.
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
        // The share button only calls finish(), the same as the back arrow, so it returns to the
        // previous screen.
        share_immediately.setOnClickListener(new View.OnClickListener() {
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
     * 获取奖励记录
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        // Sends a GET to the share-record endpoint with null parameters and the current user's
        // token. The callback receives this activity so it can reach the screen's views and
        // adapter.
        HttpUtils.getString(MineShareRewardRecordActivity.this, "https://service.school.example/api/sharerecord/user/", null, User.getToken(), new ShareRewardRecordCallback(MineShareRewardRecordActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the measured creation time includes the base
        // class's work.
        NBSTraceEngine.startTracing(MineShareRewardRecordActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to NBS, then keeps the default key handling and its return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineShareRewardRecordActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle hook places NBS begin and end markers around the super call so the
        // transition can be timed.
        NBSAppInstrumentation.activityRestartBeginIns(MineShareRewardRecordActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineShareRewardRecordActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Marks the activity as started in the NBS app-state monitor before the super call; onStop
        // marks it stopped.
        NBSApplicationStateMonitor.getInstance().activityStarted(MineShareRewardRecordActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MineShareRewardRecordActivity.class.getName());
        super.onStop();
    }
}
