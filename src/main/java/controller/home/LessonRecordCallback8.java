/*
 * Parses the lesson record response and hands its lazily loaded element records to the task list
 * activity. Only after that does it make the learn button clickable and enabled. On failure
 * nothing happens, so the button keeps whatever state it had before the request.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonRecordCallback8 implements ResultCallback2<String> {

    final LessonTaskListActivity activity;

    LessonRecordCallback8(LessonTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.e("dev", s);
        LessonRecordBean lessonRecordBean = NBSGsonInstrumentation.fromJson(new Gson(), s, LessonRecordBean.class);
        this.activity.bindElementRecords(lessonRecordBean.getData().getElementsRecordsLazy());
        this.activity.lessonTaskLearn.setClickable(true);
        this.activity.lessonTaskLearn.setEnabled(true);
    }

    @Override
    public void onFail(Throwable e) {

    }
}
