/*
 * Parses the order response into the fragment's orderList and hides the order section when the
 * list is empty, showing it otherwise. It then feeds the list to the order adapter and ends the
 * refresh on every path.
 */
package controller.fragment2;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.HomeOrderBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class OrderListCallback implements ResultCallback2<String> {
	final Home2Fragment fragment;

	OrderListCallback(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String result) {
		LogUtil.i("cxd", "order：" + result);
		HomeOrderBean bean = NBSGsonInstrumentation.fromJson(new Gson(), result, HomeOrderBean.class);
		fragment.orderList = bean.getData();
		// A null list returns early without touching the adapter, so the adapter keeps whatever it
		// showed before.
		if (fragment.orderList == null) {
			fragment.homeOrderConstraint.setVisibility(View.GONE);
			fragment.finishRefresh();
			return;
		}
		if (fragment.orderList.size() == 0) {
			fragment.homeOrderConstraint.setVisibility(View.GONE);
		} else {
			fragment.homeOrderConstraint.setVisibility(View.VISIBLE);
		}
		fragment.orderAdapter.setData(fragment.orderList);
		fragment.finishRefresh();
	}

	@Override
	public void onFail(Throwable ex) {
		// A failed request still ends the refresh so the refresh indicator does not stay on.
		fragment.finishRefresh();
	}
}
