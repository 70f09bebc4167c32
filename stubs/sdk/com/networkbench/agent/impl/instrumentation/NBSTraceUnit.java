// Stand-in for the Tingyun APM SDK (not served by any registry here): pass-through hooks.
package com.networkbench.agent.impl.instrumentation;

/** Type of the trace field the build plugin adds to activities; nothing is traced. */
public class NBSTraceUnit {
}
