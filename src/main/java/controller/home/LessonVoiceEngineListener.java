/*
 * Receives the engine creation result for the voice evaluation activity, storing the engine on
 * success and only logging the reason on failure.
 */
package controller.home;

import com.lanvatia.core.Engine;
import com.lanvatia.core.OnCreateProcessListener;
import com.lanvatia.cube.util.constant.ErrorCode;

import model.Utils.LogUtil;

class LessonVoiceEngineListener implements OnCreateProcessListener {
    final LessonVoiceEvaluationActivity voiceActivity;

    LessonVoiceEngineListener(final LessonVoiceEvaluationActivity voiceActivity) {
        this.voiceActivity = voiceActivity;
    }

    @Override
    public void onCompletion(int processId, Engine object) {
        LogUtil.log_I("dev", "engine初始化成功");
        // This is the only place here that sets voiceActivity.engine; an error leaves the field
        // untouched.
        this.voiceActivity.engine = object;
    }

    @Override
    public void onError(int processId, ErrorCode.ErrorMsg sgMsg) {
        LogUtil.log_I("dev", "初始化不成功-测试" + sgMsg.getReason());
    }
}
