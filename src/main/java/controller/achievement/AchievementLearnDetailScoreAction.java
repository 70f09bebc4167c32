/*
 * Accepts a Unit event and calls skip with the keys lessonRecordID and courseType paired, by
 * index, with the activity's lessonRecordId and courseType. Its body matches the retry action, so
 * both open the same screen with the same arguments.
 */
package controller.achievement;

import controller.home.LessonVoiceTestScoreDetailActivity;

/**
 * 跳转到评测结果页面
 */
class AchievementLearnDetailScoreAction implements io.reactivex.functions.Consumer<kotlin.Unit> {

    final AchievementLearnDetailActivity activity;

    AchievementLearnDetailScoreAction(AchievementLearnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit hVoid) throws Exception {
        activity.skip(new String[]{"lessonRecordID", "courseType"}, new int[]{activity.lessonRecordId, activity.courseType}, LessonVoiceTestScoreDetailActivity.class, -100, false);

    }

}
