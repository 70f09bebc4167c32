/*
 * Handles the certificate list request. On success it parses the JSON reply into a certificate
 * bean, then either shows the empty state or hands the list to the screen's adapter. On failure it
 * shows the error state and logs the exception.
 */
package controller.mine;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import model.Bean.CertificateBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class MineCertificateCallback implements ResultCallback2<String> {
    final MineCourseCertificateActivity activity;

    MineCertificateCallback(MineCourseCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String string) {
        LogUtil.i("cxd", "data:" + string);
        Gson gson = new Gson();
        CertificateBean certificateBean = NBSGsonInstrumentation.fromJson(gson, string, CertificateBean.class);
        List<CertificateBean.DataBean> list = certificateBean.getData();
        // A null or empty data list selects the empty state (the second flag of showState) and
        // returns before the adapter is touched.
        if (list == null || list.size() == 0) {
            activity.showState(false, true, false);
            return;
        }
        // Turning off all three flags hides the loading, empty and error views before the list is
        // filled.
        activity.showState(false, false, false);
        activity.certificateAdapter.setData(certificateBean.getData());
    }

    @Override
    public void onFail(Throwable ex) {
        activity.showState(false, false, true);
        LogUtil.log_I("cxd", "ex:" + ex);
    }
}
