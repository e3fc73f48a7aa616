package com.welbedex.shinephone.activity.smarthome;

import com.welbedex.shinephone.activity.DemoBase;

/**
 * 涂鸦主页 (登录后跳转)
 */
public class TuyaMainActivity extends DemoBase {
}
