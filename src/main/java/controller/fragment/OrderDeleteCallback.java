/*
 * Reports the result of MinePaidFragment's order deletion as a short toast, using the server's own
 * message for any code other than 200.
 */
package controller.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.OrderDeleteBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ToastUtil;

@NBSInstrumented
class OrderDeleteCallback implements ResultCallback2<String> {
    final MinePaidFragment fragment;

    OrderDeleteCallback(MinePaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        OrderDeleteBean deleteBean = NBSGsonInstrumentation.fromJson(new Gson(), json, OrderDeleteBean.class);
        if (deleteBean.getCode() == 200) {
            ToastUtil.show(fragment.getActivity(), "删除成功", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(fragment.getActivity(), deleteBean.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable e) {

    }
}
