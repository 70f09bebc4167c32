/*
 * Handles a tap on one lesson row of OurLearnAdapter. It first records the lesson id and name in
 * the SensorBean singleton. Then it opens either the evaluation report screen or the learning
 * detail screen, depending on the record's type. The record is read from owner.records by the
 * position captured at bind time.
 */
package controller.adapters;

import android.content.Intent;

import controller.achievement.AchievementLearnDetailActivity;
import controller.home.FreeEvaluationReportActivity;

import app.constants.AppConstants;
import model.Utils.SensorBean;

import io.reactivex.functions.Consumer;

class OurLearnItemClickListener implements Consumer<kotlin.Unit> {
    final OurLearnAdapter owner;
    final int position;

    OurLearnItemClickListener(OurLearnAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void accept(kotlin.Unit unit) throws Exception {
        // These values are set before either activity starts, so both target screens can read them
        // from SensorBean.
        SensorBean.getInstance().setLessonID(owner.records.get(position).getLessons().getId()); //课程ID
        SensorBean.getInstance().setLessonName(owner.records.get(position).getLessons().getName()); //课程名称

        // Records of typeThree go to FreeEvaluationReportActivity with the adapter's
        // courseRecordId and the record's status. Every other type goes to
        // AchievementLearnDetailActivity.
        if (owner.records.get(position).getType() == AppConstants.typeThree) {

            Intent intent = new Intent(owner.context, FreeEvaluationReportActivity.class);
            intent.putExtra("origin", "AchievementLearnRecordActivity");
            intent.putExtra("lessonRecordID", owner.records.get(position).getId());
            intent.putExtra("courseRecordID", owner.courseRecordId);
            intent.putExtra("CourseStatus", owner.records.get(position).getStatus());
            owner.context.startActivity(intent);
        } else {

            Intent intent = new Intent(owner.context, AchievementLearnDetailActivity.class);
            // The "isAnswer" extra carries getIsReport, not getIsAnswer.
            intent.putExtra("isAnswer", owner.records.get(position).getIsReport());
            intent.putExtra("lessonStar", owner.records.get(position).getStart());
            String tempScore;
            // This uses the same rule as the adapter's score cell: boxedThree lessons pass the
            // level text, and all others pass the numeric score as a string.
            if (owner.records.get(position).getLessons().getType() == AppConstants.boxedThree.intValue()) {//课程类型
                tempScore = owner.records.get(position).getScoreLevel();
            } else {
                tempScore = String.valueOf(owner.records.get(position).getScore());
            }
            intent.putExtra("courseType", owner.records.get(position).getLessons().getType());
            intent.putExtra("lessonScore", tempScore);
            intent.putExtra("lessonName", owner.records.get(position).getLessons().getName());
            intent.putExtra("lessonRecordID", owner.records.get(position).getId());
            intent.putExtra("classProgressId", owner.records.get(position).getClassProgressId());
            owner.context.startActivity(intent);
        }
    }
}
