/*
 * Stand-in for the Tuya SDK's TuyaDevice (see TuyaUser): publishDps sets the data points of a
 * device of the signed-in account in the cloud, then reports success and the update to its
 * listener; a device the account lacks answers an error.
 */
package com.tuya.smart.sdk;

import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.json.JSONObject;

import java.util.Iterator;

public class TuyaDevice {
    private final String devId;
    private IDevListener listener;

    public TuyaDevice(String devId) {
        this.devId = devId;
    }

    public void registerDevListener(IDevListener listener) {
        this.listener = listener;
    }

    public void publishDps(String dps, IControlCallback callback) {
        DeviceBean dev = TuyaUser.getDeviceInstance().getDev(devId);
        if (dev == null) {
            TuyaUser.MAIN.post(() -> callback.onError("DEVICE_NOT_FOUND", "No such device"));
            return;
        }
        try {
            JSONObject json = new JSONObject(dps);
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String id = it.next();
                dev.getDps().put(id, json.get(id));
            }
        } catch (Exception e) {
            TuyaUser.MAIN.post(() -> callback.onError("COMMAND_ERROR", String.valueOf(e.getMessage())));
            return;
        }
        TuyaUser.MAIN.post(() -> {
            callback.onSuccess();
            if (listener != null) listener.onDpUpdate(devId, dps);
        });
    }

    public void onDestroy() {
        listener = null;
    }
}
