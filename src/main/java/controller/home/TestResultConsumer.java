/*
 * Opens LessonVoiceTestDetailActivity with DetailType 11 and the lesson and element record ids.
 * For elementType 10 the ElementType extra is AppConstants.voiceElementType; any other type is
 * passed through as is. The four keys line up with the four values by index.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import app.constants.AppConstants;

import kotlin.Unit;

class TestResultConsumer implements Consumer<Unit> {
    final LessonTestResultActivity activity;

    TestResultConsumer(LessonTestResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        if (activity.elementType == 10) {
            activity.skip(new String[]{"DetailType", "lessonRecordID", "elementRecordID", "ElementType"},
                    new int[]{11, activity.lessonRecordId, activity.elementRecordId, AppConstants.voiceElementType.intValue()},
                    LessonVoiceTestDetailActivity.class, -100, false);
        } else {
            activity.skip(new String[]{"DetailType", "lessonRecordID", "elementRecordID", "ElementType"},
                    new int[]{11, activity.lessonRecordId, activity.elementRecordId, activity.elementType}
                    , LessonVoiceTestDetailActivity.class, -100, false);
        }
    }
}
