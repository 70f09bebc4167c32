/*
 * Passes the theme resource to Dialog and adds no behaviour of its own.
 */
package view;

import android.app.Dialog;
import android.content.Context;

/**
 * The home screen's tip dialog (orders to pay, upcoming lessons); its content view and window
 * size are set by the caller.
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
