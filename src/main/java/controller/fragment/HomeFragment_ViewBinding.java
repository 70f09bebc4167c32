/*
 * Binds the views of a HomeFragment layout into the fragment's fields, and later releases them.
 * The constructor looks up each view by resource id under the source view and casts it to the
 * field's type. unbind clears every field the constructor set, so the fragment holds no views
 * afterwards. The two calls run in that order, once each, and a second unbind throws.
 * HomeInfoCallback writes to homeAvatar and homeName, which are set here, so it depends on the
 * binding being live.
 */
package controller.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.youth.banner.Banner;

import view.CircleImageView;
import view.NoScrollGridView;
import view.NoScrollListView;

/**
 * Implements Unbinder so the owner can release all views with one call; the only state kept
 * between the two calls is the target reference.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind and null afterwards, which is how a repeated
   * unbind is detected.
   */
  private HomeFragment target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws if no view with the id exists
   * under source or if the view is not of the given class, and the quoted field text names the
   * field in that error. Ids and types are paired one by one, so changing a view's class in the
   * layout means changing both the class here and the field's type.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Order section: the order and experience containers are bound as ConstraintLayout, and
    // homeOrderList as a NoScrollListView.
    target.homeOrderConstraint = Utils.findRequiredViewAsType(source, 2131362449, "field 'homeOrderConstraint'", ConstraintLayout.class);
    target.homeObtainExperienceOnline = Utils.findRequiredViewAsType(source, 2131362444, "field 'homeObtainExperienceOnline'", ConstraintLayout.class);
    target.homeObtainExperienceOffline = Utils.findRequiredViewAsType(source, 2131362443, "field 'homeObtainExperienceOffline'", ConstraintLayout.class);
    target.homeOrderList = Utils.findRequiredViewAsType(source, 2131362453, "field 'homeOrderList'", NoScrollListView.class);
    target.homeObtainOfflineExperienceCourseTime = Utils.findRequiredViewAsType(source, 2131362447, "field 'homeObtainOfflineExperienceCourseTime'", TextView.class);
    target.homeObtainOfflineExperienceCourseInfo = Utils.findRequiredViewAsType(source, 2131362446, "field 'homeObtainOfflineExperienceCourseInfo'", TextView.class);
    target.homeTopMajor = Utils.findRequiredViewAsType(source, 2131362489, "field 'homeTopMajor'", ConstraintLayout.class);
    target.homeTeamBadge = Utils.findRequiredViewAsType(source, 2131362479, "field 'homeTeamBadge'", ImageView.class);
    target.homeMajorCourseLearn = Utils.findRequiredViewAsType(source, 2131362435, "field 'homeMajorCourseLearn'", TextView.class);
    target.homeFineClassMore2 = Utils.findRequiredViewAsType(source, 2131362410, "field 'homeFineClassMore2'", TextView.class);
    // homeAvatar is bound as a CircleImageView, not a plain ImageView; HomeInfoCallback sets a
    // default resource on it or binds a loaded image into it, and it writes the greeting into
    // homeName.
    target.homeAvatar = Utils.findRequiredViewAsType(source, 2131362397, "field 'homeAvatar'", CircleImageView.class);
    target.homeName = Utils.findRequiredViewAsType(source, 2131362437, "field 'homeName'", TextView.class);
    target.homeMajorCourse = Utils.findRequiredViewAsType(source, 2131362434, "field 'homeMajorCourse'", ImageView.class);
    target.homeBannerCourse = Utils.findRequiredViewAsType(source, 2131362398, "field 'homeBannerCourse'", Banner.class);
    target.homeCourseCalender = Utils.findRequiredViewAsType(source, 2131362399, "field 'homeCourseCalender'", TextView.class);
    target.homeTeamTv = Utils.findRequiredViewAsType(source, 2131362480, "field 'homeTeamTv'", TextView.class);
    target.homeMineCourse = Utils.findRequiredViewAsType(source, 2131362436, "field 'homeMineCourse'", TextView.class);
    target.homeLearningRecord = Utils.findRequiredViewAsType(source, 2131362428, "field 'homeLearningRecord'", TextView.class);
    // homeStudentMenu here and homeNonStudentMenu further down are both LinearLayouts;
    // HomeInfoCallback calls setStudentLayout with true or false once the user info arrives.
    target.homeStudentMenu = Utils.findRequiredViewAsType(source, 2131362476, "field 'homeStudentMenu'", LinearLayout.class);
    target.homeCoursePlan = Utils.findRequiredViewAsType(source, 2131362400, "field 'homeCoursePlan'", ImageView.class);
    target.homeCoursePlanTitle = Utils.findRequiredViewAsType(source, 2131362402, "field 'homeCoursePlanTitle'", TextView.class);
    target.homeCoursePlanContent = Utils.findRequiredViewAsType(source, 2131362401, "field 'homeCoursePlanContent'", TextView.class);
    target.homeSchoolRecommendation = Utils.findRequiredViewAsType(source, 2131362473, "field 'homeSchoolRecommendation'", ImageView.class);
    target.homeSchoolRecommendationTitle = Utils.findRequiredViewAsType(source, 2131362475, "field 'homeSchoolRecommendationTitle'", TextView.class);
    target.homeSchoolRecommendationContent = Utils.findRequiredViewAsType(source, 2131362474, "field 'homeSchoolRecommendationContent'", TextView.class);
    target.homeNonStudentMenu = Utils.findRequiredViewAsType(source, 2131362438, "field 'homeNonStudentMenu'", LinearLayout.class);
    target.homeObtainOnlineExperienceCourse = Utils.findRequiredViewAsType(source, 2131362448, "field 'homeObtainOnlineExperienceCourse'", ImageView.class);
    target.homeObtainOfflineExperienceCourse = Utils.findRequiredViewAsType(source, 2131362445, "field 'homeObtainOfflineExperienceCourse'", ImageView.class);
    target.homeFineClassMore = Utils.findRequiredViewAsType(source, 2131362409, "field 'homeFineClassMore'", ImageView.class);
    // homeFineClassGrid is bound as a NoScrollListView despite its name, while the parent class,
    // product use, student performance and parent testimonial grids below are all
    // NoScrollGridViews.
    target.homeFineClass = Utils.findRequiredViewAsType(source, 2131362406, "field 'homeFineClass'", LinearLayout.class);
    target.homeFineClassGrid = Utils.findRequiredViewAsType(source, 2131362407, "field 'homeFineClassGrid'", NoScrollListView.class);
    target.homeParentClassMore = Utils.findRequiredViewAsType(source, 2131362460, "field 'homeParentClassMore'", TextView.class);
    target.homeParentClass = Utils.findRequiredViewAsType(source, 2131362458, "field 'homeParentClass'", LinearLayout.class);
    target.homeParentClassGrid = Utils.findRequiredViewAsType(source, 2131362459, "field 'homeParentClassGrid'", NoScrollGridView.class);
    target.homeProductUseMore = Utils.findRequiredViewAsType(source, 2131362471, "field 'homeProductUseMore'", TextView.class);
    target.homeProductUse = Utils.findRequiredViewAsType(source, 2131362469, "field 'homeProductUse'", LinearLayout.class);
    target.homeProductUseGrid = Utils.findRequiredViewAsType(source, 2131362470, "field 'homeProductUseGrid'", NoScrollGridView.class);
    target.homeGraduationShowMore = Utils.findRequiredViewAsType(source, 2131362420, "field 'homeGraduationShowMore'", TextView.class);
    // Graduation show section: a LinearLayout container, an ImageView, a content TextView and a
    // ConstraintLayout, with the "more" TextView bound just above.
    target.homeGraduationShow = Utils.findRequiredViewAsType(source, 2131362416, "field 'homeGraduationShow'", LinearLayout.class);
    target.homeGraduationShowImage = Utils.findRequiredViewAsType(source, 2131362419, "field 'homeGraduationShowImage'", ImageView.class);
    target.homeGraduationShowContent = Utils.findRequiredViewAsType(source, 2131362418, "field 'homeGraduationShowContent'", TextView.class);
    target.homeGraduationShowConstraint = Utils.findRequiredViewAsType(source, 2131362417, "field 'homeGraduationShowConstraint'", ConstraintLayout.class);
    target.homeStudentPerformance = Utils.findRequiredViewAsType(source, 2131362477, "field 'homeStudentPerformance'", TextView.class);
    target.homeStudentPerformanceGrid = Utils.findRequiredViewAsType(source, 2131362478, "field 'homeStudentPerformanceGrid'", NoScrollGridView.class);
    target.homeParentTestimonial = Utils.findRequiredViewAsType(source, 2131362466, "field 'homeParentTestimonial'", TextView.class);
    target.homeParentTestimonialGrid = Utils.findRequiredViewAsType(source, 2131362467, "field 'homeParentTestimonialGrid'", NoScrollGridView.class);
    // homeRefresh is an XRefreshView, the same pull-to-refresh class whose listener interface the
    // Mine fragments' listeners implement.
    target.homeRefresh = Utils.findRequiredViewAsType(source, 2131362472, "field 'homeRefresh'", XRefreshView.class);
    // homeLine4 uses findRequiredView with no type, so it stays a plain View and any view class at
    // this id is accepted, but the view must still exist.
    target.homeLine4 = Utils.findRequiredView(source, 2131362433, "field 'homeLine4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before the fields are cleared, while the local copy is still
    // used for the nulling below.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order; a field added to the
    // constructor needs a matching line here, or the fragment keeps that view after unbinding.
    target.homeOrderConstraint = null;
    target.homeObtainExperienceOnline = null;
    target.homeObtainExperienceOffline = null;
    target.homeOrderList = null;
    target.homeObtainOfflineExperienceCourseTime = null;
    target.homeObtainOfflineExperienceCourseInfo = null;
    target.homeTopMajor = null;
    target.homeTeamBadge = null;
    target.homeMajorCourseLearn = null;
    target.homeFineClassMore2 = null;
    target.homeAvatar = null;
    target.homeName = null;
    target.homeMajorCourse = null;
    target.homeBannerCourse = null;
    target.homeCourseCalender = null;
    target.homeTeamTv = null;
    target.homeMineCourse = null;
    target.homeLearningRecord = null;
    target.homeStudentMenu = null;
    target.homeCoursePlan = null;
    target.homeCoursePlanTitle = null;
    target.homeCoursePlanContent = null;
    target.homeSchoolRecommendation = null;
    target.homeSchoolRecommendationTitle = null;
    target.homeSchoolRecommendationContent = null;
    target.homeNonStudentMenu = null;
    target.homeObtainOnlineExperienceCourse = null;
    target.homeObtainOfflineExperienceCourse = null;
    target.homeFineClassMore = null;
    target.homeFineClass = null;
    target.homeFineClassGrid = null;
    target.homeParentClassMore = null;
    target.homeParentClass = null;
    target.homeParentClassGrid = null;
    target.homeProductUseMore = null;
    target.homeProductUse = null;
    target.homeProductUseGrid = null;
    target.homeGraduationShowMore = null;
    target.homeGraduationShow = null;
    target.homeGraduationShowImage = null;
    target.homeGraduationShowContent = null;
    target.homeGraduationShowConstraint = null;
    target.homeStudentPerformance = null;
    target.homeStudentPerformanceGrid = null;
    target.homeParentTestimonial = null;
    target.homeParentTestimonialGrid = null;
    target.homeRefresh = null;
    // From here on these fields are null, so code that writes to them, such as HomeInfoCallback
    // with homeAvatar and homeName, must not run after unbind.
    target.homeLine4 = null;
  }
}
