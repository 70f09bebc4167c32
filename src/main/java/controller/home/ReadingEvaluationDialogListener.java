/*
 * Handles the reading evaluation exit dialog: the first choice does nothing, and the second clears
 * the stored progress and closes the screen.
 */
package controller.home;

import app.constants.AppConstants;

import model.Utils.SPUtil;

import view.ConfirmDialog;

class ReadingEvaluationDialogListener implements ConfirmDialog.ChoiceListener {
    final LessonReadingEvaluationNewActivity activity;
    ReadingEvaluationDialogListener(LessonReadingEvaluationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstClick() {

    }

    @Override
    public void onSecondClick() {
        // Writes AppConstants.invalidValue under the screen's progressKey before finishing,
        // replacing any saved progress value.
        SPUtil.putInt(activity.progressKey, AppConstants.invalidValue);
        activity.finish();
    }
}
