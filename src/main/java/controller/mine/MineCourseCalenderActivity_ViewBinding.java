/*
 * Connects the twelve view fields of MineCourseCalenderActivity to views under a given root, and
 * disconnects them again. The constructor runs once per bind, looking up each view by id and
 * checking its type. unbind clears the same fields so the activity stops holding them. The fields
 * must stay non-private because this class assigns them directly.
 */
package controller.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.obdera.lilyenglish.R;

public class MineCourseCalenderActivity_ViewBinding implements Unbinder {
  private MineCourseCalenderActivity target;

  @UiThread
  public MineCourseCalenderActivity_ViewBinding(MineCourseCalenderActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field text in its message, if the id is missing from
    // source or the view is not the stated type. A layout change therefore shows up at bind time.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", ImageButton.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.mine_course_calender_elv = Utils.findRequiredViewAsType(source, R.id.mine_course_calender_elv, "field 'mine_course_calender_elv'", ListView.class);
    target.lesson_detail_loaded = Utils.findRequiredViewAsType(source, R.id.lesson_detail_loaded, "field 'lesson_detail_loaded'", LinearLayout.class);
    target.list_holder_fail = Utils.findRequiredViewAsType(source, R.id.list_holder_fail, "field 'list_holder_fail'", LinearLayout.class);
    target.list_holder = Utils.findRequiredViewAsType(source, R.id.list_holder, "field 'list_holder'", FrameLayout.class);
    target.lesson_detail_fl = Utils.findRequiredViewAsType(source, R.id.lesson_detail_fl, "field 'lesson_detail_fl'", FrameLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ImageView.class);
    target.mine_course_calender_refresh = Utils.findRequiredViewAsType(source, R.id.mine_course_calender_refresh, "field 'mine_course_calender_refresh'", XRefreshView.class);
    target.touristsPage = Utils.findRequiredViewAsType(source, R.id.tourists_page, "field 'touristsPage'", ConstraintLayout.class);
    target.touristsContent = Utils.findRequiredViewAsType(source, R.id.tourists_content, "field 'touristsContent'", TextView.class);
    target.touristsAction = Utils.findRequiredViewAsType(source, R.id.tourists_action, "field 'touristsAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCourseCalenderActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same twelve fields the constructor set. A field added to one list needs a line in
    // the other.
    target.title_back = null;
    target.title_text = null;
    target.mine_course_calender_elv = null;
    target.lesson_detail_loaded = null;
    target.list_holder_fail = null;
    target.list_holder = null;
    target.lesson_detail_fl = null;
    target.progress_bar = null;
    target.mine_course_calender_refresh = null;
    target.touristsPage = null;
    target.touristsContent = null;
    target.touristsAction = null;
  }
}
