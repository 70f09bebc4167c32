/*
 * On each Unit emission, opens LessonRuleActivity. It passes the leaderboard's lessonRecordId
 * under "lessonRecordID" and its lessonId under "lessonID".
 */
package controller.home;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class LeaderBoardRuleIntentConsumer implements Consumer<Unit> {
    final LessonLeaderBoardActivity activity;

    LeaderBoardRuleIntentConsumer(LessonLeaderBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        Intent intent_rule = new Intent(activity, LessonRuleActivity.class);
        // The ids are read when accept runs, so they reflect the activity's fields at that moment.
        intent_rule.putExtra("lessonRecordID", activity.lessonRecordId);
        intent_rule.putExtra("lessonID", activity.lessonId);
        activity.startActivity(intent_rule);
    }
}
