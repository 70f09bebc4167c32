/*
 * Click consumer for one online lesson row. It opens AchievementLearnDetailActivity with the
 * record's report flag, stars, score text, course type, lesson name, record id and class progress
 * id as extras.
 */
package controller.achievement;

import android.content.Intent;

import app.constants.AppConstants;
import model.Bean.AllLearnBean;

//课程信息页面跳转
 class LessonRecordIntentAction implements io.reactivex.functions.Consumer<kotlin.Unit> {

    final AchievementLearnRecord2Activity.LearnRecordAdapter parent;
    final AllLearnBean.LessonRecord lessonRecord;
    final AllLearnBean.OnLineClassRecode onlineClassRecode;


    LessonRecordIntentAction(AchievementLearnRecord2Activity.LearnRecordAdapter parent, AllLearnBean.LessonRecord lessonRecord, AllLearnBean.OnLineClassRecode onlineClassRecode) {
        this.parent = parent;
        this.lessonRecord = lessonRecord;
        this.onlineClassRecode = onlineClassRecode;
    }

    @Override
    public void accept(kotlin.Unit hVoid) throws Exception {
        Intent intent = new Intent(parent.activity, AchievementLearnDetailActivity.class);
        intent.putExtra("isAnswer", lessonRecord.getIsReport());
        intent.putExtra("lessonStar", lessonRecord.getStart());
        String scoreText;
        // Lesson types 4, boxedThree, boxedSix, boxedEight and boxedSeven show the graded level
        // string. Every other type shows the numeric score through String.valueOf, e.g. a score of
        // 85 becomes "85".
        if (onlineClassRecode.getLessonType() == 4 || onlineClassRecode.getLessonType() == AppConstants.boxedThree
                || onlineClassRecode.getLessonType() == AppConstants.boxedSix
                || onlineClassRecode.getLessonType() == AppConstants.boxedEight
                || onlineClassRecode.getLessonType() == AppConstants.boxedSeven) {
            scoreText = lessonRecord.getScoreLevel();
        } else {
            scoreText = String.valueOf(lessonRecord.getScore());
        }
        // courseType comes from the online class record, not the lesson record, and lessonScore is
        // put as a String in both branches.
        intent.putExtra("courseType", onlineClassRecode.getLessonType());
        intent.putExtra("lessonScore", scoreText);
        intent.putExtra("lessonName", onlineClassRecode.getLessonName());
        intent.putExtra("lessonRecordID", lessonRecord.getLessonRecordId());
        intent.putExtra("classProgressId", onlineClassRecode.getClassProgressId());
        parent.activity.startActivity(intent);
    }
}
