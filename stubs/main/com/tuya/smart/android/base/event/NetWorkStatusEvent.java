/* Stand-in for the Tuya SDK's network status subscriber (see com.tuya.smart.sdk.TuyaSdk.getEventBus). */
package com.tuya.smart.android.base.event;

public interface NetWorkStatusEvent {
    void onEvent(NetWorkStatusEventModel model);
}
