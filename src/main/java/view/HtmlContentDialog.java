/*
 * Full-screen dialog with a title, a scrollable HtmlTextView body and two buttons. Its views exist
 * only after onCreate, which runs on the first show, so every setter that touches a view needs the
 * dialog shown first; TipDialogBuilder follows that order. By default each button dismisses the
 * dialog and then notifies listener, but a button setter's click listener replaces that default
 * handler. show re-applies any stored button texts.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import com.obdera.lilyenglish.R;

public class HtmlContentDialog extends Dialog{
    /**
     * Notified after the default button handlers dismiss the dialog; when null, the buttons only
     * dismiss.
     */
    public ButtonListener listener;
    private TextView titleView;
    private HtmlTextView contentView;
    private Button secondButton;
    private Button firstButton;
    private String secondButtonText;
    private String firstButtonText;
    private View.OnClickListener secondButtonListener;

    public interface ButtonListener{
        public void onFirstButtonClick();
        public void onSecondButtonClick();
    }
    public HtmlContentDialog(@NonNull Context context) {
        super(context,R.style.tipDialogStyle);
    }

    /**
     * Replaces the default dismiss-and-notify click handler, so a caller that still wants the
     * dialog closed must dismiss it in its own listener.
     */
    public HtmlContentDialog setFirstButton(String buttonText,View.OnClickListener listener){
        this.firstButton.setText(buttonText);
        this.firstButton.setOnClickListener(listener);
        this.firstButtonText = buttonText;
        return this;
    }
    public HtmlContentDialog setSecondButton(String buttonText,View.OnClickListener listener){
        this.secondButton.setText(buttonText);
        this.secondButton.setOnClickListener(listener);
        this.secondButtonText = buttonText;
        this.secondButtonListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_with_htmlcontent);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sizes the window to the whole display and centres it.
        lp.width = display.getWidth();
        lp.height = display.getHeight();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());      //设置内容可滑动
        contentView.setScrollbarFadingEnabled(false);       //滚动条始终显示，不淡出
        secondButton = findViewById(R.id.button_second);
        firstButton = findViewById(R.id.button_first);
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener!=null){
                    listener.onFirstButtonClick();
                }
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener!=null){
                    listener.onSecondButtonClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Button texts recorded by the setters are written back onto the buttons after super.show.
        if(secondButtonText!=null){
            this.secondButton.setText(secondButtonText);
        }
        if(firstButtonText!=null){
            this.firstButton.setText(firstButtonText);
        }
    }

    public HtmlContentDialog hideFirstButton(){
        this.firstButton.setVisibility(View.GONE);
        return this;
    }

    public HtmlContentDialog setHtmlContent(String htmlContent){
        // Null content leaves the body unchanged.
        if(htmlContent!=null){
            // Every "data-mce-" becomes a single space, e.g. <p data-mce-style="x"> becomes <p
            // style="x">, so prefixed attributes are read under their plain names.
            htmlContent = htmlContent.replaceAll("data-mce-","" +
                    " ");
            // HtmlHttpImageGetter loads the img sources of the HTML into contentView.
            this.contentView.setHtml(htmlContent, new HtmlHttpImageGetter(this.contentView));
        }
        return this;
    }
    public HtmlContentDialog setTitleText(String titleText){
        this.titleView.setText(titleText);
        return this;
    }
}
