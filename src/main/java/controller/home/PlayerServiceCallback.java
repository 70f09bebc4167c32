/*
 * Adapts the four HomeCallback hooks to the reading evaluation screen it holds, so that only the
 * call-state signal reaches that screen.
 */
package controller.home;

/**
 * Call-state hooks of AudioPlayerService for the reading evaluation screen: an incoming or active
 * phone call (onComplete) pauses the evaluation; the other hooks have nothing to do here.
 */
class PlayerServiceCallback implements HomeCallback {
    final LessonReadingEvaluationNewActivity activity;

    PlayerServiceCallback(LessonReadingEvaluationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onComplete() {
        activity.pauseEvaluation();
    }
}
