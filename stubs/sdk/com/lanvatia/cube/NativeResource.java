// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): an
// evaluation kind an offline engine loads.
package com.lanvatia.cube;

import com.lanvatia.core.CoreType;

public class NativeResource {
    private final CoreType coreType;

    public NativeResource(CoreType coreType) {
        this.coreType = coreType;
    }

    public CoreType getCoreType() {
        return coreType;
    }
}
