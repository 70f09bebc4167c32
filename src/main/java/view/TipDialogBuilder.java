/*
 * Collects title, HTML content and button settings, then builds a fresh HtmlContentDialog in show.
 * show displays the dialog before applying anything, because the dialog's views are only created
 * by its first show; the stored texts and listeners then replace the dialog's defaults. isShowing
 * and dismiss act on the dialog from the latest show call.
 */
package view;

import android.content.Context;
import android.view.View;

public class TipDialogBuilder{
    public View.OnClickListener firstListener;
    public View.OnClickListener secondListener;
    public View.OnClickListener cancelListener;
    private HtmlContentDialog dialog;
    private String title;
    private String firstButtonText;
    private String secondButtonText;
    private boolean firstButtonHidden = false;
    private String tag;
    private String content;
    public TipDialogBuilder setFirstButton(String buttonText, View.OnClickListener listener){
        this.firstButtonText = buttonText;
        this.firstListener = listener;
        return this;
    }

    public TipDialogBuilder setSecondButton(String buttonText,View.OnClickListener listener){
        this.secondButtonText = buttonText;
        this.secondListener = listener;
        return this;
    }

    public String getSecondButtonText(){
        return this.secondButtonText;
    }
    public TipDialogBuilder setTitle(String title){
        this.title = title;
        return this;
    }

    /**
     * Needs show to have run first, since dialog is only assigned there.
     */
    public boolean isShowing(){
        return dialog.isShowing();
    }

    public TipDialogBuilder hideFirstButton(){
        this.firstButtonHidden = true;
        return this;
    }
    public TipDialogBuilder setSecondButtonText(String text){
        this.secondButtonText = text;
        return this;
    }

    public View.OnClickListener getSecondButtonListener() {
        return secondListener;
    }

    /**
     * 按类型设置第二个按钮的监听和文字
     */
    public TipDialogBuilder setButtonsForType(int buttonDefaultType,View.OnClickListener cancelListner) {
        this.secondListener = cancelListner;
        switch (buttonDefaultType){
            case 0:
                setSecondButtonText("学习视频");
                break;
            case 1:
            case 4:
            case 5:
                setSecondButtonText("学习测评");
                break;
            case 8:
                setSecondButtonText("学习随堂");
                break;
            default:
                setSecondButtonText("继续学习");
                break;
        }
        return this;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Each call creates a new dialog and replaces the reference to the previous one.
     */
    public HtmlContentDialog show(Context context){
        dialog = new HtmlContentDialog(context);
        dialog.show();
        dialog.setTitleText(this.title);
        dialog.setSecondButton(this.secondButtonText,this.secondListener);
        dialog.setFirstButton(this.firstButtonText,this.firstListener);
        dialog.setHtmlContent(this.content);
        // Applied last, so the first button is hidden after its text and listener are set.
        if(this.firstButtonHidden){
            dialog.hideFirstButton();
        }
        return dialog;
    }

    public void dismiss() {
        if(dialog != null){
            dialog.dismiss();
        }
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }
}
