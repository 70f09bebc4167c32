/*
 * Runs on the UI thread for a video read-along result. It parses the result's JSON text and, when
 * a sound_intensity value is present, may show the volume tip dialog. That value is also folded
 * into a running count, sum and integer average on ReadVideoPlayerActivity. The result is then
 * logged and handed to handleRecordResult unless isLeaving is set.
 */
package controller.home;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.text.SimpleDateFormat;
import java.util.Date;

import model.Utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class SoundIntensityHandler implements Runnable {
        final ReadVideoResultPoster poster;

        SoundIntensityHandler(ReadVideoResultPoster readVideoResultPoster) {
            this.poster = readVideoResultPoster;
        }

        @Override // java.lang.Runnable
        public void run() {
            LogUtil.e("cxd", "jsonResult: " + this.poster.result.toString());
            try {
                JSONObject json = NBSJSONObjectInstrumentation.init(this.poster.result.getJsonText());
                // Results without sound_intensity skip both the tip and the running average.
                if (json.has("sound_intensity")) {
                    // The volume tip shows only for values above 80, and only when none of the
                    // three tip dialogs is already showing, so tips never stack.
                    if (json.getInt("sound_intensity") > 80 && (!this.poster.outer.activity.micTipDialog.isShowing() && !this.poster.outer.activity.volumeTipDialog.isShowing() && !this.poster.outer.activity.listenTipDialog.isShowing())) {
                        this.poster.outer.activity.volumeTipDialog.show();
                    }
                    ReadVideoLaunchListener countListener = this.poster.outer;
                    countListener.activity.tempScoreA++;
                    ReadVideoLaunchListener sumListener = this.poster.outer;
                    sumListener.activity.tempScoreB = sumListener.activity.tempScoreB + json.getInt("sound_intensity");
                    ReadVideoLaunchListener avgListener = this.poster.outer;
                    // Integer division. For example, readings 70 and 85 give sum 155, count 2, and
                    // ratingBonus 77. Only a result with sound_intensity updates the average, so
                    // the count is never 0 here.
                    avgListener.activity.ratingBonus = avgListener.activity.tempScoreB / this.poster.outer.activity.tempScoreA;
                    LogUtil.e(this.poster.outer.activity.TAG, "soundCount:" + this.poster.outer.activity.tempScoreA + "--soundSum:" + this.poster.outer.activity.tempScoreB + "--avg:" + this.poster.outer.activity.ratingBonus);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtil.e("cxd", "recordStart" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()) + "-- Get Result.resultCode: " + this.poster.resultCode + "--jsonResult: " + this.poster.result.toString());
            if (!this.poster.outer.activity.isLeaving) {
                this.poster.outer.activity.handleRecordResult(this.poster.result);
            }
        }
    }
