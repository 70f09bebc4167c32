/*
 * Turns the guide response into a list of picture addresses, in the order the server lists them.
 * It hands them to the shared NoviceGuidanceLoader, which draws them into the exam screen's
 * flExamGuide container.
 */
package controller.home;

import java.util.ArrayList;
import java.util.List;

import model.Bean.NoviceGuidanceBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.NoviceGuidanceLoader;

/**
 * Shows the exam guide pictures over the exam screen.
 */
class GuideCallback implements ResultCallback2<NoviceGuidanceBean> {
    final ExamActivity activity;

    GuideCallback(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NoviceGuidanceBean result) {
        List<String> pictures = new ArrayList<>();
        // A null result, data or detail list leaves the list empty, and the loader is still called
        // with that empty list.
        if (result != null && result.getData() != null && result.getData().getNoviceGuideDetailList() != null) {
            for (NoviceGuidanceBean.DataBean.NoviceGuideDetailListBean item : result.getData().getNoviceGuideDetailList()) {
                pictures.add(item.getPic());
            }
        }
        NoviceGuidanceLoader.getInstance().showNoviceGuidance(activity, activity.flExamGuide, pictures);
    }

    @Override
    public void onFail(Throwable ex) {
        // On failure no guide is shown; the error is only logged.
        LogUtil.log_I(activity.TAG, "guide-ex:" + ex);
    }
}
