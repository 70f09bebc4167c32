/*
 * Handles the scoring response for ReadVideoPlayerActivity. With code 200 it opens the result
 * screen and finishes the player; otherwise it reports an error.
 */
package controller.home;

import model.Bean.ReadVideoResultBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;
import model.Utils.ToastUtils;

class ReadVideoResultCallback implements ResultCallback2<String> {
    final ReadVideoPlayerActivity activity;

    ReadVideoResultCallback(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str) {
        // The loader is dismissed first on both success and failure, so it does not stay up after
        // a response.
        if (this.activity.evalLoader.isShowing()) {
            this.activity.evalLoader.dismiss();
        }
        LogUtil.i(this.activity.TAG, "score:" + str);
        ReadVideoResultBean readVideoResultBean = GsonUtils.json2Bean(str, ReadVideoResultBean.class);
        // Any code other than 200 shows a server error and keeps the tip dialogs and this screen
        // open.
        if (readVideoResultBean.getCode() != 200) {
            ToastUtils.serverError();
            return;
        }
        this.activity.micTipDialog.dismiss();
        this.activity.volumeTipDialog.dismiss();
        this.activity.listenTipDialog.dismiss();
        // Carries the lesson, record, course and answer state from the activity into the result
        // screen before this one finishes.
        ReadVideoResultActivity.start(this.activity, this.activity.lessonId, readVideoResultBean.getData(), this.activity.elementRecordId, this.activity.lessonRecordId, this.activity.type, this.activity.courseId, this.activity.courseRecordId, this.activity.audioName, this.activity.courseStage, this.activity.isAnswer, this.activity.elementType);
        this.activity.finish();
    }

    @Override
    public void onFail(Throwable th) {
        if (this.activity.evalLoader.isShowing()) {
            this.activity.evalLoader.dismiss();
        }
        ToastUtils.shortShow("网络波动异常,请稍后再重试!");
        LogUtil.i(this.activity.TAG, "score:" + th.toString());
    }
}
