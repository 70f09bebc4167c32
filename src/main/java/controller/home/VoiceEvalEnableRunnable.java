package controller.home;

/**
 * Starts recording, then re-enables the grab button.
 */
class VoiceEvalEnableRunnable implements Runnable {
        final LessonVoiceEvaluationActivity$26 owner;

        VoiceEvalEnableRunnable(LessonVoiceEvaluationActivity$26 lessonVoiceEvaluationActivity$26) {
            this.owner = lessonVoiceEvaluationActivity$26;
        }

        @Override
        public void run() {
            this.owner.this$0.onRecordClick();
            // Re-enabled only after onRecordClick returns.
            this.owner.this$0.grabButton.setEnabled(true);
        }
    }
