/*
 * Connects a LessonDetailChineseRvAdapter.MyViewHolder to the views of its item layout. The
 * constructor is reached through ButterKnife.bind in the holder's constructor; it looks up three
 * views by id and assigns them to the holder's fields. unbind clears those fields and the stored
 * target. findRequiredViewAsType fails with the field name in its message if a view is missing or
 * has another type.
 */
package controller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class LessonDetailChineseRvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LessonDetailChineseRvAdapter.MyViewHolder target;

  @UiThread
  public LessonDetailChineseRvAdapter$MyViewHolder_ViewBinding(LessonDetailChineseRvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.elementChineseTitle = Utils.findRequiredViewAsType(source, R.id.element_chinese_title, "field 'elementChineseTitle'", TextView.class);
    target.lessonDetailListItemImg = Utils.findRequiredViewAsType(source, R.id.lesson_detail_list_item_img, "field 'lessonDetailListItemImg'", ImageView.class);
    target.lessonDetailRecordBtn = Utils.findRequiredViewAsType(source, R.id.lesson_detail_record_btn, "field 'lessonDetailRecordBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonDetailChineseRvAdapter.MyViewHolder target = this.target;
    // Clearing the target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elementChineseTitle = null;
    target.lessonDetailListItemImg = null;
    target.lessonDetailRecordBtn = null;
  }
}
