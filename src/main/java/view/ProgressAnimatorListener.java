package view;

import android.animation.ValueAnimator;

class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final CustomCircleProgressBar progressBar;

    ProgressAnimatorListener(CustomCircleProgressBar bar) {
        this.progressBar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values. setCurrent runs only when the value differs
        // from the one stored in mode, which then takes the new value.
        int updatePos = (int) animation.getAnimatedValue();
        if (updatePos != progressBar.mode) {
            progressBar.setCurrent(progressBar.mode = updatePos);
        }
    }
}
