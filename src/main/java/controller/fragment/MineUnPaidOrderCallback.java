/*
 * Applies the unpaid orders response to the fragment by storing the list, its size and the status
 * layout, and always stops both refresh animations.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.OrderBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/** 未支付订单回调 */
@NBSInstrumented
class MineUnPaidOrderCallback implements ResultCallback2<String> {
  final MineUnPaidFragment fragment;

  MineUnPaidOrderCallback(MineUnPaidFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String response) {
    LogUtil.i("cxd", response);
    OrderBean orderbean = NBSGsonInstrumentation.fromJson(new Gson(), response, OrderBean.class);
    if (orderbean.getData() != null && orderbean.getData().getContent() != null) {
      // The size becomes selectedIndex, which the load-more listener compares against page to tell
      // whether the last request returned more orders.
      fragment.selectedIndex = orderbean.getData().getContent().size();
      if (fragment.selectedIndex == 0) {
        // The second flag is set only for an empty list and the third only on failure; missing
        // data passes all flags as false.
        fragment.updateStatusLayout(false, true, false);
      } else {
        fragment.updateStatusLayout(false, false, false);
      }

      fragment.orders = orderbean.getData().getContent();

      fragment.adapter.setOrders(fragment.orders);
    } else {
      // Missing data or content keeps the previous orders and selectedIndex.
      fragment.updateStatusLayout(false, false, false);
    }
    fragment.refreshView.stopLoadMore();
    fragment.refreshView.stopRefresh();
  }

  @Override
  public void onFail(Throwable ex) {

    fragment.refreshView.stopLoadMore();
    fragment.refreshView.stopRefresh();
    fragment.updateStatusLayout(false, false, true);
    LogUtil.log_I("cxd", "ex:" + ex);
  }
}
