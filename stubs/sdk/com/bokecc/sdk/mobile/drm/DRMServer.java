// Stand-in for the CC video VOD SDK (not served by any registry here): the local DRM server; the
// stand-in player plays no encrypted stream, so it only takes a free loopback port number.
package com.bokecc.sdk.mobile.drm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class DRMServer {
    private int port;

    public void start() {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        } catch (IOException e) {
            port = 0;
        }
    }

    public int getPort() {
        return port;
    }

    public void reset() {
        // No stream is held between prepares, so there is nothing to drop.
    }
}
