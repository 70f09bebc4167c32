/*
 * Parses the follow-read result reply with GsonUtils into FollowReadResultBean. Only for code 200
 * does it store the answer count on the activity and show the score level in tvReadResult.
 * Failures are only logged.
 */
package controller.home;

import model.Bean.FollowReadResultBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;

class ReadResultCallback implements ResultCallback2<String> {
    final ReadVideoResultActivity activity;

    ReadResultCallback(ReadVideoResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.e(activity.TAG, result);
        FollowReadResultBean bean = GsonUtils.json2Bean(result, FollowReadResultBean.class);
        if (bean.getCode() == 200) {
            activity.answerCount = bean.getData().getCount();
            // Joining with an empty string turns the score level into text for setText.
            activity.tvReadResult.setText("" + bean.getData().getScoreLevel());
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I(activity.TAG, ex.toString());
    }
}
