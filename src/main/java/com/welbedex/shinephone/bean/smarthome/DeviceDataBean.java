/*
 * Describes one item of a device's real-time data: device type, icon id, item name, value, text
 * color and unit, each kept exactly as it was set.
 */
package com.welbedex.shinephone.bean.smarthome;

/**
 * 设备实时数据
 */
public class DeviceDataBean {

    private int devType;
    private int iconId;
    private String itemName;
    /**
     * The value is typed as Object and starts as the boxed Integer 0, so getData returns non-null
     * until setData(null) is called, and callers must check the runtime type before using the
     * value.
     */
    private Object data = 0;
    private int textColor;
    private String unit;

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
