/*
 * Builds a Dialog whose content is either a layout resource inflated on construction or a View
 * passed in. The Builder collects the context, content, theme and outside-touch flag, and build()
 * passes them to the private constructor. After that, addViewOnClick wires buttons inside the
 * content.
 */
package model.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dialog over a layout or a ready view, built with {@link Builder}:
 * {@code new DialogLoader.Builder(ctx).view(R.layout.x).style(R.style.y).canTouchout(false).build()}.
 */
public class DialogLoader extends Dialog {
    /**
     * Kept so addViewOnClick can search the same view the dialog shows.
     */
    private final View contentView;

    private DialogLoader(Builder builder) {
        // The style is 0 unless style() was called, and Dialog treats 0 as its default dialog
        // theme.
        super(builder.context, builder.style);
        // A View passed in wins over a layout id. With neither set, layoutRes is 0 and the inflate
        // call fails, so one of the view() calls is required. The FrameLayout parent, not
        // attached, gives the inflated root layout params built from its XML size.
        contentView = builder.contentView != null ? builder.contentView
                : LayoutInflater.from(builder.context).inflate(builder.layoutRes, new FrameLayout(builder.context), false);
        // A view handed over again (a new dialog over the same view) leaves its old dialog first.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // With the layout's own size where it has one (a view inflated without a parent has none).
        if (contentView.getLayoutParams() != null) {
            setContentView(contentView, contentView.getLayoutParams());
        } else {
            setContentView(contentView);
        }
        // True by default; set through canTouchout().
        setCanceledOnTouchOutside(builder.cancelTouchout);
    }

    /**
     * Sets the click listener of the view with this id inside the dialog's content.
     */
    public void addViewOnClick(int viewRes, View.OnClickListener listener) {
        // An id that is not in the content is ignored, so no listener is set and no error is
        // raised.
        View view = contentView.findViewById(viewRes);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static final class Builder {
        private final Context context;
        private int layoutRes;
        private View contentView;
        private int style;
        /**
         * Defaults to closing on an outside touch.
         */
        private boolean cancelTouchout = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int resView) {
            this.layoutRes = resView;
            // Clears any earlier view(View), so the later of the two calls decides the content.
            // view(View) leaves layoutRes untouched, which does not matter because a view always
            // wins.
            this.contentView = null;
            return this;
        }

        public Builder view(View view) {
            this.contentView = view;
            return this;
        }

        public Builder style(int resStyle) {
            this.style = resStyle;
            return this;
        }

        /**
         * Whether a touch outside the dialog closes it.
         */
        public Builder canTouchout(boolean val) {
            this.cancelTouchout = val;
            return this;
        }

        public DialogLoader build() {
            return new DialogLoader(this);
        }
    }
}
