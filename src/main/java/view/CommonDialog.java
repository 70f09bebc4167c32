/*
 * Shows a message with one or two buttons and reports which button closed it. The constructor
 * inflates the layout and routes both button taps to onClick, so showDialog (or its alias
 * setContent) only has to fill the texts. A tap dismisses the dialog first and only then calls the
 * listener, which may be absent. Either setter may supply the listener; the last call wins.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obdera.lilyenglish.R;

/**
 * A title, a message and one or two buttons. showDialog/setContent fill and show it; a button
 * tap closes it and then tells the listener which button it was.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Its methods run after the dialog has already been dismissed, so a handler that calls
     * showDialog opens it again.
     */
    public interface OnButtonClickListener {
        void onLeftClick();

        void onRightClick();
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView leftButton;
    private final TextView rightButton;
    private OnButtonClickListener listener;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        // Only outside taps are ignored; the back key still cancels, and then no listener method
        // runs.
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.common_dialog_title);
        contentView = findViewById(R.id.common_dialog_content);
        leftButton = findViewById(R.id.common_dialog_left);
        rightButton = findViewById(R.id.common_dialog_right);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * Fills the dialog and shows it. buttonCount 1 shows only the right button.
     */
    public void showDialog(String title, String content, String leftText, String rightText, int buttonCount) {
        titleView.setText(title);
        // A null or empty title hides the title row, so the message moves up.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        // Any count other than 1, including 0 or 3, shows both buttons.
        leftButton.setVisibility(buttonCount == 1 ? View.GONE : View.VISIBLE);
        // Calling this on an open dialog only replaces its texts.
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Same as showDialog.
     */
    public void setContent(String title, String content, String leftText, String rightText, int buttonCount) {
        showDialog(title, content, leftText, rightText, buttonCount);
    }

    public void setCallback(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the same field as setCallback, so the later of the two calls wins.
     */
    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the listener sees a closed dialog and may reopen it.
        dismiss();
        if (listener == null) {
            return;
        }
        // Every view other than the left button counts as the right one.
        if (v == leftButton) {
            listener.onLeftClick();
        } else {
            listener.onRightClick();
        }
    }
}
