// Stand-in for the old Huawei HMS SDK (not served by any registry here): names an HMS API a client uses.
package com.huawei.hms.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
