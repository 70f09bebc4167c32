/*
 * Runs on the UI thread with the result carried by JsonResultPoster. It logs the JSON and the
 * result code with a millisecond timestamp, then passes the result to activity.onJsonResult.
 */
package controller.home;

import java.text.SimpleDateFormat;
import java.util.Date;

import model.Utils.LogUtil;

class JsonResultRunnable implements Runnable {
    final JsonResultPoster task;

    JsonResultRunnable(JsonResultPoster task) {
        this.task = task;
    }

    @Override
    public void run() {
        LogUtil.i("zhangsan", "jsonResult: " + task.result.toString());

        LogUtil.log_D("zhangsan", "recordStart" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()) + "-- Get Result.resultCode: " + task.resultCode + "--jsonResult: " + task.result.toString());

        // A result that arrives after isLeaving is set is logged but not delivered to the
        // activity.
        if (!task.owner.activity.isLeaving) {
            task.owner.activity.onJsonResult(task.result);
        }
    }
}
