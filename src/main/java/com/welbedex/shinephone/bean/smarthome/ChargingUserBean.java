package com.welbedex.shinephone.bean.smarthome;

/**
 * 充电桩授权用户
 */
public class ChargingUserBean {
}
