/*
 * Parses the lesson-detail reply from a raw JSON string with Gson into a LessonElementBean and
 * drives LessonDetailChineseActivity's status flags from it, showing the lesson's elements only
 * when the parsed data is present.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonElementBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonDetailCallback implements ResultCallback2<String> {

    final LessonDetailChineseActivity activity;

    LessonDetailCallback(LessonDetailChineseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        // The whole raw reply is logged before parsing, so the log keeps the body even when its
        // data turns out to be missing.
        LogUtil.I("zs", "lesson" + s);
        LessonElementBean lesson = NBSGsonInstrumentation.fromJson(new Gson(), s, LessonElementBean.class);
        // Missing data sets the third status flag (empty). A network failure sets the second, and
        // content clears all three.
        if (lesson.getData() != null) {
            this.activity.updateViewState(false, false, false);
            // The status views are cleared before the elements are drawn, so content never appears
            // under an error or empty view.
            this.activity.showLessonElements(lesson);
        } else {
            this.activity.updateViewState(false, false, true);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        this.activity.updateViewState(false, true, false);
        LogUtil.log_I("zs", "Throwable" + throwable);
    }
}
