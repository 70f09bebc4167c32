/*
 * Handles the lesson record response for LessonTestReportActivity. The parsed record fills the
 * owner's type, index, title and score fields, is bound into the views with the refresh flag, and
 * then triggers loadClassInfo and showCertificate. Failures are only logged and leave the owner
 * unchanged.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;

@NBSInstrumented
class LessonRecordCallback implements ResultCallback2<String> {
    final LessonTestReportActivity owner;
    final boolean refresh;

    LessonRecordCallback(LessonTestReportActivity owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("dev", "refresh:" + result);
        LessonRecordBean record = NBSGsonInstrumentation.fromJson(new Gson(), result, LessonRecordBean.class);
        // lessonType and elementType are set before bindLessonRecord runs, so they are current
        // when it is called.
        owner.lessonType = record.getData().getLessons().getCourseStage();
        owner.elementType = record.getData().getLessons().getType();
        owner.bindLessonRecord(record, refresh);
        owner.lessonRecord = record;
        // With no bills, the previous pendingLessonIndex is kept.
        if (record.getData().getBills() != null) {
            owner.pendingLessonIndex = record.getData().getBills().getTotal();
        }
        owner.pendingUnitIndex = record.getData().getStart();
        // lastUpdateTime receives the lesson id, which is also sent in the analytics event below.
        owner.lastUpdateTime = record.getData().getLessons().getId();
        owner.shareTitle = record.getData().getLessons().getName();
        // The score and the analytics event apply only to elements of type 1; other types leave
        // lessonStatus unchanged.
        if (owner.elementType == 1) {
            owner.lessonStatus = record.getData().getScore();
            SensorDataUtil.getInstance().sensorViewLessonRecord(SensorBean.getInstance().getCourseID() + "", SensorBean.getInstance().getCourseName(), SensorBean.getInstance().getClassesID() + "", SensorBean.getInstance().getClassesName(), owner.lastUpdateTime + "", owner.shareTitle, owner.lessonStatus, owner.pendingLessonIndex, owner.pendingUnitIndex);
        }

        owner.loadClassInfo(record.getData().getClassId());
        owner.showCertificate();
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("dev", "LessonTestReportActivity:ex" + ex);

    }
}
