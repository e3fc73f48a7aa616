package com.welbedex.shinephone.activity.smarthome;

import com.welbedex.shinephone.activity.DemoBase;

/**
 * 涂鸦注册
 */
public class TuYaRegisterActivity extends DemoBase {
}
