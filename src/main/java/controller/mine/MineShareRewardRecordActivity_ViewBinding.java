/*
 * ButterKnife binding that fills MineShareRewardRecordActivity's view fields by id from a source
 * view, and clears them again. The constructor runs on the UI thread, and every lookup is
 * required: a missing id or a view of the wrong class throws. The message names the field that
 * failed. unbind can run only once; a second call throws IllegalStateException.
 */
package controller.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

import view.NoScrollExpandableListView;

public class MineShareRewardRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared.
   */
  private MineShareRewardRecordActivity target;

  @UiThread
  public MineShareRewardRecordActivity_ViewBinding(MineShareRewardRecordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted text
    // names the field in the error thrown when the view is absent or of another type.
    target.mine_reward_list = Utils.findRequiredViewAsType(source,
        R.id.mine_reward_list,"field 'mine_reward_list'", NoScrollExpandableListView.class);
    target.title_back = Utils.findRequiredViewAsType(source,
        R.id.title_back,"field 'title_back'", ImageButton.class);
    target.title_text = Utils.findRequiredViewAsType(source,
        R.id.title_text,"field 'title_text'", TextView.class);
    target.share_list_empty_group = Utils.findRequiredViewAsType(source,
        R.id.share_list_empty_group,"field 'share_list_empty_group'", LinearLayout.class);
    target.share_reward_get_people = Utils.findRequiredViewAsType(source,
        R.id.share_reward_get_people,"field 'share_reward_get_people'", TextView.class);
    target.share_reward_pay_money = Utils.findRequiredViewAsType(source,
        R.id.share_reward_pay_money,"field 'share_reward_pay_money'", TextView.class);
    target.share_record_title = Utils.findRequiredViewAsType(source,
        R.id.share_record_title,"field 'share_record_title'", ConstraintLayout.class);
    target.share_immediately = Utils.findRequiredViewAsType(source,
        R.id.share_immediately,"field 'share_immediately'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local, then nulls the field before clearing views. A repeated
    // unbind therefore hits the null check instead of clearing twice.
    MineShareRewardRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be freed after the activity is gone.
    target.mine_reward_list = null;
    target.title_back = null;
    target.title_text = null;
    target.share_list_empty_group = null;
    target.share_reward_get_people = null;
    target.share_reward_pay_money = null;
    target.share_record_title = null;
    target.share_immediately = null;
  }
}
