/*
 * A dialog that cannot be closed by an outside touch or the back key. It calls ConfirmListener and
 * closes when the confirm button is clicked. Its view fields and click wiring are filled in by
 * FollowRead0Dialog_ViewBinding.
 */
package view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obdera.lilyenglish.R;

import view.base.BaseDialog;

public class FollowRead0Dialog extends BaseDialog {
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * May stay null; confirming then only dismisses the dialog.
     */
    private ConfirmListener listener = null;
    TextView tvResult;
    TextView tvTip;
    Button btnConfirm;
    Button btnNext;
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public FollowRead0Dialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initWindow() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Receives clicks from both bound buttons, but a btn_next click falls to the default branch
     * and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ggfragment_bey_nouseful;
    }


}
