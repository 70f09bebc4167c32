/*
 * Handles the confirm-dialog choices for leaving reading evaluation. The first choice does
 * nothing; the second clears the saved answer state, marks the evaluation progress invalid and
 * finishes the activity.
 */
package controller.home;

import app.constants.AppConstants;

import model.Utils.SPUtil;

import view.ConfirmDialog;

class ReadingExitConfirmListener implements ConfirmDialog.ChoiceListener {

    final LessonReadingEvaluationActivity activity;

    ReadingExitConfirmListener(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstClick() {
    }

    @Override
    public void onSecondClick() {
        SPUtil.remove(activity.answerStateKey);
        // isAnswerReady is re-read after the removal, so it takes the default false.
        activity.isAnswerReady = SPUtil.getBoolean(activity.answerStateKey, false);
        SPUtil.putInt(activity.evaluationProgressKey, AppConstants.invalidValue);
        activity.finish();
    }
}
