// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): the answer
// to CoreService.initCore.
package com.lanvatia.core;

import com.lanvatia.cube.util.constant.ErrorCode;

public interface OnCreateProcessListener {
    void onCompletion(int processId, Engine engine);

    void onError(int processId, ErrorCode.ErrorMsg errorMsg);
}
