/*
 * Receives the result of creating the engine for the reading evaluation activity; success stores
 * the engine on the activity, and failure only logs the reason.
 */
package controller.home;

import com.lanvatia.core.Engine;
import com.lanvatia.core.OnCreateProcessListener;
import com.lanvatia.cube.util.constant.ErrorCode;

import model.Utils.LogUtil;

class LessonReadingEngineListener implements OnCreateProcessListener {
    final LessonReadingEvaluationNewActivity readingActivity;

    LessonReadingEngineListener(final LessonReadingEvaluationNewActivity readingActivity) {
        this.readingActivity = readingActivity;
    }

    @Override
    public void onCompletion(int processId, Engine object) {
        LogUtil.log_I("dev", "engine初始化成功");
        // The engine is assigned only here, so after onError the activity's engine field keeps
        // whatever it held before.
        this.readingActivity.engine = object;
    }

    @Override
    public void onError(int processId, ErrorCode.ErrorMsg sgMsg) {
        LogUtil.log_I("dev", "初始化不成功-测试" + sgMsg.getReason());
    }
}
