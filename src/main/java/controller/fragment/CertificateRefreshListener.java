/*
 * Bridges the pull-to-refresh gesture to CertificateFragment: each refresh asks the fragment to
 * reload its certificates through loadCertificates and ignores the RefreshLayout argument.
 */
package controller.fragment;

import androidx.annotation.NonNull;

class CertificateRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    CertificateFragment fragment;

    CertificateRefreshListener(CertificateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        this.fragment.loadCertificates();
    }
}
