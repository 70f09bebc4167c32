// Stand-in for the Tingyun APM SDK (not served by any registry here): pass-through hooks.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class the agent's build plugin rewrote; it carries no behaviour. */
@Retention(RetentionPolicy.CLASS)
public @interface NBSInstrumented {
}
