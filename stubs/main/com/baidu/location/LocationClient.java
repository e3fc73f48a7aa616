/*
 * Stand-in for the Baidu location SDK's LocationClient (GPS is a device, not rebuilt here).
 * start() reports, on the main thread, the fix that a test's own call set with setFix(), or a
 * no-fix result (TypeCriteriaException) when there is none. With a scan span under 1000 ms it
 * locates once and is stopped after that report.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation fix;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;
    private int scanSpan;

    public LocationClient(Context context) {
    }

    public static void setFix(BDLocation location) {
        fix = location;
    }

    public void setLocOption(LocationClientOption option) {
        scanSpan = option.scanSpan;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        final BDLocation location = fix != null ? fix : new BDLocation();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (scanSpan < 1000) started = false;
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
    }
}
