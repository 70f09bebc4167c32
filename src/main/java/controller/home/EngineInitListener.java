/*
 * Receives the result of creating an Engine for the read video player. On success the engine is
 * stored in activity.engine for later use; on error only the reason is logged, and activity.engine
 * keeps whatever value it had.
 */
package controller.home;

import com.lanvatia.core.Engine;
import com.lanvatia.core.OnCreateProcessListener;
import com.lanvatia.cube.util.constant.ErrorCode;

import model.Utils.LogUtil;

class EngineInitListener implements OnCreateProcessListener {
    final ReadVideoPlayerActivity activity;

    EngineInitListener(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(int id, Engine engine) {
        LogUtil.e(activity.TAG, "engine初始化成功");
        activity.engine = engine;
    }

    @Override
    public void onError(int id, ErrorCode.ErrorMsg errorMsg) {
        LogUtil.e(activity.TAG, "初始化不成功-测试" + errorMsg.getReason());
    }
}
