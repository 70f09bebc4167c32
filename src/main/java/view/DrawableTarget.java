package view;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.a.f_2;
import com.bumptech.glide.request.transition.Transition;
import com.meiqia.meiqiasdk.b.e_2;

/**
 * Download target that hands the result to the download callback together with the url the loader
 * requested. Each callback is skipped when the listener is null.
 */
class DrawableTarget extends f_2<Drawable> {
    final GlideImageLoader2 loader;
    final e_2.b_2 callback;
    final String url;

    DrawableTarget(GlideImageLoader2 glideImageLoader, e_2.b_2 downloadListener, String url) {
        this.loader = glideImageLoader;
        this.callback = downloadListener;
        this.url = url;
    }

    @Override
    public void c(@Nullable Drawable placeholder) {
        e_2.b_2 downloadListener = this.callback;
        if (downloadListener != null) {
            downloadListener.a(url);
        }
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        e_2.b_2 downloadListener = this.callback;
        if (downloadListener != null) {
            downloadListener.a(url, com.meiqia.meiqiasdk.util.z.a(resource));
        }
    }
}
