/*
 * A tip dialog anchored to the bottom of the screen that shows the text passed to it and cannot be
 * cancelled by the user. initView builds a countdown timer, show starts it and dismiss cancels it.
 */
package view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.obdera.lilyenglish.R;

import view.base.BaseDialog;

public class ReadVideoPlayerTipDialog extends BaseDialog {

    @BindView(R.id.tv_view_time)
    TextView tvViewTime;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;

    private String tipContent = "";

    final String simpleName = ReadVideoPlayerTipDialog.class.getSimpleName();

    public ReadVideoPlayerTipDialog(@NonNull Context context, String tipContent) {
        super(context);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // With bottom gravity, y is measured up from the bottom edge, so the window sits 200
        // pixels above it.
        window.setGravity(Gravity.BOTTOM);

        wl.x = 0;
        wl.y = 200;
        window.setAttributes(wl);

        // Stored here because the text view is only filled in later, in initView.
        this.tipContent = tipContent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_video_play_tip_popwindow;
    }

    private CountDownTimer countDownTimer;
    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tvTipContent.setText(tipContent);

        // The timer runs for 4000 ms with a tick every 1000 ms and is handed this dialog.
        countDownTimer = new DismissCountdownTimer(this, 4000, 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers a dismiss that happens before initView has created the timer.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        if (countDownTimer != null){
            // Starting here restarts the countdown at the full 4000 ms each time the dialog is
            // shown.
            countDownTimer.start();
        }
    }
}
