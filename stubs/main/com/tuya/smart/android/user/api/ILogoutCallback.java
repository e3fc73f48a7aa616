/* Stand-in for the Tuya SDK's logout callback (see com.tuya.smart.sdk.TuyaUser). */
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
