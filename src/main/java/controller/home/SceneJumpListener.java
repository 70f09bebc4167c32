/*
 * Reopens LessonDetailsActivity as a new screen in scene-detail mode when the adapter reports a
 * tap. Course, lesson and record ids and the image path come from static fields of
 * LessonDetailsActivity, so they are whatever those fields hold at tap time; audioName and
 * courseStage come from the activity instance.
 */
package controller.home;

import android.content.Intent;

import controller.adapters.LessonDetailRVAdapter;

/**
 * Tap on a scene row (scene status 1) of the lesson details list: opens the details screen again
 * in scene-detail mode for that scene, with the same course, lesson and record ids.
 */
class SceneJumpListener implements LessonDetailRVAdapter.AudioListener {
    final LessonDetailsActivity activity;

    SceneJumpListener(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudio(int elementId, int elementRecordId, int sceneId) {
        Intent intent = new Intent(activity, LessonDetailsActivity.class);
        intent.putExtra("Type", LessonDetailsActivity.lessonType);
        intent.putExtra("elementRecordID", elementRecordId);
        // The element id goes out under the key "videoID", and the scene id as "readingSceneId".
        intent.putExtra("videoID", elementId);
        intent.putExtra("courseID", LessonDetailsActivity.courseID);
        intent.putExtra("lessonID", LessonDetailsActivity.lessonID);
        intent.putExtra("courseRecordID", LessonDetailsActivity.courseRecordID);
        intent.putExtra("lessonRecordID", LessonDetailsActivity.lessonRecordID);
        intent.putExtra("lessonImagePath", LessonDetailsActivity.lessonImagePath);
        intent.putExtra("audioName", activity.audioName);
        intent.putExtra("is_scene_detail", true);
        intent.putExtra("readingSceneId", sceneId);
        intent.putExtra("courseStage", activity.courseStage);
        activity.startActivity(intent);
    }
}
