// Stand-in for Lelink casting (com.hpplay), written from this app's callers:
// no real device is reached. One stand-in TV is found by every browse (result code 1), accepts the
// connection on the first play, reports loading/start and stop to the player listener, and records
// the URL it was last asked to play (getLastPlayUrl, for tests).
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.Collections;

public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private final LelinkServiceInfo tv = new LelinkServiceInfo("客厅电视");
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playerListener;
    private boolean browsing;
    private LelinkServiceInfo connected;
    private boolean playing;
    private String lastPlayUrl;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        listener.onBindCallback(true);
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        playerListener = listener;
    }

    public void startBrowse() {
        browsing = true;
        handler.post(() -> {
            if (browsing && browseListener != null) browseListener.onBrowse(1, new ArrayList<>(Collections.singletonList(tv)));
        });
    }

    public void stopBrowse() {
        browsing = false;
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        if (connected != info.getLelinkServiceInfo()) {
            connected = info.getLelinkServiceInfo();
            if (connectListener != null) connectListener.onConnect(connected, 0);
        }
        lastPlayUrl = info.getUrl();
        playing = true;
        if (playerListener != null) {
            playerListener.onLoading();
            playerListener.onStart();
        }
    }

    public void stopPlay() {
        if (!playing) return;
        playing = false;
        if (playerListener != null) playerListener.onStop();
    }

    public String getLastPlayUrl() {
        return lastPlayUrl;
    }
}
