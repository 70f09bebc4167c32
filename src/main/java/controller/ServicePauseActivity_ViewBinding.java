/*
 * Binds ServicePauseActivity's back button, title and refresh view by id and type, and clears them
 * on unbind. A second unbind throws because target is nulled on the first.
 */
package controller;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.obdera.lilyenglish.R;

/**
 * server maintenance pause
 */
public class ServicePauseActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind, which marks the bindings as cleared.
     */
    private ServicePauseActivity target;

    @UiThread
    public ServicePauseActivity_ViewBinding(ServicePauseActivity target, View source) {
        this.target = target;
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageButton.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.serviceRefresh = Utils.findRequiredViewAsType(source, R.id.serviceRefresh, "field 'serviceRefresh'", XRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServicePauseActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing these fields drops the activity's references to the bound views.
        target.titleBack = null;
        target.titleText = null;
        target.serviceRefresh = null;
    }
}
