/*
 * Holds one thermostat entry of a list: its id, set and current temperatures as ints, electricity
 * and power as longs, online state, names, lock flag and model. Its setters and getters pass
 * values through unchanged.
 */
package com.welbedex.shinephone.bean.smarthome;

public class ThermostatListBean {
    private String id;
    private int settingTemp;
    private int currentTemp;
    private long ele;
    private long power;
    /**
     * onLine is an int rather than a boolean, so the code that reads it decides which values mean
     * online.
     */
    private int onLine;
    private String name;
    /**
     * customName is stored separately from name, so the caller chooses which one to show.
     */
    private String customName;
    /**
     * The lock flag is read through isLock() and written through setLock(), not through accessors
     * named after the field.
     */
    private boolean isLock;
    private int model;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSettingTemp() {
        return settingTemp;
    }

    public void setSettingTemp(int settingTemp) {
        this.settingTemp = settingTemp;
    }

    public int getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(int currentTemp) {
        this.currentTemp = currentTemp;
    }

    public long getEle() {
        return ele;
    }

    public void setEle(long ele) {
        this.ele = ele;
    }

    public long getPower() {
        return power;
    }

    public void setPower(long power) {
        this.power = power;
    }

    public int getOnLine() {
        return onLine;
    }

    public void setOnLine(int onLine) {
        this.onLine = onLine;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }
}
