package controller.fragment2;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.HomeOrderBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * Decides whether to show the once-a-day order tip. Unlike OrderListCallback, it accepts a null
 * list.
 */
@NBSInstrumented
class OrderCheckCallback implements ResultCallback2<String> {
	final Home2Fragment fragment;

	OrderCheckCallback(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String result) {
		LogUtil.i("cxd", "order：" + result);
		HomeOrderBean bean = NBSGsonInstrumentation.fromJson(new Gson(), result, HomeOrderBean.class);
		fragment.orderList = bean.getData();
		// no tip when any order is of type 3
		boolean flag2 = true;
		if (fragment.orderList != null) {
			for (HomeOrderBean.DataBean order : fragment.orderList) {
				if (order.getType() == 3) {
					flag2 = false;
					break;
				}
			}
		}
		if (fragment.orderList != null && fragment.orderList.size() > 0 && flag2) {
			// Marked before showing, so the tip appears at most once per day under the "order"
			// key.
			if (!fragment.isTodayShow("order")) {
				fragment.markShownToday("order");
				fragment.showTipDialog("order");
			} else {
				// 1: orders to pay but today's tip was already shown; 2: no order tip. Both go on
				// to the online lesson check (FragmentMessageHandler).
				fragment.handler.sendEmptyMessage(1);
			}
		} else {
			fragment.handler.sendEmptyMessage(2);
		}
		fragment.finishRefresh();
	}

	@Override
	public void onFail(Throwable ex) {
		fragment.finishRefresh();
	}
}
