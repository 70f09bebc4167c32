/*
 * Connects InformalActivity's fields to its layout views and routes clicks on the back button and
 * the action button to onViewClicked. Clicks pass through a debouncing listener and are bracketed
 * by NBS enter and exit calls. unbind nulls the activity's fields and removes both click
 * listeners, and may only be called once.
 */
package controller.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class InformalActivity_ViewBinding implements Unbinder {
    private InformalActivity target;

    /**
     * Kept only so unbind can remove the click listener installed on this view.
     */
    private View viewTitleBack;

    private View viewTouristsAction;

    @UiThread
    public InformalActivity_ViewBinding(final InformalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; castView then checks that the view is an
        // ImageButton before assigning it.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
        viewTitleBack = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables them
        // after the previous one, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Enter and exit bracket the call so the NBS agent attributes the work done in
                // onViewClicked to this click.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // These views take no listener, so each is looked up and cast in one step.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.titleGoto = Utils.findRequiredViewAsType(source, R.id.title_goto, "field 'titleGoto'", TextView.class);
        target.touristsPage = Utils.findRequiredViewAsType(source, R.id.tourists_page, "field 'touristsPage'", ConstraintLayout.class);
        target.touristsContent = Utils.findRequiredViewAsType(source, R.id.tourists_content, "field 'touristsContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tourists_action, "field 'touristsAction' and method 'onViewClicked'");
        target.touristsAction = Utils.castView(view, R.id.tourists_action, "field 'touristsAction'", TextView.class);
        viewTouristsAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InformalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleText = null;
        target.titleGoto = null;
        target.touristsPage = null;
        target.touristsContent = null;
        target.touristsAction = null;

        // The listeners are removed because they capture target; left in place, they would keep
        // the activity reachable from its views.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTouristsAction.setOnClickListener(null);
        viewTouristsAction = null;
    }
}
