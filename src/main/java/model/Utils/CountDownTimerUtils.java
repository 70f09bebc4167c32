/*
 * Keeps one process-wide countdown, configured through chained setters and run by start().
 * Settings live on the shared instance and persist between starts, so one caller's length,
 * interval and delegate apply to the next caller unless they are changed. Only the finish callback
 * reaches callers, because ticks are ignored.
 */
package model.Utils;

import android.os.CountDownTimer;

/**
 * One shared countdown: set its length, tick and end callback, then start(); cancel() stops it
 * from anywhere, since getCountDownTimer() always returns the same object.
 */
public class CountDownTimerUtils {
    /**
     * A single eager instance, so every caller shares the same settings and the same running
     * timer.
     */
    private static final CountDownTimerUtils INSTANCE = new CountDownTimerUtils();

    public interface FinishDelegate {
        void onFinish();
    }

    private long millisInFuture;
    /**
     * Ticks every second unless changed; millisInFuture starts at 0 and must be set before
     * start().
     */
    private long countDownInterval = 1000L;
    private FinishDelegate finishDelegate;
    private CountDownTimer timer;

    public static CountDownTimerUtils getCountDownTimer() {
        return INSTANCE;
    }

    public CountDownTimerUtils setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerUtils setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownTimerUtils setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    /**
     * Starts the countdown afresh; a running one is cancelled first.
     */
    public void start() {
        cancel();
        // The delegate is captured when the countdown starts, so a later setFinishDelegate only
        // affects the next start().
        final FinishDelegate delegate = finishDelegate;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (delegate != null) {
                    delegate.onFinish();
                }
            }
        };
        // CountDownTimer posts its callbacks to the looper of the thread that created it, so
        // start() needs a thread with a Looper.
        timer.start();
    }

    /**
     * Cancelling before the end suppresses onFinish. Setting the field to null makes a second
     * cancel() a no-op.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
