/*
 * Carries a reading result and its code from ReadingLaunchListener. run posts a ResultDispatcher
 * to the activity's UI thread, which reads these fields back through this poster.
 */
package controller.home;

import com.lanvatia.cube.output.JsonResult;

class ReadingResultPoster implements Runnable {
    final JsonResult result;
    final int resultCode;
    final ReadingLaunchListener outer;

    ReadingResultPoster(ReadingLaunchListener readingLaunchListener, JsonResult jsonResult, int i) {
        this.outer = readingLaunchListener;
        this.result = jsonResult;
        this.resultCode = i;
    }

    @Override
    public void run() {
        this.outer.activity.runOnUiThread(new ResultDispatcher(this));
    }
}
