package com.welbedex.shinephone.activity;

/**
 * 配置WiFi采集器
 */
public class ShineWifiSetActivity extends DemoBase {

}
