/*
 * Receives callbacks from the recording SDK for LessonVoiceEvaluationActivity. After a run, it
 * stores the record file on the activity before posting the code and JSON result to the UI thread
 * through JsonResultPoster, so the posted work can read the file. On error, it clears isRecorded,
 * logs the error id, description and suggestion, and shows them in a long toast on the UI thread.
 * Before-launch and volume events are ignored.
 */
package controller.home;

import android.widget.Toast;

import com.lanvatia.core.OnLaunchProcessListener;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.util.constant.ErrorCode;

import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class VoiceEvaluationListener implements com.lanvatia.core.OnLaunchProcessListener {
    final LessonVoiceEvaluationActivity activity;

    VoiceEvaluationListener(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAfterLaunch(final int code, final JsonResult result, RecordFile recordFile) {
        activity.recordFile3 = recordFile;
        activity.runOnUiThread(new JsonResultPoster(this, result, code));
    }

    @Override
    public void onBeforeLaunch(long time) {

    }

    @Override
    public void onError(final int i, final ErrorCode.ErrorMsg msg) {
        activity.isRecorded = false;
//        回调接口错误码
        LogUtil.log_I("cxd", "录音失败:" + msg.getErrorId() + ":" + msg.getDescription() + ":" + msg.getSuggest());
        activity.runOnUiThread(() -> ToastUtil.show(activity, "录音失败:" + msg.getErrorId() + ":" + msg.getDescription() + ":" + msg.getSuggest(), Toast.LENGTH_LONG));
    }

    @Override
    public void onRealTimeVolume(double v) {

    }

}
