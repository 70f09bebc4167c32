/*
 * Rx consumer that closes the score detail screen each time its source emits; the emitted Unit is
 * ignored.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class ScoreDetailFinisher implements Consumer<Unit> {
    final LessonVoiceTestScoreDetailActivity activity;

    ScoreDetailFinisher(LessonVoiceTestScoreDetailActivity activity) { this.activity = activity; }

    @Override
    public void accept(Unit o) throws Exception {
        activity.finish();
    }
}
