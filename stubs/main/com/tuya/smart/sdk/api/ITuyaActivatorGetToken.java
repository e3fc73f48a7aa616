/* Stand-in for the Tuya SDK's pairing token callback (see com.tuya.smart.sdk.TuyaActivator). */
package com.tuya.smart.sdk.api;

public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String code, String msg);
}
