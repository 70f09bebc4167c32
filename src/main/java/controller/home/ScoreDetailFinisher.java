package controller.home;

import b.a.b.d_2;

import kotlin.h;

class ScoreDetailFinisher implements d_2<h> {
    final LessonVoiceTestScoreDetailActivity activity;

    ScoreDetailFinisher(LessonVoiceTestScoreDetailActivity activity) { this.activity = activity; }

    @Override
    public void accept(h o) throws Exception {
        // Any emitted value closes the score detail screen.
        activity.finish();
    }
}
