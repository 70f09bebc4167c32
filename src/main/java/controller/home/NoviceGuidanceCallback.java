/*
 * Collects guide picture strings from a novice-guidance reply and passes them, in server order, to
 * NoviceGuidanceLoader to show over the lesson page's scrollFrame.
 */
package controller.home;

import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;

import model.Bean.NoviceGuidanceBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.NoviceGuidanceLoader;
import model.Utils.ToastUtil;

class NoviceGuidanceCallback implements ResultCallback2<NoviceGuidanceBean> {
    final LessonDetailsActivity activity;

    NoviceGuidanceCallback(LessonDetailsActivity lessonDetailsActivity) {
        this.activity = lessonDetailsActivity;
    }

    @Override
    public void onSuccess(NoviceGuidanceBean response) {
        List<String> data = new ArrayList<>();
        // An empty guide list shows a failure toast and returns before the loader is called, so no
        // guide page appears.
        if (response.getData().getNoviceGuideDetailList().size() == 0) {
            ToastUtil.show(this.activity, "获取新手引导图失败", Toast.LENGTH_SHORT);
            return;
        }
        // Each picture string is added as returned, duplicates included, and each one is logged.
        for (NoviceGuidanceBean.DataBean.NoviceGuideDetailListBean item : response.getData().getNoviceGuideDetailList()) {
            data.add(item.getPic());
            LogUtil.e("dbg", "imageSources:" + item.getPic());
        }
        NoviceGuidanceLoader.getInstance().showFreeGuidancePage(this.activity, this.activity.scrollFrame, data);
    }

    /**
     * A request failure is only logged; unlike the empty-list case, no toast is shown.
     */
    @Override
    public void onFail(Throwable e) {
        LogUtil.e("dbg", "ex:" + e);
    }
}
