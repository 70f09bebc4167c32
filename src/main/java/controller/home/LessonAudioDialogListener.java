/*
 * Handles the buttons of the lesson audio confirm dialog. The first choice continues with the
 * fetched record's element records; the second stops playback and its service, then closes the
 * activity.
 */
package controller.home;

import app.constants.AppConstants;

import model.Bean.LessonRecordBean;

import view.ConfirmDialog;

class LessonAudioDialogListener implements ConfirmDialog.ChoiceListener {
    final LessonAudioRecordCallback2 owner;
    final LessonRecordBean bean;

    LessonAudioDialogListener(LessonAudioRecordCallback2 owner, LessonRecordBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onFirstClick() {
        // For audio of typeThree the first button has no effect.
        if (owner.activity.audioType != AppConstants.typeThree) {
            owner.activity.handleElementRecords(bean);
        }
    }

    @Override
    public void onSecondClick() {
        // The player is paused and released, and the service stopped, before finish is called.
        if (owner.activity.player != null) {
            owner.activity.player.setPlayWhenReady(false);
            owner.activity.player.release();
        }
        if (owner.activity.playerService != null) {
            owner.activity.playerService.stopSelf();
        }
        owner.activity.finish();
    }
}
