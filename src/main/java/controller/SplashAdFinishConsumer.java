/*
 * Runs when the splash-ad activity's stream emits its finish event: it reports the ad close first,
 * then goes on to the first-login check.
 */
package controller;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class SplashAdFinishConsumer implements Consumer<Unit> {
    final SplashAdActivity activity;

    SplashAdFinishConsumer(SplashAdActivity splashAdActivity) {
        this.activity = splashAdActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.reportAdClose();
        this.activity.checkFirstLogin();
    }
}
