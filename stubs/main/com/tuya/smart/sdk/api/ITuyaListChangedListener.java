/* Stand-in for the Tuya SDK's listener of the account's device list (see com.tuya.smart.sdk.TuyaUser). */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TuyaListBean;

public interface ITuyaListChangedListener {
    void onDeviceChanged(TuyaListBean bean);
}
