/*
 * Group-click handler for the report list. It reports each click to Sensors analytics and returns
 * true, which stops ExpandableListView from toggling the group, so groups expanded by the activity
 * stay open.
 */
package controller.home;

import android.view.View;
import android.widget.ExpandableListView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ReportGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final LessonVoiceTestReportActivity activity;

    ReportGroupClickListener(LessonVoiceTestReportActivity lessonVoiceTestReportActivity) {
        activity = lessonVoiceTestReportActivity;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
        // Returning true marks the click as handled, so no collapse or expand happens.
        return true;
    }

}
