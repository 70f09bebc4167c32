/*
 * Binds SessionListActivity's two @BindView fields to views found in its layout and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view. unbind works
 * once; a second call throws IllegalStateException, since target is already null.
 */
package controller.nim;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obdera.lilyenglish.R;

public class SessionListActivity_ViewBinding implements Unbinder {
    private SessionListActivity target;

    @UiThread
    public SessionListActivity_ViewBinding(SessionListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SessionListActivity_ViewBinding(SessionListActivity target, View source) {
        this.target = target;

        target.contact_tablayout = Utils.findRequiredViewAsType(source, R.id.contact_tablayout, "field 'contact_tablayout'", TabLayout.class);
        target.contact_viewpager = Utils.findRequiredViewAsType(source, R.id.contact_viewpager, "field 'contact_viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SessionListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.contact_tablayout = null;
        target.contact_viewpager = null;
    }
}
