/*
 * Answers the lesson-status lookup for ExamResultActivity. OnComplete just finishes the screen.
 * OnHasnext starts LessonDetailsActivity for the lesson it is given and then finishes.
 */
package controller.home;

import android.content.Intent;

/**
 * Result of the lesson lookup after an exam: the next lesson's details open, or, with no lesson
 * left, the result screen closes.
 */
class ExamLessonStatusListener implements model.Utils.LessonUtils.OnGetLessonStatues {
    final ExamResultActivity activity;

    ExamLessonStatusListener(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnComplete() {
        activity.finish();
    }

    @Override
    public void OnHasnext(int lessonId, int lessonRecordId, String lessonImagePath, int type, int allowCount) {
        Intent intent = new Intent(activity, LessonDetailsActivity.class);
        intent.putExtra("Type", type);
        // The course ids come from the activity, with courseRecordID filled from gradeId. The
        // lesson ids, image path, type and allowed count come from the callback.
        intent.putExtra("courseID", activity.courseId);
        intent.putExtra("courseRecordID", activity.gradeId);
        intent.putExtra("lessonID", lessonId);
        intent.putExtra("lessonRecordID", lessonRecordId);
        intent.putExtra("AllowCount", allowCount);
        intent.putExtra("lessonImagePath", lessonImagePath);
        activity.startActivity(intent);
        activity.finish();
    }
}
