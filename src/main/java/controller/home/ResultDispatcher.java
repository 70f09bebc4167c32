/*
 * Logs a reading result with its code and a timestamp, then passes it to the activity's
 * handleVoiceResult unless the activity has isLeaving set.
 */
package controller.home;

import java.text.SimpleDateFormat;
import java.util.Date;

import model.Utils.LogUtil;

class ResultDispatcher implements Runnable {
        final ReadingResultPoster poster;

        ResultDispatcher(ReadingResultPoster readingResultPoster) {
            this.poster = readingResultPoster;
        }

        @Override // java.lang.Runnable
        public void run() {
            LogUtil.i("cxd", "jsonResult: " + this.poster.result.toString());
            LogUtil.log_D("cxd", "recordStart" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()) + "-- Get Result.resultCode: " + this.poster.resultCode + "--jsonResult: " + this.poster.result.toString());
            // A result that arrives while isLeaving is set is only logged and never handled.
            if (!this.poster.outer.activity.isLeaving) {
                this.poster.outer.activity.handleVoiceResult(this.poster.result);
            }
        }
    }
