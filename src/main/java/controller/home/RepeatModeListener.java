/*
 * Sets the lesson audio player's repeat mode from the checkbox on every change: checked sets mode
 * 2 and unchecked sets mode 0.
 */
package controller.home;

import android.widget.CompoundButton;

class RepeatModeListener implements CompoundButton.OnCheckedChangeListener {
    final LessonAudioActivity activity;

    RepeatModeListener(LessonAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.player.setRepeatMode(2);
        } else {
            activity.player.setRepeatMode(0);
        }
    }
}
