package com.welbedex.shinephone.activity.max;

import com.welbedex.shinephone.activity.DemoBase;

/**
 * 本地调试
 */
public class MaxMain2Activity extends DemoBase {

}
