/*
 * A confirm/cancel tip dialog that reports the user's choice through ResultListener. The
 * constructor and setTitle only store text. The views are built from the layout in onCreate, so a
 * title set after the dialog was first created is not shown. Cancel reports false and dismisses.
 * Confirm reports true and leaves the dialog open, so the listener must dismiss it through the
 * Dialog it receives.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class CommomDialog extends Dialog implements
        View.OnClickListener {


    private Context context;
    /**
     * Both are applied in initViews only when non-empty; otherwise the layout's own button text
     * stays.
     */
    private String positiveText;
    private String negativeText;

    private String contentText2;
    private String titleText2;

    private ResultListener listener;
    private TextView titleText;
    private TextView contentText;
    private TextView positiveButton;
    private TextView negativeButton;

    public CommomDialog(Context context, int themeResId, String tipcontent, ResultListener listener) {
        super(context, themeResId);
        this.context = context;
        this.contentText2 = tipcontent;
        this.listener = listener;
    }

    /**
     * Returns this for chaining; a String argument selects this overload instead of Dialog's
     * CharSequence one.
     */
    public CommomDialog setTitle(String title) {
        this.titleText2 = title;
        return this;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Opens an instrumentation span that onClickEventExit closes at the end, so neither branch
        // may return early.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        // Clicks on views other than confirm and cancel only go through the tracking calls.
        if (id != R.id.cancel) {
            if (id == R.id.confirm) {
                if (listener != null) {
                    listener.onResult(this,true);
                }
            }
        } else {
            if (listener != null) {
                listener.onResult(this,false);
            }
            this.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Receives the dialog itself so the caller can dismiss it after a positive result.
     */
    public interface ResultListener {
        void onResult(Dialog dialog, boolean isPositive);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ggdialog_base_tip);
        // Taps outside the dialog no longer close it, so the buttons or the back key are the ways
        // out.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        // The views can only be found after setContentView has inflated the layout.
        contentText = (TextView) findViewById(R.id.content);
        titleText = (TextView) findViewById(R.id.title);
        positiveButton = (TextView) findViewById(R.id.confirm);
        positiveButton.setOnClickListener(this);
        negativeButton = (TextView) findViewById(R.id.cancel);
        negativeButton.setOnClickListener(this);
        contentText.setText(contentText2);
        if (!TextUtils.isEmpty(positiveText)) positiveButton.setText(positiveText);
        if (!TextUtils.isEmpty(negativeText)) negativeButton.setText(negativeText);
        // An empty or null title leaves the layout's title text in place.
        if (!TextUtils.isEmpty(titleText2)) titleText.setText(titleText2);
    }
}
