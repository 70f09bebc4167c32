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

    /**
     * "同意": the consent is stored and the splash flow starts.
     */
    @Override
    public void onConfirm() {
        dialog.dismiss();
        SPUtil.put("disPlayProtocol", 1);
        activity.startSplashFlow();
    }

    /**
     * "不同意": asks again; its first button quits, its second agrees after all.
     */
    @Override
    public void onDecline() {
        // This is the field dialog; the local declared next shadows it for the rest of the method.
        dialog.dismiss();
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        // Not cancelable, so back cannot dismiss it; one of its two buttons must be chosen.
        dialog.setCancelable(false);
        dialog.setListener(new ExitProtocolListener(this));
        dialog.show();
    }
}
