/*
 * Builds a dialog with a title, optional body text and up to two buttons, configured by chained
 * setters before it is shown. onCreate inflates the layout, sizes the window, copies the stored
 * title, body and negative text into the views, and then shows each button only if its listener
 * was set. These steps run once, in onCreate, so setter calls made after the dialog is first shown
 * do not reach the views.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.obdera.lilyenglish.R;

public class MessageDialog extends Dialog {

    public interface PositiveListener{
        void onPositiveClick();
    }
    public interface NegativeListener{
        void onNegativeClick();
    }
    private PositiveListener positiveListener;
    private NegativeListener negativeListener;
    private TextView titleView,negativeButton,positiveButton,contentView;
    /**
     * Kept so that the screen metrics can be read when the window is sized.
     */
    private Context context;
    private View divider;
    private String title,content,negativeText;

    public MessageDialog(@NonNull Context context) {
        super(context);
        this.context= context;
    }

    private void initViews(){
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_content);
        positiveButton = findViewById(R.id.positive_button);
        negativeButton = findViewById(R.id.negative_button);
        divider = findViewById(R.id.divider);

        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();

        // 设置弹窗宽度为屏幕宽度的60%
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The width is 60% of the screen width in pixels, truncated; for example, 1080 px gives
        // 648 px.
        params.width = (int) (displayMetrics.widthPixels * 0.6);
        window.setAttributes(params);
    }

    private void fillContent() {
        // A null or empty title leaves the title view untouched, and the negative text is handled
        // the same way.
        if (title != null && !title.equals("")){
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(negativeText)){
            negativeButton.setText(negativeText);
        }
        // The body and the divider are made visible only when there is content.
        if(content!=null && !content.equals("")){
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
            divider.setVisibility(View.VISIBLE);
        }
    }

    public MessageDialog setPositiveListener(PositiveListener listener) {
        this.positiveListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_2btn);
        initViews();
        fillContent();
        bindClicks();
    }

    public MessageDialog setNegativeListener(NegativeListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public MessageDialog setNegativeText(String text) {
        this.negativeText = text;
        return this;
    }

    private void bindClicks(){
        // Each button becomes visible only if its listener was set before the dialog was created.
        if (positiveListener!=null)positiveButton.setVisibility(View.VISIBLE);
        if (negativeListener!=null)negativeButton.setVisibility(View.VISIBLE);
        // Neither handler dismisses the dialog, so a listener that should close it must call
        // dismiss itself.
        positiveButton.setOnClickListener(v->{
            positiveListener.onPositiveClick();
        });
        negativeButton.setOnClickListener(v->{
            negativeListener.onNegativeClick();
        });
    }

    public MessageDialog setDialogTitle(String title) {
        this.title = title;
        return this;
    }
}
