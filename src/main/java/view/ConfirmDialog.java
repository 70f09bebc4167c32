/*
 * Shows a dialog that cannot be cancelled, with a title, a message and two buttons, and reports
 * which button was tapped to an optional ChoiceListener. showMessage opens the dialog and only
 * then fills in the texts, because the views are looked up in onCreate, which the first show
 * triggers. Each button dismisses the dialog before it calls the listener.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obdera.lilyenglish.R;

public class ConfirmDialog extends Dialog{

    private TextView titleView,messageView;
    private Button firstButton,secondButton;

    /**
     * Public, so it can be set directly or through setListener. It may stay null, in which case a
     * click only dismisses the dialog.
     */
    public ChoiceListener listener;
    public interface ChoiceListener{
        void onFirstClick();
        void onSecondClick();
    }
    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * The second button's text comes before the first button's in the parameters. super.show()
     * must run first: on the first show it calls onCreate, and until then the view fields are
     * still null.
     */
    public void showMessage(String title,String message,String sBtnText,String fBtnText){
        super.show();
        titleView.setText(title);
        messageView.setText(message);
        firstButton.setText(fBtnText);
        secondButton.setText(sBtnText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_2btn_3);
        // The back key does not close the dialog, so it closes only through one of the two
        // buttons.
        setCancelable(false);

        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        // The button with id two_btn_1 is the second button and two_btn_2 is the first. The click
        // handlers follow these fields, not the ids.
        secondButton = findViewById(R.id.two_btn_1);
        firstButton = findViewById(R.id.two_btn_2);
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The instrumentation library's enter and exit calls bracket the click, and the
                // analytics SDK records the view click after the listener has run.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                if(listener!=null)listener.onFirstClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                if(listener!=null)listener.onSecondClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public ConfirmDialog setListener(ChoiceListener listener) {
        this.listener = listener;
        return this;
    }
}
