// Stand-in for the old Huawei HMS SDK (not served by any registry here): receives a pending result.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
