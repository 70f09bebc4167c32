/*
 * Binding that connects the three views of an exam record row (number, answer text and container
 * layout) to its view holder, and clears them again on unbind. Each lookup is required, so the row
 * layout must contain all three ids. The target is nulled first, so a second unbind call throws.
 */
package controller.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdera.lilyenglish.R;

public class ExamRecordAdapter$ExamRecordViewHolder_ViewBinding implements Unbinder {
  private ExamRecordAdapter.ExamRecordViewHolder target;

  @UiThread
  public ExamRecordAdapter$ExamRecordViewHolder_ViewBinding(ExamRecordAdapter.ExamRecordViewHolder target,
      View source) {
    this.target = target;

    target.tvOptionNum = Utils.findRequiredViewAsType(source, R.id.tv_optionNum, "field 'tvOptionNum'", TextView.class);
    target.tvOptionAns = Utils.findRequiredViewAsType(source, R.id.tv_optionAns, "field 'tvOptionAns'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamRecordAdapter.ExamRecordViewHolder target = this.target;
    // A second call finds a null target and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionNum = null;
    target.tvOptionAns = null;
    target.llItem = null;
  }
}
