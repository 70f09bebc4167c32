/*
 * Applies unlock times from the response to the lesson list's recyclerAdapter. A response without
 * data, or a failure, leaves the adapter unchanged; failures are only logged.
 */
package controller.home;

import model.Bean.UnLockTimeBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class UnLockTimeCallback implements ResultCallback2<UnLockTimeBean> {
    final LessonListActivity activity;

    UnLockTimeCallback(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UnLockTimeBean timeInfo) {
        if (timeInfo.getData() != null) {
            activity.recyclerAdapter.setUnlockTimes(timeInfo.getData());
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("zhangsan", "getLockTime-ex:" + ex);
    }
}
