/*
 * Handles the buttons of the second consent dialog that SplashProtocolListener shows after a
 * decline: the first ends the process, and the second stores 1 under "disPlayProtocol" and starts
 * the splash flow.
 */
package controller;

import model.Utils.SPUtil;

import view.TwoButtonDialog;

class ExitProtocolListener implements TwoButtonDialog.ActionListener {
    final SplashProtocolListener splashListener;

    ExitProtocolListener(SplashProtocolListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void onFirstClick() {
        System.exit(0);
    }

    @Override
    public void onSecondClick() {
        SPUtil.put("disPlayProtocol", 1);
        splashListener.activity.startSplashFlow();
    }
}
