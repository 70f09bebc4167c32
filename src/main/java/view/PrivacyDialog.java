/*
 * Shows the consent text with two tappable links, one opening the service agreement and one the
 * privacy policy, and forwards the agree and disagree buttons to an AgreementListener. Both links
 * are ClickableSpans placed over fixed positions in a hard-coded string. Editing that string
 * therefore means keeping both bracketed titles and their lengths in step with the span offsets.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.obdera.lilyenglish.R;

public class PrivacyDialog extends Dialog {
    /**
     * Must be set before either button is tapped, since both click handlers call it directly.
     */
    public AgreementListener listener;

    public PrivacyDialog(@NonNull Context context) {
        super(context);
    }

    public PrivacyDialog setListener(AgreementListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_privacy_dialog);
        TextView contentView = findViewById(R.id.content);
        SpannableStringBuilder spannableString = new SpannableStringBuilder("请您务必谨慎阅读、充分理解”服务协议”和”隐私政策”" +
                "各条款，包括但不限于：为了向您提供课程学习、即时通讯等服务，我们需要收集您的设备信息、操作日志等个人信息。您可以" +
                "阅读《服务协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");
        // The first 《 starts 《服务协议》, because the earlier titles use ” quotes instead. The span
        // covers 6 characters: the four-character title plus both brackets.
        int indexOfStart = spannableString.toString().indexOf("《");
        spannableString.setSpan(new ServiceAgreementSpan(this), indexOfStart,
                indexOfStart + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String agreementContent = spannableString.toString();
        // lastIndexOf finds 《隐私政策》, which is also exactly 6 characters with its brackets.
        indexOfStart = agreementContent.lastIndexOf("《");
        spannableString.setSpan(new PrivacyPolicySpan(this), indexOfStart,
                indexOfStart + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());    //ClickableSpan需开启才能响应点击
        contentView.setHighlightColor(Color.parseColor("#edecec"));     //点击时的高亮背景设为灰色
        contentView.setText(spannableString);
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDecline();
            }
        });
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
    }

    public interface AgreementListener {
        void onDecline();       //不同意
        void onConfirm();       //同意
    }
}
