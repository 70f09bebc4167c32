/*
 * Second step after the lesson list. It parses the learning records and finds the one whose lesson
 * id equals the adapter's lessonId. It saves that record's id on the adapter and opens the lesson
 * details with the adapter's course id, course name and class name. If no record matches, nothing
 * else happens, and failures are only logged.
 */
package controller.adapters;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import model.Bean.OurLearnBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonRecordCallback implements ResultCallback2<String> {
    final CourseRecordAdapter adapter;
    final int position;

    LessonRecordCallback(CourseRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.i("cxd", "lessonRecord:" + response);
        List<OurLearnBean.DataBean> data = NBSGsonInstrumentation.fromJson(new Gson(),response, OurLearnBean.class).getData();

        // lessonId must already be set by LessonListCallback, because the comparison reads it
        // here.
        for (OurLearnBean.DataBean datum : data) {
            if (datum.getLessons().getId() == adapter.lessonId) {
                adapter.lessonRecordId = datum.getId();
                adapter.openLessonDetails(adapter.courseId,adapter.courseName,adapter.className,position);
                // Stops at the first match, so with duplicate lesson ids the earliest record in
                // the reply wins.
                break;
            }
        }
    }


    @Override
    public void onFail(Throwable e) {
        LogUtil.log_I("cxd", "Throwable" + e);
    }
}
