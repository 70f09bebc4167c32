/*
 * Shows the novice guidance pages on the test answer screen. When the result holds guide details,
 * playback is paused and the loading container is shown. Each detail's picture URL is collected in
 * list order and handed to the guidance loader along with the container.
 */
package controller.home;

import android.widget.Toast;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import model.Bean.NoviceGuidanceBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.NoviceGuidanceLoader;
import model.Utils.ToastUtil;

/**
 * 新手引导数据回调
 */
class NoviceGuidanceCallback3 implements ResultCallback2<NoviceGuidanceBean> {
    final LessonTestAnswerActivity activity;

    NoviceGuidanceCallback3(LessonTestAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NoviceGuidanceBean result) {
        List<String> urls = new ArrayList<String>();
        // Null data or an empty detail list falls through to the failure toast, and the container
        // is left as it was.
        if (result.getData() != null && result.getData().getNoviceGuideDetailList().size() != 0) {
            activity.loadingContainer.setVisibility(View.VISIBLE);
            // 暂停播放
            activity.mediaController.getTransportControls().pause();
            for (NoviceGuidanceBean.DataBean.NoviceGuideDetailListBean model : result.getData().getNoviceGuideDetailList()) {
                urls.add(model.getPic());
            }
            NoviceGuidanceLoader.getInstance().showFreeGuidancePage(activity, activity.loadingContainer, urls);
        } else {
            ToastUtil.show(activity, "获取新手引导图失败", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable e) {
        // A network failure is only logged, with no toast.
        LogUtil.log_I("cxd", "ex:" + e);
    }
}
