// Stand-in for Lelink casting (com.hpplay), written from this app's callers:
// told whether the SDK bound.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
