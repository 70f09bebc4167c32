/*
 * Intercepts group taps in the voice test score list. The tap is recorded by the analytics
 * tracker, and returning true marks it handled, so the list skips its own expand or collapse
 * handling.
 */
package controller.home;

import android.view.View;
import android.widget.ExpandableListView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class VoiceScoreGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final LessonVoiceTestScoreDetailActivity activity;

    VoiceScoreGroupClickListener(LessonVoiceTestScoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onGroupClick(final ExpandableListView parent, final View v, int groupPosition
            , long id) {
        SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
        return true;//表示列表不会展开
    }
}
