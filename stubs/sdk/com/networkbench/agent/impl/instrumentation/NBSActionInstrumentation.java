// Stand-in for the Tingyun APM SDK (not served by any registry here): pass-through hooks.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/** User action hooks around click, item click, key and page-selected handlers: they do nothing. */
public class NBSActionInstrumentation {

    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object listener) {
    }

    public static void onItemClickExit() {
    }

    public static void onKeyDownAction(int keyCode, String activityName) {
    }

    public static void onPageSelectedEnter(int position, Object listener) {
    }

    public static void onPageSelectedExit() {
    }
}
