package controller;

import android.view.KeyEvent;

class DownloadBackKeyListener implements android.content.DialogInterface.OnKeyListener {
    private final DownloadAPKActivity downloadActivity;

    DownloadBackKeyListener(DownloadAPKActivity activity) {
        this.downloadActivity = activity;
    }

    // Consumes the first press of the back key so it does not reach the dialog.
    @Override
    public boolean onKey(android.content.DialogInterface dialogInterface, int code, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK. Repeated events, with a count above zero, return false and
        // are not consumed.
        return code == 4 && keyEvent.getRepeatCount() == 0;
    }
}
