/*
 * Handles the lesson-list reply for CourseDetailsActivity. When the first unit has at least one
 * lesson, it stores that first lesson's id, the allowed evaluation count and the small cover image
 * on the activity. Whether or not that data was found, it then asks the activity to load lesson
 * records for the same list position.
 */
package controller.home;

import android.widget.Toast;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonListBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

/**
 * {@link CourseDetailsActivity} 课时列表请求的异步回调
 */
@NBSInstrumented
 class CourseLessonCallback implements ResultCallback2<String> {
    final CourseDetailsActivity activity;
    final int position;

    CourseLessonCallback(CourseDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String s) {
        LessonListBean lessonBean = NBSGsonInstrumentation.fromJson(new Gson(), s, LessonListBean.class);
        LogUtil.i("cxd", "lesson:" + s);
        // Each check guards the next get(0). With no units, or an empty first unit, the previous
        // lessonId stays in place and only a toast is shown.
        if (lessonBean.getData().getUnits() != null && lessonBean.getData().getUnits().size() > 0 && lessonBean.getData().getUnits().get(0).getLessons() != null && lessonBean.getData().getUnits().get(0).getLessons().size() > 0) {
            activity.lessonId = lessonBean.getData().getUnits().get(0).getLessons().get(0).getId();
            activity.allowCount = lessonBean.getData().getEvaluationAllowCount();
            activity.lessonImagePath = lessonBean.getData().getCoverImageSmall();
        } else {
            ToastUtil.show(activity, "数据异常", Toast.LENGTH_SHORT);
        }
        activity.loadLessonRecords(this.position);
    }

    @Override
    public void onFail(Throwable ex) {
        ToastUtil.show(activity, "请求失败" + ex, Toast.LENGTH_SHORT);
        LogUtil.log_I("cxd", "ex" + ex);

    }
}
