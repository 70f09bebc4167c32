// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): the
// callbacks of one recording.
package com.lanvatia.core;

import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.util.constant.ErrorCode;

public interface OnLaunchProcessListener {
    void onBeforeLaunch(long startTimeMs);

    void onAfterLaunch(int resultCode, JsonResult jsonResult, RecordFile recordFile);

    void onError(int resultCode, ErrorCode.ErrorMsg errorMsg);

    void onRealTimeVolume(double volume);
}
