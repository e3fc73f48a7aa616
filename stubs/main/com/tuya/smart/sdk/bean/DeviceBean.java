/*
 * Stand-in for the Tuya SDK's device (see com.tuya.smart.sdk.TuyaUser): its id, name and data
 * points (dp id -> value), which a test's own call gives it; the schema lists those dp ids.
 */
package com.tuya.smart.sdk.bean;

import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceBean {
    private final String devId;
    private final String name;
    private final Map<String, Object> dps;

    public DeviceBean(String devId, String name, Map<String, Object> dps) {
        this.devId = devId;
        this.name = name;
        this.dps = new LinkedHashMap<>(dps);
    }

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public Map<String, SchemaBean> getSchemaMap() {
        Map<String, SchemaBean> schema = new LinkedHashMap<>();
        for (String id : dps.keySet()) schema.put(id, new SchemaBean(id));
        return schema;
    }
}
