/*
 * Callback that turns the lesson-record JSON string into a LessonRecordBean and hands it to
 * AliyunPlayerActivity.handleLessonRecord. A failed request reports a server error instead.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ToastUtils;

@NBSInstrumented
class LessonRecordCallback3 implements ResultCallback2<String>
{
    final AliyunPlayerActivity activity;
    
    LessonRecordCallback3(final AliyunPlayerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final String s) {
        // The whole response body is parsed as one LessonRecordBean, and all use of its contents
        // happens in the activity.
        final LessonRecordBean lessonRecordBean = NBSGsonInstrumentation.fromJson(new Gson(), s, LessonRecordBean.class);
        this.activity.handleLessonRecord(lessonRecordBean);
    }
    
    @Override
    public void onFail(final Throwable t) {
        ToastUtils.serverError();
    }
}
