/*
 * Handles the course record response for the lesson list. It stores the record id on the activity
 * and on the User singleton, copies the class name and begin-lesson time, passes a non-empty class
 * name to the analytics bean, loads class info and builds the unlock-time label. A failed request
 * calls setContentState(false, false, true).
 */
package controller.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.ParseException;

import model.Bean.CourseRecordIdBean;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorBean;
import model.Utils.TimerUtil;

@NBSInstrumented
class LessonCourseRecordCallback implements ResultCallback2<String> {

    final LessonListActivity activity;

    LessonCourseRecordCallback(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.i("dev", "courseRecordId:" + s);
        CourseRecordIdBean recordIdBean = NBSGsonInstrumentation.fromJson(new Gson(), s, CourseRecordIdBean.class);
        // With no data object, nothing is stored and loadClassInfo is not called.
        if (recordIdBean.getData() != null) {
            this.activity.courseRecordId = recordIdBean.getData().getId();
            User.getInstance().setCourseRecordID(this.activity.courseRecordId);
            this.activity.className = recordIdBean.getData().getClassName();
            this.activity.classNameText = recordIdBean.getData().getBeginLessonTime();
            if (!TextUtils.isEmpty(this.activity.className)) {
                SensorBean.getInstance().setClassesName(this.activity.className);
            }

            this.activity.loadClassInfo();

            // A ParseException from the time formatting is only printed and unlockTimeText keeps
            // its old value; class info has already been loaded by that point.
            try {
                long time = recordIdBean.getData().getStudyStartTime();
                String dateTime = TimerUtil.longToString(time, "yyyy-MM-dd HH:mm:ss");
                this.activity.unlockTimeText = "解锁时间：" + dateTime;
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFail(Throwable e) {
        this.activity.setContentState(false, false, true);
        LogUtil.log_I("dev", "Course-ex:" + e);
    }
}
