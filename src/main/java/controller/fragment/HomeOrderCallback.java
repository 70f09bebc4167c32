/*
 * Receives the home order list response for HomeFragment: the JSON is parsed into HomeOrderBean,
 * and its data replaces the fragment's orderList and is handed to the fragment's adapter.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.HomeOrderBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class HomeOrderCallback implements ResultCallback2<String> {
    final HomeFragment fragment;

    HomeOrderCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        LogUtil.i("cxd", "order：" + json);

        HomeOrderBean orderBean = NBSGsonInstrumentation.fromJson(new Gson(), json, HomeOrderBean.class);

        fragment.orderList = orderBean.getData();

        fragment.fragmentAdapter.setOrders(fragment.orderList);
        // Stopping the refresh here and in onFail ends the pull-to-refresh animation whichever way
        // the request finishes.
        fragment.stopRefresh();
    }

    @Override
    public void onFail(Throwable e) {
        // On failure the previous orderList and adapter contents stay as they were.
        fragment.stopRefresh();
    }
}
