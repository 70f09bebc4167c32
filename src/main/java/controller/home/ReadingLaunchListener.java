/*
 * Receives recording-engine callbacks for LessonReadingEvaluationActivity. After a recording it
 * stores the file as recordFile2 and posts the result to the UI thread through
 * ReadingResultPoster. On error it clears isRecorded and logs and toasts the error id, description
 * and suggestion. It also closes an open loading dialog and puts the screen into the replay state.
 * Start and volume callbacks are ignored.
 */
package controller.home;

import com.lanvatia.core.OnLaunchProcessListener;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.util.constant.ErrorCode;

import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class ReadingLaunchListener implements OnLaunchProcessListener {
    final LessonReadingEvaluationActivity activity;

    ReadingLaunchListener(LessonReadingEvaluationActivity lessonReadingEvaluationActivity) {
        this.activity = lessonReadingEvaluationActivity;
    }

    @Override
    public void onBeforeLaunch(long j) {
    }

    @Override
    public void onRealTimeVolume(double d) {
    }

    @Override
    public void onAfterLaunch(int i, JsonResult jsonResult, RecordFile recordFile) {
        this.activity.recordFile2 = recordFile;
        this.activity.runOnUiThread(new ReadingResultPoster(this, jsonResult, i));
    }

    @Override
    public void onError(int i, ErrorCode.ErrorMsg errorMsg) {
        LessonReadingEvaluationActivity lessonReadingEvaluationActivity = this.activity;
        lessonReadingEvaluationActivity.isRecorded = false;
        LogUtil.log_I("cxd", "录音失败:" + errorMsg.getErrorId() + ":" + errorMsg.getDescription() + ":" + errorMsg.getSuggest());
        lessonReadingEvaluationActivity.runOnUiThread(() -> ToastUtil.show(this.activity, "录音失败:" + errorMsg.getErrorId() + ":" + errorMsg.getDescription() + ":" + errorMsg.getSuggest(), 1));
        // The dialog is dismissed only when it exists and is showing, so a null or already hidden
        // dialog is skipped.
        if (lessonReadingEvaluationActivity.loadingDialog != null && lessonReadingEvaluationActivity.loadingDialog.isShowing()) {
            lessonReadingEvaluationActivity.loadingDialog.dismiss();
        }
        // Called on the callback's own thread, not posted to the UI thread as the toast is.
        lessonReadingEvaluationActivity.setPlayState(LessonReadingEvaluationActivity.STATE_REPLAY);
    }
}
