/*
 * Underlined clickable text span tied to one audio index. A click resets the saved progress for
 * the current audio key to 0, offers resuming at that index from 0, starts playback and hides the
 * restart tip.
 */
package controller.home;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import model.Bean.User;

@NBSInstrumented
class AudioClickableSpan extends ClickableSpan {
    final int index;
    final LessonAudioListActivity activity;

    AudioClickableSpan(LessonAudioListActivity lessonAudioListActivity, int i) {
        this.activity = lessonAudioListActivity;
        this.index = i;
    }

    @Override // android.text.style.ClickableSpan
    public void updateDrawState(TextPaint textPaint) {
        // Only the underline is set; colour and the other paint settings stay as the TextPaint
        // arrived.
        textPaint.setUnderlineText(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The enter and exit calls bracket the handler body, so any new click work belongs between
        // them, before the tracking call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        User.setAudioProgress(this.activity.currentAudioKey, 0L);
        this.activity.offerResume(this.index, 0L);
        this.activity.applyPlaybackState(true);
        this.activity.hideRestartTip();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
