/* Stand-in for the Tuya SDK's pairing modes (see com.tuya.smart.sdk.TuyaActivator). */
package com.tuya.smart.sdk.enums;

public enum ActivatorModelEnum {
    TY_EZ
}
