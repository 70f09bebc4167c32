/*
 * Hides the player's top and bottom control bars when the countdown finishes, attaching the
 * activity's hide animations to each. It also sets the static controlsHidden flag on
 * AliyunPlayerActivity, so other code can see that the controls are gone.
 */
package controller.home;

import android.view.View;

import model.Utils.CountDownTimerUtils;

class AliyunControlsHideListener implements CountDownTimerUtils.FinishDelegate {
    final AliyunPlayerActivity activity;

    AliyunControlsHideListener(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.topBar.setVisibility(View.GONE);
        this.activity.topBar.setAnimation(this.activity.hideTopAnim);
        this.activity.bottomBar.setVisibility(View.GONE);
        this.activity.bottomBar.setAnimation(this.activity.hideBottomAnim);
        AliyunPlayerActivity.controlsHidden = true;
    }
}
