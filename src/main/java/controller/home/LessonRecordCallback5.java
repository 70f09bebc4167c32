/*
 * Loads a lesson record for the voice test report. When the record holds element records, it fills
 * the total coin and score labels and builds the report. On every success it then passes the whole
 * record to bindLessonRecord.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonRecordCallback5 implements ResultCallback2<String> {
    final LessonVoiceTestReportActivity activity;

    LessonRecordCallback5(LessonVoiceTestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        LogUtil.i("cxd", "lessonRecord:" + data);
        final LessonRecordBean bean = NBSGsonInstrumentation.fromJson(new Gson(), data, LessonRecordBean.class);
        // A null or empty element list skips the labels and the report, but bindLessonRecord below
        // still runs.
        if (bean.getData().getElementsRecordsLazy() != null && bean.getData().getElementsRecordsLazy().size() != 0) {
            // A bill total of 5 shows "+5Lily币", and a score of 90 shows "复习课总成绩+90分".
            activity.lessonVoiceTestTotalLilyCoin.setText(("+" + bean.getData().getBills().getTotal() + "Lily币"));
            activity.lessonVoiceTestTotalScore.setText("复习课总成绩" + "+" + bean.getData().getScore() + "分");
            activity.populateReport(bean.getData().getElementsRecordsLazy());
        }
        activity.bindLessonRecord(bean);
    }

    @Override
    public void onFail(Throwable ex) {
        // The failure is only logged, and the screen keeps what it showed before.
        LogUtil.log_I("cxd", "ex" + ex);
    }
}
