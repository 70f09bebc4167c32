/*
 * Builds the study guide tip shown when a lesson test report learns its lesson status, with
 * buttons that either close the report or open the next lesson. Both callbacks anchor the tip on
 * the report activity's last element record. The two cases differ only in their buttons:
 * OnComplete offers only a finish button, while OnHasnext also offers a rest button and a next
 * lesson button. The next lesson button carries the values from the callback into a new
 * LessonDetailsActivity.
 */
package controller.home;

import android.content.Intent;
import android.view.View;

import com.obdera.lilyenglish.MyApplication;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import model.Utils.LessonUtils;

import view.TipDialogBuilder;

// Shows the study guide tip after a lesson test, offering to finish or go on to the next lesson.
class LessonStatusListener2 implements LessonUtils.OnGetLessonStatues {
    final LessonTestReportActivity activity;

    LessonStatusListener2(LessonTestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnComplete() {
        // The tip is tied to the last element record in the lazy list; an empty list makes
        // get(size - 1) throw IndexOutOfBoundsException before any dialog is shown.
        int ElementsRecordID = activity.lessonRecord.getData().getElementsRecordsLazy().get(
                activity.lessonRecord.getData().getElementsRecordsLazy().size() - 1).getId();
        TipDialogBuilder builder = activity.showElementTip(
                ElementsRecordID, 10);
        // With no next lesson only the second button remains, and it just closes the report.
        builder.hideFirstButton();
        builder.setTitle("学习指导");
        builder.setSecondButton("学习完成", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void OnHasnext(int LessonID, int LessonRecordID, String lessonImagePath,
                          int Type, int AllowCount) {
        int ElementsRecordID = activity.lessonRecord.getData().getElementsRecordsLazy().get(
                activity.lessonRecord.getData().getElementsRecordsLazy().size() - 1).getId();
        TipDialogBuilder builder = activity.showElementTip(
                ElementsRecordID, 10);
        builder.setTitle("学习指导");
        builder.setFirstButton("休息一会", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        builder.setSecondButton("学习下一课时", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Any LessonDetailsActivity still open is closed first, so the next lesson does
                // not stack on top of the old one.
                MyApplication.getInstance().finishActivity(LessonDetailsActivity.class);
                Intent intent = new Intent(activity, LessonDetailsActivity.class);
                // Lesson ids, type, allowed count and image path come from the callback arguments;
                // the course ids come from the report activity.
                intent.putExtra("Type", Type);
                intent.putExtra("courseID", activity.courseId);
                intent.putExtra("courseRecordID", activity.courseRecordId);
                intent.putExtra("lessonID", LessonID);
                intent.putExtra("lessonRecordID", LessonRecordID);
                intent.putExtra("AllowCount", AllowCount);
                intent.putExtra("lessonImagePath", lessonImagePath);
                activity.startActivity(intent);
                // The report is finished after the new screen starts, so going back does not
                // return to it.
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

}
