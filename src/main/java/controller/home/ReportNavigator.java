/*
 * Handles a score tap in the lesson detail list by opening LessonTestResultActivity through the
 * activity's skip helper. It passes lesson-wide ids from static fields together with the tapped
 * element's ids and counts.
 */
package controller.home;

import controller.adapters.LessonDetailRVAdapter;

class ReportNavigator implements LessonDetailRVAdapter.ScoreListener {
    final LessonDetailsActivity activity;

    ReportNavigator(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScore(final int elementRecordID, final int embeddedID, final int evaluationCount, final int rightCount, final int lessonRecordID, final int elementType) {
        // Keys and values pair by position, nine int keys with nine values: "evaluationID"
        // receives embeddedID and "Type" receives lessonType, and "origin" maps to
        // "LessonDetailsActivity". The arrays must keep the same order and length.
        activity.skip(new String[]{"courseID", "lessonRecordID", "courseRecordID", "elementRecordID",
                        "evaluationID", "current_evaluation_count", "current_right_count", "Type", "ElementType"},
                new int[]{LessonDetailsActivity.courseID, LessonDetailsActivity.lessonRecordID,
                        LessonDetailsActivity.courseRecordID, elementRecordID, embeddedID,
                        evaluationCount, rightCount, LessonDetailsActivity.lessonType, elementType},
                new String[]{"origin"},
                new String[]{"LessonDetailsActivity"}, LessonTestResultActivity.class, -100, false);
    }
}
