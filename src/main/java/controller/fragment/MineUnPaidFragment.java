/*
 * Lists the user's orders with status 0, newest createTime first, in a pull-to-refresh list and
 * lets a row be deleted after a confirmation dialog. onActivityCreated runs initView, which binds
 * views, shows the loading tip and requests the first page, and then initRefresh; every onResume
 * sends the request again. Each helper is built with this fragment: MineUnPaidOrderCallback takes
 * the list response, MineUnPaidItemListener receives row actions, and MineUnPaidDeleteCallback
 * takes the delete reply. A confirmed delete drops the row locally before the server answers.
 */
package controller.fragment;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Bean.OrderBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.DialogLoader;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import controller.adapters.OrderListAdapter;

@NBSInstrumented
public class MineUnPaidFragment extends Fragment {
    XRefreshView refreshView;
    ListView listView;
    OrderListAdapter adapter;
    /**
     * Backing list for the adapter, assigned outside this class; the confirm handler removes
     * entries from it by row position, so it must be set and in the adapter's order first.
     */
    List<OrderBean.DataBean.ContentBean> orders;

    View footerView;
    /**
     * Used as the request size by initView and onResume; nothing here changes it.
     */
    int pageSize = 10;
    int page = 0;
    int selectedIndex = -1;
    private FrameLayout listContainer;
    private FrameLayout tipLayout;
    private ImageView emptyImage;
    private LinearLayout emptyLayout;
    private LinearLayout errorLayout;
    private TextView deleteTitle;
    private TextView deleteMessage;
    private TextView confirmButton;
    private TextView cancelButton;
    private DialogLoader deleteDialog;
    boolean loading = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() returns the inflated layout; initRefresh depends
        // on the refreshView bound by initView.
        initView(this.getView());
        initRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(MineUnPaidFragment.class.getName(), "controller.fragment.MineUnPaidFragment", container);
        // Not attached to container here; the fragment manager inserts the returned view.
        View view = inflater.inflate(2131558662, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(MineUnPaidFragment.class.getName(), "controller.fragment.MineUnPaidFragment");
        return view;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(MineUnPaidFragment.class.getName(), "controller.fragment.MineUnPaidFragment");
        super.onResume();
        // A fresh request on every resume; on first show it comes after the one sent by initView.
        loadOrders(pageSize);
        NBSFragmentSession.fragmentSessionResumeEnd(MineUnPaidFragment.class.getName(), "controller.fragment.MineUnPaidFragment");
    }

    /**
     * Same request shape as the paid list but with one search clause and createTime sorting, e.g.
     * {"page":0,"size":10,"sorts":[{"orderType":"desc","orderField":"createTime"}],"search":[{"type":"and","key":"status","operation":"eq","value":"0"}]}.
     */
    final void loadOrders(int pageSize) {

        Map<String, Object> map = new HashMap<String, Object>();
        // Always page 0; the number of rows returned is set only by the pageSize argument.
        map.put("page", 0);
        map.put("size", pageSize);

        JSONArray jsonArray = new JSONArray();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("orderType", "desc");
        map1.put("orderField", "createTime");
        jsonArray.put(new JSONObject(map1));
        map.put("sorts", jsonArray);

        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("type", "and");
        searchMap.put("key", "status");
        searchMap.put("operation", "eq");
        searchMap.put("value", "0");

        JSONArray jsonArray1 = new JSONArray();
        // Appending with put(Object) takes no index, so unlike the paid list no JSONException
        // handling is needed.
        jsonArray1.put(new JSONObject(searchMap));
        map.put("search", jsonArray1);

        JSONObject jsonObject = new JSONObject(map);

        Map<String, Object> params = new HashMap<>();
        // The full query travels as the string value of a single json parameter.
        params.put("json", NBSJSONObjectInstrumentation.toString(jsonObject));
        LogUtil.log_I("cxd", "json:" + NBSJSONObjectInstrumentation.toString(jsonObject));
        // Authenticated with the user's token; MineUnPaidOrderCallback applies the result to this
        // fragment.
        HttpUtils.getRetrofit(getActivity(), "https://service.courses.example/api/user/orders",
                params, User.getToken(), new MineUnPaidOrderCallback(this));
    }

    private void initView(View view) {
        refreshView = view.findViewById(2131362945);
        refreshView.setPinnedTime(1000);
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        // Auto load-more is off, so hitting the bottom of the list does not start a load by
        // itself.
        refreshView.setAutoLoadMore(false);


        listView = view.findViewById(2131363172);
        adapter = new OrderListAdapter(getActivity());
        listView.setAdapter(adapter);
        adapter.setOnActionListener(new MineUnPaidItemListener(this));

        // Inflated without a parent and not added to listView here.
        footerView = LayoutInflater.from(getActivity()).inflate(2131558942, null);


        listContainer = view.findViewById(2131362939);
        tipLayout = view.findViewById(2131362663);
        emptyImage = view.findViewById(2131363400);
        emptyLayout = view.findViewById(2131362677);
        errorLayout = view.findViewById(2131362940);

        ImageLoader.getInstance().bindImage(getContext(), emptyImage,
                2131231241, 2131231302);

        // Shows the loading tip over the list container before the first request is sent.
        this.updateStatusLayout(true, false, false);

        loadOrders(pageSize);
    }


    /**
     * Each call inflates a new dialog layout and replaces deleteDialog and its text views; orderId
     * and index are captured by the confirm handler below.
     */
    final void showDeleteDialog(int orderId, int index) {
        View alertDialog = LayoutInflater.from(getActivity()).inflate(
                2131558604, null);
        deleteMessage = (TextView) alertDialog.findViewById(2131362174);
        deleteMessage.setText("请确认是否删除该订单，删除后不可找回");
        deleteMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        deleteTitle = (TextView) alertDialog
                .findViewById(2131362195);
        deleteTitle.setText("删除确认");
        confirmButton = (TextView) alertDialog
                .findViewById(2131362164);
        cancelButton = (TextView) alertDialog
                .findViewById(2131362161);
        // With touch-outside disabled and MineUnPaidKeyListener on the key events, only the
        // buttons close the dialog.
        deleteDialog = new DialogLoader.Builder(getActivity())
                .style(2131951848).canTouchout(false)
                .view(alertDialog).build();

        deleteDialog.setOnKeyListener(new MineUnPaidKeyListener(this));

        confirmButton.setText("删除");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dialog is closed first, then the row at index is removed from orders and the
                // adapter is given the shortened list.
                deleteDialog.dismiss();

                // remove(int) removes by position, so index must be within orders and refer to the
                // same order as when the dialog opened.
                orders.remove(index);
                adapter.setOrders(orders);

                // The server call follows the local removal; MineUnPaidDeleteCallback handles its
                // reply.
                deleteOrder(orderId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Cancel only closes the dialog; orders and the adapter are untouched.
                deleteDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        deleteDialog.show();
    }

    /**
     * DELETE on the orders path ending in the order id, e.g. 7 becomes .../orders/7; no parameters
     * are sent.
     */
    private void deleteOrder(int orderId) {
        String url = "https://service.courses.example/api/orders/" + orderId;
        HttpUtils.deleteRetrofit(getActivity(), url, null,
                User.getToken(), new MineUnPaidDeleteCallback(this));
    }

    protected void initRefresh() {
        // Must run after initView, since refreshView is null until bound there.
        refreshView.setXRefreshViewListener(new MineUnPaidLoadMoreListener(this));
    }

    /**
     * The first true flag wins, checked as loading, then empty, then error; e.g. (true, true,
     * false) shows loading only. With all three false even listContainer is hidden.
     */
    final void updateStatusLayout(boolean showLoading, boolean showEmpty,
                                  boolean showError) {
        if (showLoading) {
            listContainer.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        } else if (showEmpty) {
            listContainer.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else if (showError) {
            listContainer.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            listContainer.setVisibility(View.GONE);
            tipLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins ahead of super.onCreate so the whole creation falls inside it.
        NBSTraceEngine.startTracingInFragment(MineUnPaidFragment.class.getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(MineUnPaidFragment.class.getName());

    }

    @Override
    public void onPause() {
        // Records the pause together with whether the fragment is visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(MineUnPaidFragment.class.getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(MineUnPaidFragment.class.getName(), "controller.fragment.MineUnPaidFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(MineUnPaidFragment.class.getName(), "controller.fragment.MineUnPaidFragment");
    }


}
