/*
 * Connects five view fields of MineCourseCertificateActivity (title bar, list and tip image) to
 * views under a given root, and clears them on unbind. The activity's state layers are not bound
 * here; the activity finds them by id itself.
 */
package controller.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class MineCourseCertificateActivity_ViewBinding implements Unbinder {
  private MineCourseCertificateActivity target;

  @UiThread
  public MineCourseCertificateActivity_ViewBinding(MineCourseCertificateActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, with the quoted field named in the
    // message.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageButton.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleGoto = Utils.findRequiredViewAsType(source, R.id.title_goto, "field 'titleGoto'", TextView.class);
    target.mineCourseCertificateList = Utils.findRequiredViewAsType(source, R.id.mine_course_certificate_list, "field 'mineCourseCertificateList'", ListView.class);
    target.mineCourseCertificateTip = Utils.findRequiredViewAsType(source, R.id.mine_course_certificate_tip, "field 'mineCourseCertificateTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCourseCertificateActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleText = null;
    target.titleGoto = null;
    target.mineCourseCertificateList = null;
    target.mineCourseCertificateTip = null;
  }
}
