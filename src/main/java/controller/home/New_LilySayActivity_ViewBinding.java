/*
 * ButterKnife view binding for New_LilySayActivity. Constructing it looks up each view by id in
 * the source view, casts it to the field's type and stores it on the activity. The back, title and
 * goto views also get debounced click listeners that forward to onViewClicked inside NBS
 * click-event hooks. unbind reverses all of this, nulling the activity fields and detaching the
 * three listeners, and it may run only once.
 */
package controller.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.google.android.material.tabs.TabLayout;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class New_LilySayActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private New_LilySayActivity target;

    /**
     * The clickable views are kept here, apart from the activity fields, so unbind can still
     * remove their listeners after those fields have been nulled.
     */
    private View titleBackView;
    private View titleTextView;
    private View titleGotoView;

    @UiThread
    public New_LilySayActivity_ViewBinding(final New_LilySayActivity activity, View source) {
        this.target = activity;

        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        activity.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
        titleBackView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread post, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The enter and exit calls bracket onViewClicked so the NBS agent records the
                // click around the handler.
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                activity.onViewClicked(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Wired the same way as the back button, but onViewClicked ignores this view's id, so
        // clicks on the title have no effect.
        View textView = Utils.findRequiredView(source, R.id.title_text, "field 'titleText' and method 'onViewClicked'");
        activity.titleText = Utils.castView(textView, R.id.title_text, "field 'titleText'", TextView.class);
        titleTextView = textView;
        textView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                activity.onViewClicked(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The goto view is wired the same way, and onViewClicked ignores its clicks too.
        View gotoView = Utils.findRequiredView(source, R.id.title_goto, "field 'titleGoto' and method 'onViewClicked'");
        activity.titleGoto = Utils.castView(gotoView, R.id.title_goto, "field 'titleGoto'", TextView.class);
        titleGotoView = gotoView;
        gotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                activity.onViewClicked(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The remaining views get no listeners. findRequiredViewAsType does the lookup and cast in
        // one step and throws on a missing id or a wrong type.
        activity.listHolderText = Utils.findRequiredViewAsType(source, R.id.courserecords_listholder_text, "field 'listHolderText'", TextView.class);
        activity.lessonDetailLoaded = Utils.findRequiredViewAsType(source, R.id.courserecords_loaded, "field 'lessonDetailLoaded'", LinearLayout.class);
        activity.progressBar = Utils.findRequiredViewAsType(source, R.id.courserecords_progressbar, "field 'progressBar'", ImageView.class);
        activity.mengceng = Utils.findRequiredViewAsType(source, R.id.mengceng, "field 'mengceng'", ImageView.class);
        activity.lessonDetailFl = Utils.findRequiredViewAsType(source, R.id.new_lesiondetail_fl, "field 'lessonDetailFl'", FrameLayout.class);
        activity.listHolderFailure = Utils.findRequiredViewAsType(source, R.id.listholder_failure, "field 'listHolderFailure'", TextView.class);
        activity.listHolderFail = Utils.findRequiredViewAsType(source, R.id.listholder_fail, "field 'listHolderFail'", LinearLayout.class);
        activity.listHolder = Utils.findRequiredViewAsType(source, R.id.listholder, "field 'listHolder'", FrameLayout.class);
        activity.lilySayRv = Utils.findRequiredViewAsType(source, R.id.lilysay_rv, "field 'lilySayRv'", RecyclerView.class);
        activity.lilySayRefresh = Utils.findRequiredViewAsType(source, R.id.lilysay_refresh, "field 'lilySayRefresh'", XRefreshView.class);
        activity.newlilySayTab = Utils.findRequiredViewAsType(source, R.id.newlily_say_tab, "field 'newlilySayTab'", TabLayout.class);
        activity.newlilySayVip = Utils.findRequiredViewAsType(source, R.id.newlily_say_vip, "field 'newlilySayVip'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        New_LilySayActivity activity = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing the fields again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activity.titleBack = null;
        activity.titleText = null;
        activity.titleGoto = null;
        activity.listHolderText = null;
        activity.lessonDetailLoaded = null;
        activity.progressBar = null;
        activity.mengceng = null;
        activity.lessonDetailFl = null;
        activity.listHolderFailure = null;
        activity.listHolderFail = null;
        activity.listHolder = null;
        activity.lilySayRv = null;
        activity.lilySayRefresh = null;
        activity.newlilySayTab = null;
        activity.newlilySayVip = null;

        // Listeners are removed through the saved views because the activity's own fields are
        // already null at this point.
        titleBackView.setOnClickListener(null);
        titleBackView = null;

        titleTextView.setOnClickListener(null);
        titleTextView = null;

        titleGotoView.setOnClickListener(null);
        titleGotoView = null;
    }
}
