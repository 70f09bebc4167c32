/*
 * Carries a recording result and its code from ReadVideoLaunchListener. run posts a
 * SoundIntensityHandler to the activity's UI thread, which reads these fields back through this
 * poster.
 */
package controller.home;

import com.lanvatia.cube.output.JsonResult;

class ReadVideoResultPoster implements Runnable {
    final JsonResult result;
    final int resultCode;
    final ReadVideoLaunchListener outer;

    ReadVideoResultPoster(ReadVideoLaunchListener readVideoLaunchListener, JsonResult jsonResult, int i) {
        this.outer = readVideoLaunchListener;
        this.result = jsonResult;
        this.resultCode = i;
    }

    @Override
    public void run() {
        this.outer.activity.runOnUiThread(new SoundIntensityHandler(this));
    }
}
