/*
 * On each Unit emission, scans the lesson record's element records. If any element of type 0 has
 * audioCount 0, isReportLoaded becomes true and the scan stops; loadLessonList then receives that
 * flag. With a null record, data or list, the activity finishes instead.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class TestReportConsumer2 implements Consumer<Unit> {
    final LessonTestReportActivity activity;

    TestReportConsumer2(LessonTestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        if (activity.lessonRecord != null && activity.lessonRecord.getData() != null && activity.lessonRecord.getData().getElementsRecordsLazy() != null) {
            // An empty list passes the checks above and calls loadLessonList with the current
            // flag. isReportLoaded is never reset here, so once true it stays true on later
            // emissions.
            for (int i = 0; i < activity.lessonRecord.getData().getElementsRecordsLazy().size(); i++) {
                if (activity.lessonRecord.getData().getElementsRecordsLazy().get(i).getElement().getType() == 0) {
                    if (activity.lessonRecord.getData().getElementsRecordsLazy().get(i).getAudioCount() == 0) {
                        activity.isReportLoaded = true;
                        break;
                    }
                }
            }
            activity.loadLessonList(activity.isReportLoaded);
        } else {
            activity.finish();
        }
    }
}
