/*
 * Answers a lesson tap by showing the lesson tip dialog for that lesson record, with two buttons.
 * The first only hides the dialog. The second hides it and opens a lesson screen picked by
 * lessonType, passing lesson ids and course data from the activity as intent extras.
 */
package controller.home;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

import controller.adapters.HorizontalRVAdapter;

import view.TipDialogBuilder;

class LessonTipItemClickListener implements HorizontalRVAdapter.LessonClickListener {

    final LessonListActivity activity;

    LessonTipItemClickListener(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartLesson(int lessonType, String lessonImagePath, int lessonID, int lessonRecordID) {
        // The dialog is built per tap. The lesson values are captured by the two listeners below
        // and read when a button is pressed.
        TipDialogBuilder lessonTipDialog = activity.showLessonTip(lessonRecordID);
        lessonTipDialog.setFirstButton("休息一会", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each onClick opens with onClickEventEnter and closes with onClickEventExit; the
                // pair must stay matched on every path.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.hideLessonTipDialog();
                // Click tracking runs after the dialog is hidden and before the instrumentation
                // exit.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        lessonTipDialog.setSecondButton("继续学习", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dialog is hidden before any screen starts, on every branch.
                activity.hideLessonTipDialog();
                Intent intent;
                // Only boxedOne and boxedFive go to the offline screens; any other type goes to
                // LessonDetailsActivity.
                if (lessonType == AppConstants.boxedOne || lessonType == AppConstants.boxedFive) {
                    // boxedFive opens LessonOfflineShowYBMActivity and boxedOne opens
                    // LessonOfflineShowActivity, each with the same three extras.
                    if (lessonType == AppConstants.boxedFive) {
                        intent = new Intent(activity, LessonOfflineShowYBMActivity.class);
                        intent.putExtra("lessonRecordID", lessonRecordID);
                        intent.putExtra("lessonID", lessonID);
                        intent.putExtra("classId", activity.classId);
                        activity.startActivity(intent);
                    } else {
                        intent = new Intent(activity, LessonOfflineShowActivity.class);
                        intent.putExtra("lessonRecordID", lessonRecordID);
                        intent.putExtra("lessonID", lessonID);
                        intent.putExtra("classId", activity.classId);
                        activity.startActivity(intent);
                    }
                } else {
                    intent = new Intent(activity, LessonDetailsActivity.class);
                    intent.putExtra("Type", activity.courseType);
                    intent.putExtra("courseID", activity.courseId);
                    intent.putExtra("courseName", activity.courseName);
                    intent.putExtra("className", activity.className);
                    intent.putExtra("lessonID", lessonID);
                    intent.putExtra("courseRecordID", activity.courseRecordId);
                    // The AllowCount extra carries the activity's currentPosition.
                    intent.putExtra("AllowCount", activity.currentPosition);
                    intent.putExtra("lessonRecordID", lessonRecordID);
                    intent.putExtra("lessonImagePath", lessonImagePath);
                    activity.startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
