/*
 * Underlined clickable span that restarts the lesson audio from the beginning. A click clears the
 * saved progress for activity.localAudioPath, starts playback, cancels the tip countdown and hides
 * the record tip.
 */
package controller.home;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import model.Bean.User;

class AudioProgressSpan extends ClickableSpan {

    final LessonAudioActivity activity;

    AudioProgressSpan(LessonAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(View widget) {
        User.setAudioProgress(activity.localAudioPath, 0L);
        activity.togglePlayback(true);

        activity.tipTimer.cancel();
        activity.recordTipLayout.setVisibility(View.GONE);
    }
}
