/*
 * Generated-style binding that connects an option view holder's HTML text field to its view in the
 * row layout and later clears it. The constructor looks the view up by id once, and unbind drops
 * the reference so the row view can be released.
 */
package controller.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import com.obdera.lilyenglish.R;

public class ExamOptionAdapter$ExamOptionViewHolder_ViewBinding implements Unbinder {
  private ExamOptionAdapter.ExamOptionViewHolder target;

  @UiThread
  public ExamOptionAdapter$ExamOptionViewHolder_ViewBinding(ExamOptionAdapter.ExamOptionViewHolder target,
      View source) {
    this.target = target;

    target.htvOption = Utils.findRequiredViewAsType(source, R.id.htv_option, "field 'htvOption'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamOptionAdapter.ExamOptionViewHolder target = this.target;
    // Unbinding twice fails loudly, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.htvOption = null;
  }
}
