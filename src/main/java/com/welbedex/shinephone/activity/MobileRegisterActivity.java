package com.welbedex.shinephone.activity;

/**
 * 扫码注册
 */
public class MobileRegisterActivity extends DemoBase {

}
