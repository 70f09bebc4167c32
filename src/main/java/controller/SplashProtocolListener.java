package controller;

import model.Utils.SPUtil;

import view.PrivacyDialog;
import view.TwoButtonDialog;

class SplashProtocolListener implements PrivacyDialog.AgreementListener {
    final SplashActivity activity;
    final PrivacyDialog dialog;

    SplashProtocolListener(SplashActivity activity, PrivacyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // This is the field dialog; the local declared next shadows it for the rest of the method.
        dialog.dismiss();
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        // Not cancelable, so back cannot dismiss it; one of its two buttons must be chosen.
        dialog.setCancelable(false);
        dialog.setListener(new ExitProtocolListener(this));
        dialog.show();
    }

    @Override
    public void onDecline() {
        SPUtil.put("disPlayProtocol", 1);
        activity.startSplashFlow();
    }
}
