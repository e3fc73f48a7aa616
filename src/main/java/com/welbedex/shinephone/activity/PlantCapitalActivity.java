package com.welbedex.shinephone.activity;

/**
 * 电站收益设置
 */
public class PlantCapitalActivity extends DemoBase {

}
