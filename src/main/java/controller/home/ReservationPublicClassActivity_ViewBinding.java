/*
 * Binds the layout views of the public class booking form into that activity's package-private
 * fields and clears them again. The constructor looks up each view by id in the given source view,
 * checks its type and assigns it to the target. unbind nulls the same fields and forgets the
 * target, so it can run only once per binding.
 */
package controller.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class ReservationPublicClassActivity_ViewBinding implements Unbinder {
  private ReservationPublicClassActivity target;

  @UiThread
  public ReservationPublicClassActivity_ViewBinding(ReservationPublicClassActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the text names the field in that error.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", EditText.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", EditText.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'codeTxt'", EditText.class);
    target.birthdayTxt = Utils.findRequiredViewAsType(source, R.id.birthday_txt, "field 'birthdayTxt'", TextView.class);
    target.obtainCodeAction = Utils.findRequiredViewAsType(source, R.id.obtainCode_action, "field 'obtainCodeAction'", TextView.class);
    target.birthdayLy = Utils.findRequiredViewAsType(source, R.id.birthday_ly, "field 'birthdayLy'", PercentRelativeLayout.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.codeLy = Utils.findRequiredViewAsType(source, R.id.code_ly, "field 'codeLy'", PercentRelativeLayout.class);
    target.is_agree = Utils.findRequiredViewAsType(source, R.id.is_agree, "field 'is_agree'", CheckBox.class);
    target.registeredCondition = Utils.findRequiredViewAsType(source, R.id.registered_condition, "field 'registeredCondition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationPublicClassActivity target = this.target;
    // A second unbind, or an unbind after clearing, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, and any field added there must also
    // be cleared here.
    target.backImg = null;
    target.nameTxt = null;
    target.phoneTxt = null;
    target.codeTxt = null;
    target.birthdayTxt = null;
    target.obtainCodeAction = null;
    target.birthdayLy = null;
    target.submitBtn = null;
    target.codeLy = null;
    target.is_agree = null;
    target.registeredCondition = null;
  }
}
