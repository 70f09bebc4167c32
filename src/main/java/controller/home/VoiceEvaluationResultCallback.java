/*
 * Handles the server reply to a voice evaluation submit. A code of 200 stores the score, recording
 * URL and certificate data, then plays the answer audio. Codes below 500 other than -1 show a
 * lesson timeout or a submit error, and -1 or 500 and above show the back dialog. onFail either
 * ends with an error or moves on to the result dialog, depending on whether the item is the last
 * one.
 */
package controller.home;

import app.constants.AppConstants;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.AddProgressBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.AppUtil;
import model.Utils.LogUtil;

@NBSInstrumented
class VoiceEvaluationResultCallback implements ResultCallback2<String> {

    final LessonVoiceEvaluationActivity activity;

    VoiceEvaluationResultCallback(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("cxd", "score:" + result);
        // These three flags are set before parsing, so they hold for every response code.
        activity.isRecorded = true;
        activity.repeatCount = 1;
        activity.resultSaved = false;
        AddProgressBean bean = NBSGsonInstrumentation.fromJson(new Gson(), result, AddProgressBean.class);
        // Code paths: 200 is success; 339 or 340 shows the lesson timeout; another code such as
        // 404 gives "CODE:404"; -1 or any code from 500 up, such as 503, shows the back dialog.
        if (bean.getCode() == 200) {
            if (bean.getData().getEvaluationRecordList().size() > 0) {
                String scoreLevel = bean.getData().getEvaluationRecordList().get(0).getScoreLevel();
            }

            // With an empty record list, passScore falls back to 55.
            activity.passScore = bean.getData().getEvaluationRecordList().size() > 0 ? bean.getData().getEvaluationRecordList().get(0).getScore() : 55;
            if (bean.getData().getEvaluationRecordList().size() > 0) {
                Double answerTime = (Double) bean.getData().getEvaluationRecordList().get(0).getAnswerTime();
            }

            // The loading dialog is closed only on the 200 path; the error branches below leave it
            // open.
            if (activity.loadDialog.isShowing()) {
                activity.loadDialog.dismiss();
            }

            // recordFilePath is updated only when a record exists, otherwise it keeps its earlier
            // value.
            if (bean.getData().getEvaluationRecordList().size() > 0) {
                activity.recordFilePath = bean.getData().getEvaluationRecordList().get(0).getAnswerAudioUrl();
                activity.parseRecordFilePath(activity.recordFilePath);
            }

            // With no certificate, the URL and name become empty strings and lilyCoin becomes
            // AppConstants.invalidValue.
            AddProgressBean.DataBean.CertificateResponseBean certificateResponseBean= bean.getData() != null ? bean.getData().getCertificateResponse() : null;
            activity.certificateUrl = certificateResponseBean != null ? certificateResponseBean.getImgUrl() : "";
            activity.lilyCoin = certificateResponseBean != null ? certificateResponseBean.getBillTotal() : AppConstants.invalidValue;
            activity.certificateName = certificateResponseBean != null ? certificateResponseBean.getCertificateName() : "";

            // isPlayingRecord is cleared before playAnswerAudio is called.
            activity.isPlayingRecord = false;
            activity.playAnswerAudio();
        } else if (bean.getCode() != -1 && bean.getCode() < 500) {
            if (bean.getCode() == 339 || bean.getCode() == 340) {
                // The timeout is shown first, and then any active media session is paused.
                AppUtil.showLessonTimeOut(activity, activity.courseRecordId, true);
                if (activity.mediaController != null) {
                    activity.mediaController.getTransportControls().pause();
                }
            } else {
                activity.showSubmitError("CODE:" + bean.getCode());
            }
        } else {
            activity.showBackDialog();
        }
    }

    /**
     * On failure the last item shows the error and stops media; earlier items go on through
     * showResultDialog.
     */
    @Override
    public void onFail(Throwable ex) {
        // Both flags are cleared on every failure, whichever branch follows.
        activity.resultSaved = false;
        activity.isRecorded = false;
        // With totalCount 5, only currentIndex 4 takes this branch.
        if (activity.currentIndex + 1 == activity.totalCount) {
            activity.showSubmitError(ex.toString());
            if (activity.mediaController != null) {
                activity.mediaController.getTransportControls().pause();
                // After the pause, mediaController is set to null, so later null checks skip it.
                activity.mediaController = null;
            }
            // Dismissed without an isShowing check, unlike the other branch.
            activity.loadDialog.dismiss();
            LogUtil.log_I("cxd", "submitProgress：ex" + ex);
        } else {
            activity.isRecorded = false;
            if (activity.loadDialog.isShowing()) {
                activity.loadDialog.dismiss();
            }
            // Calls showResultDialog with an empty string and 0.
            activity.showResultDialog("", 0d);
        }
    }
}
