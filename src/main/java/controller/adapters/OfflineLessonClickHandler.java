/*
 * Handles a click event on an offline lesson row of LessonListAdapter by reading that adapter's
 * lessons and context at the stored position. Each accept records the lesson in SensorBean and
 * opens the offline learning detail screen with the score string given at construction.
 */
package controller.adapters;

import android.content.Intent;

import app.constants.AppConstants;

import controller.achievement.AchievementOfflineLearnDetailActivity;

import model.Bean.OfflineLessonBean;
import model.Utils.SensorBean;

class OfflineLessonClickHandler implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final LessonListAdapter owner;
    final int position;
    final String score;

    OfflineLessonClickHandler(LessonListAdapter owner, int position, String score) {
        this.owner = owner;
        this.position = position;
        this.score = score;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        SensorBean.getInstance().setLessonID(owner.lessons.get(position).getId());
        SensorBean.getInstance().setLessonName(owner.lessons.get(position).getName());
        Intent intent = new Intent(owner.context, AchievementOfflineLearnDetailActivity.class);
        intent.putExtra("lessonStar", 0);
        intent.putExtra("ClassType", owner.lessons.get(position).getType());
        intent.putExtra("lessonScore", score);
        intent.putExtra("lessonName", owner.lessons.get(position).getName());
        intent.putExtra("classTimesId", owner.lessons.get(position).getId());
        intent.putExtra("lessonRecordID", owner.lessons.get(position).getId());
        intent.putExtra("classProgressId",AppConstants.invalidValue);
        owner.context.startActivity(intent);
    }
}
