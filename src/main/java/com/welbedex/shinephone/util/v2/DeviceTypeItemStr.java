/*
 * Holds string keys naming the inverter device-type variants.
 */
package com.welbedex.shinephone.util.v2;

public class DeviceTypeItemStr {

    public static final String DEVICE_INVERTER_JLINV_STR="inverter_JLINV";

    public static final String DEVICE_INVERTER_STR="inverter";
    public static final String DEVICE_INVERTER_MAX_STR="inverter_max";
}
