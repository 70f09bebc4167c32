package controller.fragment;

import androidx.annotation.NonNull;

class CertificateRefreshListener implements com.scwang.smart.refresh.layout.b.g_2 {
    CertificateFragment fragment;

    CertificateRefreshListener(CertificateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull com.scwang.smart.refresh.layout.a.f_2 refreshLayout) {
        this.fragment.loadCertificates();
    }
}
