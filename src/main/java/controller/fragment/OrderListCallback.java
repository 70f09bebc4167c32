/*
 * Handles the order-list reply for MineOrderCloseFragment. It stores the returned orders in the
 * fragment, feeds them to its adapter, records how many came back and picks the overlay state.
 * Success and failure both end by stopping the refresh view's pull-down and load-more animations.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.OrderBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class OrderListCallback implements ResultCallback2<String> {
    final MineOrderCloseFragment fragment;

    OrderListCallback(MineOrderCloseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.i("cxd", response);
        OrderBean bean = NBSGsonInstrumentation.fromJson(new Gson(), response, OrderBean.class);
        // When data or its content is null, the overlay is hidden, but orders and the adapter keep
        // their previous list.
        if (!(bean.getData() == null || bean.getData().getContent() == null)) {
            // selectedPosition holds the count returned; OrderRefreshListener compares it with
            // pageIndex to tell whether a larger request brought new orders.
            this.fragment.selectedPosition = bean.getData().getContent().size();
            if (this.fragment.selectedPosition == 0) {
                this.fragment.applyVisibility(false, true, false);
            } else {
                this.fragment.applyVisibility(false, false, false);
            }
            this.fragment.orders = bean.getData().getContent();
            this.fragment.orderAdapter.setOrders(this.fragment.orders);
        } else {
            this.fragment.applyVisibility(false, false, false);
        }
        this.fragment.refreshView.stopLoadMore();
        this.fragment.refreshView.stopRefresh();
    }

    @Override
    public void onFail(Throwable ex) {
        this.fragment.refreshView.stopLoadMore();
        this.fragment.refreshView.stopRefresh();
        // The error layout shows only because loading and noData are passed as false.
        this.fragment.applyVisibility(false, false, true);
        LogUtil.log_I("cxd", "ex:" + ex);
    }
}
