/*
 * Parses the home order response into HomeFragment.orderList and decides whether to show the
 * one-time "order" tip dialog; unlike HomeOrderCallback it does not pass the orders to the
 * adapter. The tip appears only when at least one order exists, none of them has type 3, and the
 * fragment has not yet recorded the tip as shown.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Iterator;

import model.Bean.HomeOrderBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class HomeOrderLoadCallback implements ResultCallback2<String> {
    final HomeFragment fragment;

    HomeOrderLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        LogUtil.i("cxd", "order：" + json);

        HomeOrderBean orderBean = NBSGsonInstrumentation.fromJson(new Gson(), json, HomeOrderBean.class);

        fragment.orderList = orderBean.getData();

        boolean notHasVip = true;
        if (fragment.orderList != null) {
            Iterator tipShowed = fragment.orderList.iterator();
            while (tipShowed.hasNext()) {
                HomeOrderBean.DataBean order = (HomeOrderBean.DataBean) tipShowed.next();
                if (order.getType() == 3) {
                    notHasVip = false;
                    break;  //判断是否有vip
                }
            }
        }

        // E.g. orders of types 1 and 2 with no earlier tip show it; a list holding a type 3 order,
        // an empty list or a null list skips it.
        if (fragment.orderList != null && fragment.orderList.size() > 0 && notHasVip && !fragment.isTipShown("order")) {
            // Marking before showing means a later response does not show the tip again.
            fragment.markTipShown("order");
            fragment.showTipDialog("order");
        }
        fragment.stopRefresh();
    }

    @Override
    public void onFail(Throwable e) {
        fragment.stopRefresh();
    }
}
