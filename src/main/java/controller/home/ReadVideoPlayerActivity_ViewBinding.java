/*
 * Binds ReadVideoPlayerActivity's views by id when constructed with the activity and its root
 * view, and undoes that binding in unbind. Each required lookup throws an exception naming the
 * field if the layout lacks the id or the view has another type, so a layout change must keep
 * every id used here. The three clickable views are also kept in this object's own fields, because
 * unbind still needs them to remove their listeners after the activity's fields are cleared.
 * Construction must come before any use of the fields, and unbind may run only once.
 */
package controller.home;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

import view.RippleBackground;

/**
 * Copies the layout's views into the activity's fields, routes the back image, the play icon and
 * the microphone to onViewClicked, and clears everything again on unbind.
 */
public class ReadVideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private ReadVideoPlayerActivity target;

    /**
     * Kept apart from target.videoBackImg so its click listener can still be removed after the
     * target fields are nulled.
     */
    private View viewVideoBackImgIv;

    private View viewIvPlayerIcon;

    private View viewRlMic;

    @UiThread
    public ReadVideoPlayerActivity_ViewBinding(final ReadVideoPlayerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both looks up and casts; the quoted text only names the field in
        // the error raised when the id is missing or the type does not match.
        target.aliSurfaceView = Utils.findRequiredViewAsType(source, R.id.aliSurfaceView, "field 'aliSurfaceView'", SurfaceView.class);
        // For clickable views the lookup and the cast are split, because the plain View is also
        // needed for the listener and for viewIvPlayerIcon.
        view = Utils.findRequiredView(source, R.id.iv_playerIcon, "field 'ivPlayer' and method 'onViewClicked'");
        target.ivPlayer = Utils.castView(view, R.id.iv_playerIcon, "field 'ivPlayer'", ImageView.class);
        viewIvPlayerIcon = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same onViewClicked, which has to tell them
                // apart by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.ivMic = Utils.findRequiredViewAsType(source, R.id.iv_mic, "field 'ivMic'", ImageView.class);
        target.tvStartRecord = Utils.findRequiredViewAsType(source, R.id.tv_start_record, "field 'tvStartRecord'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.rpbMicBg = Utils.findRequiredViewAsType(source, R.id.rpb_mic_bg, "field 'rpbMicBg'", RippleBackground.class);
        // Of the microphone views, rlMic is the clickable one; ivMic, tvStartRecord and rpbMicBg
        // above are bound as fields only.
        view = Utils.findRequiredView(source, R.id.rl_mic, "field 'rlMic' and method 'onViewClicked'");
        target.rlMic = Utils.castView(view, R.id.rl_mic, "field 'rlMic'", RelativeLayout.class);
        viewRlMic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDuration = Utils.findRequiredViewAsType(source, R.id.ll_duration_con, "field 'llDuration'", LinearLayout.class);
        target.videoCurrentPositionTv = Utils.findRequiredViewAsType(source, R.id.tv_video_current, "field 'videoCurrentPositionTv'", TextView.class);
        target.videoTotalDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_video_total, "field 'videoTotalDurationTv'", TextView.class);
        target.videoLoadErrorTv = Utils.findRequiredViewAsType(source, R.id.loading_error_tv, "field 'videoLoadErrorTv'", TextView.class);
        target.videoLoadBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'videoLoadBar'", ProgressBar.class);
        target.loadTipFl = Utils.findRequiredViewAsType(source, R.id.fl_video_loading_tip, "field 'loadTipFl'", FrameLayout.class);
        target.videoTitleLl = Utils.findRequiredViewAsType(source, R.id.video_title_ll, "field 'videoTitleLl'", LinearLayout.class);
        // The back image is the third and last view routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.video_back_img_iv, "field 'videoBackImg' and method 'onViewClicked'");
        target.videoBackImg = Utils.castView(view, R.id.video_back_img_iv, "field 'videoBackImg'", ImageView.class);
        viewVideoBackImgIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining lookups are fields only, with no listener.
        target.containerRl = Utils.findRequiredViewAsType(source, R.id.container_rl, "field 'containerRl'", RelativeLayout.class);
        target.videoTitleTv = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitleTv'", TextView.class);
        target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start_container, "field 'llStart'", LinearLayout.class);
        target.imgFirstFrame = Utils.findRequiredViewAsType(source, R.id.iv_first_frame, "field 'imgFirstFrame'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadVideoPlayerActivity target = this.target;
        // A second unbind is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity is copied to a local and the field cleared first, so the steps below still
        // reach it while this binder no longer holds it.
        this.target = null;

        // Nulling the activity's fields drops its references to the views even if the activity
        // object itself lives on.
        target.aliSurfaceView = null;
        target.ivPlayer = null;
        target.ivMic = null;
        target.tvStartRecord = null;
        target.tvProgress = null;
        target.rpbMicBg = null;
        target.rlMic = null;
        target.llDuration = null;
        target.videoCurrentPositionTv = null;
        target.videoTotalDurationTv = null;
        target.videoLoadErrorTv = null;
        target.videoLoadBar = null;
        target.loadTipFl = null;
        target.videoTitleLl = null;
        target.videoBackImg = null;
        target.containerRl = null;
        target.videoTitleTv = null;
        target.llStart = null;
        target.imgFirstFrame = null;

        // Listeners are removed through the saved views, since the activity's fields for them are
        // already null here; each saved field is then cleared too.
        viewVideoBackImgIv.setOnClickListener(null);
        viewVideoBackImgIv = null;
        viewIvPlayerIcon.setOnClickListener(null);
        viewIvPlayerIcon = null;
        viewRlMic.setOnClickListener(null);
        viewRlMic = null;
    }
}
