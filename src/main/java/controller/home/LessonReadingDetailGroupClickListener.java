/*
 * Group click handler for the reading test detail list. It reports each group click to analytics
 * and then consumes the click, so the list's default expand and collapse toggle never runs.
 */
package controller.home;

import android.view.View;
import android.widget.ExpandableListView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class LessonReadingDetailGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final LessonReadingTestDetailActivity detailActivity;

    LessonReadingDetailGroupClickListener(final LessonReadingTestDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    // Returning true keeps groups from collapsing on click.
    @Override
    @SensorsDataInstrumented
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // The report uses the clicked group's position, so analytics still records clicks that the
        // list itself then ignores.
        SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, view, groupPosition);
        return true;
    }
}
