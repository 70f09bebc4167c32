/*
 * Copies the evaluation index returned for LessonTestAnswerActivity into its fields, restores this
 * attempt's saved stem-completed flag from SPUtil, and then calls requestData; a failure only logs
 * and shows a network toast.
 */
package controller.home;

import android.util.Log;
import android.widget.Toast;

import model.Bean.LessonIndexBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;
import model.Utils.SPUtil;

class LessonTestAnswerCallback implements ResultCallback2<LessonIndexBean> {

    final LessonTestAnswerActivity activity;

    LessonTestAnswerCallback(LessonTestAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LessonIndexBean bean) {
        Log.e(activity.TAG, "lessonIndexBean:" + GsonUtils.bean2Json(bean));
        activity.cacheKeyId = bean.getData().getCount();
        activity.elementScore = bean.getData().getStatus();
        // minIndex is static, so this value is shared by every LessonTestAnswerActivity instance.
        LessonTestAnswerActivity.minIndex = bean.getData().getEvaluationcurrent();
        // The key joins lessonRecordID, elementRecordID and count with no separator, so 12, 3 and
        // 4 give "1234stemCompleted"; a key never saved reads as false.
        activity.stemCompleted = (Boolean)SPUtil.get(String.valueOf(activity.lessonRecordID) + String.valueOf(activity.elementRecordID)
                + String.valueOf(activity.cacheKeyId) + "stemCompleted", false);
        // Called last so the request runs with every index field above already filled.
        activity.requestData();
    }

    @Override
    public void onFail(Throwable throwable) {
        LogUtil.log_I("zs", "ex:" + throwable.getMessage());
        Toast.makeText(activity, "加载失败,请检查网络！", Toast.LENGTH_SHORT).show();
    }
}
