/*
 * Binds nine views from a given root view into fields of an AliyunPlayerActivity, and clears them
 * again on unbind. The constructor looks up each view by id and type. unbind nulls the same fields
 * in the same order, so a field added to one must also be added to the other.
 */
package controller.home;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AliyunPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; unbind uses null here to detect a second call.
     */
    private AliyunPlayerActivity target;

    @UiThread
    public AliyunPlayerActivity_ViewBinding(AliyunPlayerActivity aliyunPlayerActivity, View view) {
        this.target = aliyunPlayerActivity;
        aliyunPlayerActivity.videoLine1 = Utils.findRequiredViewAsType(view, 2131363879, "field 'videoLine1'", TextView.class);
        aliyunPlayerActivity.videoLine2 = Utils.findRequiredViewAsType(view, 2131363880, "field 'videoLine2'", TextView.class);
        aliyunPlayerActivity.video_lace_up = Utils.findRequiredViewAsType(view, 2131363877, "field 'video_lace_up'", ImageView.class);
        aliyunPlayerActivity.video_lace_down = Utils.findRequiredViewAsType(view, 2131363876, "field 'video_lace_down'", ImageView.class);
        aliyunPlayerActivity.video_lace_btn = Utils.findRequiredViewAsType(view, 2131363875, "field 'video_lace_btn'", TextView.class);
        aliyunPlayerActivity.tvVideo = Utils.findRequiredViewAsType(view, 2131363834, "field 'tvVideo'", TextureView.class);
        aliyunPlayerActivity.videoTitle = Utils.findRequiredViewAsType(view, 2131363889, "field 'videoTitle'", TextView.class);
        aliyunPlayerActivity.videoUserName = Utils.findRequiredViewAsType(view, 2131363894, "field 'videoUserName'", TextView.class);
        aliyunPlayerActivity.videoInfoLl = Utils.findRequiredViewAsType(view, 2131363874, "field 'videoInfoLl'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AliyunPlayerActivity aliyunPlayerActivity = this.target;
        if (aliyunPlayerActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind throws rather than clearing
        // again.
        this.target = null;
        aliyunPlayerActivity.videoLine1 = null;
        aliyunPlayerActivity.videoLine2 = null;
        aliyunPlayerActivity.video_lace_up = null;
        aliyunPlayerActivity.video_lace_down = null;
        aliyunPlayerActivity.video_lace_btn = null;
        aliyunPlayerActivity.tvVideo = null;
        aliyunPlayerActivity.videoTitle = null;
        aliyunPlayerActivity.videoUserName = null;
        aliyunPlayerActivity.videoInfoLl = null;
    }
}
