/*
 * Opens the lesson audio screen when an element in the lesson detail list asks for evaluation. It
 * forwards that element's audio data together with lesson-wide ids read from static fields of
 * LessonDetailsActivity.
 */
package controller.home;

import controller.adapters.LessonDetailRVAdapter;

class LessonAudioSkipListener implements LessonDetailRVAdapter.EvaluateListener {
    final LessonDetailsActivity activity;

    LessonAudioSkipListener(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvaluate(String audioPath, String audioDescription, int elementRecordID, int audioCount, String duration, int elementID, int Type) {
        // Keys pair with values by position, so each key array must match its value array in order
        // and length. elementID travels under "nextelid", and audioName comes from the activity
        // instance rather than from a static field.
        activity.skip(new String[]{"elementRecordId", "audioCount", "lessonRecordID", "courseID", "nextelid", "type", "lessonID"},
                new int[]{elementRecordID, audioCount, LessonDetailsActivity.lessonRecordID, LessonDetailsActivity.courseID
                        , elementID, Type, LessonDetailsActivity.lessonID},
                new String[]{"audioPath", "audioName", "audioDescription", "lessonImagePath", "duration"},
                new String[]{audioPath, activity.audioName, audioDescription, LessonDetailsActivity.lessonImagePath, duration}, LessonAudioActivity.class, -100, false);
    }
}
