/*
 * Turns the reply to an order-delete request into a short toast on MineOrderCloseFragment's
 * activity, after parsing the JSON with Gson into OrderDeleteBean.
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
class DeleteOrderCallback implements ResultCallback2<String> {
    final MineOrderCloseFragment fragment;

    DeleteOrderCallback(MineOrderCloseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        OrderDeleteBean bean = NBSGsonInstrumentation.fromJson(new Gson(), response, OrderDeleteBean.class);
        // A code of 200 counts as success and shows a fixed message; any other code shows the msg
        // text from the reply instead.
        if (bean.getCode() == 200) {
            ToastUtil.show(this.fragment.getActivity(), "删除成功", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(this.fragment.getActivity(), bean.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
