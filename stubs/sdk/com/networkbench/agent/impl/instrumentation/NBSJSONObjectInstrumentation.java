// Stand-in for the Tingyun APM SDK (not served by any registry here): pass-through hooks.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/** org.json hooks: each one is the plain JSONObject call. */
public class NBSJSONObjectInstrumentation {

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static String toString(JSONObject object) {
        return object.toString();
    }
}
