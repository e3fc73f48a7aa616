/* Stand-in for the Tuya SDK's pairing listener (see com.tuya.smart.sdk.TuyaActivator). */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaSmartActivatorListener {
    void onError(String code, String msg);

    void onActiveSuccess(DeviceBean devResp);

    void onStep(String step, Object data);
}
