/*
 * RxJava consumer that, each time its source emits, opens a test report screen for the current
 * lesson through LessonDetailsActivity.skip.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import app.constants.AppConstants;

import kotlin.Unit;

class LessonDetailsSkipConsumer implements Consumer<Unit> {

    final LessonDetailsActivity activity;

    LessonDetailsSkipConsumer(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        // An ordinal equal to AppConstants.boxedTwo opens the voice test report with its
        // ReportType and lesson record; any other value opens the lesson test report with the
        // element mode and the course and lesson ids. Extra names and values pair up by position.
        if (activity.ordinal == AppConstants.boxedTwo){
            activity.skip(new String[]{"ReportType",
                    "lessonRecordID",
                    "origin"}, new int[]{activity.ordinal, LessonDetailsActivity.lessonRecordID, 21}, LessonVoiceTestReportActivity.class, -100, false);
        }else {
            activity.skip(new String[]{"ElementType",
                    "courseID",
                    "courseRecordID",
                    "lessonID",
                    "lessonRecordID",
                    "origin"}, new int[]{activity.elementMode, LessonDetailsActivity.courseID, LessonDetailsActivity.courseRecordID, LessonDetailsActivity.lessonID, LessonDetailsActivity.lessonRecordID, 21}, LessonTestReportActivity.class, -100, false);
        }

    }
}
