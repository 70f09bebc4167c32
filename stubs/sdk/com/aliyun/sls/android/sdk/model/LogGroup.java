// Stand-in for the Aliyun SLS log SDK (not served by any registry here): the entries
// of one upload, with their topic and source.
package com.aliyun.sls.android.sdk.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogGroup {
    private final String topic;
    private final String source;
    private final List<Log> logs = new ArrayList<>();

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void PutLog(Log log) {
        logs.add(log);
    }

    public String getTopic() {
        return topic;
    }

    public List<Log> getLogs() {
        return Collections.unmodifiableList(logs);
    }
}
