// Stand-in for the Aliyun SLS log SDK (not served by any registry here): one log
// entry: key-value contents and a time.
package com.aliyun.sls.android.sdk.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, Object> content = new LinkedHashMap<>();
    private final int logTime = (int) (System.currentTimeMillis() / 1000L);

    public void PutContent(String key, String value) {
        if (key != null && !key.isEmpty()) {
            content.put(key, value == null ? "" : value);
        }
    }

    public Map<String, Object> GetContent() {
        return Collections.unmodifiableMap(content);
    }

    @Override
    public String toString() {
        return "Log{time=" + logTime + ", " + content + "}";
    }
}
