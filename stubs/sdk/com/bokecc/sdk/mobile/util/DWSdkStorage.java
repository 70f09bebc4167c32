// Stand-in for the CC video VOD SDK (not served by any registry here): the key-value store the app
// may hand to the SDK.
package com.bokecc.sdk.mobile.util;

public interface DWSdkStorage {
    String get(String key);

    void put(String key, String value);
}
