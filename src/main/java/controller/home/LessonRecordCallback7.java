/*
 * Handles the lesson-record reply for CourseDetailsActivity. It depends on lessonId having already
 * been set by CourseLessonCallback, which starts this request.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.OurLearnBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * {@link CourseDetailsActivity} 课时学习记录请求的回调
 */
@NBSInstrumented
class LessonRecordCallback7 implements ResultCallback2<String> {
    final CourseDetailsActivity activity;
    final int position;

    LessonRecordCallback7(CourseDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String string) {
        LogUtil.i("cxd", "lessonRecord:" + string);
        OurLearnBean bean = NBSGsonInstrumentation.fromJson(new Gson(), string, OurLearnBean.class);
        // Scans the records for the one whose lesson id equals activity.lessonId, saves that
        // record's id, and opens lesson details for the stored position. Only the first match
        // acts, and with no match nothing opens.
        for (OurLearnBean.DataBean item : bean.getData()) {
            if (item.getLessons().getId() == activity.lessonId) {
                activity.lessonRecordId = item.getId();
                activity.openLessonDetails(activity.courseId, activity.pageName, activity.className, position);
                break;
            }
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "Throwable" + ex);

    }
}
