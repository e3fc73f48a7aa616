/* Stand-in for the Tuya SDK's register callback (see com.tuya.smart.sdk.TuyaUser). */
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface IRegisterCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
