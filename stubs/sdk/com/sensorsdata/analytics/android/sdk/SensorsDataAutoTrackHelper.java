// Stand-in for the SensorsData analytics SDK (not served by any registry here): keeps ids in memory,
// sends no event anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

/** Auto-track hooks placed at the end of click handlers: nothing is recorded. */
public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
    }

    public static void trackExpandableListViewOnGroupClick(ExpandableListView listView, View view, int groupPosition) {
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
    }
}
