package controller.home;

import b.a.b.d_2;

import kotlin.h;

import model.Utils.SensorDataUtil;
import model.Utils.ShareUtil;

/**
 * Each emission shares a capture of shareLayout to WeChat and records the share. The emitted value
 * itself is ignored.
 */
class LessonTestReportShareConsumer implements d_2<h> {
    final LessonTestReportActivity activity;

    LessonTestReportShareConsumer(LessonTestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(h aVoid) throws Exception {
        ShareUtil.shareToWeChat(activity, 0, LessonTestReportActivity.captureViewBitmap(activity.shareLayout));
        SensorDataUtil.getInstance().sensorShare(1, 0);
    }
}
