// Stand-in for the NetEase NIM SDK (not served by any registry here): service lookup over the
// in-memory IM state kept by LocalIm (no server; one process is the whole IM world).
package com.netease.nimlib.sdk;

public final class NIMClient {
    private NIMClient() {
    }

    /** AuthService, MsgService and TeamService are served; any other class is refused. */
    public static <T> T getService(Class<T> serviceClass) {
        if (!serviceClass.isInstance(LocalIm.INSTANCE)) {
            throw new IllegalArgumentException("no such NIM service: " + serviceClass.getName());
        }
        return serviceClass.cast(LocalIm.INSTANCE);
    }
}
