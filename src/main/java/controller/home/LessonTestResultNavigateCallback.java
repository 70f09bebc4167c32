/*
 * When the RxJava stream emits, opens the test answer screen for the current record and then
 * finishes the result screen. The activity's type, course, evaluation, lesson record, element
 * record and lesson ids go along as intent extras.
 */
package controller.home;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class LessonTestResultNavigateCallback implements Consumer<Unit> {
    final LessonTestResultActivity activity;

    LessonTestResultNavigateCallback(LessonTestResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit hh) throws Exception {
        Intent intent = new Intent(activity, LessonTestAnswerActivity.class);
        // These extra keys must match the ones LessonTestAnswerActivity reads. courseRecordID
        // carries courseIdFalg.
        intent.putExtra("Type", activity.type);
        intent.putExtra("courseID", activity.courseId);
        intent.putExtra("courseRecordID", activity.courseIdFalg);
        intent.putExtra("evaluationID", activity.evaluationId);
        intent.putExtra("lessonRecordID", activity.lessonRecordId);
        intent.putExtra("elementRecordID", activity.elementRecordId);
        intent.putExtra("lessonID", activity.lessonId);
        activity.startActivity(intent);
        // Finishing takes the result screen off the back stack, so pressing back does not return
        // to it.
        activity.finish();
    }
}
