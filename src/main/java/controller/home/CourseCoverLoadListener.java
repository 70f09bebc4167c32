/*
 * Resizes the course cover after Glide loads it. When the drawable is ready, the given layout
 * params take their height and width from activity.computeImageSize, with 24 taken off the width.
 * Both methods return false, so Glide still puts the image on its target itself.
 */
package controller.home;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CourseCoverLoadListener implements RequestListener<Drawable> {
    final CourseDetailsActivity activity;
    final LinearLayout.LayoutParams layoutParams;

    CourseCoverLoadListener(CourseDetailsActivity activity, LinearLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        layoutParams.height = activity.computeImageSize(resource)[1];
        // computeImageSize is called a second time here. For example, a result of {720, 400} sets
        // height 400 and width 696.
        layoutParams.width = activity.computeImageSize(resource)[0] - 24;
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load leaves the layout params unchanged.
        return false;
    }
}
