// Stand-in for Lelink casting (com.hpplay), written from this app's callers:
// told the devices a browse found (result code 1: found).
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> serviceInfos);
}
