/*
 * Reports group clicks on an expandable list to the analytics helper and consumes them.
 */
package controller.home;

import android.view.View;
import android.widget.ExpandableListView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final LessonVoiceTestDetailActivity owner;

    GroupClickListener(LessonVoiceTestDetailActivity owner) {
        this.owner = owner;
    }

    @SensorsDataInstrumented
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
        // Returning true marks the click as handled, so the list does not expand or collapse the
        // group itself.
        return true;
    }
}
