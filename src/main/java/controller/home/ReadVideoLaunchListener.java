/*
 * Receives recording-engine callbacks for ReadVideoPlayerActivity. After a recording it stores the
 * record file and posts the result and its code to the UI thread through ReadVideoResultPoster. On
 * error it logs the error id, description and suggestion, shows them in a toast and then posts
 * RecordFailureRunnable. Start and volume callbacks are ignored.
 */
package controller.home;

import com.lanvatia.core.OnLaunchProcessListener;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.util.constant.ErrorCode;

import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class ReadVideoLaunchListener implements OnLaunchProcessListener {
    final ReadVideoPlayerActivity activity;

    ReadVideoLaunchListener(ReadVideoPlayerActivity readVideoPlayerActivity) {
        this.activity = readVideoPlayerActivity;
    }

    @Override
    public void onBeforeLaunch(long j) {
    }

    @Override
    public void onRealTimeVolume(double d) {
    }

    @Override
    public void onAfterLaunch(int i, JsonResult jsonResult, RecordFile recordFile) {
        // Stored before posting, so the file is already on the activity when the posted result
        // runs.
        this.activity.recordFile = recordFile;
        this.activity.runOnUiThread(new ReadVideoResultPoster(this, jsonResult, i));
    }

    @Override
    public void onError(int i, ErrorCode.ErrorMsg errorMsg) {
        LogUtil.e("cxd", "录音失败:" + errorMsg.getErrorId() + ":" + errorMsg.getDescription() + ":" + errorMsg.getSuggest());
        this.activity.runOnUiThread(() -> ToastUtil.show(this.activity, "录音失败:" + errorMsg.getErrorId() + ":" + errorMsg.getDescription() + ":" + errorMsg.getSuggest(), 0));
        this.activity.runOnUiThread(new RecordFailureRunnable(this, errorMsg));
    }
}
