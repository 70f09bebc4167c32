/*
 * Carries an evaluation JsonResult and its result code from VoiceEvaluationListener to the UI
 * thread. Its run method wraps itself in a JsonResultRunnable and posts it through the owner's
 * activity.runOnUiThread.
 */
package controller.home;

import com.lanvatia.cube.output.JsonResult;

class JsonResultPoster implements Runnable {
    final int resultCode;

    final VoiceEvaluationListener owner;
    final JsonResult result;

    JsonResultPoster(VoiceEvaluationListener owner, JsonResult result, int resultCode) {
        this.owner = owner;
        this.result = result;
        this.resultCode = resultCode;
    }


    @Override
    public void run() {
        owner.activity.runOnUiThread(new JsonResultRunnable(this));
    }
}
