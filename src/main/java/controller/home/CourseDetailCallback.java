/*
 * Handles the course-detail response for CourseDetailsActivity. It parses the JSON into a
 * CourseDetailBean and copies the course, its analytics label, name and prices into the activity's
 * fields. It then sets the enrol button and, when the course has a ccVid, attaches a tap handler
 * on the cover that starts the video. Next it hands the bean to renderUnits and bindCourseDetails
 * and sends the course-view analytics event, built from the fields it has just set. Failures are
 * only logged.
 */
package controller.home;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

import model.Bean.CourseDetailBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;

@NBSInstrumented
class CourseDetailCallback implements ResultCallback2<String> {
    final CourseDetailsActivity activity;

    CourseDetailCallback(CourseDetailsActivity courseDetailsActivity) {
        this.activity = courseDetailsActivity;
    }

    @Override
    public void onSuccess(String str) {
        LogUtil.i("dev1", "course:" + str);
        CourseDetailBean courseDetailBean = NBSGsonInstrumentation.fromJson(new Gson(), str, CourseDetailBean.class);
        // When the bean or its data is null, none of these fields is reset, so every step below
        // works from whatever courseData, name and prices the activity already held.
        if (!(courseDetailBean == null || courseDetailBean.getData() == null)) {
            activity.courseData = courseDetailBean.getData();
            activity.referrer = activity.courseData.getType() == AppConstants.typeThree ? "免费体验课" : "普通课";
            // The same label is stored in the SensorBean singleton so that later analytics calls
            // can read the course type from there.
            SensorBean.getInstance().setCourseType(activity.referrer);
            activity.pageName = activity.courseData.getName();
            activity.coursePriceValue = activity.courseData.getPrice();
            activity.discountPriceValue = activity.courseData.getPreferentialPrice();
        }
        // The enrol button is the page's one way in (CourseDetailsActivity.onClick): free
        // (typeThree) courses enrol at once, every other course opens the class picker.
        if (activity.courseData == null) {
            activity.freeTrialButton.setVisibility(View.GONE);
        } else {
            activity.freeTrialButton.setVisibility(View.VISIBLE);
            activity.freeTrialButton.setText(activity.courseData.getType() == AppConstants.typeThree ? "报名学习" : "选班报名");
        }
        // The cover tap handler is attached only for a non-empty ccVid; otherwise the cover keeps
        // whatever listener it already had.
        if (activity.courseData != null && activity.courseData.getCcVid() != null && activity.courseData.getCcVid().length() > 0) {
            activity.videoCoverImage.setVisibility(View.VISIBLE);
            activity.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    view.setVisibility(View.GONE);
                    // courseData is read when the tap happens, not when the listener is built, so
                    // the ccVid played is the one the activity holds at that moment.
                    activity.loadVideoPlayInfo(activity.courseData.getCcVid());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // Both calls receive the parsed bean even when the check above failed, so it may be null
        // or carry null data here.
        activity.renderUnits(courseDetailBean);
        activity.bindCourseDetails(courseDetailBean);
        // These values come from the fields set above; after a failed parse the event carries the
        // activity's earlier values.
        SensorDataUtil.getInstance().sensorStartViewCourseDetail(activity.proSource, String.valueOf(activity.courseId), activity.pageName, activity.referrer, activity.coursePriceValue, activity.discountPriceValue);
    }

    @Override
    public void onFail(Throwable th) {
        LogUtil.log_I("dev1", "ex:" + th);
    }
}
