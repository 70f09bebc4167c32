/*
 * Handles the novice-guide reply for LessonListActivity. It collects each detail's picture source
 * in list order and hands them, with guideView, to NoviceGuidanceLoader. A failed request hides
 * guideView.
 */
package controller.home;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import model.Bean.NoviceGuidanceBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.NoviceGuidanceLoader;

/**
 * {@link LessonListActivity} 新手引导数据请求的回调
 */
class NoviceGuidanceCallback2 implements ResultCallback2<NoviceGuidanceBean> {
    final LessonListActivity activity;

    NoviceGuidanceCallback2(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NoviceGuidanceBean response) {
        List<String> imageSources = new ArrayList<>();
        // An empty detail list still calls the loader, with an empty list. What is then shown is
        // up to the loader.
        for (NoviceGuidanceBean.DataBean.NoviceGuideDetailListBean item : response.getData().getNoviceGuideDetailList()) {
            imageSources.add(item.getPic());
        }
        LogUtil.log_I("cxd", "imageSources:" + imageSources);
        NoviceGuidanceLoader.getInstance().showNoviceGuidance(activity, activity.guideView, imageSources);
    }

    @Override
    public void onFail(Throwable ex) {
        activity.guideView.setVisibility(View.GONE);
        LogUtil.log_I("cxd", "ex:" + ex);

    }
}
