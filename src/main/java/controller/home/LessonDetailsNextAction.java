/*
 * Handles the next action on the lesson details screen and chooses where to go. Stages 6, 7 and 8
 * open the task list with the full set of lesson ids plus the scene and stage extras. Otherwise, a
 * lesson record whose isAnswer is 1 opens the audio list. Any other record goes to the task list
 * through the activity's skip helper. Most ids come from static fields of LessonDetailsActivity,
 * so those must be set before this runs.
 */
package controller.home;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class LessonDetailsNextAction implements Consumer<Unit> {
    final LessonDetailsActivity activity;

    LessonDetailsNextAction(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit object) throws Exception {
        Intent taskListIntent;
        // The stage check runs first, so for stages 6 to 8 the lesson record is never read.
        if (this.activity.courseStage == 6 || this.activity.courseStage == 7 || this.activity.courseStage == 8) {
            taskListIntent = new Intent(this.activity, LessonTaskListActivity.class);
            taskListIntent.putExtra("courseID", LessonDetailsActivity.courseID);
            taskListIntent.putExtra("courseRecordID", LessonDetailsActivity.courseRecordID);
            taskListIntent.putExtra("lessonID", LessonDetailsActivity.lessonID);
            taskListIntent.putExtra("lessonRecordID", LessonDetailsActivity.lessonRecordID);
            taskListIntent.putExtra("Type", LessonDetailsActivity.lessonType);
            taskListIntent.putExtra("lessonImagePath", LessonDetailsActivity.lessonImagePath);
            taskListIntent.putExtra("audioName", this.activity.audioName);
            taskListIntent.putExtra("is_scene_detail", this.activity.isSceneDetail);
            taskListIntent.putExtra("readingSceneId", this.activity.readingSceneId);
            taskListIntent.putExtra("courseStage", this.activity.courseStage);
            this.activity.startActivity(taskListIntent);
        } else if (LessonDetailsActivity.lessonRecord.getData().getIsAnswer() == 1) {
            this.activity.sensorCourseAudioList2();
            taskListIntent = new Intent(this.activity, LessonAudioListActivity.class);
            taskListIntent.putExtra("lessonRecordID", LessonDetailsActivity.lessonRecordID);
            taskListIntent.putExtra("courseID", LessonDetailsActivity.courseID);
            taskListIntent.putExtra("lessonID", LessonDetailsActivity.lessonID);
            this.activity.startActivity(taskListIntent);
        } else {
            // The key arrays pair by position with their value arrays. For example, the third int
            // key "lessonID" gets LessonDetailsActivity.lessonID. Unlike the stage branch, no
            // scene or stage extras are sent.
            this.activity.skip(new String[]{"courseID", "courseRecordID", "lessonID", "lessonRecordID", "Type"}, new int[]{LessonDetailsActivity.courseID, LessonDetailsActivity.courseRecordID, LessonDetailsActivity.lessonID, LessonDetailsActivity.lessonRecordID, LessonDetailsActivity.lessonType}, new String[]{"lessonImagePath", "audioName"}, new String[]{LessonDetailsActivity.lessonImagePath, this.activity.audioName}, LessonTaskListActivity.class, -100, false);
            this.activity.sensorCheckTaskList2();
        }
    }
}
