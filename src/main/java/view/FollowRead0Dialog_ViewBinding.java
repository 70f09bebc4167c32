/*
 * A ButterKnife binding for FollowRead0Dialog. The constructor looks up the dialog's text views
 * and buttons in the source view and assigns them to its fields. It routes clicks on both buttons
 * to onViewClicked through debouncing listeners. unbind clears those fields and listeners, and it
 * may be called only once.
 */
package view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class FollowRead0Dialog_ViewBinding implements Unbinder {
    private FollowRead0Dialog target;

    /**
     * Kept so unbind can remove the click listeners after the dialog's own fields are nulled.
     */
    private View viewConfirm;

    private View viewNext;

    @UiThread
    public FollowRead0Dialog_ViewBinding(final FollowRead0Dialog target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field if the view is missing or of the wrong type, so a
        // layout lacking these ids fails at binding time.
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result2, "field 'tvResult'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewConfirm = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The click handling is bracketed by instrumentation enter and exit calls around
                // the dialog's handler.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowRead0Dialog target = this.target;
        // Clearing target first makes a second unbind fail at once instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResult = null;
        target.tvTip = null;
        target.btnConfirm = null;
        target.btnNext = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
