/*
 * Wraps Tuya SDK calls for checking and ending the user session and for sending one data point to
 * a device. sendCommand puts the dpId and value pair in a map and serializes it to JSON with
 * mapToJsonString. It publishes that JSON only if DevUtil.checkSendCommond accepts it. The publish
 * outcome is forwarded to the caller's OperationListener.
 */
package com.welbedex.shinephone.util.smarthome;

import com.tuya.smart.android.device.utils.DevUtil;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SmartHomeUtil {

    public static String mapToJsonString(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }

    /**
     * 判断当前是否登录涂鸦账号
     */
    public static boolean isLoginTuya() {
        return TuyaUser.getUserInstance().isLogin();
    }

    /**
     * 退出涂鸦登录
     */
    public static void logoutTuya() {
        // Both logout callbacks are empty, so callers are not told whether logout succeeded.
        TuyaUser.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    public static void sendCommand(final String dpId, final Object value,String devId,TuyaDevice tuyaDevice, final OperationListener listener) {
        HashMap<String, Object> commandParams = new HashMap<>();
        commandParams.put(dpId, value);
        // devId is passed as both of the first two arguments; if the check fails, nothing is
        // published and the listener is never called.
        if (DevUtil.checkSendCommond(devId, devId, commandParams)) {
            tuyaDevice.publishDps(mapToJsonString(commandParams), new IControlCallback() {
                @Override
                public void onError(String code, String error) {
                    listener.sendCommandError(code, error);
                }

                @Override
                public void onSuccess() {
                    // Reports back the same dpId and value that were sent, not a value read from
                    // the device.
                    listener.sendCommandSucces(dpId, value);
                }
            });
        }
    }

    public interface OperationListener {
        void sendCommandError(String code,String error);
        void sendCommandSucces(String dpId, Object value);
    }
}
