/*
 * Subclasses give only a layout id and optional hooks. onCreate then requests no title before
 * setting the content view, as Android requires. It binds the views before calling initWindow and
 * then initView, so both hooks may use bound fields.
 */
package view.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * A dialog over one layout whose views ButterKnife binds (the subclass's _ViewBinding). The
 * layout is set up on the first show, so a subclass's own fields are ready by then.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initWindow();
        initView();
    }

    /**
     * Layout resource inflated as the dialog's content.
     */
    protected abstract int getLayoutId();

    /**
     * Window settings (size, gravity, cancelling); called after the views are bound.
     */
    protected void initWindow() {
    }

    /**
     * Fills the bound views.
     */
    protected void initView() {
    }
}
