package com.welbedex.shinephone.ossactivity;

import com.welbedex.shinephone.activity.DemoBase;

/**
 * 设备高级设置
 */
public class OssAdvanceSetActivity extends DemoBase {

}
