package controller.home;

import b.a.b.d_2;

import app.constants.AppConstants;

import kotlin.h;

class TestResultConsumer implements d_2<h> {
    final LessonTestResultActivity activity;

    TestResultConsumer(LessonTestResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(h o) throws Exception {
        // Element type 10 is sent as the voice element type, and other types pass through
        // unchanged. DetailType is always 11. Keys and values pair up by position.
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
