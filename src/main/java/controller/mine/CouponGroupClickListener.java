/*
 * Group-click listener for the coupon screen's expandable list; it reports every group click to
 * the Sensors Data tracker and then consumes the click.
 */
package controller.mine;

import android.view.View;
import android.widget.ExpandableListView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CouponGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final MineCouponActivity couponActivity;

    CouponGroupClickListener(MineCouponActivity couponActivity) {
        this.couponActivity = couponActivity;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Tracking runs before the return, so the click is still recorded even though the list's
        // default expand and collapse handling is skipped.
        SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
        // Consume the click so groups do not collapse
        return true;
    }
}
