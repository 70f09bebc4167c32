/*
 * Fills MineFragment's package-visible view fields from an inflated layout and sets them back to
 * null on unbind. The constructor looks up each field by its resource id and checks its type.
 * unbind clears the fields and marks this binding as spent, so it can run only once. MineFragment
 * calls unbind in onDestroyView, and from then on these fields are null.
 */
package controller.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;
import com.youth.banner.Banner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means this binding has already been
   * released.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the message names the field given here.
    target.mineSex = Utils.findRequiredViewAsType(source, R.id.mine_sex, "field 'mineSex'", TextView.class);
    target.mineAge = Utils.findRequiredViewAsType(source, R.id.mine_age, "field 'mineAge'", TextView.class);
    target.mineItemLilyCoin = Utils.findRequiredViewAsType(source, R.id.mine_item_LilyCoin, "field 'mineItemLilyCoin'", LinearLayout.class);
    target.mineItemShareToFriendReward = Utils.findRequiredViewAsType(source, R.id.mineItem_ShareToFriendReward, "field 'mineItemShareToFriendReward'", TextView.class);
    target.mine_item_about_mine = Utils.findRequiredViewAsType(source, R.id.mine_item_about_mine, "field 'mine_item_about_mine'", LinearLayout.class);
    target.mine_item_student_card = Utils.findRequiredViewAsType(source, R.id.mine_item_student_card, "field 'mine_item_student_card'", LinearLayout.class);
    target.mine_item_course_calender = Utils.findRequiredViewAsType(source, R.id.mine_item_course_calender, "field 'mine_item_course_calender'", LinearLayout.class);
    target.mine_item_share_to_friend = Utils.findRequiredViewAsType(source, R.id.mine_item_share_to_friend, "field 'mine_item_share_to_friend'", ImageView.class);
    target.mine_item_coupon = Utils.findRequiredViewAsType(source, R.id.mine_item_coupon, "field 'mine_item_coupon'", LinearLayout.class);
    target.lily_wealth = Utils.findRequiredViewAsType(source, R.id.lily_wealth, "field 'lily_wealth'", TextView.class);
    target.lily_days = Utils.findRequiredViewAsType(source, R.id.lily_days, "field 'lily_days'", TextView.class);
    target.lily_class = Utils.findRequiredViewAsType(source, R.id.lily_class, "field 'lily_class'", TextView.class);
    target.noLoginInfo = Utils.findRequiredViewAsType(source, R.id.noLogin_info, "field 'noLoginInfo'", TextView.class);
    target.noLoginEdit = Utils.findRequiredViewAsType(source, R.id.noLogin_edit, "field 'noLoginEdit'", TextView.class);
    target.experienceLayout = Utils.findRequiredViewAsType(source, R.id.experience_layout, "field 'experienceLayout'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the fragment from holding views after its view hierarchy is gone;
    // banner is cleared as well, so onDestroyView sees it as null after unbinding.
    target.mineSex = null;
    target.mineAge = null;
    target.mineItemLilyCoin = null;
    target.mineItemShareToFriendReward = null;
    target.mine_item_about_mine = null;
    target.mine_item_student_card = null;
    target.mine_item_course_calender = null;
    target.mine_item_share_to_friend = null;
    target.mine_item_coupon = null;
    target.lily_wealth = null;
    target.lily_days = null;
    target.lily_class = null;
    target.noLoginInfo = null;
    target.noLoginEdit = null;
    target.experienceLayout = null;
    target.banner = null;
    target.shareLayout = null;
  }
}
