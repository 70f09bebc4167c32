/*
 * First step of opening a course's lessons. It parses the lesson-list JSON, and when the first
 * unit has at least one lesson, it stores that lesson's id, the evaluation allow count and the
 * small cover image path on the adapter. It then calls loadLessonRecords for the same position
 * even when the check fails and a toast is shown, so in that case the adapter's fields keep the
 * values from an earlier row.
 */
package controller.adapters;

import android.widget.Toast;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonListBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
class LessonListCallback implements ResultCallback2<String> {
    final CourseRecordAdapter adapter;
    final int position;

    LessonListCallback(CourseRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        LessonListBean lessonListBean = NBSGsonInstrumentation.fromJson(new Gson(),response,LessonListBean.class);
        LogUtil.i("cxd", "lesson:" + response);
        // Only the first unit's first lesson is used. For example, if the first unit has an empty
        // lessons list, the reply goes to the toast branch even when later units hold lessons.
        if (lessonListBean.getData().getUnits() != null && lessonListBean.getData().getUnits().size() > 0
                && lessonListBean.getData().getUnits().get(0).getLessons() != null
                && lessonListBean.getData().getUnits().get(0).getLessons().size() > 0) {
            adapter.lessonId = lessonListBean.getData().getUnits().get(0).getLessons().get(0).getId();
            adapter.allowCount = lessonListBean.getData().getEvaluationAllowCount();
            adapter.lessonImagePath = lessonListBean.getData().getCoverImageSmall();
        }else{
            ToastUtil.show(adapter.context, "数据异常", Toast.LENGTH_SHORT);
        }
        // This runs on both branches, so the next request always follows a successful reply.
        adapter.loadLessonRecords(position);
    }

    @Override
    public void onFail(Throwable ex) {
        // On failure the chain stops here, and loadLessonRecords is not called.
        ToastUtil.show(adapter.context, "请求失败"+ex, Toast.LENGTH_SHORT);
        LogUtil.log_I("cxd", "ex" + ex);
    }
}
