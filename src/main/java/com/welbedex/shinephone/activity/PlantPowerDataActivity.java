package com.welbedex.shinephone.activity;

/**
 * 电站装机数据
 */
public class PlantPowerDataActivity extends DemoBase {

}
