/*
 * Counts down on a TextView, showing the whole seconds remaining on each tick. When it finishes,
 * it re-enables the view and shows the completion text; if the activity is finishing, it leaves
 * the view alone.
 */
package controller.home;

import android.os.CountDownTimer;
import android.widget.TextView;

class CountdownTextTimer extends CountDownTimer {

    final AliyunPlayerActivity activity;
    final TextView textView;
    final String completionText;

    CountdownTextTimer(AliyunPlayerActivity activity, long millisInFuture, long countDownInterval, TextView textView, String completionText) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
        this.completionText = completionText;
    }

    @Override
    public void onFinish() {
        // While the activity is finishing, the view is left as it is and the activity's hideTimer
        // is cancelled instead.
        if (this.activity.isFinishing()) {
            this.activity.hideTimer.cancel();
        } else {
            textView.setEnabled(true);
            textView.setText(completionText);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!this.activity.isFinishing()) {
            // Ticks under one second are skipped, so the label only ever shows 1 or more. For
            // example, 2500 ms shows 2, and 800 ms keeps the previous value.
            if (millisUntilFinished < 1000L) {
                return;
            }
            String intervalTime = String.valueOf(millisUntilFinished / 1000L);
            textView.setText(intervalTime);
        }

    }
}
