/*
 * Generated view binding for the voice-test report activity. The constructor looks up each layout
 * view by id and assigns it to the matching activity field. unbind nulls those same fields and can
 * run only once. Both run on the UI thread.
 */
package controller.home;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class LessonVoiceTestReportActivity_ViewBinding implements Unbinder {
  private LessonVoiceTestReportActivity target;

  @UiThread
  public LessonVoiceTestReportActivity_ViewBinding(LessonVoiceTestReportActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, naming the field in the message, so every one of these views must exist in the
    // layout.
    target.lessonVoiceTestTotalLilyCoin = Utils.findRequiredViewAsType(source, R.id.lesson_voice_test_total_lily_coin, "field 'lessonVoiceTestTotalLilyCoin'", TextView.class);
    target.courseCertificateSunshine = Utils.findRequiredViewAsType(source, R.id.course_certificate_sunshine, "field 'courseCertificateSunshine'", ImageView.class);
    target.courseCertificateIcon = Utils.findRequiredViewAsType(source, R.id.course_certificate_icon, "field 'courseCertificateIcon'", ImageView.class);
    target.courseCertificateButton = Utils.findRequiredViewAsType(source, R.id.course_certificate_button, "field 'courseCertificateButton'", ImageButton.class);
    target.courseCertificateBox = Utils.findRequiredViewAsType(source, R.id.course_certificate_box, "field 'courseCertificateBox'", ImageView.class);
    target.courseCertificateStar = Utils.findRequiredViewAsType(source, R.id.course_certificate_star, "field 'courseCertificateStar'", ImageView.class);
    target.courseCertificateFrame = Utils.findRequiredViewAsType(source, R.id.course_certificate_frame, "field 'courseCertificateFrame'", FrameLayout.class);
    target.lessonVoiceTestTotalScore = Utils.findRequiredViewAsType(source, R.id.lesson_voice_test_total_score, "field 'lessonVoiceTestTotalScore'", TextView.class);
    target.lessonVoiceTestList = Utils.findRequiredViewAsType(source, R.id.lesson_voice_test_list, "field 'lessonVoiceTestList'", ListView.class);
    target.lessonVoiceTestOk = Utils.findRequiredViewAsType(source, R.id.lesson_voice_test_ok, "field 'lessonVoiceTestOk'", Button.class);
    target.lessonVoiceTestExpandList = Utils.findRequiredViewAsType(source, R.id.lesson_voice_test_expand_list, "field 'lessonVoiceTestExpandList'", ExpandableListView.class);
    target.courseCertificateTitle = Utils.findRequiredViewAsType(source, R.id.course_certificate_title, "field 'courseCertificateTitle'", ImageView.class);
    target.courseCertificateContent = Utils.findRequiredViewAsType(source, R.id.course_certificate_content, "field 'courseCertificateContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonVoiceTestReportActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the views; any code touching
    // them after this gets a NullPointerException.
    target.lessonVoiceTestTotalLilyCoin = null;
    target.courseCertificateSunshine = null;
    target.courseCertificateIcon = null;
    target.courseCertificateButton = null;
    target.courseCertificateBox = null;
    target.courseCertificateStar = null;
    target.courseCertificateFrame = null;
    target.lessonVoiceTestTotalScore = null;
    target.lessonVoiceTestList = null;
    target.lessonVoiceTestOk = null;
    target.lessonVoiceTestExpandList = null;
    target.courseCertificateTitle = null;
    target.courseCertificateContent = null;
  }
}
