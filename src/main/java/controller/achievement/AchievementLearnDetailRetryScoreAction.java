/*
 * Consumer for a Unit event that opens LessonVoiceTestScoreDetailActivity for the detail screen's
 * lesson record, passing the record id and course type read from the activity when the event
 * fires.
 */
package controller.achievement;

import controller.home.LessonVoiceTestScoreDetailActivity;

class AchievementLearnDetailRetryScoreAction implements io.reactivex.functions.Consumer<kotlin.Unit> {

    final AchievementLearnDetailActivity activity;

    AchievementLearnDetailRetryScoreAction(AchievementLearnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit hVoid) throws Exception {
        activity.skip(new String[]{"lessonRecordID", "courseType"}, new int[]{activity.lessonRecordId, activity.courseType}, LessonVoiceTestScoreDetailActivity.class, -100, false);

    }

}
