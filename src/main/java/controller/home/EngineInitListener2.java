/*
 * Receives the result of engine creation for LessonReadingEvaluationActivity. On success the
 * engine is stored in activity.engine; on error only the reason is logged.
 */
package controller.home;

import com.lanvatia.core.Engine;
import com.lanvatia.core.OnCreateProcessListener;
import com.lanvatia.cube.util.constant.ErrorCode;

import model.Utils.LogUtil;

class EngineInitListener2 implements OnCreateProcessListener {
    final LessonReadingEvaluationActivity activity;

    EngineInitListener2( LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(int id, Engine engine) {
        LogUtil.log_I("zhangsan", "engine初始化成功");
        // Engine  返回的引擎对象
        activity.engine = engine;
    }

    @Override
    public void onError(int errno, ErrorCode.ErrorMsg errorMsg) {
        // On error, activity.engine is not assigned here, so it keeps whatever value it already
        // had, and nothing retries.
        LogUtil.log_I("zhangsan", "初始化不成功-测试" + errorMsg.getReason());
        /**
         * errno：错误码
         * errorMsg：错误信息对象，详细错误码信息在 com.lanvatia.cube.util.constant.ErrorCode 中定义
         */
    }
}
