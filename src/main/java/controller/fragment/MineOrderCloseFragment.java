/*
 * Requests the user's orders whose status equals 3, newest id first, and shows them in a
 * pull-to-refresh list where an order can be deleted after a confirmation dialog.
 * onActivityCreated finds the views, shows the loading state, requests the first page and then
 * attaches the refresh listener. onResume requests the list again each time the fragment resumes.
 * The list result goes to an OrderListCallback and the delete result to a DeleteOrderCallback.
 * Those callbacks, the adapter's action listener, the dialog key listener and the refresh listener
 * each receive this fragment, and can reach its package-private fields and methods.
 */
package controller.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.andview.refreshview.XRefreshView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.adapters.OrderListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Bean.OrderBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.NetworkUtils.ResultCallback2;
import model.Utils.DialogLoader;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class MineOrderCloseFragment extends Fragment {

    /**
     * The adapter is created in initViews; the delete confirmation passes the edited orders list
     * back to it with setOrders.
     */
    ListView orderList;OrderListAdapter orderAdapter;
    /**
     * refreshView has both pull-to-refresh and pull-to-load enabled in initViews, with auto
     * load-more switched off.
     */
    XRefreshView refreshView;View footerView;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView titleText;
    private TextView messageText;
    private LinearLayout emptyLayout;
    private LinearLayout loadFailLayout;
    private FrameLayout contentFrame;
    private FrameLayout loadingFrame;
    private ImageView emptyImage;
    /**
     * The confirm button removes from this list by index, so it must be assigned, and match the
     * adapter's rows, before a delete is confirmed.
     */
    List<OrderBean.DataBean.ContentBean> orders;
    /**
     * Replaced on every showDeleteDialog call; the button handlers read this field when they are
     * clicked, not when they are created.
     */
    private DialogLoader deleteDialog;
    /**
     * pageSize 10 is the size both loadOrders calls in this class send; selectedPosition starts at
     * -1.
     */
    int pageSize = 10, pageIndex = 0, selectedPosition = -1;
    boolean loading = false;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = getView();
        initViews(rootView);
        setRefreshListener();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(MineOrderCloseFragment.class.getName(),
                "controller.fragment.MineOrderCloseFragment", container);
        View view = inflater.inflate(2131558660, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(MineOrderCloseFragment.class.getName(),
                "controller.fragment.MineOrderCloseFragment");
        return view;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(MineOrderCloseFragment.class.getName(),
                "controller.fragment.MineOrderCloseFragment");
        super.onResume();
        // Each resume fetches the first pageSize orders again; on first display this follows the
        // request already made in initViews, because onResume comes after onActivityCreated.
        loadOrders(pageSize);
        NBSFragmentSession.fragmentSessionResumeEnd(MineOrderCloseFragment.class.getName(),
                "controller.fragment.MineOrderCloseFragment");
    }

    /**
     * Builds the query as JSON and sends it as one string parameter. For itemSize 10, the string
     * holds page 0, size 10, one sort on id descending, and one search clause with key status,
     * operation eq, value "3" and type and. Page is always 0, so a larger itemSize, not a higher
     * page, brings in more rows.
     */
    final void loadOrders(int itemSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 0);
        params.put("size", itemSize);
        // sorts and search are JSONArrays of JSONObjects, so each nests as an array inside the
        // outer object.
        JSONArray sort = new JSONArray();
        Map<String, Object> order = new HashMap<>();
        order.put("orderType", "desc");
        order.put("orderField", "id");
        sort.put(new JSONObject(order));
        params.put("sorts", sort);
        Map<String, Object> kv = new HashMap<>();
        kv.put("type", "and");
        kv.put("key", "status");
        kv.put("operation", "eq");
        // The value goes out as the string "3", not as a number.
        kv.put("value", "3");
        JSONArray array = new JSONArray();
        array.put(new JSONObject(kv));
        params.put("search", array);
        JSONObject param = new JSONObject(params);
        Map<String, Object> req = new HashMap<>();
        // The whole query travels as a single string under the key json, not as separate request
        // fields.
        req.put("json", NBSJSONObjectInstrumentation.toString(param));
        // Logs the same serialized query that is sent.
        LogUtil.log_I("app", "json:"+NBSJSONObjectInstrumentation.toString(param));
        HttpUtils.getRetrofit(getActivity(), "https://service.example/api/user/orders", req, User.getToken(), new OrderListCallback(this));
    }

    private void initViews(View rootView) {
        refreshView = (XRefreshView) rootView.findViewById(2131362945);
        refreshView.setPinnedTime(1000);
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        refreshView.setAutoLoadMore(false);
        orderList = (ListView) rootView.findViewById(2131363172);
        orderAdapter = new OrderListAdapter(getActivity());
        orderList.setAdapter(orderAdapter);
        // The action listener is built with this fragment; showDeleteDialog is package-private and
        // callable from it.
        orderAdapter.setOnActionListener(new MineOrderCloseAdapterListener(this));
        // Inflated with a null parent, so its layout params are not resolved against any
        // container.
        footerView = LayoutInflater.from(getActivity()).inflate(2131558942, null);
        contentFrame = rootView.findViewById(2131362939);
        loadingFrame = rootView.findViewById(2131362663);
        emptyImage = rootView.findViewById(2131363400);
        emptyLayout = rootView.findViewById(2131362677);
        loadFailLayout = rootView.findViewById(2131362940);
        ImageLoader.getInstance().bindImage(getContext(), emptyImage, 2131231241, 2131231302);
        // Shows the loading state before the first request goes out.
        applyVisibility(true, false, false);
        loadOrders(pageSize);
    }

    /**
     * Builds a new dialog on every call and reassigns the title, message and button fields. id
     * goes to the server delete. position indexes orders and must still be valid when confirm is
     * pressed, or List.remove throws IndexOutOfBoundsException.
     */
    final void showDeleteDialog(int id, int position) {
        View contentView = LayoutInflater.from(getActivity()).inflate(2131558604, null);
        messageText = (TextView) contentView.findViewById(2131362174);
        messageText.setText("请确认是否删除该订单，删除后不可找回");
        messageText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText = (TextView) contentView.findViewById(2131362195);
        titleText.setText("删除确认");
        confirmButton = (TextView) contentView.findViewById(2131362164);
        cancelButton = (TextView) contentView.findViewById(2131362161);
        // The builder gets a style resource, canTouchout(false) and the inflated content view; the
        // key listener below is built with this fragment.
        deleteDialog = new DialogLoader.Builder(getActivity()).style(2131951848)
                .canTouchout(false).view(contentView).build();
        deleteDialog.setOnKeyListener(new MineOrderCloseKeyListener(this));
        confirmButton.setText("删除");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The instrumentation enter and exit calls wrap the handler body, and the click is
                // also reported for tracking before exit.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                deleteDialog.dismiss();
                // The row is removed locally and the adapter updated before deleteOrder runs, so
                // it leaves the list before the delete request is sent, whatever the result.
                orders.remove(position);
                orderAdapter.setOrders(orders);
                deleteOrder(id);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }});
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Cancel only dismisses the dialog: nothing is removed and no request is sent.
                deleteDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        deleteDialog.show();
    }

    private void deleteOrder(int id) {
        // Sends a DELETE to the orders path with the id appended and a null body. The explicit
        // casts pick the overload that takes a Context, a String and a ResultCallback2.
        HttpUtils.deleteRetrofit((Context) getActivity(), "https://service.example/api/orders/" + id, (String) null, User.getToken(), (ResultCallback2) new DeleteOrderCallback(this));
    }

    /**
     * 刷新操作监听器
     */
    protected void setRefreshListener() {
        // Called from onActivityCreated after initViews has assigned refreshView; the listener is
        // built with this fragment.
        refreshView.setXRefreshViewListener(new OrderRefreshListener(this));
    }

    /**
     * The first true flag wins, in the order loading, empty, failure; all three false hides
     * contentFrame and every overlay. Within this class it is called only from initViews, with
     * loading set.
     */
    final void applyVisibility(boolean showLoading, boolean showEmpty, boolean showFailure) {
        if (showLoading) {
            contentFrame.setVisibility(View.VISIBLE);
            loadingFrame.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            loadFailLayout.setVisibility(View.GONE);
        } else if (showEmpty) {
            contentFrame.setVisibility(View.VISIBLE);
            loadingFrame.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            loadFailLayout.setVisibility(View.GONE);
        } else if (showFailure) {
            contentFrame.setVisibility(View.VISIBLE);
            loadingFrame.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            loadFailLayout.setVisibility(View.VISIBLE);
        } else {
            contentFrame.setVisibility(View.GONE);
            loadingFrame.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            loadFailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the traced span
        // includes the framework's creation work.
        NBSTraceEngine.startTracingInFragment(MineOrderCloseFragment.class.getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(MineOrderCloseFragment.class.getName());
    }

    @Override
    public void onPause() {
        // Reports whether the fragment was visible before super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(MineOrderCloseFragment.class.getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(MineOrderCloseFragment.class.getName(), "controller.fragment.MineOrderCloseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(MineOrderCloseFragment.class.getName(),
                "controller.fragment.MineOrderCloseFragment");
    }
}
