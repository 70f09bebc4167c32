/*
 * Handles the lesson-record response for a CourseProgressAdapter row. It scans the parsed records
 * for the one whose lesson id equals adapter.lessonId, stores that record's id on the adapter, and
 * opens the lesson details with the adapter's course id, course name, class name and this
 * position. Without a match nothing happens, and failures are only logged.
 */
package controller.adapters;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import model.Bean.OurLearnBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonRecordCallback3 implements ResultCallback2<String> {
    final CourseProgressAdapter adapter;
    final int position;

    LessonRecordCallback3(CourseProgressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(String responseStr) {
        LogUtil.i("cxd", "lessonRecord:" + responseStr);
        OurLearnBean responseBean = new Gson().fromJson(responseStr, OurLearnBean.class);
        List<OurLearnBean.DataBean> list = responseBean.getData();
        // Linear scan that returns after the first match, so a duplicate lesson id later in the
        // list is ignored; a null data list throws here.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLessons().getId() == this.adapter.lessonId) {
                this.adapter.lessonRecordId = list.get(i).getId();
                this.adapter.openLessonDetails(this.adapter.courseId, this.adapter.courseName, this.adapter.className, this.position);
                return;
            }
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "Throwable" + ex);
    }
}
