/*
 * Builds a share QR code from the server's share link and invite code, draws it with a logo
 * decoded from an app resource, and shows it in the report screen's share icon. A failure is
 * ignored.
 */
package controller.home;

import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.MineShareBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.QrCodeUtil;

@NBSInstrumented
class MineShareQrCallback implements ResultCallback2<MineShareBean> {
    final LessonTestReportActivity activity;

    MineShareQrCallback(LessonTestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MineShareBean bean) {
        // With url U and invite code ABC, the encoded text is
        // "U?inviteCode=ABC&createSource=LSSHARE&utm_source=LSSHARE"; the "?" is always added, so
        // U must have no query string of its own.
        Bitmap qrCode = QrCodeUtil.createQRCodeWithLogo(bean.getData().getUrl() + "?inviteCode=" + bean.getData().getInviteCode() + "&createSource=LSSHARE&utm_source=LSSHARE",
                NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), 2131231342));
        // When shareIcon is null, the code is still built but is not shown.
        if (activity.shareIcon != null) {
            activity.shareIcon.setImageBitmap(qrCode);
        }
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
