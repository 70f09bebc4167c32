/*
 * Connects SplashAdActivity's four view fields to views found by id under the given root view, and
 * fails with the quoted field name when a view is missing or has the wrong type. unbind clears
 * those fields and the stored target, so calling it a second time throws IllegalStateException.
 */
package controller;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class SplashAdActivity_ViewBinding implements Unbinder {
    private SplashAdActivity target;

    @UiThread
    public SplashAdActivity_ViewBinding(SplashAdActivity target, View source) {
        this.target = target;

        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageButton.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.homeWebview = Utils.findRequiredViewAsType(source, R.id.home_webview, "field 'homeWebview'", WebView.class);
        target.homeWebviewProgress = Utils.findRequiredViewAsType(source, R.id.home_webview_progress, "field 'homeWebviewProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashAdActivity target = this.target;
        // target is cleared just below, so this check catches every repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleText = null;
        target.homeWebview = null;
        target.homeWebviewProgress = null;
    }
}
