/*
 * When the agreement dialog reports a cancel, dismisses the order detail activity's
 * agreementDialog; the null check skips this when no dialog has been created.
 */
package controller.home;

import view.AgreementDialog;

//指定课程协议窗口关闭回调
class ProgressDismissListener implements AgreementDialog.CancelListener {
    final LessonOrderDetailActivity activity;

    ProgressDismissListener(LessonOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        if (activity.agreementDialog != null) {
            activity.agreementDialog.dismiss();
        }
    }
}
