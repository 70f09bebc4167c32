// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): one
// created engine; it runs one recording at a time.
package com.lanvatia.core;

import com.lanvatia.cube.param.CoreCreateParam;

public class Engine {
    final int processId;
    final CoreCreateParam createParam;
    CoreService.Recording recording;
    boolean destroyed;

    Engine(int processId, CoreCreateParam createParam) {
        this.processId = processId;
        this.createParam = createParam;
    }

    public boolean isRunning() {
        return recording != null;
    }

    /** Cancels a running recording; the engine can't record afterwards. */
    public void destory() {
        CoreService.getInstance().recordCancel(this);
        destroyed = true;
    }
}
