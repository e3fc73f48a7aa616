/*
 * Stand-in for the Tuya SDK's DevUtil: a command may go out only to a device of the signed-in
 * account, and only with data points that the device has.
 */
package com.tuya.smart.android.device.utils;

import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;

public class DevUtil {
    public static boolean checkSendCommond(String devId, String gwId, HashMap<String, Object> dps) {
        DeviceBean dev = TuyaUser.getDeviceInstance().getDev(devId);
        return dev != null && dev.getSchemaMap().keySet().containsAll(dps.keySet());
    }
}
