/*
 * A wait-while-loading dialog that, once created, replaces the progress dialog's content with
 * dialog_loading and sizes its window to wrap that content.
 */
package view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.obdera.lilyenglish.R;

/*等待加载*/
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so that this setContentView replaces the content the base
        // class installs.
        configure(getContext());
    }

    private void configure(Context context) {
        // The back key can close the dialog, but touches outside its window cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading);

        WindowManager.LayoutParams param = this.getWindow().getAttributes();
        param.width = WindowManager.LayoutParams.WRAP_CONTENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(param);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
