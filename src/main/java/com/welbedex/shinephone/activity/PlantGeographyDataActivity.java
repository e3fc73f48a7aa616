package com.welbedex.shinephone.activity;

/**
 * 电站地理信息
 */
public class PlantGeographyDataActivity extends DemoBase {

}
