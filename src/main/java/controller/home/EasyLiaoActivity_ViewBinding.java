/*
 * Connects the four views of EasyLiaoActivity to its layout and clears them again. The constructor
 * looks up each view by resource id with a required, typed lookup, so a missing or wrongly typed
 * view fails when binding happens. unbind nulls the fields and can succeed only once.
 */
package controller.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class EasyLiaoActivity_ViewBinding implements Unbinder {

    private EasyLiaoActivity target;

    @UiThread
    public EasyLiaoActivity_ViewBinding(EasyLiaoActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class. The quoted field name is used in that error message.
        target.easyliaoContent = Utils.findRequiredViewAsType(source, R.id.easyliao_content, "field 'easyliaoContent'", WebView.class);
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageButton.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.easyliaoLoading = Utils.findRequiredViewAsType(source, R.id.easyliao_loading, "field 'easyliaoLoading'", ImageView.class);

    }


    /**
     * 解除绑定
     */
    @CallSuper
    @Override
    public void unbind() {
        EasyLiaoActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.easyliaoContent = null;
        target.titleBack = null;
        target.titleText = null;
        target.easyliaoLoading = null;
    }
}
