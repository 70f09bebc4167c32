/*
 * Binds LessonLoadingActivity's four @BindView fields to views found under the given source view,
 * and sets them back to null on unbind. Each lookup uses findRequiredViewAsType, which fails with
 * the quoted field description when the view is missing or has the wrong type.
 */
package controller.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LessonLoadingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private LessonLoadingActivity target;

  @UiThread
  public LessonLoadingActivity_ViewBinding(LessonLoadingActivity target, View source) {
    this.target = target;

    // The IDs are passed as numbers; the quoted strings are used only in error messages.
    target.speedView = Utils.findRequiredViewAsType(source, 2131363606, "field 'speedView'", TextView.class);
    target.lesson_package_size = Utils.findRequiredViewAsType(source, 2131362745, "field 'lesson_package_size'", TextView.class);
    target.lesson_test_reload = Utils.findRequiredViewAsType(source, 2131362849, "field 'lesson_test_reload'", Button.class);
    target.lessonLoadingZip = Utils.findRequiredViewAsType(source, 2131362707, "field 'lessonLoadingZip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonLoadingActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.speedView = null;
    target.lesson_package_size = null;
    target.lesson_test_reload = null;
    target.lessonLoadingZip = null;
  }
}
