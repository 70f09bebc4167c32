package controller.home;

import b.a.b.d_2;

import kotlin.h;

class FinishConsumer implements d_2<h> {
    final LessonVoiceTestDetailActivity activity;

    FinishConsumer(LessonVoiceTestDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Any emitted value closes the activity; the value itself is unused.
     */
    @Override
    public void accept(h unit) throws Exception {
        activity.finish();
    }
}
