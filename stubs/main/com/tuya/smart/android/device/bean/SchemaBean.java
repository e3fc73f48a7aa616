/* Stand-in for the Tuya SDK's description of one data point (dp) of a device (see DeviceBean). */
package com.tuya.smart.android.device.bean;

public class SchemaBean {
    private final String id;

    public SchemaBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
