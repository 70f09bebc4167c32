/*
 * Runs the activity's record-click handler and then re-enables grabButton, so the button becomes
 * usable again only after that handler returns.
 */
package controller.home;

class VoiceEvalEnableRunnable implements Runnable {
        final LessonVoiceEvaluationActivity activity;

        VoiceEvalEnableRunnable(LessonVoiceEvaluationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            this.activity.onRecordClick();
            this.activity.grabButton.setEnabled(true);
        }
    }
