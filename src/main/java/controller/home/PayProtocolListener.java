/*
 * Handles the agreement dialog's choice. Agreeing checks the protocol box and enables the red pay
 * button; refusing unchecks the box and disables the button with a different colour. Both first
 * dismiss the activity's loadingDialog when it exists.
 */
package controller.home;

import com.obdera.lilyenglish.R;

import view.AgreementDialog;

class PayProtocolListener implements AgreementDialog.ConfirmListener {
    final LessonPayOptionsActivity activity;

    PayProtocolListener(LessonPayOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.protocolBox.setChecked(true);
        activity.payButton.setEnabled(true);
        activity.payButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
    }

    @Override
    public void onRefuse() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.protocolBox.setChecked(false);
        activity.payButton.setEnabled(false);
        activity.payButton.setBackgroundColor(activity.getResources().getColor(2131099751));
    }
}
