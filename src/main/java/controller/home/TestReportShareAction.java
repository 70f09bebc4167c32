/*
 * On each emitted event, captures the shareLayout of LessonTestReportActivity as a bitmap, shares
 * it to WeChat with an argument of 1, then records a share analytics event with arguments 1 and 1.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import model.Utils.SensorDataUtil;
import model.Utils.ShareUtil;

class TestReportShareAction implements Consumer<Unit> {
    final LessonTestReportActivity activity;

    TestReportShareAction(LessonTestReportActivity lessonTestReportActivity) {
        this.activity = lessonTestReportActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        ShareUtil.shareToWeChat(this.activity, 1, LessonTestReportActivity.captureViewBitmap(this.activity.shareLayout));
        SensorDataUtil.getInstance().sensorShare(1, 1);
    }
}
