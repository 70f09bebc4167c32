package controller.home;

import android.content.Intent;

import b.a.b.d_2;

import kotlin.h;

/**
 * Opens LessonRuleActivity with the current lesson record id and lesson id. The extra keys are
 * case-sensitive strings.
 */
class LeaderBoardRuleIntentConsumer implements d_2<h> {
    final LessonLeaderBoardActivity activity;

    LeaderBoardRuleIntentConsumer(LessonLeaderBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(h o) throws Exception {
        Intent intent_rule = new Intent(activity, LessonRuleActivity.class);
        intent_rule.putExtra("lessonRecordID", activity.lessonRecordId);
        intent_rule.putExtra("lessonID", activity.lessonId);
        activity.startActivity(intent_rule);
    }
}
