package com.welbedex.shinephone.ossactivity;

import com.welbedex.shinephone.activity.DemoBase;

/**
 * 设备开关机设置
 */
public class OssDeviceTurnOnOffActivity extends DemoBase {

}
