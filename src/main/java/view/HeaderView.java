/*
 * Shows the pull-to-refresh header for XRefreshView. The refresh controller calls the onState
 * methods as a pull goes on, and each one sets which of the arrow, progress bar and success image
 * is visible and what the hint text says. onStateReady turns the arrow up and onStateNormal snaps
 * it back down, using the two animations that initView builds once. setRefreshTime turns a past
 * timestamp into a relative label shown under the hint.
 */
package view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.andview.refreshview.utils.Utils;
import com.obdera.lilyenglish.R;

import java.util.Calendar;

public class HeaderView extends LinearLayout implements IHeaderCallBack {
    private ViewGroup headerRoot;
    private ImageView arrowImage;
    private TextView statusText;
    private TextView timeText;
    private ProgressBar progressBar;
    private ImageView successImage;
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;
    private final int rotateAngle = 180;

    public HeaderView(Context context) {
        super(context);
        initView(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // With a non-null root, inflate attaches the layout to this view and returns it, so
        // headerRoot is this LinearLayout and the lookups below search its new children.
        headerRoot = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.xrefreshview_header, this);
        arrowImage = headerRoot.findViewById(R.id.xrefreshview_header_arrow);
        successImage = headerRoot.findViewById(R.id.xrefreshview_header_success);
        statusText = headerRoot.findViewById(R.id.xrefreshview_header_hint_textview);
        timeText = headerRoot.findViewById(R.id.xrefreshview_header_time);
        progressBar = headerRoot.findViewById(R.id.xrefreshview_header_progressbar);

        // Turns the arrow from 0 to -180 degrees around its own centre. The duration reuses
        // rotateAngle, so the turn takes 180 ms, and fill-after keeps the arrow pointing up when
        // it ends.
        rotateUpAnimation = new RotateAnimation(0, -rotateAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(rotateAngle);
        rotateUpAnimation.setFillAfter(true);
        // Zero duration makes the return from -180 to 0 degrees an immediate snap rather than a
        // visible turn.
        rotateDownAnimation = new RotateAnimation(-rotateAngle, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(0);
        rotateDownAnimation.setFillAfter(true);
    }

    @Override
    public void onStateReady() {
        progressBar.setVisibility(GONE);
        successImage.setVisibility(GONE);
        arrowImage.setVisibility(VISIBLE);
        // Clearing first lets the up-turn restart from 0 degrees even while an earlier animation
        // is still held on the arrow.
        arrowImage.clearAnimation();
        arrowImage.startAnimation(rotateUpAnimation);
        statusText.setText(R.string.pull_down_can_refresh);
        timeText.setVisibility(VISIBLE);
    }

    @Override
    public void onStateFinish(boolean isSuccess) {
        arrowImage.setVisibility(GONE);
        successImage.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);

        // Only the hint text depends on isSuccess; the image and the hidden time label are set the
        // same way for both outcomes.
        statusText.setText(isSuccess ? R.string.refresh_succeed : R.string.refresh_fail);
        timeText.setVisibility(GONE);
    }

    @Override
    public void onHeaderMove(double fraction, int upDownRefresh, int maxHeaderHeight) {

    }

    @Override
    public void onStateRefreshing() {
        arrowImage.clearAnimation();
        arrowImage.setVisibility(GONE);
        successImage.setVisibility(GONE);

        progressBar.setVisibility(VISIBLE);
        statusText.setText(R.string.refreshing);
    }

    @Override
    public void onStateNormal() {
        progressBar.setVisibility(GONE);
        arrowImage.setVisibility(VISIBLE);
        successImage.setVisibility(GONE);
        arrowImage.startAnimation(rotateDownAnimation);
        statusText.setText(R.string.pull_down_to_refresh);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public int getHeaderHeight() {
        // Reports the last measure pass, so it is 0 until the header has been measured.
        return getMeasuredHeight();
    }

    @Override
    public void setRefreshTime(long t) {
        String time;
        // This is the number of whole minutes elapsed, truncated by integer division. A timestamp
        // in the future gives a negative count, which falls into the just-now branch.
        int lt = (int) ((Calendar.getInstance().getTimeInMillis() - t) / 1000 / 60);
        Resources res = getContext().getResources();
        // The ranges are below 1 for just now, 1 to 59 for minutes, 60 to 1439 for hours and
        // anything larger for days. For example, 90 minutes takes the hours label with 90 / 60 =
        // 1, and 3000 minutes takes the days label with 3000 / 60 / 24 = 2.
        if (lt < 1) {
            time = res.getString(R.string.xrefreshview_refresh_just);
        } else if (lt < 60) {
            time = Utils.format(res.getString(R.string.xrefreshview_refresh_minutes_ago), lt);
        } else if (lt < 24 * 60) {
            time = Utils.format(res.getString(R.string.xrefreshview_refresh_hours_ago), lt / 60);
        } else {
            time = Utils.format(res.getString(R.string.xrefreshview_refresh_days_ago), lt / 60 / 24);
        }
        timeText.setText(time);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }
}
