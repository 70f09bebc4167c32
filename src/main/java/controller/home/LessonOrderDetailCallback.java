/*
 * Passes an already parsed order detail straight to LessonOrdersActivity for display; a failure is
 * only logged, and the screen receives nothing.
 */
package controller.home;

import model.Bean.OrderDetailBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class LessonOrderDetailCallback implements ResultCallback2<OrderDetailBean> {
    final LessonOrdersActivity activity;

    LessonOrderDetailCallback(LessonOrdersActivity lessonOrdersActivity) {
        this.activity = lessonOrdersActivity;
    }

    @Override
    public void onSuccess(OrderDetailBean response) {
        this.activity.showOrderDetail(response);
    }

    @Override
    public void onFail(Throwable e) {
        LogUtil.log_I("dbg", "ex::" + e);
    }
}
