/*
 * Handles the reply to a progress submission in LessonTestAnswerActivity, and either outcome
 * resets lastSubmittedIndex to -1. A parsed reply is judged by whether the static audioIndex
 * equals the reply's evaluationtotal. That final submission can open the certificate, offer a
 * retry, show the lesson timeout or show an error, while earlier submissions mostly just close the
 * submit dialog. A failed request toasts the error and closes the dialog, adding an error dialog
 * and stopping playback on the last item.
 */
package controller.home;

import android.widget.Toast;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.AddProgressBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.AppUtil;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
class SubmitProgressCallback4 implements ResultCallback2<String> {
        final LessonTestAnswerActivity activity;

        SubmitProgressCallback4(LessonTestAnswerActivity lessonTestAnswerActivity) {
            this.activity = lessonTestAnswerActivity;
        }

        @Override // model.NetworkUtils.ResultCallback2
        public void onSuccess(String str) {
            LogUtil.i("cxd", "submitProgress:" + str);
            this.activity.lastSubmittedIndex = -1;
            AddProgressBean addProgressBean = NBSGsonInstrumentation.fromJson(new Gson(), str, AddProgressBean.class);
            AddProgressBean.DataBean.CertificateResponseBean certificate = null;
            // For example, evaluationtotal 5 with audioIndex 5 takes this branch, while audioIndex
            // 3 falls through to the checks below.
            if (addProgressBean.getData() != null && LessonTestAnswerActivity.audioIndex == addProgressBean.getData().getEvaluationtotal()) {
                if (addProgressBean.getCode() == 200) {
                    if (addProgressBean.getData() != null) {
                        certificate = addProgressBean.getData().getCertificateResponse();
                    }
                    this.activity.openCertificate(certificate);
                } else if (addProgressBean.getCode() == -1 || addProgressBean.getCode() >= 500) {
                    this.activity.showRetryDialog();
                } else if (addProgressBean.getCode() == 339 || addProgressBean.getCode() == 340) {
                    // Codes 339 and 340 show the lesson timeout for courseRecordID and pause
                    // playback when a controller exists.
                    AppUtil.showLessonTimeOut(this.activity, this.activity.courseRecordID, true);
                    if (this.activity.mediaController != null) {
                        this.activity.mediaController.getTransportControls().pause();
                    }
                } else {
                    String message = "Code:" + addProgressBean.getCode() + ",Msg:" + addProgressBean.getMsg();
                    this.activity.showNetworkErrorDialog(message);
                }
            } else if (addProgressBean.getCode() == 338) {
                String message = "code:" + addProgressBean.getCode() + ",Msg:" + addProgressBean.getMsg();
                this.activity.showNetworkErrorDialog(message);
            } else if (addProgressBean.getCode() == 339 || addProgressBean.getCode() == 340) {
                AppUtil.showLessonTimeOut(this.activity, this.activity.courseRecordID, true);
                if (this.activity.mediaController != null) {
                    this.activity.mediaController.getTransportControls().pause();
                }
            } else if (addProgressBean.getData() == null) {
                String message = "code:" + addProgressBean.getCode() + ",Msg:" + addProgressBean.getMsg();
                this.activity.showNetworkErrorDialog(message);
            } else {
                this.activity.submitDialog.dismiss();
            }
        }

        @Override // model.NetworkUtils.ResultCallback2
        public void onFail(Throwable throwable) {
            // audioSize is compared here instead of evaluationtotal because no reply was parsed.
            // The controller is paused and then nulled.
            if (LessonTestAnswerActivity.audioIndex == LessonTestAnswerActivity.audioSize) {
                this.activity.showNetworkErrorDialog("");
                if (this.activity.mediaController != null) {
                    this.activity.mediaController.getTransportControls().pause();
                    this.activity.mediaController = null;
                }
            }
            // These steps run on every failure, so the submit dialog closes even when the error
            // dialog is shown.
            this.activity.lastSubmittedIndex = -1;
            ToastUtil.show(this.activity, "发生异常：" + throwable, Toast.LENGTH_SHORT);
            this.activity.submitDialog.dismiss();
            LogUtil.log_I("cxd", "submitProgress：ex" + throwable);
        }
    }
