/*
 * Receives the recording engine's callbacks for the reading evaluation screen. After a recording
 * it keeps the record file and, on the UI thread, checks whether the result has already been
 * handled. If not, it parses the JSON and delivers it only when it contains "result". That stored
 * evaluationResult is the same field the countdown timer reads when it finishes. On error it
 * clears the recording flag, shows the error, closes the loading dialog and moves the screen to
 * the finished state.
 */
package controller.home;

import com.lanvatia.core.OnLaunchProcessListener;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.text.SimpleDateFormat;
import java.util.Date;

import model.Utils.LogUtil;
import model.Utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class RecordListener implements OnLaunchProcessListener {
    final LessonReadingEvaluationNewActivity activity;
    RecordListener(LessonReadingEvaluationNewActivity activity) { this.activity = activity; }

    @Override public void onBeforeLaunch(long recordDate) {}

    @Override public void onRealTimeVolume(double volume) {}

    @Override
    public void onAfterLaunch(int resultCode, final JsonResult jsonResult, RecordFile recordFile) {
        // Stored before any check, so the file is kept even when the JSON result is later ignored.
        activity.recordFile = recordFile;
        // The nested posts both target the UI thread, so all parsing and delivery below runs
        // there.
        activity.runOnUiThread(() -> activity.runOnUiThread(() -> {
            LogUtil.i("LessonLog", "jsonResult: " + jsonResult.toString());
            LogUtil.log_D("LessonLog", "recordStart" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()) + "-- Get Result.resultCode: " + resultCode + "--jsonResult: " + jsonResult.toString());
            // Once the activity marks the result as handled, later results are still logged but
            // neither stored nor delivered.
            if(!activity.resultHandled){
                try {
                    // A parse failure falls to the catch below and leaves evaluationResult as it
                    // was.
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonResult.getJsonText());
                    // Only JSON that contains "result" is stored and shown. Other payloads leave
                    // evaluationResult unchanged.
                    if (jsonObject.has("result")) {
                        activity.evaluationResult = jsonResult;
                        if (activity.evaluationResult != null) {
                            activity.runOnUiThread(() ->
                                activity.onResultReceived(activity.evaluationResult));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void onError(final int resultCode, final ErrorCode.ErrorMsg errorMsg) {
        // Cleared first, so the activity no longer counts as recording even before the toast and
        // state change run.
        activity.isRecording = false;
        LogUtil.log_I("LessonLog", "录音失败:" + errorMsg.getErrorId() + ":" + errorMsg.getDescription() + ":" + errorMsg.getSuggest());
        activity.runOnUiThread(() -> ToastUtil.show(activity, "录音失败:" + errorMsg.getErrorId() + ":" + errorMsg.getDescription() + ":" + errorMsg.getSuggest(), 1));
        // Dismissed only when it exists and is showing, then the play state is set to
        // STATE_FINISHED.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
        activity.setPlayState(LessonReadingEvaluationNewActivity.STATE_FINISHED);
    }
}
