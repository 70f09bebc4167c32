/*
 * Handles the response to submitting a reading evaluation. On success it marks the answer recorded
 * and reads the score data and audio URL from the first evaluation record. It then copies any
 * certificate details to the activity and picks the result dialog or an error path by response
 * code. On a network failure it clears the recorded flags. On the last question it shows an
 * upload-failed dialog; otherwise it shows a toast and returns to recording.
 */
package controller.home;

import android.widget.Toast;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.constants.AppConstants;

import model.Bean.AddProgressBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.AppUtil;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

/**
 * 提交进度回调
 */
@NBSInstrumented
class SubmitProgressCallback5 implements ResultCallback2<String> {
    final LessonReadingEvaluationActivity activity;

    SubmitProgressCallback5(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("cxd", "score:" + result);
        // These flags are set before parsing, so they already hold even when the code later turns
        // out not to be 200.
        activity.isRecorded = true;
        activity.isScoreSubmitted = false;
        activity.repeatStatus = 1;
        Gson gson = new Gson();
        AddProgressBean bean = NBSGsonInstrumentation.fromJson(gson, result, AddProgressBean.class);

        // Each value comes from the first evaluation record only. With an empty list, the
        // fallbacks are an empty level, a score of 55, zero time and an empty URL.
        String scoreLevel = bean.getData().getEvaluationRecordList().size() > 0
                ? bean.getData().getEvaluationRecordList().get(0).getScoreLevel() : "";
        activity.passScore = bean.getData().getEvaluationRecordList().size() > 0
                ? bean.getData().getEvaluationRecordList().get(0).getScore() : 55;
        // The answer time is cast to Double before unboxing, so it has to arrive as a Double
        // value.
        double answerTime = bean.getData().getEvaluationRecordList().size() > 0
                ? (Double) bean.getData().getEvaluationRecordList().get(0).getAnswerTime() : 0;

        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.recordFilePath = bean.getData().getEvaluationRecordList().size() > 0
                ? bean.getData().getEvaluationRecordList().get(0).getAnswerAudioUrl() : "";
        activity.setRecordFilePath(activity.recordFilePath);

        String certificateUrl = "";
        int certificateCoin = AppConstants.invalidValue;
        String certificateName = "";
        // Without a certificate response, the defaults stay in place: an empty URL and name, and
        // AppConstants.invalidValue as the coin count.
        AddProgressBean.DataBean.CertificateResponseBean certificateResponse = bean.getData() != null ?
                bean.getData().getCertificateResponse() : null;
        if (certificateResponse != null) {
            certificateUrl = certificateResponse.getImgUrl();
            certificateCoin = certificateResponse.getBillTotal();
            certificateName = certificateResponse.getCertificateName();
        }
        activity.certificateUrl = certificateUrl;
        activity.certificateLilyCoin = certificateCoin;
        activity.certificateName = certificateName;

        // Only a 200 shows the score; any other code, on any question, takes the error handling.
        if (bean.getCode() == 200) {
            activity.showResultDialog(scoreLevel, answerTime);
        } else {
            // Every branch resets the play state to recording. Codes below 500, except -1, take
            // the first path: 339 and 340 show the lesson timeout and pause playback, and any
            // other code shows its number, e.g. CODE:404. A code of -1, or 500 and above, shows
            // the warning dialog.
            if (bean.getCode() != -1 && bean.getCode() < 500) {
                if (bean.getCode() == 339 || bean.getCode() == 340) {
                    activity.setPlayState(LessonReadingEvaluationActivity.STATE_RECORDING);
                    AppUtil.showLessonTimeOut(activity, activity.courseRecordId, true);
                    if (activity.mediaController != null) {
                        activity.mediaController.getTransportControls().pause();
                    }
                } else {
                    activity.setPlayState(LessonReadingEvaluationActivity.STATE_RECORDING);
                    activity.showUploadFailedDialog("CODE:" + bean.getCode());
                }
            } else {
                activity.setPlayState(LessonReadingEvaluationActivity.STATE_RECORDING);
                activity.showWarningDialog();
            }
        }
    }

    @Override
    public void onFail(Throwable e) {
        activity.isRecorded = false;
        activity.isScoreSubmitted = false;
        // The last question is when currentIndex + 1 equals totalCount, e.g. index 9 of 10. There,
        // playback is paused and mediaController is cleared; on earlier questions the user is sent
        // back to recording.
        if (activity.currentIndex + 1 == activity.totalCount) {
            activity.showUploadFailedDialog(e.toString());
            if (activity.mediaController != null) {
                activity.mediaController.getTransportControls().pause();
                activity.mediaController = null;
            }
        } else {
            ToastUtil.show(activity, "提交失败，" + e, Toast.LENGTH_SHORT);
            activity.setPlayState(LessonReadingEvaluationActivity.STATE_RECORDING);
        }
        // The loading dialog is dismissed in both branches.
        activity.loadingDialog.dismiss();
        LogUtil.log_I("cxd", "submitProgress：ex" + e);
    }
}
