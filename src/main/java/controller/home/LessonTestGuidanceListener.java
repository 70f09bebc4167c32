/*
 * When the guidance overlay is hidden, playback resumes through the media controller. This happens
 * only if a controller exists and the activity is replaying.
 */
package controller.home;

import model.Utils.NoviceGuidanceLoader;

class LessonTestGuidanceListener implements NoviceGuidanceLoader.NotifyChanged {
    final LessonTestAnswerActivity activity;

    LessonTestGuidanceListener(LessonTestAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hideGuidance() {
        if (activity.mediaController != null && activity.isReplaying) {
            activity.mediaController.getTransportControls().play();
        }
    }
}
