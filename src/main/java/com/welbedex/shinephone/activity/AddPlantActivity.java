package com.welbedex.shinephone.activity;

/**
 * 添加电站
 */
public class AddPlantActivity extends DemoBase {

}
