/*
 * Binds the four HomeWebViewActivity view fields to their layout views and clears them again on
 * unbind.
 */
package controller.home;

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

public class HomeWebViewActivity_ViewBinding implements Unbinder {
    private HomeWebViewActivity target;

    @UiThread
    public HomeWebViewActivity_ViewBinding(HomeWebViewActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has a different type.
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageButton.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.homeWebview = Utils.findRequiredViewAsType(source, R.id.home_webview, "field 'homeWebview'", WebView.class);
        target.homeWebviewProgress = Utils.findRequiredViewAsType(source, R.id.home_webview_progress, "field 'homeWebviewProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeWebViewActivity target = this.target;
        // target is cleared first, so a second unbind call throws instead of running twice; the
        // fields are then set to null so the activity no longer holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleText = null;
        target.homeWebview = null;
        target.homeWebviewProgress = null;
    }
}
