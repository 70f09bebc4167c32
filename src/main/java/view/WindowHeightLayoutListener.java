/*
 * Caps an AgreementDialog's window height once its content grows past maxHeight. On the first
 * layout where the container is taller, e.g. 2100 px against a 1872 px cap, the window height is
 * set to 1872. needsResize is then cleared so later layouts leave the window alone.
 */
package view;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 窗口高度改变监听器
 */
class WindowHeightLayoutListener implements View.OnLayoutChangeListener {
    final AgreementDialog dialog;

    WindowHeightLayoutListener(AgreementDialog agreementDialog) {
        this.dialog = agreementDialog;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Checked on layout changes because the container's real height is only known after
        // layout.
        if (dialog.container.getHeight() > dialog.maxHeight && dialog.needsResize) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = dialog.maxHeight;
            window.setAttributes(attributes);
            dialog.needsResize = false;
        }
    }
}
