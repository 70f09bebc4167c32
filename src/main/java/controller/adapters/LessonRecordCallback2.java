/*
 * Handles the lesson record response for one course position. It parses the JSON into OurLearnBean
 * and looks for the record whose lesson id equals the adapter's lessonId, which
 * LessonListCallback2 sets. On a match it stores the record id and opens lesson details with the
 * adapter's course id, course name and class name.
 */
package controller.adapters;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.OurLearnBean;
import model.NetworkUtils.RequestCallback;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonRecordCallback2 implements RequestCallback<String> {
    final CourseAdapter outer;
    final int position;

    LessonRecordCallback2(CourseAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("hwk","lessonRecord:"+result);
        OurLearnBean bean = NBSGsonInstrumentation.fromJson(new Gson(), result, OurLearnBean.class);
        for (OurLearnBean.DataBean learn : bean.getData())
        {
            if (learn.getLessons().getId() == outer.lessonId)
            {
                //记录课时记录id
                outer.lessonRecordId = learn.getId();
                //打开课程详情界面
                outer.openLessonDetails(outer.courseId, outer.courseName, outer.className,position);
                // Only the first match is used; with no match nothing opens and lessonRecordId
                // keeps its old value.
                break;
            }
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("hwk","Throwable"+ex);
    }
}
