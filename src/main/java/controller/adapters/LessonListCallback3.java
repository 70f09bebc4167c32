/*
 * Handles the lesson-list response for a course row of CourseProgressAdapter. On success it parses
 * the JSON with Gson and, when the first unit has at least one lesson, stores that first lesson's
 * id, the evaluation allow count and the small cover path on the adapter. It then asks the adapter
 * for lesson records at the same position. A failed request shows a toast, logs the error and
 * stops there.
 */
package controller.adapters;

import android.widget.Toast;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonListBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
class LessonListCallback3 implements ResultCallback2<String> {
    final CourseProgressAdapter adapter;
    final int position;

    LessonListCallback3(CourseProgressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(String responseStr) {
        LessonListBean responseBean = new Gson().fromJson(responseStr, LessonListBean.class);
        LogUtil.i("cxd", "lesson:" + responseStr);
        // Any missing or empty level (the units list, or the first unit's lessons) shows a 数据异常
        // (data error) toast instead; getData() itself is assumed non-null.
        if (responseBean.getData().getUnitsLazy() == null ||
                responseBean.getData().getUnitsLazy().size() <= 0 ||
                responseBean.getData().getUnitsLazy().get(0).getLessons() == null ||
                responseBean.getData().getUnitsLazy().get(0).getLessons().size() <= 0) {
            ToastUtil.show(this.adapter.getContext(), "数据异常", Toast.LENGTH_SHORT);
        } else {
            this.adapter.lessonId = ((LessonListBean.DataBean.UnitsLazyBean.LessonsBean) ((LessonListBean.DataBean.UnitsLazyBean) responseBean.getData().getUnitsLazy().get(0)).getLessons().get(0)).getId();
            this.adapter.allowCount = responseBean.getData().getEvaluationAllowCount();
            this.adapter.lessonImagePath = responseBean.getData().getCoverImageSmall();
        }
        // Runs after either branch, so when the data was unusable the record request still goes
        // out with the adapter's previous lessonId and other fields unchanged.
        this.adapter.requestLessonRecords(this.position);
    }

    @Override
    public void onFail(Throwable ex) {
        // The toast text is 请求失败 (request failed) followed by the exception's toString.
        ToastUtil.show(this.adapter.getContext(), "请求失败" + ex, Toast.LENGTH_SHORT);
        LogUtil.log_I("cxd", "ex" + ex);
    }
}
