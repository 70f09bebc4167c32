/*
 * RxJava consumer that runs for each emitted Unit event. It captures shareLayout as a bitmap
 * through LessonTestReportActivity.captureViewBitmap, shares that bitmap to WeChat with ShareUtil,
 * and then records the share through SensorDataUtil.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import model.Utils.SensorDataUtil;
import model.Utils.ShareUtil;

class LessonTestReportShareConsumer implements Consumer<Unit> {
    final LessonTestReportActivity activity;

    LessonTestReportShareConsumer(LessonTestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit aVoid) throws Exception {
        ShareUtil.shareToWeChat(activity, 0, LessonTestReportActivity.captureViewBitmap(activity.shareLayout));
        SensorDataUtil.getInstance().sensorShare(1, 0);
    }
}
