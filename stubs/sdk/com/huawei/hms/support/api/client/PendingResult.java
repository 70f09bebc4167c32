// Stand-in for the old Huawei HMS SDK (not served by any registry here): a result still to come.
package com.huawei.hms.support.api.client;

public interface PendingResult<R> {
    /** The result reaches the callback on the main Looper. */
    void setResultCallback(ResultCallback<R> callback);
}
