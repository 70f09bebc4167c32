// Stand-in for the Tingyun APM SDK (not served by any registry here): pass-through hooks.
package com.networkbench.agent.impl.instrumentation;

/** Activity lifecycle timing hooks: they do nothing. */
public class NBSAppInstrumentation {

    public static void activityCreateEndIns() {
    }

    public static void activityRestartBeginIns(String activityName) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityResumeBeginIns(String activityName) {
    }

    public static void activityResumeEndIns() {
    }

    public static void activityStartEndIns() {
    }
}
