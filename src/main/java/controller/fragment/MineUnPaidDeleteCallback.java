/*
 * Reports the outcome of deleting an unpaid order as a toast: code 200 shows a success message,
 * any other code shows the server's msg, and a failed request shows nothing.
 */
package controller.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.OrderDeleteBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ToastUtil;

/** 未支付订单删除回调 */
@NBSInstrumented
class MineUnPaidDeleteCallback implements ResultCallback2<String> {
  final MineUnPaidFragment fragment;

  MineUnPaidDeleteCallback(MineUnPaidFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String response) {
    OrderDeleteBean orderDeletebean =
        NBSGsonInstrumentation.fromJson(new Gson(), response, OrderDeleteBean.class);
    // The parsed code, not the request's success, decides which message appears.
    if (orderDeletebean.getCode() == 200) {
      ToastUtil.show(fragment.getActivity(), "删除成功", Toast.LENGTH_SHORT);
    } else {
      ToastUtil.show(fragment.getActivity(), orderDeletebean.getMsg(), Toast.LENGTH_SHORT);
    }
  }

  @Override
  public void onFail(Throwable ex) {}
}
