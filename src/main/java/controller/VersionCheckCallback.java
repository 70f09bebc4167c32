/*
 * Routes the version-check result on DownloadAPKActivity: reply data present shows the update
 * dialog. Missing data or a failed request goes straight to login.
 */
package controller;

import model.Bean.VersoncontrolBean;
import model.NetworkUtils.ResultCallback2;

class VersionCheckCallback implements ResultCallback2<VersoncontrolBean> {
    private final DownloadAPKActivity downloadActivity;

    VersionCheckCallback(DownloadAPKActivity activity) {
        this.downloadActivity = activity;
    }

    @Override
    public void onSuccess(VersoncontrolBean bean) {
        if (bean.getData() != null) {
            this.downloadActivity.showUpdateDialog(bean);
        } else {
            this.downloadActivity.skipToLogin();
        }
    }

    @Override
    public void onFail(Throwable e) {
        this.downloadActivity.skipToLogin();
    }
}
