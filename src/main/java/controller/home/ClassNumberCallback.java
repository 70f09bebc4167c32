/*
 * Handles the class-number response for LessonListActivity. It parses the JSON into a
 * ClassNameBean, stores it on the activity, and after 500 ms selects the lesson list item at
 * selectedPosition. It then requests lock times for the class, records the class id in SensorBean
 * and reloads all lesson records.
 */
package controller.home;

import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;

import model.Bean.ClassNameBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorBean;

class ClassNumberCallback implements ResultCallback2<String> {
    final LessonListActivity activity;

    ClassNumberCallback(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("zhangsan", "classNumber:" + result);
        ClassNameBean classInfo = new Gson().fromJson(result, ClassNameBean.class);
        // A response with no data stops here, so classInfo, lock times and records are left
        // untouched.
        if (classInfo.getData() == null) {
            return;
        }
        // Type 1 hides the lesson title row and moves the selection to index 1 before the delayed
        // selection reads selectedPosition.
        if (classInfo.getData().getType() == 1) {
            activity.lessonTitleLl.setVisibility(View.GONE);
            activity.selectedPosition = 1;
        }

        activity.classInfo = classInfo;
        LogUtil.log_I("zhangsan", "LessonOpened:" + activity.isStarted);
        // The delayed run reads lessonListBean and selectedPosition when it fires, not now. By
        // then both must be set, and the element list must hold more than selectedPosition
        // entries.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.selectLessonListItem(classInfo, activity.lessonListBean.getElements().get(activity.selectedPosition), activity.selectedPosition  , true);
            }
        }, 500);

        activity.getLockTime(classInfo.getData().getId());
        if (classInfo.getData() != null) {
            SensorBean.getInstance().setClassesID(classInfo.getData().getId());
        }
        activity.loadAllLessonRecords(activity.courseRecordId);
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("zhangsan", "getClassNumber:" + ex);
    }
}
