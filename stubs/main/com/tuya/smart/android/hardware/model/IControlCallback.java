/* Stand-in for the Tuya SDK's command callback (see com.tuya.smart.sdk.TuyaDevice). */
package com.tuya.smart.android.hardware.model;

public interface IControlCallback {
    void onError(String code, String error);

    void onSuccess();
}
