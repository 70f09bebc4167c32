/*
 * ButterKnife binding for MineShareActivity: the constructor copies twelve views from the given
 * source into the activity's package-private fields, and unbind sets them back to null. It keeps a
 * reference to the activity only until unbind runs, so a second unbind fails.
 */
package controller.mine;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

import view.CircleImageView;

public class MineShareActivity_ViewBinding implements Unbinder {
  private MineShareActivity target;

  @UiThread
  public MineShareActivity_ViewBinding(MineShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails immediately if the id is absent from the source or the view is
    // not of the expected class; the quoted field name is used in that error.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", ImageButton.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.mine_share_btn = Utils.findRequiredViewAsType(source, R.id.mine_share_btn, "field 'mine_share_btn'", Button.class);
    target.title_goto = Utils.findRequiredViewAsType(source, R.id.title_goto, "field 'title_goto'", ImageView.class);
    target.share_reward_rule = Utils.findRequiredViewAsType(source, R.id.share_reward_rule, "field 'share_reward_rule'", TextView.class);
    target.mine_share_reward_record = Utils.findRequiredViewAsType(source, R.id.mine_share_reward_record, "field 'mine_share_reward_record'", LinearLayout.class);
    target.share_image = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'share_image'", FrameLayout.class);
    target.share_zxing = Utils.findRequiredViewAsType(source, R.id.share_zxing, "field 'share_zxing'", ImageView.class);
    target.mine_name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mine_name'", TextView.class);
    target.mine_img = Utils.findRequiredViewAsType(source, R.id.mine_img, "field 'mine_img'", CircleImageView.class);
    target.mine_share_lilybi = Utils.findRequiredViewAsType(source, R.id.mine_share_lilybi, "field 'mine_share_lilybi'", TextView.class);
    target.share_reward_title = Utils.findRequiredViewAsType(source, R.id.share_reward_title, "field 'share_reward_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineShareActivity target = this.target;
    // The reference is cleared before the fields, so a second unbind call always hits this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back = null;
    target.title_text = null;
    target.mine_share_btn = null;
    target.title_goto = null;
    target.share_reward_rule = null;
    target.mine_share_reward_record = null;
    target.share_image = null;
    target.share_zxing = null;
    target.mine_name = null;
    target.mine_img = null;
    target.mine_share_lilybi = null;
    target.share_reward_title = null;
  }
}
