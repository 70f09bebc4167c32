/*
 * Shows an agreement dialog in one of two layouts chosen by the constructor's mode, with a title
 * and HTML body supplied through chained setters before the dialog is first shown. onCreate
 * inflates the layout. initViews then sizes the window and picks the panel, bindText copies the
 * stored strings into the views, and bindListeners wires the buttons to the confirm and cancel
 * listeners. The window width is fixed at 90% of the screen, while the 80% height cap is applied
 * later by WindowHeightLayoutListener, which reads container, maxHeight and needsResize directly.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import model.Utils.LogUtil;
import com.obdera.lilyenglish.R;

public class AgreementDialog extends Dialog {
    /**
     * Package-visible together with maxHeight and needsResize so WindowHeightLayoutListener can
     * measure the container and cap the window height.
     */
    LinearLayout container;
    private TextView contentView;
    private ScrollView scrollView;
    private TextView refuseButton;
    private TextView agreeButton;
    private TextView closeButton;
    private LinearLayout firstPanel;
    private LinearLayout secondPanel;
    private CheckBox checkBox;
    int maxHeight;
    /**
     * Starts true and is cleared after the first cap, so the window height is limited at most
     * once.
     */
    boolean needsResize = true;
    private Context context;
    /**
     * 0 selects the first panel with a checkbox the user can toggle; any other value selects the
     * second panel with the checkbox pre-checked and locked.
     */
    private int mode;
    private String titleText;
    private String contentText;
    private TextView titleView;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    public AgreementDialog(@NonNull Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_agreement_dialog);
        // initViews must run first because bindText and bindListeners dereference the views it
        // looks up.
        initViews();
        bindText();
        bindListeners();
    }

    private void initViews() {
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
        scrollView = findViewById(R.id.scroll_view_sa);
        refuseButton = findViewById(R.id.refuse_service_agreement);
        agreeButton = findViewById(R.id.agree_service_agreement);
        closeButton = findViewById(R.id.close_service);
        firstPanel = findViewById(R.id.first);
        secondPanel = findViewById(R.id.second);
        checkBox = findViewById(R.id.check_box);
        container = findViewById(R.id.container);
        if (mode == 0) {
            firstPanel.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
            secondPanel.setVisibility(View.GONE);
            checkBox.setClickable(true);
        } else {
            firstPanel.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setClickable(false);
            checkBox.setChecked(true);
            secondPanel.setVisibility(View.VISIBLE);
        }
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        // The height is only stored here. For example, a 1080x2340 screen gives a width of 972 and
        // a maxHeight of 1872, and the cap is enforced once layout reveals the container's real
        // height.
        maxHeight = (int) (displayMetrics.heightPixels * 0.8);
        window.setAttributes(attributes);
    }

    public void bindListeners() {
        // View.setOnScrollChangeListener exists from API 23, so older devices get no end-of-scroll
        // detection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                int height = scrollView.getChildAt(0).getHeight();
                // True when the viewport bottom meets the content bottom, e.g. content 2000 px,
                // viewport 800 px and scrollY 1200; reaching the end is only logged.
                if ((scrollY + scrollView.getHeight()) == height) {
                    LogUtil.i("---->>>", "end");

                }
            });
        }

        refuseButton.setOnClickListener(v -> {
            confirmListener.onRefuse();
        });

        agreeButton.setOnClickListener(v -> {
            confirmListener.onAgree();
        });

        closeButton.setOnClickListener(v -> {
            cancelListener.onCancel();
        });
        container.addOnLayoutChangeListener(new WindowHeightLayoutListener(this));
    }


    /**
     * Like setContentText, this takes effect only if called before the first show, because
     * bindText reads the field once in onCreate.
     */
    public AgreementDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public void bindText() {
        // A null or empty title leaves the layout's default title text in place.
        if (this.titleText != null && !this.titleText.equals("")) {
            this.titleView.setText(titleText);
        }
        if (this.contentText != null && !this.contentText.equals("")) {
            // The two-argument fromHtml with compact mode exists from API 24; older versions fall
            // back to the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.contentView.setText(Html.fromHtml(contentText, Html.FROM_HTML_MODE_COMPACT));
            } else {
                this.contentView.setText(Html.fromHtml(contentText));
            }
        }
    }

    public AgreementDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public AgreementDialog setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public interface ConfirmListener {
        void onRefuse();

        void onAgree();
    }

    /**
     * 取消监听事件
     */
    public interface CancelListener {
        void onCancel();
    }

    public AgreementDialog setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

}
