/*
 * Underlined clickable span in the audio list that restarts the current audio from the beginning.
 * It clears the saved progress for the current audio key, cancels the pending restart countdown,
 * hides the record tip and resumes playback.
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
class LessonAudioClickableSpan extends ClickableSpan {

    final LessonAudioListActivity activity;

    LessonAudioClickableSpan(LessonAudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The instrumentation enter and exit calls bracket the whole handler body, so exit stays
        // the last statement.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        User.setAudioProgress(this.activity.currentAudioKey, 0L);
        this.activity.reStartTimer.cancel();
        this.activity.recordTipLayout.setVisibility(View.GONE);
        this.activity.setPlayback(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(true);
    }
}
