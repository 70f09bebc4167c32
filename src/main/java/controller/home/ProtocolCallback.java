/*
 * Loads the course agreement for the order detail screen. A non-empty reply is parsed with Gson
 * into ProtocolBean, and on code 200 its title and content are stored on the activity. The
 * agreement layout is shown with an ellipsized title only when that title is non-empty. It is
 * hidden when a 200 reply has no data.
 */
package controller.home;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.ProtocolBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class ProtocolCallback implements ResultCallback2<String> {

    final LessonOrderDetailActivity activity;

    ProtocolCallback(LessonOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {//指定课获取协议数据
        LogUtil.i("dengxr---", result);
        // Null, empty or non-200 replies change nothing. A 200 reply with data but an empty title
        // also leaves the layout's visibility untouched.
        if (result != null && !result.equals("")) {
            ProtocolBean bean = NBSGsonInstrumentation.fromJson(new Gson(), result, ProtocolBean.class);
            if (bean.getCode() == 200) {
                if (bean.getData() != null) {
                    activity.agreementTitle = bean.getData().getTitle();
                    activity.agreementContent = bean.getData().getContent();
                    if (activity.agreementTitle != null && !activity.agreementTitle.equals("")) {
                        //设置支付协议
                        activity.protocolLayout.setVisibility(View.VISIBLE);
                        activity.protocolTxt.setText(activity.ellipsize(activity.agreementTitle));
                    }
                } else {
                    activity.protocolLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.i("dengxr---", ex.getMessage());
    }
}
