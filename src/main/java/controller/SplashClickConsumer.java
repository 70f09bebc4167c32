/*
 * Handles a tap on the splash image. It acts only when an ad page URI is stored, and does nothing
 * otherwise. When it acts, it stops the countdown, marks the splash as skipped, records the ad
 * click with a device type, and opens SplashAdActivity.
 */
package controller;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import com.obdera.lilyenglish.BaseActivity;

import kotlin.Unit;

import model.Bean.User;
import model.Utils.SensorDataUtil;

class SplashClickConsumer implements Consumer<Unit> {
    final SplashActivity activity;

    SplashClickConsumer(SplashActivity activityIn) {
        this.activity = activityIn;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        if (!TextUtils.isEmpty(User.getAdPageUri())) {
            // Cancelling first keeps the countdown's finish from also navigating away while the ad
            // page opens.
            if (this.activity.countDownTimer != null) {
                this.activity.countDownTimer.cancel();
            }
            this.activity.skipped = true;
            // The device type is 2 on a pad and 1 otherwise.
            int deviceType = BaseActivity.isPad(this.activity) ? 2 : 1;
            SensorDataUtil.getInstance().sensoradClick("1", "起屏页", User.getAdPageId() + "", User.getAdPageName(), User.getAdPageUri(), deviceType);
            this.activity.skip(SplashAdActivity.class, -100, true);
        }
    }
}
