// Stand-in for the old Huawei HMS SDK (not served by any registry here): outcome of a token request;
// the token itself reaches the app's PushReceiver.onToken, as with the real service.
package com.huawei.hms.support.api.push;

public class TokenResult {
    private final boolean delivered;

    TokenResult(boolean delivered) {
        this.delivered = delivered;
    }

    @Override
    public String toString() {
        return "TokenResult{delivered=" + delivered + "}";
    }
}
