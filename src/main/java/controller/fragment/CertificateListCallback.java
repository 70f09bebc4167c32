/*
 * Turns the certificate-list JSON into a fresh CertificateAdapter for CertificateFragment and
 * installs it on the fragment's RecyclerView. Each success builds a new adapter and picks its item
 * layout from the fragment's screen density. It adds an empty view when the list is null or empty,
 * then ends the pull-to-refresh. Failure only ends the refresh and logs the error, so the previous
 * adapter stays in place.
 */
package controller.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import controller.adapters.CertificateAdapter;

import model.Bean.CertificateBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class CertificateListCallback implements ResultCallback2<String> {
    CertificateFragment fragment;

    CertificateListCallback(CertificateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        LogUtil.i("cxd", "data:" + data);
        CertificateBean bean2 = NBSGsonInstrumentation.fromJson(new Gson(), data, CertificateBean.class);
        // Screens at 240 dpi use the larger item layout.
        if (this.fragment.densityDpi == 240.0d) {
            // A new adapter replaces the old one on every response, so both branches below must
            // set it on the RecyclerView again.
            this.fragment.adapter = new CertificateAdapter(R.layout.item_certificate_list_computer, bean2.getData());
        } else {
            this.fragment.adapter = new CertificateAdapter(R.layout.item_certificate_list_mini, bean2.getData());
        }
        if (bean2.getData() == null || bean2.getData().size() == 0) {
            this.fragment.adapter.setEmptyView((View) this.fragment.getLayoutInflater().inflate(R.layout.my_empty_view, null, false));
            this.fragment.adapter.setHeaderWithEmptyEnable(true);
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);
            this.fragment.adapter.notifyDataSetChanged();
        } else {
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);
            this.fragment.adapter.notifyDataSetChanged();
        }
        // The same two-second finishRefresh is called in onFail, so the refresh indicator ends
        // whether the request succeeds or fails.
        this.fragment.refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onFail(Throwable t) {
        this.fragment.refreshLayout.finishRefresh(2000);
        LogUtil.log_I("cxd", "ex:" + t);
    }
}
