/*
 * Writes the sign key into ExamActivity.secretKey only when the reply and its data are non-null. A
 * reply without data keeps the old value, and nothing is shown to the user in either case.
 */
package controller.home;

import model.Bean.MD5Bean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * Stores the sign key that submitExam hashes with the element record id.
 */
class ExamSecretKeyCallback implements ResultCallback2<MD5Bean> {
    final ExamActivity activity;

    ExamSecretKeyCallback(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MD5Bean result) {
        if (result != null && result.getData() != null) {
            activity.secretKey = result.getData().getSignKey();
        }
    }

    @Override
    public void onFail(Throwable ex) {
        // The key keeps its previous value; a submit then hashes only the record id.
        LogUtil.log_I(activity.TAG, "secretKey-ex:" + ex);
    }
}
