// Stand-in for the SensorsData analytics SDK (not served by any registry here): keeps ids in memory,
// sends no event anywhere.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a handler the SDK's build plugin rewrote; it carries no behaviour. */
@Retention(RetentionPolicy.CLASS)
public @interface SensorsDataInstrumented {
}
