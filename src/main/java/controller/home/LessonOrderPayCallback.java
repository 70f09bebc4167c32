/*
 * Passes the trade-number result of a lesson order payment request to
 * LessonOrderDetailActivity.showTrades. A failure is only logged under the "devlog" tag, so the
 * activity is told nothing when the request fails.
 */
package controller.home;

import model.Bean.PayTradesNumberBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class LessonOrderPayCallback implements ResultCallback2<PayTradesNumberBean> {
    final LessonOrderDetailActivity activity;

    LessonOrderPayCallback(LessonOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PayTradesNumberBean result) {
        activity.showTrades(result);
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("devlog", "ex:" + ex);
    }
}
