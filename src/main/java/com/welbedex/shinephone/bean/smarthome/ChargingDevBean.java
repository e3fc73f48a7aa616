package com.welbedex.shinephone.bean.smarthome;

/**
 * 可选的充电桩
 */
public class ChargingDevBean {
}
