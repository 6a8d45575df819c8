// Stand-in for Lelink casting (com.hpplay), written from this app's callers:
// a device found by browsing.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private final String name;

    public LelinkServiceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
