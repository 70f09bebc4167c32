/*
 * Turns the novice guide reply into a list of picture URLs, kept in server order. It shows them as
 * guide pages over the certificate screen's content holder. On failure the holder is hidden
 * instead.
 */
package controller.mine;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import model.Bean.NoviceGuidanceBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.NoviceGuidanceLoader;

class MineCertificateGuideCallback implements ResultCallback2<NoviceGuidanceBean> {
    final MineCourseCertificateActivity activity;

    MineCertificateGuideCallback(MineCourseCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NoviceGuidanceBean noviceGuidanceBean) {
        // Assumes data and its detail list are non-null. An empty list still makes the holder
        // visible and passes an empty source list to the loader.
        List<NoviceGuidanceBean.DataBean.NoviceGuideDetailListBean> noviceGuideDetailList = noviceGuidanceBean.getData().getNoviceGuideDetailList();
        List<String> imageSources = new ArrayList<>();
        for (NoviceGuidanceBean.DataBean.NoviceGuideDetailListBean bean : noviceGuideDetailList) {
            imageSources.add(bean.getPic());
        }
        // The holder is made visible before the loader is given it as the container for the guide
        // pages.
        activity.contentHolder.setVisibility(View.VISIBLE);
        LogUtil.log_I("cxd", "imageSources:" + imageSources);
        NoviceGuidanceLoader.getInstance().showFreeGuidancePage(activity, activity.contentHolder, imageSources);
    }

    @Override
    public void onFail(Throwable ex) {
        activity.contentHolder.setVisibility(View.GONE);
        LogUtil.log_I("cxd", "noviceGuidance:" + ex);
    }
}
