/*
 * Live reading of a ShineBoost device: energy, current, voltage and power as floats, read-only
 * with no setters.
 */
package com.welbedex.shinephone.bean.smarthome;

/**
 * ShineBoost实时数据: 电量, 电流, 电压, 功率
 */
public class ShineBoostDataBean {
    private float ele;
    private float current;
    private float voltage;
    private float power;

    public float getEle() {
        return ele;
    }

    public float getCurrent() {
        return current;
    }

    public float getVoltage() {
        return voltage;
    }

    public float getPower() {
        return power;
    }
}
