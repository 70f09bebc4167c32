/*
 * Binds the three leaderboard views that LessonLeaderBoardActivity uses for its report-type layout
 * switch: the constructor looks each one up in source by id and casts it, and unbind sets them
 * back to null. Because target is cleared first, a second unbind throws.
 */
package controller.home;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class LessonLeaderBoardActivity_ViewBinding implements Unbinder {
  private LessonLeaderBoardActivity target;

  @UiThread
  public LessonLeaderBoardActivity_ViewBinding(LessonLeaderBoardActivity target, View source) {
    this.target = target;

    // These are required lookups, so a missing id or a wrong view type fails here during bind
    // rather than later in initView.
    target.lessonUserRankSpace = Utils.findRequiredViewAsType(source, R.id.space_user_rank, "field 'lessonUserRankSpace'", 
        Space.class);
    target.lessonUserRankGroup = Utils.findRequiredViewAsType(source, R.id.rl_user_rank, "field 'lessonUserRankGroup'", 
        RelativeLayout.class);
    target.lessonRuleIntro2 = Utils.findRequiredViewAsType(source, R.id.btn_rule_intro2, "field 'lessonRuleIntro2'", 
        Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonLeaderBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonUserRankSpace = null;
    target.lessonUserRankGroup = null;
    target.lessonRuleIntro2 = null;
  }
}
