/*
 * Binds thirteen views of LessonTestReportActivity when constructed and sets the same thirteen
 * fields to null in unbind. The certificate images, button, frame and text, the share image, and
 * several linear layouts and a text button for the report sections all come from one source view.
 * Only the target is kept here, and unbind uses it once to reach the fields.
 */
package controller.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class LessonTestReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private LessonTestReportActivity target;

  /**
   * Must run on the UI thread, as the annotation states. Each lookup fails when its id is absent
   * from source or the view has another class, and the quoted field name appears in the message.
   */
  @UiThread
  public LessonTestReportActivity_ViewBinding(LessonTestReportActivity target, View source) {
    this.target = target;

    target.courseCertificateSunshine = Utils.findRequiredViewAsType(source, R.id.course_certificate_sunshine, "field 'courseCertificateSunshine'", ImageView.class);
    target.courseCertificateIcon = Utils.findRequiredViewAsType(source, R.id.course_certificate_icon, "field 'courseCertificateIcon'", ImageView.class);
    target.courseCertificateButton = Utils.findRequiredViewAsType(source, R.id.course_certificate_button, "field 'courseCertificateButton'", ImageButton.class);
    target.courseCertificateBox = Utils.findRequiredViewAsType(source, R.id.course_certificate_box, "field 'courseCertificateBox'", ImageView.class);
    // The id course_certificate_Frame differs in case from the other ids, and the lookup uses it
    // exactly as written.
    target.courseCertificateFrame = Utils.findRequiredViewAsType(source, R.id.course_certificate_Frame, "field 'courseCertificateFrame'", FrameLayout.class);
    target.lesson_report_share = Utils.findRequiredViewAsType(source, R.id.lesson_report_share, "field 'lesson_report_share'", ImageView.class);
    target.lessonTestReportTrue = Utils.findRequiredViewAsType(source, R.id.lesson_test_report_true, "field 'lessonTestReportTrue'", LinearLayout.class);
    target.lessonReportPunch = Utils.findRequiredViewAsType(source, R.id.lesson_report_punch, "field 'lessonReportPunch'", LinearLayout.class);
    target.lessonReportTestDetail = Utils.findRequiredViewAsType(source, R.id.lesson_report_test_detail, "field 'lessonReportTestDetail'", LinearLayout.class);
    target.courseCertificateStar = Utils.findRequiredViewAsType(source, R.id.course_certificate_star, "field 'courseCertificateStar'", ImageView.class);
    // The lookup casts to TextView, so the layout element for this id must be a TextView or a
    // subclass of it.
    target.lessonReportTestDetailBtn = Utils.findRequiredViewAsType(source, R.id.lesson_report_test_detail_btn, "field 'lessonReportTestDetailBtn'", TextView.class);
    target.courseCertificateTitle = Utils.findRequiredViewAsType(source, R.id.course_certificate_title, "field 'courseCertificateTitle'", ImageView.class);
    target.courseCertificateContent = Utils.findRequiredViewAsType(source, R.id.course_certificate_content, "field 'courseCertificateContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonTestReportActivity target = this.target;
    // Throws on a second call, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a field added above needs a
    // matching line below.
    target.courseCertificateSunshine = null;
    target.courseCertificateIcon = null;
    target.courseCertificateButton = null;
    target.courseCertificateBox = null;
    target.courseCertificateFrame = null;
    target.lesson_report_share = null;
    target.lessonTestReportTrue = null;
    target.lessonReportPunch = null;
    target.lessonReportTestDetail = null;
    target.courseCertificateStar = null;
    target.lessonReportTestDetailBtn = null;
    target.courseCertificateTitle = null;
    target.courseCertificateContent = null;
  }
}
