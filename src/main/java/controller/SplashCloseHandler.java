/*
 * Handles clicks on the splash skip text: leaves the screen through navigateNext, cancels the ad
 * countdown if one was started, and sends the ad-close analytics event with 2 for tablets and 1
 * otherwise.
 */
package controller;

import io.reactivex.functions.Consumer;

import com.obdera.lilyenglish.BaseActivity;

import kotlin.Unit;

import model.Bean.User;
import model.Utils.SensorDataUtil;

class SplashCloseHandler implements Consumer<Unit> {
    final SplashActivity activity;

    SplashCloseHandler(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void accept(Unit kotlinReact) throws Exception {
        activity.navigateNext();
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        //启动->闪屏页关闭点击
        int adPageType = BaseActivity.isPad(activity) ? 2 : 1;
        SensorDataUtil.getInstance().sensoradClose("1", "起屏页", "" + User.getAdPageId(), User.getAdPageName(), User.getAdPageUri(), adPageType);
    }
}
