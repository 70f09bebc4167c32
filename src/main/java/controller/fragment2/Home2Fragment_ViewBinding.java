/*
 * Binds the home fragment's layout views into its fields, wires eight clickable views to its
 * onViewClicked handler, and undoes all of it on unbind. The constructor looks up each view by id
 * in the given root and casts it to the field's type. A layout that lacks an id, or holds a view
 * of a different type, therefore fails at bind time rather than later. Views that get a click
 * listener are also kept in this object's own fields so unbind can detach their listeners. unbind
 * must be called once, and afterwards every bound fragment field is null.
 */
package controller.fragment2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.obdera.lilyenglish.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import view.CircleImageView;
import view.NoScrollListView;

public class Home2Fragment_ViewBinding implements Unbinder {
	/**
	 * The fragment that receives the bindings; unbind clears it, and a null here marks the
	 * bindings as already released.
	 */
	private Home2Fragment target;

	/**
	 * Clickable views are held only so unbind can remove their listeners; the fragment fields
	 * point to the same views but are cleared first.
	 */
	private View avatarView;
	private View nameView;
	private View mineCourseView;
	private View teamTvView;
	private View lilySayView;
	private View productInstructionsView;
	private View fineClassMoreView;
	private View fineClassLlView;

	/**
	 * Must run on the UI thread with a source view that contains every id below, since each lookup
	 * is required.
	 */
	@UiThread
	public Home2Fragment_ViewBinding(Home2Fragment target, View source) {
		this.target = target;

		// Reused for each clickable view: it is found once, cast into the fragment field,
		// remembered in a field here, then given a listener.
		View view;
		view = butterknife.internal.Utils.findRequiredView(source, R.id.home_avatar, "field 'homeAvatar' and method 'onViewClicked'");
		target.homeAvatar = butterknife.internal.Utils.castView(view, R.id.home_avatar, "field 'homeAvatar'", CircleImageView.class);
		avatarView = view;
		// DebouncingOnClickListener ignores a second click that arrives before its reset runs on
		// the main thread, so a rapid double tap reaches onViewClicked once; the instrumentation
		// enter and exit calls bracket the fragment's handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// All eight listeners call the same onViewClicked with the tapped view, so any
				// distinction between taps has to come from that view argument.
				target.onViewClicked(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.home_name, "field 'homeName' and method 'onViewClicked'");
		target.homeName = butterknife.internal.Utils.castView(view, R.id.home_name, "field 'homeName'", TextView.class);
		nameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				target.onViewClicked(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// Views without a click handler are found and cast in one step and are not kept here,
		// because unbind only has to null the fragment field for them.
		target.listHolderText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.list_holder_text, "field 'listHolderText'", TextView.class);
		target.noDataLl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.no_Data_ll, "field 'noDataLl'", LinearLayout.class);
		target.homeBannerCourse = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_banner_course, "field 'homeBannerCourse'", Banner.class);
		target.homeTopMajor = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_top_major, "field 'homeTopMajor'", ConstraintLayout.class);
		view = butterknife.internal.Utils.findRequiredView(source, R.id.home_mine_course, "field 'homeMineCourse' and method 'onViewClicked'");
		target.homeMineCourse = butterknife.internal.Utils.castView(view, R.id.home_mine_course, "field 'homeMineCourse'", TextView.class);
		mineCourseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				target.onViewClicked(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.home_team_tv, "field 'homeTeamTv' and method 'onViewClicked'");
		target.homeTeamTv = butterknife.internal.Utils.castView(view, R.id.home_team_tv, "field 'homeTeamTv'", TextView.class);
		teamTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				target.onViewClicked(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		target.homeTeamBadge = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_team_badge, "field 'homeTeamBadge'", ImageView.class);
		view = butterknife.internal.Utils.findRequiredView(source, R.id.home_lily_say, "field 'homeLilySay' and method 'onViewClicked'");
		target.homeLilySay = butterknife.internal.Utils.castView(view, R.id.home_lily_say, "field 'homeLilySay'", TextView.class);
		lilySayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				target.onViewClicked(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.home_product_instructions, "field 'homeProductInstructions' and method 'onViewClicked'");
		target.homeProductInstructions = butterknife.internal.Utils.castView(view, R.id.home_product_instructions, "field 'homeProductInstructions'", TextView.class);
		productInstructionsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				target.onViewClicked(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		target.homeStudentMenu = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_student_menu, "field 'homeStudentMenu'", LinearLayout.class);
		target.homeAdBanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_ad_banner, "field 'homeAdBanner'", Banner.class);
		target.homeAdCl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_ad_cl, "field 'homeAdCl'", ConstraintLayout.class);
		target.homeOrderList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_order_list, "field 'homeOrderList'", NoScrollListView.class);
		target.homeOrderConstraint = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_order_constraint, "field 'homeOrderConstraint'", ConstraintLayout.class);
		view = butterknife.internal.Utils.findRequiredView(source, R.id.home_fine_class_more_2, "field 'homeFineClassMore2' and method 'onViewClicked'");
		target.homeFineClassMore2 = butterknife.internal.Utils.castView(view, R.id.home_fine_class_more_2, "field 'homeFineClassMore2'", TextView.class);
		fineClassMoreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				target.onViewClicked(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view = butterknife.internal.Utils.findRequiredView(source, R.id.home_fine_class_ll, "field 'homeFineClassLl' and method 'onViewClicked'");
		target.homeFineClassLl = butterknife.internal.Utils.castView(view, R.id.home_fine_class_ll, "field 'homeFineClassLl'", LinearLayout.class);
		fineClassLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				target.onViewClicked(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		target.homeFineClassGrid = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_fine_class_grid, "field 'homeFineClassGrid'", NoScrollListView.class);
		target.homeFineClassRv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_fine_class_rv, "field 'homeFineClassRv'", RecyclerView.class);
		target.nsBody = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ns_body, "field 'nsBody'", NestedScrollView.class);
		target.homeRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'homeRefresh'", SmartRefreshLayout.class);
		// This lookup passes a numeric resource id instead of an R constant; it must equal the
		// layout's id for that view or binding throws.
		target.homePublicLy = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362985, "field 'homePublicLy'", LinearLayout.class);
	}

	/**
	 * CallSuper requires any subclass that overrides unbind to call this version, so the fields
	 * are still released.
	 */
	@Override
	@CallSuper
	public void unbind() {
		// The target is copied to a local before the field is cleared, so the nulling below still
		// reaches the fragment.
		Home2Fragment target = this.target;
		// A second call throws instead of returning quietly, so callers must unbind exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulls every bound field; fragment code that touches these views after unbind will meet
		// null.
		target.homeAvatar = null;
		target.homeName = null;
		target.listHolderText = null;
		target.noDataLl = null;
		target.homeBannerCourse = null;
		target.homeTopMajor = null;
		target.homeMineCourse = null;
		target.homeTeamTv = null;
		target.homeTeamBadge = null;
		target.homeLilySay = null;
		target.homeProductInstructions = null;
		target.homeStudentMenu = null;
		target.homeAdBanner = null;
		target.homeAdCl = null;
		target.homeOrderList = null;
		target.homeOrderConstraint = null;
		target.homeFineClassMore2 = null;
		target.homeFineClassLl = null;
		target.homeFineClassGrid = null;
		target.homeFineClassRv = null;
		target.nsBody = null;
		target.homeRefresh = null;
		target.homePublicLy = null;

		// Removing the listeners drops the anonymous listeners, each of which captures the
		// fragment, so the views no longer hold a path back to it.
		avatarView.setOnClickListener(null);
		avatarView = null;
		nameView.setOnClickListener(null);
		nameView = null;
		mineCourseView.setOnClickListener(null);
		mineCourseView = null;
		teamTvView.setOnClickListener(null);
		teamTvView = null;
		lilySayView.setOnClickListener(null);
		lilySayView = null;
		productInstructionsView.setOnClickListener(null);
		productInstructionsView = null;
		fineClassMoreView.setOnClickListener(null);
		fineClassMoreView = null;
		fineClassLlView.setOnClickListener(null);
		fineClassLlView = null;
	}
}
