/*
 * Handles the lesson list response for one course position of a CourseAdapter. The JSON is parsed
 * into LessonListBean. When the first unit has at least one lesson, that lesson's id, the
 * evaluation allow count and the small cover path are stored on the adapter; otherwise a
 * data-error toast is shown. Either way loadLessonRecords is then called for the same position.
 */
package controller.adapters;

import android.widget.Toast;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonListBean;
import model.NetworkUtils.RequestCallback;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
class LessonListCallback2 implements RequestCallback<String> {
    final CourseAdapter outer;
    final int position;

    LessonListCallback2(CourseAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onSuccess(String result) {
        LessonListBean lessonBean = NBSGsonInstrumentation.fromJson(new Gson(), result, LessonListBean.class);
        LogUtil.i("hwk","lesson:"+result);
        //将课程的资格次数和lessonId存放到成员变量中
        if (lessonBean.getData().getUnits() != null && lessonBean.getData().getUnits().size() > 0)  //先判断是否为空
        {
            //这里取第一个课程的和第一个课时的情况
            if(lessonBean.getData().getUnits().get(0).getLessons()!=null&&lessonBean.getData().getUnits().get(0).getLessons().size()>0){
                outer.lessonId = lessonBean.getData().getUnits().get(0).getLessons().get(0).getId();
                outer.allowCount = lessonBean.getData().getEvaluationAllowCount();
                outer.lessonImagePath = lessonBean.getData().getCoverImageSmall();
            }else{
                ToastUtil.show(outer.context, "数据异常", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.show(outer.context, "数据异常", Toast.LENGTH_SHORT);
        }
        // Runs after a data-error toast too, so outer.lessonId keeps its earlier value;
        // LessonRecordCallback2 matches records against that field.
        outer.loadLessonRecords(position);
    }

    @Override
    public void onFail(Throwable ex) {
        // The exception text is appended to the toast, and loadLessonRecords is not reached on
        // failure.
        ToastUtil.show(outer.context, "请求失败" + ex, Toast.LENGTH_SHORT);
        LogUtil.log_I("hwk","ex"+ex);
    }
}
