/*
 * Loads a free-evaluation lesson record for FreeEvaluationReportActivity. The JSON is parsed into
 * a LessonRecordBean, the report is drawn, and the score, star count, lesson id and name, and bill
 * total are copied into the activity's fields. Those fields, with course and class data from the
 * SensorBean singleton, then feed one analytics event. Failures are only logged.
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
class FreeReportDataCallback implements ResultCallback2<String> {
    final FreeEvaluationReportActivity activity;

    FreeReportDataCallback(FreeEvaluationReportActivity freeEvaluationReportActivity) {
        this.activity = freeEvaluationReportActivity;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.i("dbg", "free:" + response);
        LessonRecordBean lessonRecordBean = NBSGsonInstrumentation.fromJson(new Gson(), response, LessonRecordBean.class);
        // showReport gets the bean before the fields below are assigned, so at that moment those
        // fields still hold their earlier values.
        this.activity.showReport(lessonRecordBean);
        this.activity.score = lessonRecordBean.getData().getScore();
        this.activity.start = lessonRecordBean.getData().getStart();
        // lessons and bills may be absent; when they are null, lessonId, lessonName and total keep
        // the values the activity already had, and those values go into the event.
        if (lessonRecordBean.getData().getLessons() != null) {
            this.activity.lessonId = lessonRecordBean.getData().getLessons().getId();
            this.activity.lessonName = lessonRecordBean.getData().getLessons().getName();
        }
        if (lessonRecordBean.getData().getBills() != null) {
            this.activity.total = lessonRecordBean.getData().getBills().getTotal();
        }
        // Ids become strings by concatenation with "", so a numeric id of 12 is sent as "12".
        SensorDataUtil.getInstance().sensorViewLessonRecord("" + SensorBean.getInstance().getCourseID(), SensorBean.getInstance().getCourseName(), "" + SensorBean.getInstance().getClassesID(), SensorBean.getInstance().getClassesName(), "" + this.activity.lessonId, this.activity.lessonName, this.activity.score, this.activity.total, this.activity.start);
        LogUtil.log_I("dbg", "acmecoin:" + this.activity.score + "/star:" + this.activity.start);
    }

    @Override
    public void onFail(Throwable e) {
        LogUtil.log_I("dbg", "LessonTestReportActivity:ex" + e);
    }
}
