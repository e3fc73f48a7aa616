/*
 * Describes one device-type entry for the home screen, with an icon id, name, existence flag, type
 * code and day electricity figure; the constants define the type codes 1 to 6.
 */
package com.welbedex.shinephone.bean.smarthome;

public class HomeDeviceTypeBean {

    public static final int THERMOSTAT = 1;             // 恒温
    public static final int PADDLE = 2;                 // 插座
    public static final int SHINE_BOOST = 3;            // 光储小管家
    public static final int CHARGING_PILE = 4;          // 充电桩
    public static final int AIR_CONDITION = 5;          // 空气
    public static final int ADD_DEVICE = 6;             // 添加

    /**
     * Nothing in setDevType limits devType to the constants above. exist and eleDay start as false
     * and 0 until they are set.
     */
    private int iconId;
    private String devName;
    private boolean exist;
    private int devType;
    private float eleDay;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public float getEleDay() {
        return eleDay;
    }

    public void setEleDay(float eleDay) {
        this.eleDay = eleDay;
    }
}
