/*
 * Stand-in for the Tuya SDK's TuyaActivator (pairing a device over Wi-Fi; see TuyaUser). A device
 * waiting to be paired, and the Wi-Fi network it listens on, come only from a test's own call
 * (setWaiting). A token is given to a signed-in account only. A run with that token and the
 * waiting device's Wi-Fi name and password finds the device, binds it to the account and reports
 * it; any other run reports error "1004" once its time-out (seconds) has passed, unless stopped.
 */
package com.tuya.smart.sdk;

import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.builder.ActivatorBuilder;

import java.util.UUID;

public class TuyaActivator {
    private static final TuyaActivator INSTANCE = new TuyaActivator();
    private static String waitingSsid, waitingPassword, token;
    private static DeviceBean waiting;

    public static TuyaActivator getInstance() {
        return INSTANCE;
    }

    /** A device in pairing mode near the Wi-Fi network ssid with this password (a test's call). */
    public static void setWaiting(String ssid, String password, DeviceBean device) {
        waitingSsid = ssid;
        waitingPassword = password;
        waiting = device;
    }

    public void getActivatorToken(ITuyaActivatorGetToken callback) {
        boolean ok = TuyaUser.getUserInstance().isLogin();
        token = ok ? UUID.randomUUID().toString() : null;
        String issued = token;
        TuyaUser.MAIN.post(() -> {
            if (ok) callback.onSuccess(issued);
            else callback.onFailure("USER_SESSION_LOSS", "Not signed in");
        });
    }

    public ITuyaActivator newActivator(ActivatorBuilder builder) {
        return new ITuyaActivator() {
            private final Runnable timeOut = () -> builder.getListener().onError("1004", "Time out");
            private boolean running;

            @Override
            public void start() {
                ITuyaSmartActivatorListener listener = builder.getListener();
                DeviceBean dev = waiting;
                running = true;
                if (dev != null && builder.getToken() != null && builder.getToken().equals(token)
                        && waitingSsid.equals(builder.getSsid()) && waitingPassword.equals(builder.getPassword())
                        && TuyaUser.getUserInstance().isLogin()) {
                    TuyaUser.MAIN.post(() -> {
                        if (!running) return;
                        waiting = null;
                        token = null;
                        listener.onStep("device_find", dev.getDevId());
                        TuyaUser.bind(dev);
                        listener.onStep("device_bind_success", dev);
                        listener.onActiveSuccess(dev);
                    });
                } else {
                    TuyaUser.MAIN.postDelayed(timeOut, builder.getTimeOut() * 1000);
                }
            }

            @Override
            public void stop() {
                running = false;
                TuyaUser.MAIN.removeCallbacks(timeOut);
            }
        };
    }
}
