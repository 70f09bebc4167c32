/*
 * Fills MineShareActivity's invite card from the server's reply: the baby name, head image, LILY
 * bill count and a QR code. onSuccess parses the JSON into MineShareBean, sets the text and image
 * views, then builds the invite link from the returned url and invite code and renders it with
 * QrCodeUtil at size 200, with a logo decoded from resources. onFail does nothing, so the card
 * keeps whatever it showed before.
 */
package controller.mine;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.MineShareBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.QrCodeUtil;

@NBSInstrumented
class MineShareQrCodeCallback implements ResultCallback2<String> {
    final MineShareActivity shareActivity;

    MineShareQrCodeCallback(MineShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onSuccess(String json) {
        Gson gson = new Gson();
        MineShareBean mineShareBean =(MineShareBean) NBSGsonInstrumentation.fromJson(gson,json,MineShareBean.class);
        // Every value is read through getData(), so the reply must carry a data object.
        shareActivity.mine_name.setText(mineShareBean.getData().getBabyName());
        ImageLoader.getInstance().bindImage(shareActivity.mine_img, mineShareBean.getData().getHeadImage());
        shareActivity.mine_share_lilybi.setText(String.valueOf(mineShareBean.getData().getLilyBills()));
        // The invite code and the fixed MYSHARE source tags are appended to the returned url, so
        // url U with code AB12 gives U?inviteCode=AB12&createSource=MYSHARE&utm_source=MYSHARE.
        String url = mineShareBean.getData().getUrl() + "?inviteCode=" + mineShareBean.getData().getInviteCode() + "&createSource=MYSHARE&utm_source=MYSHARE";
        LogUtil.log_I("cxd", "path:" + url);
        Bitmap bitmap = QrCodeUtil.createQRCodeWithLogo(url, 200, NBSBitmapFactoryInstrumentation.decodeResource(shareActivity.getResources(), 2131231342));
        shareActivity.share_zxing.setImageBitmap(bitmap);
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
