/*
 * Binds sixteen views of LessonListActivity: the constructor looks each one up in source by id and
 * casts it to its field's type, and unbind releases them in the same order. The layered horizontal
 * scroll views use two classes, with layer 3 an ObservableHorizontalScrollView and layers 1, 2 and
 * 4 ObserverHorizontalScrollView, so any layout change must keep each id's view type. unbind
 * clears target before nulling the fields, so a second call throws instead of acting on a released
 * activity.
 */
package controller.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

import view.ObservableHorizontalScrollView;
import view.ObserverHorizontalScrollView;
import view.RippleBackground;

public class LessonListActivity_ViewBinding implements Unbinder {
  private LessonListActivity target;

  @UiThread
  public LessonListActivity_ViewBinding(LessonListActivity target, View source) {
    // target is kept only so unbind can reach the same activity later.
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type fails during binding
    // instead of surfacing later as a null field in the activity.
    target.scrollviewLayer4Ll = Utils.findRequiredViewAsType(source, R.id.scrollview_layer4_ll, "field 'scrollviewLayer4Ll'", 
        LinearLayout.class);
    target.scrollviewLayer4 = Utils.findRequiredViewAsType(source, R.id.scrollview_layer4, "field 'scrollviewLayer4'", 
        ObserverHorizontalScrollView.class);
    target.lessonTitleLl = Utils.findRequiredViewAsType(source, R.id.lesson_title_ll, "field 'lessonTitleLl'", 
        LinearLayout.class);
    target.lessonErrorBack = Utils.findRequiredViewAsType(source, R.id.ib_lesson_error_back, "field 'lessonErrorBack'", 
        ImageView.class);
    target.lesson_title_zn = Utils.findRequiredViewAsType(source, R.id.lesson_title_zn, "field 'lesson_title_zn'", 
        LinearLayout.class);
    target.lesson_resource_ll = Utils.findRequiredViewAsType(source, R.id.lesson_resource_ll, "field 'lesson_resource_ll'", 
        LinearLayout.class);
    target.lesson_resource_img = Utils.findRequiredViewAsType(source, R.id.lesson_resource_img, "field 'lesson_resource_img'", 
        ImageView.class);
    target.lesson_resource_tv = Utils.findRequiredViewAsType(source, R.id.lesson_resource_tv, "field 'lesson_resource_tv'", 
        TextView.class);
    target.scrollview_layer1 = Utils.findRequiredViewAsType(source, R.id.scrollview_layer1, "field 'scrollview_layer1'", 
        ObserverHorizontalScrollView.class);
    target.scrollview_layer2 = Utils.findRequiredViewAsType(source, R.id.scrollview_layer2, "field 'scrollview_layer2'", 
        ObserverHorizontalScrollView.class);
    // Layer 3 is the one view cast to ObservableHorizontalScrollView; the field and the layout
    // view must both be of that class.
    target.scrollview_layer3 = Utils.findRequiredViewAsType(source, R.id.scrollview_layer3, "field 'scrollview_layer3'", 
        ObservableHorizontalScrollView.class);
    target.scrollview_layer1_ll = Utils.findRequiredViewAsType(source, R.id.scrollview_layer1_ll, "field 'scrollview_layer1_ll'", 
        LinearLayout.class);
    target.scrollview_layer2_ll = Utils.findRequiredViewAsType(source, R.id.scrollview_layer2_ll, "field 'scrollview_layer2_ll'", 
        LinearLayout.class);
    target.to_fist_page = Utils.findRequiredViewAsType(source, R.id.to_fist_page, "field 'to_fist_page'", 
        ImageView.class);
    target.to_study_page = Utils.findRequiredViewAsType(source, R.id.to_study_page, "field 'to_study_page'", 
        ImageView.class);
    target.location_ripple = Utils.findRequiredViewAsType(source, R.id.location_ripple, "field 'location_ripple'", 
        RippleBackground.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before touching the fields means a repeated unbind reaches the
    // exception above and never nulls the fields twice.
    this.target = null;

    // After this, the activity must not use any of these sixteen fields, since each one is null.
    target.scrollviewLayer4Ll = null;
    target.scrollviewLayer4 = null;
    target.lessonTitleLl = null;
    target.lessonErrorBack = null;
    target.lesson_title_zn = null;
    target.lesson_resource_ll = null;
    target.lesson_resource_img = null;
    target.lesson_resource_tv = null;
    target.scrollview_layer1 = null;
    target.scrollview_layer2 = null;
    target.scrollview_layer3 = null;
    target.scrollview_layer1_ll = null;
    target.scrollview_layer2_ll = null;
    target.to_fist_page = null;
    target.to_study_page = null;
    target.location_ripple = null;
  }
}
