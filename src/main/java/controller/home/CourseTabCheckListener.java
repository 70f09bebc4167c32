/*
 * Switches one unit of CourseDetailsActivity between its list view and its other view when the
 * matching button's check state changes.
 */
package controller.home;

import android.view.View;
import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import view.NoScrollListView;

class CourseTabCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Index into both unitListViews and unitViews, so the two lists must stay aligned for the same
     * index to name the same unit.
     */
    final int index;
    final CourseDetailsActivity activity;

    CourseTabCheckListener(CourseDetailsActivity courseDetailsActivity, int i) {
        this.activity = courseDetailsActivity;
        this.index = i;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Checked shows the list and hides the other view; unchecked does the reverse, so exactly
        // one of the pair is visible.
        if (z) {
            ((NoScrollListView) this.activity.unitListViews.get(this.index)).setVisibility(View.VISIBLE);
            ((View) this.activity.unitViews.get(this.index)).setVisibility(View.GONE);
        } else {
            ((NoScrollListView) this.activity.unitListViews.get(this.index)).setVisibility(View.GONE);
            ((View) this.activity.unitViews.get(this.index)).setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
