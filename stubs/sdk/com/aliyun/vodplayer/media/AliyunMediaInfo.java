// Stand-in for the Aliyun VOD player SDK, old API (not served by any registry here): what the player
// knows of the prepared video.
package com.aliyun.vodplayer.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AliyunMediaInfo {
    private final List<String> qualities;

    AliyunMediaInfo(List<String> qualities) {
        this.qualities = Collections.unmodifiableList(new ArrayList<>(qualities));
    }

    public List<String> getQualities() {
        return qualities;
    }
}
