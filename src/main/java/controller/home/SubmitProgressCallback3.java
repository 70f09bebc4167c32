/*
 * Handles the reply to a submitted reading-evaluation answer. A code 200 reply copies the first
 * evaluation record and any certificate into the activity and shows the result dialog. Other codes
 * and network failures end playback and show an upload error. Each branch ends by calling the
 * activity's state or dialog methods, and the activity owns every field written here.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.constants.AppConstants;

import model.Bean.AddProgressBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.AppUtil;
import model.Utils.LogUtil;

@NBSInstrumented
class SubmitProgressCallback3 implements ResultCallback2<String> {

    final LessonReadingEvaluationNewActivity activity;

    SubmitProgressCallback3(LessonReadingEvaluationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("cxd", "score:" + result);

        // Set for every parsed reply before the code is checked, so even an error code marks the
        // answer as recorded.
        activity.hasRecorded = true;
        activity.repeatStatus = 1;
        AddProgressBean addProgressBean = NBSGsonInstrumentation.fromJson(new Gson(), result, AddProgressBean.class);
        if (addProgressBean.getCode() == 200) {
            // Only the first record is read; with an empty list the defaults are an empty level,
            // score 55, answer time 0 and an empty audio url.
            String scoreLevel = (addProgressBean.getData().getEvaluationRecordList().size() > 0) ?
                    addProgressBean.getData().getEvaluationRecordList().get(0).getScoreLevel() : "";
            activity.evaluationScore = (addProgressBean.getData().getEvaluationRecordList().size() > 0) ?
                    addProgressBean.getData().getEvaluationRecordList().get(0).getScore() : 55;
            // The value from getAnswerTime is cast to Double and unboxed into the double.
            double answerTime = (addProgressBean.getData().getEvaluationRecordList().size() > 0) ?
                    (Double) addProgressBean.getData().getEvaluationRecordList().get(0).getAnswerTime() : 0;
            activity.answerAudioUrl = (addProgressBean.getData().getEvaluationRecordList().size() > 0) ?
                    addProgressBean.getData().getEvaluationRecordList().get(0).getAnswerAudioUrl() : "";
            // Called after answerAudioUrl is set, with that same value, including the empty
            // default.
            activity.buildRecordFilePath(activity.answerAudioUrl);
            AddProgressBean.DataBean.CertificateResponseBean certificateResponse =
                    (addProgressBean.getData() != null) ? addProgressBean.getData().getCertificateResponse() : null;// 证书

            // Without a certificate, the url and name become empty and the coin count becomes
            // AppConstants.invalidValue.
            activity.certificateUrl = (certificateResponse != null) ? certificateResponse.getImgUrl() : "";
            activity.certificateCoin = (certificateResponse != null) ? (certificateResponse.getBillTotal()) : AppConstants.invalidValue;
            activity.certificateName = (certificateResponse != null) ? (certificateResponse.getCertificateName()) : "";
            activity.loadingDialog.dismiss();
            activity.showResultDialog(scoreLevel, answerTime);
        }else if (addProgressBean.getCode() == -1 || addProgressBean.getCode() >= 500 ) {
            activity.setPlayState(LessonReadingEvaluationNewActivity.STATE_FINISHED);
            activity.showUploadError("CODE:" + addProgressBean.getCode());
        } else if (addProgressBean.getCode() == 339
                || addProgressBean.getCode() == 340) {
            // Codes 339 and 340 show the lesson time-out prompt and pause the media session if one
            // is connected.
            activity.setPlayState(LessonReadingEvaluationNewActivity.STATE_FINISHED);
            AppUtil.showLessonTimeOut(activity, activity.lessonRecordId, true);
            if (activity.mediaController != null) {
                activity.mediaController.getTransportControls().pause();
            }
        } else {
            activity.setPlayState(LessonReadingEvaluationNewActivity.STATE_FINISHED);
            activity.showUploadError("CODE:" + addProgressBean.getCode());
        }
    }

    @Override
    public void onFail(Throwable ex) {
        // Cleared so the answer counts as not recorded after a failed upload.
        activity.hasRecorded = false;
        // currentIndex counts from 0, so +1 gives the question number. With totalCount 3, the
        // last question is at currentIndex 2.
        if ((activity.currentIndex + 1) == activity.totalCount) {// 判断次数从0开始，需要+1
            activity.showUploadError(ex.toString());
            // On the last question the controller is paused and then dropped; earlier questions
            // only move playback to the finished state.
            if (activity.mediaController != null) {
                activity.mediaController.getTransportControls().pause();
                activity.mediaController = null;
            }
        } else {
            activity.showUploadError(ex.toString());
            activity.setPlayState(LessonReadingEvaluationNewActivity.STATE_FINISHED);
        }
        activity.loadingDialog.dismiss();
        LogUtil.log_I("cxd", "submitProgress：ex" + ex);
    }
}
