/* Stand-in for the Tuya SDK's password reset callback (see com.tuya.smart.sdk.TuyaUser). */
package com.tuya.smart.android.user.api;

public interface IResetPasswordCallback {
    void onSuccess();

    void onError(String code, String error);
}
