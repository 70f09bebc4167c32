/*
 * Binds the views of an AchievementLearnDetailActivity layout into that activity's fields, and
 * later clears them. The constructor looks up each view id in the given source view and assigns
 * it, with its type, to the matching field. unbind nulls those same fields and drops the held
 * target. The two must be called in that order, and unbind only once.
 */
package controller.achievement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

import view.CircleImageView;
import view.InnerScrollView;

/**
 * Implements Unbinder so that callers can release every bound view through the single unbind call.
 */
public class AchievementLearnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; the null value is what makes a second
   * unbind fail.
   */
  private AchievementLearnDetailActivity target;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout that lacks any of these ids,
   * or holds a view of another type, makes construction throw from Utils instead of leaving a
   * field null.
   */
  @UiThread
  public AchievementLearnDetailActivity_ViewBinding(AchievementLearnDetailActivity target,
      View source) {
    this.target = target;

    // The quoted field names only feed the error message that Utils builds when a lookup fails.
    target.learnDetailRewardLily = Utils.findRequiredViewAsType(source, R.id.learn_detail_reward_lily, "field 'learnDetailRewardLily'", TextView.class);
    target.learnDetailReward = Utils.findRequiredViewAsType(source, R.id.learn_detail_reward, "field 'learnDetailReward'", LinearLayout.class);
    target.learnDetailShowScore = Utils.findRequiredViewAsType(source, R.id.learn_detail_show_score, "field 'learnDetailShowScore'", TextView.class);
    target.learnDetailShow = Utils.findRequiredViewAsType(source, R.id.learn_detail_show, "field 'learnDetailShow'", LinearLayout.class);
    target.learnDetailScoreGroup = Utils.findRequiredViewAsType(source, R.id.learn_detail_score_group, "field 'learnDetailScoreGroup'", LinearLayout.class);
    target.learnDetailLessonGradeDescribe = Utils.findRequiredViewAsType(source, R.id.learn_detail_lesson_grade_describe, "field 'learnDetailLessonGradeDescribe'", TextView.class);
    target.learnDetailLessonPerformDetail = Utils.findRequiredViewAsType(source, R.id.learn_detail_lesson_perform_detail, "field 'learnDetailLessonPerformDetail'", TextView.class);
    target.learnDetailLessonGrade = Utils.findRequiredViewAsType(source, R.id.learn_detail_lesson_grade, "field 'learnDetailLessonGrade'", LinearLayout.class);
    target.learn_user_display = Utils.findRequiredViewAsType(source, R.id.learn_user_display, "field 'learn_user_display'", TextView.class);
    target.lesson_detail_sv = Utils.findRequiredViewAsType(source, R.id.lesson_detail_sv, "field 'lesson_detail_sv'", InnerScrollView.class);
    target.lesson_detail_avatar = Utils.findRequiredViewAsType(source, R.id.lesson_detail_avatar, "field 'lesson_detail_avatar'", CircleImageView.class);
    target.lesson_detail = Utils.findRequiredViewAsType(source, R.id.lesson_detail, "field 'lesson_detail'", LinearLayout.class);
    target.lesson_detail_name = Utils.findRequiredViewAsType(source, R.id.lesson_detail_name, "field 'lesson_detail_name'", TextView.class);
    target.lesson_detail_class = Utils.findRequiredViewAsType(source, R.id.lesson_detail_class, "field 'lesson_detail_class'", TextView.class);
    target.lesson_detail_lily_coin = Utils.findRequiredViewAsType(source, R.id.lesson_detail_lily_coin, "field 'lesson_detail_lily_coin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementLearnDetailActivity target = this.target;
    // Guards against unbinding twice: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referring to the activity even though the
    // local copy is still used below.
    this.target = null;

    // Nulls the same fifteen fields the constructor assigned, so the activity keeps no view
    // references after unbinding.
    target.learnDetailRewardLily = null;
    target.learnDetailReward = null;
    target.learnDetailShowScore = null;
    target.learnDetailShow = null;
    target.learnDetailScoreGroup = null;
    target.learnDetailLessonGradeDescribe = null;
    target.learnDetailLessonPerformDetail = null;
    target.learnDetailLessonGrade = null;
    target.learn_user_display = null;
    target.lesson_detail_sv = null;
    target.lesson_detail_avatar = null;
    target.lesson_detail = null;
    target.lesson_detail_name = null;
    target.lesson_detail_class = null;
    target.lesson_detail_lily_coin = null;
  }
}
