/*
 * Shows the user's orders whose status matches one of three values in a pull-to-refresh list and
 * lets a row be deleted after confirmation. onActivityCreated binds the views in initView, which
 * shows the loading state and sends the first request, then installs the pull listener; onResume
 * requests again each time the fragment resumes. loadOrders hands the response to
 * MinePaidOrderCallback, and every helper created here is constructed with this fragment and calls
 * its package-private members. A confirmed delete removes the row from orders and the adapter at
 * once, then sends the DELETE request, whose reply OrderDeleteCallback reports as a toast.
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
import org.json.JSONException;
import org.json.JSONObject;

import controller.adapters.OrderListAdapter;

@NBSInstrumented
public class MinePaidFragment extends Fragment {
    XRefreshView refreshView;
    ListView listView;
    OrderListAdapter adapter;
    /**
     * Rows currently listed, assigned outside this class; showDeleteDialog removes a confirmed row
     * from it by position and hands it back to the adapter, so it has to be set and in the
     * adapter's order before any delete is confirmed.
     */
    List<OrderBean.DataBean.ContentBean> orders;

    View footerView;
    /**
     * Sent as the size of each request from onResume and initView; the request's page is always 0.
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
        // getView() returns the view from onCreateView here; initView must run before initRefresh,
        // which uses the refreshView it binds.
        initView(this.getView());
        initRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(MinePaidFragment.class.getName(), "controller.fragment.MinePaidFragment", container);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131558661, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(MinePaidFragment.class.getName(), "controller.fragment.MinePaidFragment");
        return view;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(MinePaidFragment.class.getName(), "controller.fragment.MinePaidFragment");
        super.onResume();
        // Reloads on every resume; on first display this follows the request already sent from
        // initView in onActivityCreated, so two requests go out.
        loadOrders(pageSize);
        NBSFragmentSession.fragmentSessionResumeEnd(MinePaidFragment.class.getName(), "controller.fragment.MinePaidFragment");
    }

    /**
     * Builds the query as one JSON object, e.g.
     * {"page":0,"size":10,"sorts":[{"orderType":"desc","orderField":"id"}],"search":[three status
     * clauses]}, and sends it as the single json parameter; key order inside each object follows
     * the HashMap and is not fixed.
     */
    final void loadOrders(int pageSize) {

        Map<String, Object> map = new HashMap<String, Object>();
        // The page index is fixed at 0, so the pageSize argument alone decides how many orders
        // come back.
        map.put("page", 0);
        map.put("size", pageSize);

        JSONArray jsonArray = new JSONArray();
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("orderType", "desc");
        map1.put("orderField", "id");
        jsonArray.put(new JSONObject(map1));
        map.put("sorts", jsonArray);

        // Three clauses on status with values 1, 4 and 5; the first is typed and, the next two or.
        Map<String, Object> searchMapEntrust = new HashMap<String, Object>();
        searchMapEntrust.put("type", "and");
        searchMapEntrust.put("key", "status");
        searchMapEntrust.put("operation", "eq");
        searchMapEntrust.put("value", "1");

        Map<String, Object> searchMapCourse = new HashMap<String, Object>();
        searchMapCourse.put("type", "or");
        searchMapCourse.put("key", "status");
        searchMapCourse.put("operation", "eq");
        searchMapCourse.put("value", "4");

        Map<String, Object> searchMapVIP = new HashMap<String, Object>();
        searchMapVIP.put("type", "or");
        searchMapVIP.put("key", "status");
        searchMapVIP.put("operation", "eq");
        searchMapVIP.put("value", "5");

        JSONArray jsonArray1 = new JSONArray();
        JSONObject jsonObject1 = new JSONObject(searchMapEntrust);
        JSONObject jsonObject2 = new JSONObject(searchMapCourse);
        JSONObject jsonObject3 = new JSONObject(searchMapVIP);

        // JSONArray.put(int, Object) declares JSONException; on failure the trace is printed and
        // the array is sent with whatever slots were filled.
        try {
            jsonArray1.put(0, jsonObject1);
            jsonArray1.put(1, jsonObject2);
            jsonArray1.put(2, jsonObject3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("search", jsonArray1);

        JSONObject jsonObject = new JSONObject(map);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("json", NBSJSONObjectInstrumentation.toString(jsonObject));
        LogUtil.log_I("cxd", "json:" + NBSJSONObjectInstrumentation.toString(jsonObject));
        // The request carries the user's token; MinePaidOrderCallback receives this fragment to
        // apply the result.
        HttpUtils.getRetrofit(getActivity(), "https://service.courses.example/api/user/orders",
                params, User.getToken(), new MinePaidOrderCallback(this));
    }

    private void initView(View view) {
        refreshView = view.findViewById(2131362945);
        // Pull-to-refresh and pull-up loading are both on, but auto load-more is off, so reaching
        // the end of the list does not load by itself.
        refreshView.setPinnedTime(1000);
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        refreshView.setAutoLoadMore(false);


        listView = view.findViewById(2131363172);
        adapter = new OrderListAdapter(getActivity());
        listView.setAdapter(adapter);
        // Row actions come back through MinePaidActionListener to showDeleteDialog with the order
        // id and row position.
        adapter.setOnActionListener(new MinePaidActionListener(this));

        // Inflated with no parent and not attached to the list here.
        footerView = LayoutInflater.from(getActivity()).inflate(2131558942, null);


        listContainer = view.findViewById(2131362939);
        tipLayout = view.findViewById(2131362663);
        emptyImage = view.findViewById(2131363400);
        emptyLayout = view.findViewById(2131362677);
        errorLayout = view.findViewById(2131362940);

        ImageLoader.getInstance().bindImage(getContext(), emptyImage,
                2131231241, 2131231302);

        // Starts in the loading state, with the list container and tip layout visible, until
        // updateStatusLayout is called with other flags.
        this.updateStatusLayout(true, false, false);

        loadOrders(pageSize);
    }


    /**
     * Builds a fresh confirmation dialog on each call and reassigns the dialog and its four views;
     * index is captured by the confirm handler and must still point at the same order when the
     * user confirms.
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
        deleteDialog = new DialogLoader.Builder(getActivity())
                .style(2131951848).canTouchout(false)
                .view(alertDialog).build();

        // BackKeyListener swallows the back key and touch-outside is off, so the dialog closes
        // through its two buttons.
        deleteDialog.setOnKeyListener(new BackKeyListener(this));

        confirmButton.setText("删除");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                deleteDialog.dismiss();

                // The row leaves orders and the adapter before the server answers;
                // OrderDeleteCallback does not restore it, so after a failed delete it stays out
                // of this list.
                orders.remove(index);
                adapter.setOrders(orders);

                // deleteOrder runs after the local removal; its outcome only decides which toast
                // appears.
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
                deleteDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        deleteDialog.show();
    }

    /**
     * Sends a DELETE to the orders path with the id appended as the last segment, e.g. id 42 gives
     * .../orders/42, with no parameters and the user's token.
     */
    private void deleteOrder(int orderId) {
        String url = "https://service.courses.example/api/orders/" + orderId;
        HttpUtils.deleteRetrofit(getActivity(), url, null,
                User.getToken(), new OrderDeleteCallback(this));
    }

    protected void initRefresh() {
        // MinePaidLoadMoreListener receives the pull-to-refresh and pull-up events; refreshView
        // must already be bound.
        refreshView.setXRefreshViewListener(new MinePaidLoadMoreListener(this));
    }

    /**
     * Flags are checked in the order loading, empty, error, so the first true one wins, e.g.
     * (false, true, true) shows the empty layout only; all false hides the list container too.
     * Only the loading state shows tipLayout.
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
        // Tracing starts before super.onCreate so the fragment's creation falls inside it.
        NBSTraceEngine.startTracingInFragment(MinePaidFragment.class.getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(MinePaidFragment.class.getName());

    }

    @Override
    public void onPause() {
        // isVisible() is passed so the pause is recorded with whether the fragment was on screen.
        NBSFragmentSession.getInstance().fragmentSessionPause(MinePaidFragment.class.getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(MinePaidFragment.class.getName(), "controller.fragment.MinePaidFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(MinePaidFragment.class.getName(), "controller.fragment.MinePaidFragment");
    }


}
