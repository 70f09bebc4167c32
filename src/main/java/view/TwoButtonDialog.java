/*
 * Shows a dialog with two buttons and passes each tap to an ActionListener: the button with id
 * two_btn_1 calls onFirstClick, and two_btn_2 calls onSecondClick. Neither tap dismisses the
 * dialog.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obdera.lilyenglish.R;

public class TwoButtonDialog extends Dialog{

    public interface  ActionListener{
        void onFirstClick();
        void onSecondClick();
    }
    /**
     * Must be set, through setListener or directly, before a button is tapped, because both
     * handlers call it without a null check.
     */
    public ActionListener listener;

    public TwoButtonDialog(@NonNull Context context) {
        super(context);
    }

    public TwoButtonDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_btn);
        // The wiring happens in onCreate, after setContentView, because the buttons exist only
        // once the layout has been inflated.
        findViewById(R.id.two_btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The instrumentation library's enter and exit calls bracket the handler, and the
                // analytics SDK records the click after the listener returns.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.onFirstClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.two_btn_2).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                listener.onSecondClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
